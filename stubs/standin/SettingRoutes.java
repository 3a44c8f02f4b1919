// Stand-in for the app's server (see Server.java): the settings screens' endpoints — the courier's message, ring and
// speech switches (its "push_config", read back by /courier/push/getCourierPushConfig in Server.java), and, for a
// courier whose team lets it set its own order display ("is_open_own_app_config" "1"), hand refresh of the group pool
// and the courier config (group and courier order sorting, order notes, chat), kept on the courier as getInfo reads them.
package standin;

import static standin.Server.fail;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

class SettingRoutes {
    private static final String[] PUSH_KEYS = {"group_voice_type", "accept_voice_type", "group_voice", "accept_voice",
            "auto_send_courier", "team_cancel_order", "arrive_timeout_notice", "over_timeout_notice", "transfer_order",
            "transfer_deny", "chat_notice", "prepared_order_voice"};

    static void register() {
        // 消息与铃声：每个开关 0 关 1 开
        Server.route("/courier/push/setCourierPushConfig", true, r -> {
            JSONObject config = r.courier.getJSONObject("push_config");
            for (String k : PUSH_KEYS) if (!r.get(k).isEmpty() && !"0".equals(r.get(k)) && !"1".equals(r.get(k))) return fail(400, "参数错误");
            for (String k : PUSH_KEYS) if (!r.get(k).isEmpty()) config.put(k, r.get(k));
            return ok(new JSONObject());
        });
        // 订单相关设置
        Server.route("/courier/courier/setRefreshGroupOrder", true, r -> {
            if (!"1".equals(r.courier.getString("is_open_own_app_config"))) return fail(400, "团队未开放订单相关设置");
            if (!one(r.get("hand_refresh_group_order"), "0", "1")) return fail(400, "参数错误");
            r.courier.put("hand_refresh_group_order", Integer.parseInt(r.get("hand_refresh_group_order")));
            return ok(new JSONObject());
        });
        Server.route("/courier/courier/setCourierConfig", true, r -> {
            if (!"1".equals(r.courier.getString("is_open_own_app_config"))) return fail(400, "团队未开放订单相关设置");
            String[][] allowed = {{"group_order", "0", "1", "2"}, {"courier_order", "0", "1", "2", "3"},
                    {"is_show_order_note", "0", "1"}, {"open_chat_func", "0", "1"}};
            JSONObject set = new JSONObject();
            for (String[] a : allowed) {
                String v = r.get(a[0]);
                if (v.isEmpty()) continue;
                if (!one(v, Arrays.copyOfRange(a, 1, a.length))) return fail(400, "参数错误");
                set.put(a[0], a[0].endsWith("_order") ? v : Integer.valueOf(v));
            }
            if (set.isEmpty()) return fail(400, "参数错误");
            r.courier.putAll(set);
            return ok(new JSONObject());
        });
    }

    private static boolean one(String v, String... values) {
        return Arrays.asList(values).contains(v);
    }
}
