// Stand-in for the app's server (see Server.java): the background services' endpoints — the courier's position
// ("lng,lat"), reported by LocationService while on duty and kept on the courier as its "tag".
package standin;

import static standin.Server.fail;
import static standin.Server.ok;

import com.alibaba.fastjson.JSONObject;

class PushRoutes {
    static void register() {
        Server.route("/courier/gps/uploadTag", true, r -> {
            if (!r.get("tag").matches("-?[0-9.]+,-?[0-9.]+")) return fail(400, "定位信息错误");
            r.courier.put("tag", r.get("tag"));
            return ok(new JSONObject());
        });
    }
}
