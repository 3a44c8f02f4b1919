// Stand-in for the app's server (see Server.java): the endpoints of the older screens nothing in the app opens any more —
// the received orders (已收订单: the courier's collected orders not yet delivered, status 4 or 5) and delivering
// several of them at once (status 6).
package standin;

import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class OrphanRoutes {
    static void register() {
        Server.route("/courier/order/listCollectOrders", true, r -> {
            JSONArray list = new JSONArray();
            for (Object o : Server.data().getJSONArray("orders")) if (received(r, (JSONObject) o)) list.add(o);
            return ok(list);
        });
        Server.route("/courier/order/batchOverOrders", true, r -> {
            if (r.get("order_ids").isEmpty()) return fail(400, "请选择订单");
            List<JSONObject> orders = new ArrayList<>();
            for (String id : r.get("order_ids").split(",")) {
                JSONObject o = find("orders", x -> x.getString("order_id").equals(id.trim()));
                if (o == null || !received(r, o)) return fail(400, "订单状态已改变");
                orders.add(o);
            }
            for (JSONObject o : orders) {
                o.put("status", "6");
                o.put("over_times", System.currentTimeMillis() / 1000);
            }
            return ok(new JSONObject());
        });
    }

    private static boolean received(Server.Req r, JSONObject o) {
        return Server.listed(r, o, "4") || Server.listed(r, o, "5");
    }
}
