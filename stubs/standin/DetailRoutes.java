// Stand-in for the app's server (see Server.java): the endpoints of the order detail and what it leads to — the order
// with its detail-only fields ("order_details"), distances and the delivery timeline ("order_logs"), transfer to a
// courier or a group of the team ("transfer_sets", "transfers"), exception reports and address corrections, alliance
// exception reports ("union_options"), delay applications and route plans over up to five orders. Distances are
// great-circle distances between the "lng,lat" tags; actions change the orders and add to their timeline.
package standin;

import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * register installs each endpoint on Server.route as a lambda that answers through Server.ok or
 * Server.fail(400, message) and changes the shared JSON from Server.data() in place. Handlers find
 * their order through one of two helpers. order matches by order_id, or by trade_no when order_id
 * is empty, and accepts the courier's own order or a status-2 order of its team. mine accepts only
 * the courier's own order, by order_id. detail starts from the order's entry in order_details and
 * lays the live order over it, so the order's own fields win. Actions add a step at the front of
 * the order's order_logs list through log, which creates that list on first use.
 */
class DetailRoutes {
    static void register() {
        // 订单详情：订单本身加上只在详情里有的字段
        Server.route("/api/courierOrder/getOrder", true, r -> {
            JSONObject o = order(r);
            if (o == null) return fail(400, "订单不存在");
            return ok(detail(o));
        });
        // 距离（公里）：待取货为 我→商家→顾客，配送中为 我→顾客；courier_tag 为 "纬度,经度"
        Server.route("/courier/Order/getOrderDistanceByType", true, r -> {
            JSONObject o = mine(r.get("order_id"), r);
            if (o == null) return fail(400, "订单不存在");
            String[] me = r.get("courier_tag").split(",");
            String from = me.length == 2 ? me[1] + "," + me[0] : r.courier.getString("tag");
            if (from == null || !from.contains(",")) from = o.getString("get_tag");
            double km = "4".equals(o.getString("status"))
                    ? km(from, o.getString("get_tag")) + km(o.getString("get_tag"), o.getString("customer_tag"))
                    : km(from, o.getString("customer_tag"));
            return ok(new JSONObject().fluentPut("distance", String.format(Locale.ROOT, "%.2f", km)));
        });
        Server.route("/api/OrderLog/getOrderLog", true, r -> {
            JSONObject o = order(r);
            if (o == null) return fail(400, "订单不存在");
            return ok(logs(o));
        });
        // 转单
        Server.route("/courier/order/getTransferSet", true, r -> {
            JSONObject set = transferSet(r);
            if (set == null) return fail(400, "团队未开启转单功能");
            return ok(set);
        });
        Server.route("/courier/order/getTransferObjects", true, r -> {
            if (transferSet(r) == null) return fail(400, "团队未开启转单功能，请联系团队");
            JSONArray couriers = new JSONArray(), groups = new JSONArray();
            for (Object o : Server.data().getJSONArray("couriers")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("team_id").equals(r.courier.getString("team_id")) && c != r.courier)
                    couriers.add(new JSONObject().fluentPut("courier_id", c.getString("user_id")).fluentPut("courier_name", c.getString("user_name")));
            }
            for (Object o : Server.data().getJSONArray("groups")) {
                JSONObject g = (JSONObject) o;
                if (g.getString("team_id").equals(r.courier.getString("team_id")))
                    groups.add(new JSONObject().fluentPut("group_id", g.getString("group_id")).fluentPut("group_name", g.getString("group_name")));
            }
            return ok(new JSONObject().fluentPut("couriers", couriers).fluentPut("groups", groups));
        });
        // 转给人：成为对方的指派待接单；转到群：回到该站点的抢单池
        Server.route("/api/Order/transferOrder", true, r -> {
            JSONObject o = mine(r.get("order_id"), r);
            if (o == null || !"45".contains(o.getString("status"))) return fail(400, "该订单不能转单");
            JSONObject set = transferSet(r);
            if (set == null) return fail(400, "团队未开启转单功能");
            JSONObject to = r.get("transfer_id").isEmpty() ? null : find("couriers", c -> c.getString("user_id").equals(r.get("transfer_id"))
                    && c.getString("team_id").equals(r.courier.getString("team_id")));
            JSONObject group = r.get("group_id").isEmpty() ? null : find("groups", g -> g.getString("group_id").equals(r.get("group_id"))
                    && g.getString("team_id").equals(r.courier.getString("team_id")));
            if (to == null && group == null) return fail(400, "请选择转单对象");
            if (to == r.courier) return fail(400, "不能转给自己");
            double fee;
            try {
                fee = r.get("fee").isEmpty() ? 0 : Double.parseDouble(r.get("fee"));
            } catch (NumberFormatException e) {
                return fail(400, "转单费格式不正确");
            }
            if (fee < 0) return fail(400, "转单费格式不正确");
            if ("0".equals(set.getString("transfer_count")) && fee < set.getDoubleValue("courier_transfer_fee"))
                return fail(400, "转单次数已用尽，需支付" + set.getString("courier_transfer_fee") + "元转单费");
            Server.data().getJSONArray("transfers").add(new JSONObject().fluentPut("order_id", o.getString("order_id"))
                    .fluentPut("user_id", r.courier.getString("user_id")).fluentPut("fee", String.format(Locale.ROOT, "%.2f", fee))
                    .fluentPut("to_courier_id", to == null ? "" : to.getString("user_id"))
                    .fluentPut("to_group_id", group == null ? "" : group.getString("group_id")).fluentPut("create_time", now()));
            if (to != null) {
                o.put("status", "3");
                o.put("courier_id", to.getString("user_id"));
            } else {
                o.put("status", "2");
                o.put("courier_id", "");
                o.put("group_id", group.getString("group_id"));
                o.put("group_name", group.getString("group_name"));
            }
            log(o, r, "转单给" + (to != null ? to.getString("user_name") : group.getString("group_name")));
            return ok(new JSONObject());
        });
        // 异常原因、纠正取货/送达地址
        Server.route("/courier/abnormalOrder/updateAbnormalReson", true, r -> {
            JSONObject o = mine(r.get("order_id"), r);
            if (o == null || !"45".contains(o.getString("status"))) return fail(400, "该订单不能标记异常");
            if (r.get("desc").isEmpty()) return fail(400, "请填写异常原因");
            abnormal(o, r, r.get("desc"));
            log(o, r, "标记异常：" + r.get("desc"));
            return ok(new JSONObject());
        });
        Server.route("/courier/abnormalOrder/updateWithdrawal", true, r -> correct(r, "get", "取货地址变更为"));
        Server.route("/courier/abnormalOrder/updateDestination", true, r -> correct(r, "customer", "送达地址变更为"));
        // 联盟订单异常
        Server.route("/courier/abnormalOrder/unionOptions", true, r -> ok(new JSONObject().fluentPut("options", Server.data().getJSONArray("union_options"))));
        Server.route("/courier/abnormalOrder/unionReport", true, r -> {
            JSONObject o = mine(r.get("order_id"), r);
            if (o == null || !"45".contains(o.getString("status")) || !"4".equals(detail(o).getString("order_type")))
                return fail(400, "该订单不能上报异常");
            JSONObject option = null;
            for (Object x : Server.data().getJSONArray("union_options"))
                if (((JSONObject) x).getString("code").equals(r.get("code"))) option = (JSONObject) x;
            if (option == null) return fail(400, "请选择异常原因");
            if (r.get("photos").isEmpty()) return fail(400, "请上传图片");
            boolean goOn = "1".equals(r.get("continue_delivery"));
            JSONArray items = new JSONArray();
            items.add(item("异常原因", option.getString("text"), null));
            items.add(item("是否继续送达", goOn ? "是" : "否", null));
            if (goOn) items.add(item("期望送达", r.get("expect_time"), null));
            if (!r.get("remark").isEmpty()) items.add(item("备注", r.get("remark"), null));
            items.add(item("图片", r.get("photos").split(",").length + "张", r.get("photos").split(",")));
            JSONArray reports = o.getJSONArray("report_list");
            if (reports == null) o.put("report_list", reports = new JSONArray());
            reports.add(0, new JSONObject().fluentPut("report_time", now()).fluentPut("items", items));
            o.put("abnormal_status", 2);
            if (goOn) o.put("estimate_receive_time", r.get("expect_time"));
            log(o, r, "上报异常：" + option.getString("text"));
            return ok(new JSONObject());
        });
        // 申请延时：scene 1 到店延时（未取货时） 2 送达延时，1-30 分钟，同一时间只能有一条待审核
        Server.route("/courier/order/orderDelayApply", true, r -> {
            JSONObject o = mine(r.get("order_id"), r);
            if (o == null || !"45".contains(o.getString("status"))) return fail(400, "该订单不能申请延时");
            if (r.get("reason").isEmpty()) return fail(400, "请输入延时原因");
            if (!"1".equals(r.get("scene")) && !"2".equals(r.get("scene"))) return fail(400, "请选择延时时间");
            if ("1".equals(r.get("scene")) && !"4".equals(o.getString("status"))) return fail(400, "订单已取货，请申请送达延时");
            int minutes;
            try {
                minutes = Integer.parseInt(r.get("delay_time"));
            } catch (NumberFormatException e) {
                minutes = 0;
            }
            if (minutes < 1 || minutes > 30) return fail(400, "延时时长为1-30分钟");
            JSONArray delays = o.getJSONArray("delay_log");
            if (delays == null) o.put("delay_log", delays = new JSONArray());
            for (Object d : delays) if ("0".equals(((JSONObject) d).getString("status"))) return fail(400, "已有待审核的延时申请，请耐心等待");
            JSONArray photos = new JSONArray();
            for (String p : r.get("apply_photo").split(",")) if (!p.isEmpty()) photos.add(p);
            delays.add(0, new JSONObject().fluentPut("delay_id", String.valueOf(delays.size() + 1)).fluentPut("order_id", o.getString("order_id"))
                    .fluentPut("scene", r.get("scene")).fluentPut("delay_time", String.valueOf(minutes)).fluentPut("reason", r.get("reason"))
                    .fluentPut("status", "0").fluentPut("reject_reason", "").fluentPut("apply_photo", photos)
                    .fluentPut("create_time", now()).fluentPut("update_time", now()));
            log(o, r, "申请" + ("1".equals(r.get("scene")) ? "到店" : "送达") + "延时" + minutes + "分钟");
            return ok(new JSONObject());
        });
        // 路径规划：从骑手位置出发，每次去最近的一站（先取后送）
        Server.route("/courier/dispatch/getRoutePlan", true, r -> {
            List<JSONObject> orders = new ArrayList<>();
            for (String id : r.get("order_ids").split(",")) {
                if (id.isEmpty()) continue;
                JSONObject o = mine(id, r);
                if (o == null || !"45".contains(o.getString("status"))) return fail(400, "订单不存在或已完成");
                if (!String.valueOf(o.getString("get_tag")).contains(",") || !String.valueOf(o.getString("customer_tag")).contains(","))
                    return fail(400, "订单" + o.getString("order_mark") + "无准确坐标，无法进行路径规划");
                orders.add(o);
            }
            if (orders.isEmpty()) return fail(400, "请选择订单");
            if (orders.size() > 5) return fail(400, "订单数量不能超过5个");
            String tag = r.courier.getString("tag") != null ? r.courier.getString("tag") : orders.get(0).getString("get_tag");
            String address = "我的位置";
            List<JSONObject> toGet = new ArrayList<>(), toSend = new ArrayList<>();
            for (JSONObject o : orders) ("4".equals(o.getString("status")) ? toGet : toSend).add(o);
            JSONArray plan = new JSONArray();
            while (!toGet.isEmpty() || !toSend.isEmpty()) {
                JSONObject next = null;
                boolean get = false;
                for (JSONObject o : toGet)
                    if (next == null || km(tag, o.getString("get_tag")) < km(tag, stop(next, get))) { next = o; get = true; }
                for (JSONObject o : toSend)
                    if (next == null || km(tag, o.getString("customer_tag")) < km(tag, stop(next, get))) { next = o; get = false; }
                (get ? toGet : toSend).remove(next);
                if (get) toSend.add(next);
                String end = stop(next, get), endAddress = next.getString(get ? "get_address" : "customer_address");
                plan.add(new JSONObject(true).fluentPut("order_id", next.getString("order_id")).fluentPut("type", get ? "4" : "5")
                        .fluentPut("distance", String.format(Locale.ROOT, "%.2f", km(tag, end))).fluentPut("start_address", address)
                        .fluentPut("end_address", endAddress).fluentPut("order_send", detail(next).getString("send_time_desc"))
                        .fluentPut("start_tag", tag).fluentPut("end_tag", end));
                tag = end;
                address = endAddress;
            }
            return ok(plan);
        });
        Server.route("/courier/order/getOrderInfoByIds", true, r -> {
            JSONArray list = new JSONArray();
            for (String id : r.get("order_ids").split(",")) {
                JSONObject o = mine(id, r);
                if (o != null) list.add(detail(o));
            }
            return ok(list);
        });
    }

    /** The order asked for by order_id or trade_no: the courier's own, or one in its team's pool. */
    private static JSONObject order(Server.Req r) {
        JSONObject o = r.get("order_id").isEmpty() ? find("orders", x -> x.getString("trade_no").equals(r.get("trade_no")))
                : find("orders", x -> x.getString("order_id").equals(r.get("order_id")));
        if (o == null) return null;
        return r.courier.getString("user_id").equals(o.getString("courier_id"))
                || "2".equals(o.getString("status")) && r.courier.getString("team_id").equals(o.getString("team_id")) ? o : null;
    }

    private static JSONObject mine(String id, Server.Req r) {
        return find("orders", x -> x.getString("order_id").equals(id) && r.courier.getString("user_id").equals(x.getString("courier_id")));
    }

    /** The order as the detail reads it: the order's own fields over its seeded detail-only fields. */
    private static JSONObject detail(JSONObject o) {
        JSONObject d = Server.data().getJSONObject("order_details").getJSONObject(o.getString("order_id"));
        JSONObject out = d == null ? new JSONObject() : (JSONObject) d.clone();
        out.putAll(o);
        if (!out.containsKey("send_time_desc")) out.put("send_time_desc", out.getString("send_time") + "前送达");
        for (String k : new String[]{"get_tag", "customer_tag"}) if (out.getString(k) == null) out.put(k, ""); // 无坐标
        for (String k : new String[]{"abnormal_order_log", "abnormal_log", "delay_log"}) if (out.get(k) == null) out.put(k, new JSONArray()); // 无异常、延时记录
        return out;
    }

    private static JSONArray logs(JSONObject o) {
        JSONObject all = Server.data().getJSONObject("order_logs");
        JSONArray list = all.getJSONArray(o.getString("order_id"));
        if (list == null) all.put(o.getString("order_id"), list = new JSONArray());
        return list;
    }

    /** Adds a step by this courier at the top of the order's timeline. */
    private static void log(JSONObject o, Server.Req r, String title) {
        logs(o).add(0, new JSONObject().fluentPut("time", now()).fluentPut("name", r.courier.getString("user_name"))
                .fluentPut("tel", r.courier.getString("tel")).fluentPut("title", title));
    }

    /** The courier's team's transfer settings with the transfers it has left today (-1: no limit). */
    private static JSONObject transferSet(Server.Req r) {
        JSONObject set = null;
        for (Object o : Server.data().getJSONArray("transfer_sets"))
            if (((JSONObject) o).getString("team_id").equals(r.courier.getString("team_id"))) set = (JSONObject) ((JSONObject) o).clone();
        if (set == null || set.getIntValue("open_transfer") != 1) return null;
        int limit = set.getIntValue("transfer_limit"), used = 0;
        String today = now().substring(0, 10);
        for (Object o : Server.data().getJSONArray("transfers")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("user_id").equals(r.courier.getString("user_id")) && t.getString("create_time").startsWith(today)) used++;
        }
        set.put("transfer_count", limit < 0 ? "-1" : String.valueOf(Math.max(0, limit - used)));
        return set;
    }

    /** Marks the order abnormal (courier applying) with a record of what changed; old and new are the same if nothing did. */
    private static JSONObject abnormal(JSONObject o, Server.Req r, String desc) {
        JSONObject a = new JSONObject(true).fluentPut("create_time", now()).fluentPut("desc", desc)
                .fluentPut("relate_id", r.courier.getString("user_id")).fluentPut("role", "courier")
                .fluentPut("contact_name", r.courier.getString("user_name")).fluentPut("contact_tel", r.courier.getString("tel"))
                .fluentPut("old_pay_fee", o.getString("pay_fee")).fluentPut("new_pay_fee", o.getString("pay_fee")).fluentPut("is_deduct", 0);
        for (String k : new String[]{"get_address", "get_tag", "customer_address", "customer_tag"})
            a.fluentPut("old_" + k, o.getString(k)).fluentPut("new_" + k, o.getString(k));
        String distance = String.format(Locale.ROOT, "%.2f", km(o.getString("get_tag"), o.getString("customer_tag")));
        a.fluentPut("old_distance", distance).fluentPut("new_distance", distance);
        JSONArray list = o.getJSONArray("abnormal_order_log");
        if (list == null) o.put("abnormal_order_log", list = new JSONArray());
        list.add(0, a);
        o.put("abnormal_status", 1);
        return a;
    }

    /** Corrects the pickup (get) or delivery (customer) address and tag of the order. */
    private static JSONObject correct(Server.Req r, String flag, String title) {
        JSONObject o = mine(r.get("order_id"), r);
        if (o == null || !"45".contains(o.getString("status"))) return fail(400, "该订单不能纠正地址");
        String address = r.get(flag + "_address"), tag = r.get(flag + "_tag");
        if (address.isEmpty() || tag.split(",").length != 2) return fail(400, "请选择新地址");
        JSONObject a = abnormal(o, r, "");
        o.put(flag + "_address", address);
        o.put(flag + "_tag", tag);
        double km = km(o.getString("get_tag"), o.getString("customer_tag"));
        o.put("distance", String.format(Locale.ROOT, "%.1f", km));
        a.fluentPut("new_" + flag + "_address", address).fluentPut("new_" + flag + "_tag", tag)
                .fluentPut("new_distance", String.format(Locale.ROOT, "%.2f", km));
        log(o, r, title + address);
        return ok(new JSONObject());
    }

    private static JSONObject item(String label, String text, String[] photos) {
        JSONArray list = new JSONArray();
        if (photos != null) for (String p : photos) list.add(p);
        return new JSONObject(true).fluentPut("label", label).fluentPut("text", text).fluentPut("photos", list);
    }

    private static String stop(JSONObject o, boolean get) {
        return o.getString(get ? "get_tag" : "customer_tag");
    }

    /** Great-circle distance in km between two "lng,lat" tags (0 if either is missing). */
    static double km(String a, String b) {
        if (a == null || b == null || !a.contains(",") || !b.contains(",")) return 0;
        String[] p = a.split(","), q = b.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
        double dLng = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
