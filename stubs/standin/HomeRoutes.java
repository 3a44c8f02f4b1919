// Stand-in for the app's server (see Server.java): the endpoints of the home screen — going on and off duty (the team's
// rule in "home.state_rules": allow_courier_state 0 = the courier only applies, kept in "home.state_applies"; a resting
// courier of a team with a deposit ("team_money.open_deposit") must have paid it, "accounts.paid_deposit"), grabbing a
// pool order, accepting or refusing an assigned one, one group's pool, searching the orders in progress, the overtime
// check (an order in progress whose out_times ran below 0), the failed completion notices ("home.fail_notifies") and
// quick collect by the customer's phone tail or by the order's QR code (the order's trade_no or order_id).
// Order status: 2 team pool, 3 assigned, 4 to pick up, 5 delivering.
package standin;

import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

/**
 * Each handler reads the caller from r.courier. It finds one order by order_id through order, or
 * filters all orders through list, and uses Server.listed with a status to decide whether the
 * caller may act on an order. take is the shared last step of grabbing, accepting and every
 * collect route: it sets status 4 and the caller's user_id. Team state rules and failed notices
 * sit under the home object of Server.data() and are looked up through row, which returns the
 * first match. A team with no state_rules row gets allow_courier_state 1 and need_attendance 0.
 */
class HomeRoutes {
    static void register() {
        // 接单 / 休息
        Server.route("/courier/courier/getStateCheck", true, r -> ok(new JSONObject()
                .fluentPut("need_deposit", needDeposit(r) ? 1 : 0)
                .fluentPut("allow_courier_state", rule(r).getIntValue("allow_courier_state"))
                .fluentPut("need_attendance", rule(r).getIntValue("need_attendance"))));
        Server.route("/courier/courier/updateState", true, r -> {
            String state = r.get("state");
            if (!"0".equals(state) && !"-1".equals(state)) return fail(400, "状态错误");
            if ("0".equals(state) && needDeposit(r)) return fail(400, "请先缴纳押金，才可开启接单");
            if (rule(r).getIntValue("allow_courier_state") == 0) {
                if (r.get("reason").isEmpty()) return fail(400, "请填写申请原因");
                home().getJSONArray("state_applies").add(new JSONObject().fluentPut("user_id", id(r))
                        .fluentPut("state", state).fluentPut("reason", r.get("reason")).fluentPut("status", "0"));
                return ok(new JSONObject());
            }
            r.courier.put("state", state);
            return ok(new JSONObject());
        });
        // 抢单、接单、拒单
        Server.route("/api/courierOrder/grabOrder", true, r -> {
            JSONObject o = order(r.get("order_id"));
            if (o == null || !Server.listed(r, o, "2")) return fail(400, "订单已被抢走");
            if (!"0".equals(r.courier.getString("state"))) return fail(400, "您当前在休息中，请先开启接单");
            if (o.getIntValue("count_down") > 0) return fail(400, "抢单倒计时未结束");
            return take(r, o);
        });
        Server.route("/api/courierOrder/acceptOrder", true, r -> {
            JSONObject o = order(r.get("order_id"));
            if (o == null || !Server.listed(r, o, "3")) return fail(400, "订单状态已改变");
            return take(r, o);
        });
        Server.route("/api/courierOrder/denyOrder", true, r -> {
            JSONObject o = order(r.get("order_id"));
            if (o == null || !Server.listed(r, o, "3")) return fail(400, "订单状态已改变");
            o.put("status", "2"); // 回到团队抢单池
            o.put("courier_id", "");
            return ok(new JSONObject());
        });
        Server.route("/courier/order/getAppointGroupOrders", true, r -> {
            JSONArray list = list(o -> Server.listed(r, o, "2") && o.getString("group_id").equals(r.get("group_id")));
            int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
            return ok(new JSONArray(list.subList(Math.min(list.size(), (page - 1) * 20), Math.min(list.size(), page * 20))));
        });
        // 搜索进行中的订单：手机尾号、订单号或订单编号
        Server.route("/courier/order/listSearchSendingOrders", true, r -> {
            String s = r.get("search");
            if (s.isEmpty()) return fail(400, "请输入手机尾号或订单号");
            String prepared = r.get("prepared_status"); // 1 已出餐，-1 未出餐，其他 全部
            return ok(list(o -> inProgress(r, o)
                    && (o.getString("customer_tel").endsWith(s) || o.getString("trade_no").contains(s)
                    || o.getString("order_id").equals(s) || s.equals(o.getString("order_mark")))
                    && ("1".equals(prepared) ? "1".equals(o.getString("meal_out"))
                    : !"-1".equals(prepared) || "0".equals(o.getString("meal_out")))));
        });
        // 超时订单提醒
        Server.route("/courier/orderSync/checkOverTimeOrder", true, r -> {
            JSONArray over = list(o -> inProgress(r, o) && !"3".equals(o.getString("status"))
                    && o.getIntValue("out_time_type") == -1 && o.getLongValue("out_times") < 0);
            return ok(new JSONObject().fluentPut("has_over_time_order", over.isEmpty() ? "0" : "1")
                    .fluentPut("status", over.isEmpty() ? "0" : over.getJSONObject(0).getString("status")));
        });
        // 预警中心：送达通知失败的订单
        Server.route("/courier/overNotify/getFailNotifyNum", true, r ->
                ok(new JSONObject().fluentPut("fail_num", String.valueOf(notices(r).size()))));
        Server.route("/courier/overNotify/getFailNotifyOrders", true, r -> {
            JSONArray all = notices(r);
            int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
            int size = r.get("size").isEmpty() ? 10 : Integer.parseInt(r.get("size"));
            return ok(new JSONObject().fluentPut("list",
                    all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        });
        Server.route("/courier/overNotify/manualDealNotify", true, r -> {
            JSONObject stored = row("fail_notifies", "id", r.get("id"));
            if (stored == null || !stored.getString("courier_id").equals(id(r)) || !"0".equals(stored.getString("status")))
                return fail(400, "通知不存在");
            boolean reached = "1".equals(r.get("is_success"));
            stored.put("manual_status", reached ? "1" : "-1");
            if (reached) stored.put("status", "1"); // 联系上了客户：处理完毕
            return ok(new JSONObject());
        });
        // 收单：按客户手机尾号（"*" 传为 ","，任一位数字）或扫订单二维码
        Server.route("/courier/order/getOrdersByTelCode", true, r -> {
            if (r.courier.getIntValue("allow_quick_collect") != 1) return fail(400, "没有操作权限");
            String code = r.get("tel_code");
            if (code.length() != 4) return fail(400, "请输入手机尾号后四位");
            String pattern = code.replace(",", "[0-9]");
            return ok(list(o -> collectable(r, o) && o.getString("customer_tel").matches(".*" + pattern)));
        });
        Server.route("/courier/order/acceptOrder", true, r -> {
            if (r.courier.getIntValue("allow_quick_collect") != 1) return fail(400, "没有操作权限");
            JSONObject o = order(r.get("order_id"));
            if (o == null || !collectable(r, o)) return fail(400, "订单已被收单");
            return take(r, o);
        });
        Server.route("/courier/order/batchCollectOrdersByTelCode", true, r -> {
            if (r.courier.getIntValue("allow_quick_collect") != 1) return fail(400, "没有操作权限");
            if (r.get("order_id").isEmpty()) return fail(400, "请选择订单");
            int success = 0, failed = 0;
            for (String id : r.get("order_id").split(",")) {
                JSONObject o = order(id.trim());
                if (o != null && collectable(r, o)) {
                    take(r, o);
                    success++;
                } else {
                    failed++;
                }
            }
            return ok(new JSONObject().fluentPut("success_count", String.valueOf(success)).fluentPut("fail_count", String.valueOf(failed)));
        });
        Server.route("/courier/order/scanCollectOrder", true, r -> {
            if (r.courier.getIntValue("scan_collect_mode") != 1) return fail(400, "您的团队未对您开放收单权限");
            String code = r.get("qrcode");
            JSONObject o = find("orders", x -> !code.isEmpty() && (code.equals(x.getString("trade_no")) || code.equals(x.getString("order_id"))));
            if (o == null) return fail(400, "无效的订单二维码");
            if (!collectable(r, o)) return fail(400, "该订单已被收单");
            return take(r, o);
        });
    }

    /** The order becomes the courier's, to be picked up. */
    private static JSONObject take(Server.Req r, JSONObject o) {
        o.put("status", "4");
        o.put("courier_id", id(r));
        return ok(new JSONObject());
    }

    /** Orders a courier may collect: its team's pool and those assigned to it. */
    private static boolean collectable(Server.Req r, JSONObject o) {
        return Server.listed(r, o, "2") || Server.listed(r, o, "3");
    }

    private static boolean inProgress(Server.Req r, JSONObject o) {
        return Server.listed(r, o, "3") || Server.listed(r, o, "4") || Server.listed(r, o, "5");
    }

    /** A resting courier of a team that asks a deposit, not paid yet. */
    private static boolean needDeposit(Server.Req r) {
        JSONObject money = find("team_money", x -> x.getString("team_id").equals(r.courier.getString("team_id")));
        JSONObject account = find("accounts", x -> x.getString("user_id").equals(id(r)));
        return !"0".equals(r.courier.getString("state")) && money != null && money.getIntValue("open_deposit") == 1
                && (account == null || account.getIntValue("paid_deposit") != 1);
    }

    private static JSONObject rule(Server.Req r) {
        JSONObject rule = row("state_rules", "team_id", r.courier.getString("team_id"));
        return rule != null ? rule : new JSONObject().fluentPut("allow_courier_state", 1).fluentPut("need_attendance", 0);
    }

    /** The courier's pending notices, with the order's fields the alert centre shows. */
    private static JSONArray notices(Server.Req r) {
        JSONArray out = new JSONArray();
        for (Object x : home().getJSONArray("fail_notifies")) {
            JSONObject n = (JSONObject) x;
            if (!n.getString("courier_id").equals(id(r)) || !"0".equals(n.getString("status"))) continue;
            JSONObject o = order(n.getString("order_id"));
            JSONObject row = new JSONObject();
            for (String k : new String[]{"order_mark", "order_from", "customer_name", "customer_tel", "customer_address", "trade_no", "team_id"})
                row.put(k, o.getString(k));
            row.put("order_no", o.getString("trade_no"));
            row.put("order_from_img", "");
            row.putAll(n);
            out.add(row);
        }
        return out;
    }

    /** The row of a "home" table whose key holds this value. */
    private static JSONObject row(String table, String key, String value) {
        for (Object x : home().getJSONArray(table)) if (value.equals(((JSONObject) x).getString(key))) return (JSONObject) x;
        return null;
    }

    private static JSONArray list(Predicate<JSONObject> p) {
        JSONArray out = new JSONArray();
        for (Object o : Server.data().getJSONArray("orders")) if (p.test((JSONObject) o)) out.add(o);
        return out;
    }

    private static JSONObject order(String id) {
        return find("orders", o -> o.getString("order_id").equals(id));
    }

    private static JSONObject home() {
        return Server.data().getJSONObject("home");
    }

    private static String id(Server.Req r) {
        return r.courier.getString("user_id");
    }
}
