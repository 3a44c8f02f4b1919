// Stand-in for the app's server (see Server.java): the endpoints of picking up and delivering an order the courier holds —
// arriving at the merchant, the distance rule ("pickup.ranges", metres; great-circle distances between "lng,lat" tags),
// photo proof, leaving, delivering with the customer's receipt code, completing a photo order ("pickup.img_calc"),
// notices to the customer ("pickup.notify_templates"; what was sent is kept in "pickup.voice_notices"), the
// cash-on-delivery pay code and the smart cupboards ("pickup.cupboards", their openings in "pickup.cupboard_orders").
// The courier's rules come from its own fields: leave_send_func / over_func (check the distance on leaving /
// delivering), leave_picture_proof / picture_proof (1: a photo is required).
package standin;

import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Handles each step on a held order by looking it up with held (matching order_id, the requested
 * status and the courier's user_id) and editing that JSON object inside Server.data() in place, so
 * later requests see the change. Leaving moves the status from 4 to 5, and delivering through
 * overOrder2 or overImgOrder moves it from 5 to 6. Arriving must come first, since leaveSendOrder2
 * refuses an order with no arrive_times. In arriveOrder2, leaveSendOrder2 and overOrder2, a
 * distance failure answers 214; resending with the matching is_force_* flag set to 1 goes ahead
 * but sets abnormal_status to 2. A target tag with no comma counts as in range, while a courier
 * position that does not split into two parts counts as out of range. Storing a meal takes one
 * cell of the chosen size and records an opening with a six-digit get_code; cancelling adds one
 * back to that size's box_num and sets cupboard_info to box_status -1.
 */
class PickupRoutes {
    // the stand-in has no QR encoder: a 1x1 PNG stands for the pay code image
    private static final String PAY_CODE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    private static final Random random = new Random();

    static void register() {
        // 到店取货
        Server.route("/api/courierOrder/arriveOrder2", true, r -> {
            JSONObject o = held(r, "4");
            if (o == null || o.getLongValue("arrive_times") > 0) return fail(400, "订单状态已改变");
            if (outOfRange(r, o.getString("get_tag"), "arrive")) {
                if (!"1".equals(r.get("is_force_arrive"))) return fail(214, "未在到店取货范围内");
                o.put("abnormal_status", 2);
            }
            o.put("arrive_times", now());
            return ok(new JSONObject());
        });
        // 离店（option 5）/ 送达（option 6）前的距离检查
        Server.route("/courier/order/checkDistanceOut", true, r -> {
            boolean leave = "5".equals(r.get("option"));
            JSONObject o = held(r, leave ? "4" : "5");
            if (o == null) return fail(400, "订单状态已改变");
            if (outOfRange(r, o.getString(leave ? "get_tag" : "customer_tag"), leave ? "leave" : "over"))
                return fail(214, leave ? "未在离店配送范围内，继续操作将标记异常订单" : "未在确认送达范围内，继续操作将标记异常订单");
            return ok(new JSONObject());
        });
        // 离店 / 送达凭证：picture_urls 为 UPLOAD_IMG 返回的图片路径，逗号分隔
        Server.route("/api/orderExtend/uploadPictureProof", true, r -> {
            JSONObject o = held(r, "4");
            if (o == null) o = held(r, "5");
            if (o == null) return fail(400, "订单状态已改变");
            if (r.get("picture_urls").isEmpty()) return fail(400, "请上传图片凭证");
            if ("4".equals(o.getString("status"))) o.put("leave_picture_proof", new JSONArray(Arrays.asList((Object[]) r.get("picture_urls").split(","))));
            else o.put("picture_proof", r.get("picture_urls"));
            return ok(new JSONObject());
        });
        Server.route("/api/courierOrder/leaveSendOrder2", true, r -> {
            JSONObject o = held(r, "4");
            if (o == null) return fail(400, "订单状态已改变");
            if (o.getLongValue("arrive_times") == 0) return fail(400, "请先到店取货");
            if (r.courier.getIntValue("leave_picture_proof") == 1 && o.getJSONArray("leave_picture_proof") == null)
                return fail(400, "请上传离店凭证");
            if (r.courier.getIntValue("leave_send_func") != 0 && outOfRange(r, o.getString("get_tag"), "leave")) {
                if (!"1".equals(r.get("is_force_leave"))) return fail(214, "未在离店配送范围内");
                o.put("abnormal_status", 2);
            }
            o.put("status", "5");
            o.put("leave_times", now());
            return ok(new JSONObject());
        });
        // 确认送达：需要收货码的订单先要顾客的收货码（联盟订单 204，其他 202）
        Server.route("/courier/order/overOrder2", true, r -> {
            JSONObject o = held(r, "5");
            if (o == null) return fail(400, "订单状态已改变");
            JSONObject refused = receiveCode(r, o);
            if (refused != null) return refused;
            if (r.courier.getIntValue("picture_proof") == 1 && o.getString("picture_proof") == null) return fail(400, "请上传送达凭证");
            if (r.courier.getIntValue("over_func") != 0 && outOfRange(r, o.getString("customer_tag"), "over")) {
                if (!"1".equals(r.get("is_force_over"))) return fail(214, "未在确认送达范围内");
                o.put("abnormal_status", 2);
            }
            o.put("status", "6");
            o.put("over_times", now());
            return ok(new JSONObject());
        });
        // 语音把收货码再告诉顾客一次
        Server.route("/courier/sms/sendReceiveCodeVoice", true, r -> {
            JSONObject o = held(r, "5");
            if (o == null) return fail(400, "订单状态已改变");
            if (!"1".equals(o.getString("need_receive_code"))) return fail(400, "该订单无需收货码");
            notice(o, o.getString("customer_tel"), "您的订单收货码是" + o.getString("receive_code"));
            return ok(new JSONObject());
        });
        // 拍照单：按送达坐标核算配送费，再送达
        Server.route("/courier/calc/calcImgOrder", true, r -> {
            JSONObject o = photoOrder(r);
            if (o == null) return fail(400, "该订单无需补全信息");
            if (price(r) <= 0) return fail(400, "请输入正确的订单金额");
            Double km = km(o, r.get("customer_tag"));
            if (km != null) return ok(fee(km));
            JSONObject res = fail(202, "定位异常，请重新定位");
            res.getJSONObject("data").putAll(fee(0));
            return res;
        });
        Server.route("/courier/order/overImgOrder", true, r -> {
            JSONObject o = photoOrder(r);
            if (o == null) return fail(400, "该订单无需补全信息");
            if (price(r) <= 0) return fail(400, "请输入正确的订单金额");
            Double km = km(o, r.get("customer_tag"));
            if (km == null && o.getIntValue("abnormal_status") == 0) return fail(400, "请获取收货人位置");
            JSONObject refused = receiveCode(r, o);
            if (refused != null) return refused;
            JSONObject fee = fee(km == null ? 0 : km);
            if (!r.get("customer_address").isEmpty()) o.put("customer_address", r.get("customer_address"));
            if (km != null) o.put("customer_tag", r.get("customer_tag"));
            o.put("order_price", String.format(Locale.ROOT, "%.2f", price(r)));
            o.put("pay_fee", fee.getString("pay_fee"));
            o.put("distance", fee.getString("distance"));
            o.put("need_calc_status", "0");
            o.put("status", "6");
            o.put("over_times", now());
            return ok(new JSONObject());
        });
        // 联系顾客：通知模板、发送语音通知
        Server.route("/api/Marketing/getCustomerNotifyList", true, r -> {
            JSONArray list = new JSONArray();
            list.add(new JSONObject().fluentPut("template_type", "voice").fluentPut("template_data", pickup().getJSONArray("notify_templates")));
            return ok(list);
        });
        Server.route("/api/notify/sendVoiceNotice", true, r -> {
            JSONObject o = held(r, "4");
            if (o == null) o = held(r, "5");
            if (o == null) return fail(400, "订单状态已改变");
            JSONObject t = null;
            for (Object x : pickup().getJSONArray("notify_templates"))
                if (((JSONObject) x).getString("id").equals(r.get("template_id"))) t = (JSONObject) x;
            if (t == null) return fail(400, "请选择通知模板");
            if (r.get("tel").isEmpty() || !o.getString("customer_tel").startsWith(r.get("tel"))) return fail(400, "顾客电话有误");
            notice(o, r.get("tel"), t.getString("content"));
            return ok(new JSONObject());
        });
        // 扫码到付（pay_type 2）的收款码：一个码微信、支付宝都能付；付款状态一律未付
        Server.route("/api/orderExtend/getPayCodeImg", true, r -> {
            JSONObject o = held(r, "5");
            if (o == null) o = held(r, "6");
            if (o == null) return fail(400, "订单不存在");
            if (o.getIntValue("pay_type") != 2) return fail(400, "该订单不是扫码到付订单");
            return ok(new JSONObject().fluentPut("wx_url", PAY_CODE).fluentPut("ali_url", PAY_CODE));
        });
        // 智能餐柜
        Server.route("/courier/cupboard/getNearCupboardBoxList", true, r -> {
            JSONArray near = new JSONArray(), far = new JSONArray();
            for (Object x : pickup().getJSONArray("cupboards")) {
                JSONObject c = (JSONObject) x;
                JSONObject box = new JSONObject().fluentPut("box_id", c.getString("box_id")).fluentPut("box_name", c.getString("box_name"));
                (outOfRange(r.get("tag"), c.getString("tag"), "cupboard") ? far : near).add(box);
            }
            return ok(new JSONObject().fluentPut("near", near).fluentPut("far", far));
        });
        Server.route("/courier/cupboard/getCupboardSizeNum", true, r -> {
            JSONObject c = cupboard(r.get("box_id"));
            if (c == null) return fail(400, "餐柜不存在");
            JSONArray free = new JSONArray();
            for (Object x : c.getJSONArray("sizes")) if (((JSONObject) x).getIntValue("box_num") > 0) free.add(x);
            return ok(free);
        });
        Server.route("/courier/Cupboard/putCupboardMeal", true, r -> {
            JSONObject o = held(r, "5"), c = cupboard(r.get("box_id"));
            if (o == null) return fail(400, "订单状态已改变");
            if (c == null) return fail(400, "餐柜不存在");
            if (o.getJSONObject("cupboard_info") != null && o.getJSONObject("cupboard_info").getIntValue("box_status") != -1)
                return fail(400, "该订单已存餐");
            JSONObject size = null;
            for (Object x : c.getJSONArray("sizes")) if (((JSONObject) x).getString("box_size").equals(r.get("box_size"))) size = (JSONObject) x;
            if (size == null || size.getIntValue("box_num") == 0) {
                JSONObject res = fail(400, "当前设备暂无可用货格");
                res.getJSONObject("data").put("code", "101");
                return res;
            }
            size.put("box_num", size.getIntValue("box_num") - 1);
            c.put("cells_used", c.getIntValue("cells_used") + 1);
            JSONObject info = new JSONObject().fluentPut("box_name", c.getString("box_name")).fluentPut("box_status", 0)
                    .fluentPut("get_code", String.format("%06d", random.nextInt(1000000))).fluentPut("box_id", c.getString("box_id"))
                    .fluentPut("box_size", size.getString("box_size")).fluentPut("cell_no", c.getString("cells_used"));
            o.put("cupboard_info", info);
            return ok(new JSONObject().fluentPut("cupboard_order_id", opening(o, info)));
        });
        // 开柜结果：1 柜门已打开（存餐、撤销存餐都是）
        Server.route("/Courier/Cupboard/getOperateResult", true, r -> {
            JSONObject opening = null;
            for (Object x : pickup().getJSONArray("cupboard_orders"))
                if (((JSONObject) x).getString("cupboard_order_id").equals(r.get("cupboard_order_id"))) opening = (JSONObject) x;
            if (opening == null || !opening.getString("user_id").equals(r.courier.getString("user_id"))) return fail(400, "开柜记录不存在");
            return ok(new JSONObject().fluentPut("operate_result", "1").fluentPut("get_code", opening.getString("get_code"))
                    .fluentPut("cell_no", opening.getString("cell_no")));
        });
        Server.route("/courier/Cupboard/cancelCupboardMeal", true, r -> {
            JSONObject o = held(r, "5");
            if (o == null) o = held(r, "6");
            JSONObject info = o == null ? null : o.getJSONObject("cupboard_info");
            if (info == null || info.getIntValue("box_status") != 0) return fail(400, "该订单没有待取的存餐");
            JSONObject c = cupboard(info.getString("box_id"));
            for (Object x : c.getJSONArray("sizes")) {
                JSONObject size = (JSONObject) x;
                if (size.getString("box_size").equals(info.getString("box_size"))) size.put("box_num", size.getIntValue("box_num") + 1);
            }
            String id = opening(o, info);
            o.put("cupboard_info", new JSONObject().fluentPut("box_status", -1));
            return ok(new JSONObject().fluentPut("cupboard_order_id", id));
        });
    }

    private static JSONObject pickup() {
        return Server.data().getJSONObject("pickup");
    }

    /** The courier's own order asked for by order_id, if it has this status. */
    private static JSONObject held(Server.Req r, String status) {
        return find("orders", x -> x.getString("order_id").equals(r.get("order_id")) && status.equals(x.getString("status"))
                && r.courier.getString("user_id").equals(x.getString("courier_id")));
    }

    /** The courier's photo order (still to be completed) in delivery. */
    private static JSONObject photoOrder(Server.Req r) {
        JSONObject o = held(r, "5");
        return o != null && "1".equals(o.getString("need_calc_status")) ? o : null;
    }

    private static boolean outOfRange(Server.Req r, String target, String rule) {
        return outOfRange(r.get("courier_tag"), target, rule);
    }

    /** Whether "lng,lat" from is farther from target than the rule's range; an unknown position is out of range. */
    private static boolean outOfRange(String from, String target, String rule) {
        if (target == null || !target.contains(",")) return false;
        return from.split(",").length != 2 || DetailRoutes.km(from, target) * 1000 > pickup().getJSONObject("ranges").getIntValue(rule);
    }

    /** The customer's receipt code: asked for (202, alliance orders 204) while missing, refused when wrong, else null. */
    private static JSONObject receiveCode(Server.Req r, JSONObject o) {
        if (!"1".equals(o.getString("need_receive_code"))) return null;
        if (r.get("receive_code").isEmpty()) return fail("4".equals(o.getString("order_type")) ? 204 : 202, "请输入顾客的收货码");
        return r.get("receive_code").equals(o.getString("receive_code")) ? null : fail(400, "收货码错误，请重新输入");
    }

    private static double price(Server.Req r) {
        try {
            return Double.parseDouble(r.get("order_price"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Km from the order's merchant to tag, null if tag is no position or farther than img_calc.max_km. */
    private static Double km(JSONObject o, String tag) {
        if (tag.split(",").length != 2) return null;
        double km = DetailRoutes.km(o.getString("get_tag"), tag);
        return km > pickup().getJSONObject("img_calc").getDoubleValue("max_km") ? null : km;
    }

    /** The photo order's fee: base_fee within base_km, km_fee for each km beyond. */
    private static JSONObject fee(double km) {
        JSONObject calc = pickup().getJSONObject("img_calc");
        double fee = calc.getDoubleValue("base_fee") + Math.max(0, Math.ceil(km - calc.getDoubleValue("base_km"))) * calc.getDoubleValue("km_fee");
        return new JSONObject().fluentPut("pay_fee", String.format(Locale.ROOT, "%.2f", fee))
                .fluentPut("distance", String.format(Locale.ROOT, "%.2f", km));
    }

    private static void notice(JSONObject o, String tel, String content) {
        pickup().getJSONArray("voice_notices").add(new JSONObject().fluentPut("order_id", o.getString("order_id"))
                .fluentPut("tel", tel).fluentPut("content", content));
    }

    private static JSONObject cupboard(String id) {
        for (Object x : pickup().getJSONArray("cupboards")) if (((JSONObject) x).getString("box_id").equals(id)) return (JSONObject) x;
        return null;
    }

    /** Records the opening of the cell the order's meal is (put) in and returns its id. */
    private static String opening(JSONObject o, JSONObject info) {
        JSONArray list = pickup().getJSONArray("cupboard_orders");
        String id = String.valueOf(list.size() + 1);
        list.add(new JSONObject().fluentPut("cupboard_order_id", id).fluentPut("order_id", o.getString("order_id"))
                .fluentPut("user_id", o.getString("courier_id")).fluentPut("get_code", info.getString("get_code"))
                .fluentPut("cell_no", info.getString("cell_no")));
        return id;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
