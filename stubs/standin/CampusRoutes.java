// Stand-in for the app's server (see Server.java): switching the delivery mode and the transit mode (中转, package campus).
// Mode 1 needs the courier's team in "campus.transfer_teams", mode 5 the courier's focus_status 1; the mode is kept on
// the courier. Transit orders are rows of "orders" with status 8 and a transit stage "transfer_status": 1 waiting at
// the merchant, 2 collected by the courier (collect_courier_id), 3 at its station waiting to be taken, 4 taken from the
// station (get_courier_id), 5 at the station's pick-up point for the customer (notify_status 0 / 1 通知成功), 6 delivered.
// An order is sorted to a point (kep) of one of the team's stations ("campus.stations"); the courier's favourite
// merchants are "campus.marks" (user_id -> merchant ids). Each step is added to the order's timeline ("order_logs").
package standin;

import static standin.Server.fail;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class CampusRoutes {
    static void register() {
        // 切换配送模式：0 抢派 1 中转 5 校园配送
        Server.route("/api/courier/openOtherMode", true, r -> {
            String mode = r.get("mode");
            if (!"0".equals(mode) && !"1".equals(mode) && !"5".equals(mode)) return fail(400, "请选择配送模式");
            if ("1".equals(mode) && !campus().getJSONArray("transfer_teams").contains(r.courier.getString("team_id")))
                return fail(400, "团队未开启中转模式");
            if ("5".equals(mode) && r.courier.getIntValue("focus_status") != 1) return fail(400, "团队未开启校园配送模式");
            r.courier.put("mode", mode);
            return ok(new JSONObject());
        });
        // 商户：团队的商户，常用的在前，带待收单数
        Server.route("/courier/Merchant/getTransferMerchants", true, r -> {
            JSONArray marks = marks(r);
            JSONArray marked = new JSONArray(), others = new JSONArray();
            for (Object x : Server.data().getJSONArray("merchants")) {
                JSONObject m = (JSONObject) x;
                if (!m.getString("team_id").equals(r.courier.getString("team_id"))) continue;
                String id = m.getString("merchant_id");
                int mark = marks.contains(id) ? 1 : 0;
                (mark == 1 ? marked : others).add(new JSONObject().fluentPut("merchant_id", id)
                        .fluentPut("merchant_name", m.getString("merchant_name")).fluentPut("mark", mark)
                        .fluentPut("order_count", String.valueOf(orders(r, o -> stage(o, "1") && id.equals(o.getString("merchant_id"))).size())));
            }
            marked.addAll(others);
            return ok(marked);
        });
        Server.route("/api/teamMerchant/markMerchant", true, r -> {
            JSONArray ids = new JSONArray();
            for (String id : r.get("merchant_ids").split(",")) {
                if (id.isEmpty()) continue;
                if (Server.find("merchants", m -> m.getString("merchant_id").equals(id) && m.getString("team_id").equals(r.courier.getString("team_id"))) == null)
                    return fail(400, "商户不存在");
                ids.add(id);
            }
            campus().getJSONObject("marks").put(r.courier.getString("user_id"), ids);
            return ok(new JSONObject());
        });
        // 商户处收单
        Server.route("/courier/transfer/getMerchantOrders", true, r -> {
            List<JSONObject> list = orders(r, o -> stage(o, "1") && o.getString("merchant_id").equals(r.get("merchant_id")));
            return ok(new JSONObject().fluentPut("stations", stations(list)).fluentPut("orders", shown(list)));
        });
        Server.route("/courier/transfer/getTeamStations", true, r -> {
            JSONArray list = new JSONArray();
            for (Object x : campus().getJSONArray("stations"))
                if (((JSONObject) x).getString("team_id").equals(r.courier.getString("team_id"))) list.add(x);
            return ok(list);
        });
        Server.route("/courier/transfer/markOrderStation", true, r -> {
            if (r.get("kep_id").isEmpty()) return fail(400, "请选择站点");
            List<JSONObject> os = orders(r, o -> (stage(o, "1") || stage(o, "2")) && o.getString("order_id").equals(r.get("order_id")));
            JSONObject station = station(r, r.get("kep_id"));
            if (os.isEmpty()) return fail(400, "订单状态已改变");
            if (station == null) return fail(400, "站点不存在");
            os.get(0).fluentPut("station_id", station.getString("station_id")).put("kep_id", r.get("kep_id"));
            log(os.get(0), r, "标记站点：" + station.getString("station_name"));
            return ok(new JSONObject());
        });
        Server.route("/courier/transfer/collectMerchantOrders", true, r -> move(r, o -> stage(o, "1"), "2", "collect_courier_id", "已收单"));
        // 已收订单送达中转站 / 顾客
        Server.route("/courier/transfer/getCollectOrders", true, r -> {
            List<JSONObject> list = orders(r, o -> stage(o, "2") && mine(r, o, "collect_courier_id"));
            return ok(new JSONObject().fluentPut("stations", stations(list)).fluentPut("orders", shown(list)));
        });
        Server.route("/courier/transfer/sendMerchantStation", true, r -> move(r, o -> stage(o, "2") && mine(r, o, "collect_courier_id"), "3", null, "已送达中转站"));
        Server.route("/courier/transfer/sendMerchantCustomer", true, r -> move(r, o -> stage(o, "2") && mine(r, o, "collect_courier_id"), "6", null, "已送达顾客"));
        // 站点：待取单、已取单、顾客自取
        Server.route("/courier/transfer/getStationStat", true, r -> {
            JSONArray list = new JSONArray();
            for (Object x : campus().getJSONArray("stations")) {
                JSONObject s = (JSONObject) ((JSONObject) x).clone();
                if (!s.getString("team_id").equals(r.courier.getString("team_id"))) continue;
                String id = s.getString("station_id");
                s.put("stat", new JSONObject()
                        .fluentPut("wait_get_count", String.valueOf(orders(r, o -> stage(o, "3") && at(o, id)).size()))
                        .fluentPut("get_count", String.valueOf(orders(r, o -> stage(o, "4") && at(o, id) && mine(r, o, "get_courier_id")).size())));
                list.add(s);
            }
            return ok(list);
        });
        Server.route("/courier/transfer/getWaitGetOrders", true, r -> stationOrders(r, o -> stage(o, "3")));
        Server.route("/courier/transfer/collectStationOrders", true, r -> move(r, o -> stage(o, "3") && at(o, r.get("station_id")), "4", "get_courier_id", "已从中转站取单"));
        Server.route("/courier/transfer/getGetOrders", true, r -> stationOrders(r, o -> stage(o, "4") && mine(r, o, "get_courier_id")));
        Server.route("/courier/transfer/sendStationCustomer", true, r -> {
            JSONObject res = move(r, o -> stage(o, "4") && at(o, r.get("station_id")) && mine(r, o, "get_courier_id"), "5", null, "已放至取餐点，待顾客自取");
            if (res.getIntValue("code") == 200)
                for (String id : r.get("order_ids").split(",")) Server.find("orders", x -> x.getString("order_id").equals(id)).put("notify_status", "0");
            return res;
        });
        Server.route("/courier/transfer/getCustomerOrders", true, r -> {
            JSONObject res = stationOrders(r, o -> stage(o, "5"));
            if (res.getIntValue("code") != 200) return res;
            JSONArray notify = new JSONArray();
            notify.add(new JSONObject().fluentPut("status", "0").fluentPut("desc", "未通知"));
            notify.add(new JSONObject().fluentPut("status", "1").fluentPut("desc", "通知成功"));
            notify.add(new JSONObject().fluentPut("status", "-1").fluentPut("desc", "通知失败"));
            res.getJSONObject("data").put("notify", notify);
            return res;
        });
        Server.route("/courier/transfer/contactCustomer", true, r -> {
            List<JSONObject> os = orders(r, o -> stage(o, "5") && o.getString("order_id").equals(r.get("order_id")));
            if (os.isEmpty()) return fail(400, "订单状态已改变");
            os.get(0).put("notify_status", "1");
            log(os.get(0), r, "已通知顾客取餐");
            return ok(new JSONObject());
        });
        // 异常：标记 / 解除
        Server.route("/courier/transfer/markAbnormalOrder", true, r -> abnormal(r, "1", "标记异常："));
        Server.route("/courier/transfer/cancelAbnormalOrder", true, r -> abnormal(r, "0", "解除异常："));
    }

    /** Moves the orders in order_ids that all pass p to this stage (the courier noted under who, if given). */
    private static JSONObject move(Server.Req r, Predicate<JSONObject> p, String stage, String who, String title) {
        if (r.get("order_ids").isEmpty()) return fail(400, "请选择订单");
        List<JSONObject> os = new ArrayList<>();
        for (String id : r.get("order_ids").split(",")) {
            List<JSONObject> o = orders(r, x -> p.test(x) && x.getString("order_id").equals(id));
            if (o.isEmpty()) return fail(400, "订单状态已改变");
            if ("1".equals(o.get(0).getString("abnormal_status"))) return fail(400, "请先解除异常");
            if (o.get(0).getString("kep_id").isEmpty()) return fail(400, "请先标记站点");
            os.add(o.get(0));
        }
        for (JSONObject o : os) {
            o.put("transfer_status", stage);
            if (who != null) o.put(who, r.courier.getString("user_id"));
            log(o, r, title);
        }
        return ok(new JSONObject());
    }

    private static JSONObject abnormal(Server.Req r, String status, String title) {
        if (r.get("desc").isEmpty()) return fail(400, "请填写异常描述");
        List<JSONObject> os = orders(r, o -> o.getString("order_id").equals(r.get("order_id")) && !stage(o, "6"));
        if (os.isEmpty()) return fail(400, "订单不存在");
        JSONObject o = os.get(0);
        if (status.equals(o.getString("abnormal_status"))) return fail(400, "1".equals(status) ? "订单已是异常单" : "订单不是异常单");
        o.put("abnormal_status", status);
        o.put("abnormal_desc", "1".equals(status) ? r.get("desc") : "");
        o.getJSONArray("abnormal_log").add(0, new JSONObject().fluentPut("abnormal_status", status).fluentPut("create_time", now())
                .fluentPut("desc", r.get("desc")).fluentPut("role_info", new JSONObject()
                        .fluentPut("name", r.courier.getString("user_name")).fluentPut("tel", r.courier.getString("tel"))));
        log(o, r, title + r.get("desc"));
        return ok(new JSONObject());
    }

    /** A station's orders passing p, with the station's points. */
    private static JSONObject stationOrders(Server.Req r, Predicate<JSONObject> p) {
        JSONObject s = find(campus().getJSONArray("stations"), x -> x.getString("station_id").equals(r.get("station_id")));
        if (s == null) return fail(400, "站点不存在");
        return ok(new JSONObject().fluentPut("keps", s.getJSONArray("keps"))
                .fluentPut("orders", shown(orders(r, o -> p.test(o) && at(o, r.get("station_id"))))));
    }

    /** The team's transit orders passing p. */
    private static List<JSONObject> orders(Server.Req r, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : Server.data().getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            if ("8".equals(o.getString("status")) && o.getString("team_id").equals(r.courier.getString("team_id")) && p.test(o)) out.add(o);
        }
        return out;
    }

    /** The orders as the lists read them: with their station and point. */
    private static JSONArray shown(List<JSONObject> list) {
        JSONArray out = new JSONArray();
        for (JSONObject o : list) {
            JSONObject c = (JSONObject) o.clone();
            JSONObject s = find(campus().getJSONArray("stations"), x -> x.getString("station_id").equals(o.getString("station_id")));
            if (s != null) {
                c.put("station", new JSONObject().fluentPut("station_id", s.getString("station_id")).fluentPut("station_name", s.getString("station_name")));
                c.put("kep", find(s.getJSONArray("keps"), k -> k.getString("kep_id").equals(o.getString("kep_id"))));
            }
            out.add(c);
        }
        return out;
    }

    /** The stations the orders are sorted to. */
    private static JSONArray stations(List<JSONObject> list) {
        JSONArray out = new JSONArray();
        for (Object x : campus().getJSONArray("stations")) {
            JSONObject s = (JSONObject) x;
            for (JSONObject o : list)
                if (at(o, s.getString("station_id"))) {
                    out.add(new JSONObject().fluentPut("station_id", s.getString("station_id")).fluentPut("station_name", s.getString("station_name")));
                    break;
                }
        }
        return out;
    }

    /** The team's station holding this point. */
    private static JSONObject station(Server.Req r, String kepId) {
        for (Object x : campus().getJSONArray("stations")) {
            JSONObject s = (JSONObject) x;
            if (s.getString("team_id").equals(r.courier.getString("team_id"))
                    && find(s.getJSONArray("keps"), k -> k.getString("kep_id").equals(kepId)) != null) return s;
        }
        return null;
    }

    private static JSONObject find(JSONArray list, Predicate<JSONObject> p) {
        for (Object x : list) if (p.test((JSONObject) x)) return (JSONObject) x;
        return null;
    }

    private static JSONArray marks(Server.Req r) {
        JSONArray m = campus().getJSONObject("marks").getJSONArray(r.courier.getString("user_id"));
        return m == null ? new JSONArray() : m;
    }

    private static boolean stage(JSONObject o, String s) {
        return s.equals(o.getString("transfer_status"));
    }

    private static boolean at(JSONObject o, String stationId) {
        return stationId.equals(o.getString("station_id"));
    }

    private static boolean mine(Server.Req r, JSONObject o, String who) {
        return r.courier.getString("user_id").equals(o.getString(who));
    }

    private static void log(JSONObject o, Server.Req r, String title) {
        JSONObject all = Server.data().getJSONObject("order_logs");
        if (all.getJSONArray(o.getString("order_id")) == null) all.put(o.getString("order_id"), new JSONArray());
        all.getJSONArray(o.getString("order_id")).add(0, new JSONObject().fluentPut("time", now())
                .fluentPut("name", r.courier.getString("user_name")).fluentPut("tel", r.courier.getString("tel")).fluentPut("title", title));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static JSONObject campus() {
        return Server.data().getJSONObject("campus");
    }
}
