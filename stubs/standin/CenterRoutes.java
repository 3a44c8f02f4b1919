// Stand-in for the app's server (see Server.java): campus delivery (校园配送, the centre mode, package center). Centre
// orders are the rows of "center.orders": type 2 a platform order (master_order_id, its QR code is its order_no),
// type 1 a blank sticker ("center.stickers": code, merchant, sequence number; its QR code is R.string.center_qr +
// "a_b_c_<code>") bound to an order when it is collected.
// status 0 waiting at the merchant, 1 collected (held by courier_id), 2 sent to a site (site_id), 3 delivered /
// picked up by the customer. Tags and sites are the team's ("center.tags", "center.sites"), the courier's favourite
// merchants "center.collects" (user_id, merchant_id), the pick-up notices sent "center.notices". Each step is added to
// the order's "record" (newest first).
package standin;

import static standin.Server.fail;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

class CenterRoutes {
    static void register() {
        Server.route("/Api/FocusOrder/getAllTag", true, r -> ok(team(r, "tags")));
        // 待收订单：有待收订单的商户 → 商户的待收订单
        Server.route("/api/focusOrder/getWaitMerchants", true, r -> {
            JSONArray list = new JSONArray();
            for (Object x : Server.data().getJSONArray("merchants")) {
                JSONObject m = (JSONObject) x;
                if (!m.getString("team_id").equals(r.courier.getString("team_id"))) continue;
                int n = list(r, o -> "0".equals(o.getString("status")) && m.getString("merchant_id").equals(o.getString("merchant_id"))).size();
                if (n > 0) list.add(new JSONObject().fluentPut("merchant_id", m.getString("merchant_id")).fluentPut("merchant_name", m.getString("merchant_name"))
                        .fluentPut("address", m.getString("address")).fluentPut("tel", m.getString("tel")).fluentPut("tag", m.getString("tag"))
                        .fluentPut("count", String.valueOf(n)));
            }
            return ok(list);
        });
        Server.route("/api/focusOrder/getMerchantWaitOrders", true, r ->
                ok(list(r, o -> "0".equals(o.getString("status")) && r.get("merchant_id").equals(o.getString("merchant_id")))));
        // 收单订单 1 / 已完成（今天送达）2 / 历史订单 3；收藏的商家在前
        Server.route("/courier/focusOrder/getOrderList", true, r -> {
            String type = r.get("type"), today = now().substring(0, 10);
            JSONArray list = list(r, o -> mine(r, o) && ("1".equals(type) ? "1".equals(o.getString("status")) : "3".equals(o.getString("status"))
                    && ("2".equals(type) == o.getString("update_time").startsWith(today))));
            list.sort((a, b) -> ((JSONObject) b).getIntValue("is_collect") - ((JSONObject) a).getIntValue("is_collect"));
            return ok(new JSONObject().fluentPut("list", list));
        });
        // 站点订单：送到各站点的单数（accept_num），还在站点的（surplus），站点已送出的（transfer_confirm）
        Server.route("/courier/focusOrder/getSiteOrder", true, r -> {
            JSONArray list = new JSONArray();
            for (Object x : team(r, "sites")) {
                JSONObject s = (JSONObject) x;
                Predicate<JSONObject> sent = o -> mine(r, o) && s.getString("site_id").equals(o.getString("site_id"));
                list.add(((JSONObject) s.clone()).fluentPut("accept_num", String.valueOf(list(r, sent).size()))
                        .fluentPut("surplus", String.valueOf(list(r, sent.and(o -> "2".equals(o.getString("status")))).size()))
                        .fluentPut("transfer_confirm", String.valueOf(list(r, sent.and(o -> "3".equals(o.getString("status")))).size())));
            }
            return ok(list);
        });
        Server.route("/api/FocusOrder/getAllSite", true, r -> ok(team(r, "sites")));
        Server.route("/api/focusOrder/getOrderInfo", true, r -> {
            JSONObject o = order(o1 -> o1.getString("qr_id").equals(r.get("qr_id")));
            if (o == null) return fail(400, "订单不存在");
            return ok(out(r, o).fluentPut("record", o.getJSONArray("record")));
        });
        // 识别码：贴纸码 → 贴纸单（order_type 1）；否则订单号或顾客手机尾号（至少4位）→ 待收 / 手上的平台单
        Server.route("/api/focusOrder/getOrderByDescernCode", true, r -> {
            if (sticker(r.get("code")) != null) {
                JSONObject res = check(r, r.get("code"));
                if (res.getIntValue("code") == 200) res.getJSONObject("data").put("order_type", 1);
                return res;
            }
            String code = r.get("code");
            JSONArray list = list(r, o -> "2".equals(o.getString("type")) && (code.equals(o.getString("order_no"))
                    || code.length() >= 4 && o.getString("customer_tel").endsWith(code)) && ("0".equals(o.getString("status")) || held(r, o)));
            if (list.isEmpty()) return fail(400, "未找到相关订单");
            return ok(new JSONObject().fluentPut("order_type", 2).fluentPut("count", String.valueOf(list.size())).fluentPut("data", list));
        });
        Server.route("/api/focusOrder/checkQrOrder", true, r -> check(r, r.get("code")));
        // 收单：平台单 master_order_id；贴纸 code（+ tel、tag_ids）；扫平台单二维码 codes（手上的单答 202 带订单，去送达）
        Server.route("/api/focusOrder/createorder", true, r -> {
            if (!r.get("master_order_id").isEmpty()) {
                JSONObject o = order(x -> x.getString("master_order_id").equals(r.get("master_order_id")));
                if (o == null) return fail(400, "订单不存在");
                if (!"0".equals(o.getString("status"))) return fail(400, "该订单已被收单");
                collect(r, o);
                return ok(new JSONObject());
            }
            if (!r.get("codes").isEmpty()) {
                JSONObject o = scanned(r.get("codes"));
                if (o == null) return fail(400, "无效的订单二维码");
                if (held(r, o)) {
                    JSONObject res = fail(202, "该订单已收单");
                    res.put("data", out(r, o));
                    return res;
                }
                if (!"0".equals(o.getString("status"))) return fail(400, "该订单已被收单");
                collect(r, o);
                return ok(new JSONObject());
            }
            JSONObject s = sticker(r.get("code"));
            if (s == null) return fail(400, "无效的二维码");
            if (!r.get("tel").isEmpty() && !r.get("tel").matches("1\\d{10}(,\\d+)?")) return fail(400, "请输入正确的手机号");
            JSONObject o = order(x -> r.get("code").equals(x.getString("code")));
            if (o != null && held(r, o)) return fail(400, "该订单已收单");
            if (o != null && "3".equals(o.getString("status"))) return fail(400, "该订单已送达");
            if (o == null) {
                JSONArray all = center().getJSONArray("orders");
                o = new JSONObject().fluentPut("id", String.valueOf(301 + all.size())).fluentPut("qr_id", r.get("code")).fluentPut("type", "1")
                        .fluentPut("code", r.get("code")).fluentPut("suquence", s.getString("suquence")).fluentPut("merchant_id", s.getString("merchant_id"))
                        .fluentPut("team_id", r.courier.getString("team_id")).fluentPut("customer_tel", "").fluentPut("site_id", "").fluentPut("record", new JSONArray());
                o.put("tags", new JSONArray());
                for (String id : r.get("tag_ids").split(",")) if (!id.isEmpty()) o.getJSONArray("tags").add(id);
                all.add(o);
            }
            if (!r.get("tel").isEmpty()) o.put("customer_tel", r.get("tel"));
            collect(r, o);
            return ok(new JSONObject());
        });
        Server.route("/api/focusOrder/finishOrder", true, r -> {
            JSONObject o = held(r);
            if (o == null) return fail(400, "订单状态已改变");
            if (!r.get("tel").isEmpty()) o.put("customer_tel", r.get("tel"));
            step(r, o, "3", "已送达", "配送员" + r.courier.getString("user_name") + "已送达顾客");
            return ok(new JSONObject());
        });
        Server.route("/courier/focusOrder/setOrderTel", true, r -> {
            JSONObject o = held(r);
            if (o == null) return fail(400, "订单状态已改变");
            if (!r.get("tel").matches("1\\d{10}(,\\d+)?")) return fail(400, "请输入正确的手机号");
            o.put("customer_tel", r.get("tel"));
            return ok(new JSONObject());
        });
        Server.route("/Api/FocusOrder/changeTag", true, r -> {
            JSONObject o = held(r);
            if (o == null) return fail(400, "订单状态已改变");
            JSONArray ids = new JSONArray();
            for (String id : r.get("tag_ids").split(",")) {
                if (id.isEmpty()) continue;
                if (tag(r, id) == null) return fail(400, "标签不存在");
                ids.add(id);
            }
            o.put("tags", ids);
            return ok(new JSONObject());
        });
        // 连续扫码收单：每个码答 result 1 收单成功 / 0 失败（msg）
        Server.route("/api/focusOrder/continuityScanCode", true, r -> {
            JSONObject o = scanned(r.get("codes"));
            if (o == null) return fail(400, "无效的订单二维码");
            JSONObject d = new JSONObject().fluentPut("num", o.getString("order_mark")).fluentPut("order_no", o.getString("order_no"));
            if (!"0".equals(o.getString("status"))) return ok(d.fluentPut("result", "0").fluentPut("msg", "该订单已被收单"));
            collect(r, o);
            return ok(d.fluentPut("result", "1"));
        });
        // 顾客到中转站自提：扫码找到手上的单 → 确认自提
        Server.route("/api/focusOrder/selfTakeQrOrder", true, r -> {
            JSONObject o = scanned(r.get("codes"));
            if (o == null) o = order(x -> r.get("codes").equals(x.getString("code")));
            if (o == null) return fail(400, "无效的订单二维码");
            if (!held(r, o)) return fail(400, "该订单不在您手上");
            return ok(out(r, o));
        });
        Server.route("/api/FocusOrder/scanOverOrder", true, r -> {
            JSONObject o = order(x -> x.getString("id").equals(r.get("id")) && held(r, x));
            if (o == null) return fail(400, "订单状态已改变");
            step(r, o, "3", "顾客已自提", "顾客已到" + r.courier.getString("user_name") + "处自提");
            return ok(new JSONObject());
        });
        // 批量：通知顾客取单、中转给下一站配送员、送至用户、转至站点
        Server.route("/courier/focusOrder/focusCustomerGetNotify", true, r -> {
            JSONArray sent = new JSONArray();
            for (JSONObject o : heldAll(r)) {
                if (o.getString("customer_tel").isEmpty()) continue;
                center().getJSONArray("notices").add(new JSONObject().fluentPut("order_id", o.getString("id")).fluentPut("tel", o.getString("customer_tel"))
                        .fluentPut("content", "您在" + merchant(o).getString("merchant_name") + "的订单已到，请及时取单"));
                sent.add(o.getString("id"));
            }
            if (sent.isEmpty()) return fail(400, "所选订单没有可通知的顾客");
            return ok(new JSONObject().fluentPut("count", sent.size()));
        });
        Server.route("/api/focusOrder/getAllCourier", true, r -> {
            JSONArray list = new JSONArray();
            for (Object x : Server.data().getJSONArray("couriers")) {
                JSONObject c = (JSONObject) x;
                if (c.getString("team_id").equals(r.courier.getString("team_id")) && !c.getString("user_id").equals(r.courier.getString("user_id")))
                    list.add(new JSONObject().fluentPut("courier_id", c.getString("user_id")).fluentPut("courier_name", c.getString("user_name")));
            }
            return ok(list);
        });
        Server.route("/api/FocusOrder/transferAllOutOrder", true, r -> {
            JSONObject to = Server.find("couriers", c -> c.getString("user_id").equals(r.get("accept_courier_id"))
                    && c.getString("team_id").equals(r.courier.getString("team_id")));
            if (to == null || to == r.courier) return fail(400, "请选择配送员");
            int success = 0, fail = 0;
            for (String id : r.get("order_ids").split(",")) {
                JSONObject o = order(x -> x.getString("id").equals(id) && held(r, x));
                if (o == null) fail++;
                else {
                    step(r, o, "1", "已中转", "由" + r.courier.getString("user_name") + "中转给" + to.getString("user_name"));
                    o.put("courier_id", to.getString("user_id"));
                    success++;
                }
            }
            return ok(new JSONObject().fluentPut("success", String.valueOf(success)).fluentPut("fail", String.valueOf(fail)));
        });
        Server.route("/Api/FocusOrder/sendOrdersToCustomer", true, r -> {
            if (heldAll(r).size() != r.get("order_ids").split(",").length) return fail(400, "订单状态已改变，请刷新后重试");
            for (JSONObject o : heldAll(r)) step(r, o, "3", "已送达", "配送员" + r.courier.getString("user_name") + "已送达顾客");
            return ok(new JSONObject());
        });
        Server.route("/api/FocusOrder/sendOrdersToSite", true, r -> {
            JSONObject s = null;
            for (Object x : team(r, "sites")) if (((JSONObject) x).getString("site_id").equals(r.get("site_id"))) s = (JSONObject) x;
            if (s == null) return fail(400, "请选择站点");
            int success = 0;
            for (JSONObject o : heldAll(r)) {
                step(r, o, "2", "已转至站点", "已送到" + s.getString("site_name"));
                o.put("site_id", s.getString("site_id"));
                success++;
            }
            return ok(new JSONObject().fluentPut("success_num", String.valueOf(success))
                    .fluentPut("fail_num", String.valueOf(r.get("order_ids").split(",").length - success)));
        });
        // 收藏商家
        Server.route("/courier/Order/collectMerchant", true, r -> {
            if (Server.find("merchants", m -> m.getString("merchant_id").equals(r.get("merchant_id"))) == null) return fail(400, "商家不存在");
            if (collected(r, r.get("merchant_id")) != null) return fail(400, "已收藏该商家");
            center().getJSONArray("collects").add(new JSONObject().fluentPut("user_id", r.courier.getString("user_id")).fluentPut("merchant_id", r.get("merchant_id")));
            return ok(new JSONObject());
        });
        Server.route("/courier/Order/removeCollectMerchant", true, r -> {
            JSONObject c = collected(r, r.get("merchant_id"));
            if (c == null) return fail(400, "未收藏该商家");
            center().getJSONArray("collects").remove(c);
            return ok(new JSONObject());
        });
    }

    private static JSONObject center() {
        return Server.data().getJSONObject("center");
    }

    /** The rows of a "center" table that belong to the courier's team. */
    private static JSONArray team(Server.Req r, String table) {
        JSONArray list = new JSONArray();
        for (Object x : center().getJSONArray(table))
            if (((JSONObject) x).getString("team_id").equals(r.courier.getString("team_id"))) list.add(x);
        return list;
    }

    private static JSONObject order(Predicate<JSONObject> p) {
        for (Object x : center().getJSONArray("orders")) if (p.test((JSONObject) x)) return (JSONObject) x;
        return null;
    }

    /** The team's centre orders matching p, as the app's CenterOrder reads them. */
    private static JSONArray list(Server.Req r, Predicate<JSONObject> p) {
        JSONArray list = new JSONArray();
        for (Object x : center().getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            if (o.getString("team_id").equals(r.courier.getString("team_id")) && p.test(o)) list.add(out(r, o));
        }
        return list;
    }

    private static JSONObject out(Server.Req r, JSONObject o) {
        JSONObject c = (JSONObject) o.clone();
        c.remove("record");
        c.put("merchant_name", merchant(o).getString("merchant_name"));
        c.put("tel", o.getString("customer_tel"));
        c.put("order_status", "0".equals(o.getString("status")) ? "1" : "2");
        c.put("is_collect", collected(r, o.getString("merchant_id")) == null ? 0 : 1);
        JSONArray tags = new JSONArray();
        for (Object id : o.getJSONArray("tags")) if (tag(r, (String) id) != null) tags.add(tag(r, (String) id));
        c.put("tags", tags);
        return c;
    }

    private static boolean mine(Server.Req r, JSONObject o) {
        return r.courier.getString("user_id").equals(o.getString("courier_id"));
    }

    /** Whether the courier holds the order (collected, not yet sent on). */
    private static boolean held(Server.Req r, JSONObject o) {
        return "1".equals(o.getString("status")) && mine(r, o);
    }

    private static JSONObject held(Server.Req r) {
        return order(o -> o.getString("id").equals(r.get("order_id")) && held(r, o));
    }

    /** The orders of "order_ids" the courier holds. */
    private static java.util.List<JSONObject> heldAll(Server.Req r) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (String id : r.get("order_ids").split(",")) {
            JSONObject o = order(x -> x.getString("id").equals(id) && held(r, x));
            if (o != null) list.add(o);
        }
        return list;
    }

    /** The platform order whose QR code (its order_no) was scanned. */
    private static JSONObject scanned(String code) {
        return order(o -> "2".equals(o.getString("type")) && code.equals(o.getString("order_no")));
    }

    private static JSONObject sticker(String code) {
        for (Object x : center().getJSONArray("stickers")) if (((JSONObject) x).getString("code").equals(code)) return (JSONObject) x;
        return null;
    }

    /** A scanned sticker: type 1 blank (to collect), 2 held by the courier (to deliver), 3 held by another / at a site (to collect). */
    private static JSONObject check(Server.Req r, String code) {
        JSONObject s = sticker(code);
        if (s == null) return fail(400, "无效的二维码");
        JSONObject o = order(x -> code.equals(x.getString("code")));
        if (o != null && "3".equals(o.getString("status"))) return fail(400, "该订单已送达");
        JSONObject d = o != null ? out(r, o) : new JSONObject().fluentPut("id", "").fluentPut("suquence", s.getString("suquence")).fluentPut("tel", "")
                .fluentPut("update_time", "").fluentPut("tags", new JSONArray()).fluentPut("merchant_name", merchant(s).getString("merchant_name"));
        return ok(new JSONObject().fluentPut("type", o == null ? 1 : held(r, o) ? 2 : 3).fluentPut("data", d));
    }

    private static void collect(Server.Req r, JSONObject o) {
        o.put("courier_id", r.courier.getString("user_id"));
        o.put("site_id", "");
        step(r, o, "1", "已收单", "配送员" + r.courier.getString("user_name") + "已收单");
    }

    private static void step(Server.Req r, JSONObject o, String status, String title, String info) {
        o.put("status", status);
        o.put("update_time", now());
        o.getJSONArray("record").add(0, new JSONObject().fluentPut("title", title).fluentPut("info", info).fluentPut("create_time", o.getString("update_time")));
    }

    private static JSONObject merchant(JSONObject o) {
        return Server.find("merchants", m -> m.getString("merchant_id").equals(o.getString("merchant_id")));
    }

    private static JSONObject tag(Server.Req r, String id) {
        for (Object x : team(r, "tags")) if (((JSONObject) x).getString("tag_id").equals(id)) return (JSONObject) x;
        return null;
    }

    private static JSONObject collected(Server.Req r, String merchantId) {
        for (Object x : center().getJSONArray("collects")) {
            JSONObject c = (JSONObject) x;
            if (c.getString("user_id").equals(r.courier.getString("user_id")) && c.getString("merchant_id").equals(merchantId)) return c;
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
