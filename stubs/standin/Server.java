// Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 (the port R.string.base_url
// points at) answering the endpoints the app calls in the envelope its callers read ({code, message, data,
// request_id}, code 200 = success). Its data lives in memory, seeded from server-data.json beside this file, and the
// app's actions change it (log-in hands out the token later calls carry in "Authorization: Bearer <token>").
// SMS and image codes are random; tests read them with smsCode(tel) / lastImageCode(). The *Routes classes add
// their endpoints to the route table in the static block below.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class Server {
    public static final int PORT = 18080;

    /** One request: its parameters (query and form body) and the courier its token belongs to (null if none). */
    public static class Req {
        public final Map<String, String> params;
        public final JSONObject courier;

        Req(Map<String, String> params, JSONObject courier) {
            this.params = params;
            this.courier = courier;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private static final Map<String, Function<Req, Object>> routes = new HashMap<>(); // lower-case path -> handler
    private static final Map<String, Boolean> open = new HashMap<>(); // paths answered without a token
    private static final Map<String, String> tokens = new HashMap<>(); // token -> user_id
    static final Map<String, String> imageCodes = new HashMap<>(); // vid -> code
    private static final Map<String, String> smsCodes = new HashMap<>(); // tel -> code
    private static final Map<String, Integer> wrongPasswords = new HashMap<>(); // tel -> wrong passwords in a row
    private static final Random random = new Random();
    private static String lastImageCode;
    private static JSONObject data;
    private static HttpServer http;
    private static int requestId;
    private static int lastUserId; // ids are never handed out twice, even after an account is cancelled

    static void route(String path, boolean needsToken, Function<Req, Object> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
        open.put(path.toLowerCase(Locale.ROOT), !needsToken);
    }

    static {
        // 启动、协议、版本
        route("/api/TeamAgreement/getAgreements", false, r -> {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("agreements")) {
                JSONObject a = (JSONObject) ((JSONObject) o).clone();
                if (!"1".equals(r.get("is_content"))) a.remove("content");
                list.add(a);
            }
            return ok(list);
        });
        route("/home/index/statement", false, r -> {
            JSONObject a = find("agreements", x -> x.getString("agreement_type").equals(r.get("agreement_type"))
                    || x.getString("id").equals(r.get("id")));
            return a == null ? "<html><body>协议不存在</body></html>"
                    : "<html><body><h3>" + a.getString("title") + "</h3>" + a.getString("content") + "</body></html>";
        });
        // Bugly's crash reports (Screens.sendTo points the SDK here): taken and dropped
        route("/bugly", false, r -> new JSONObject());
        // R.string.url_updata: a plain JSON file, read at its top level (R.string.oem is not "0")
        route("/update/version.json", false, r -> data.getJSONObject("version"));
        // 登录、注册、找回密码
        route("/api/Verify/getImageVerify", false, r -> {
            String vid = UUID.randomUUID().toString();
            lastImageCode = String.valueOf(1000 + random.nextInt(9000));
            imageCodes.put(vid, lastImageCode);
            JSONObject d = new JSONObject();
            d.put("vid", vid);
            // a 1x1 PNG: the code itself is read by tests through lastImageCode()
            d.put("image", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
            return ok(d);
        });
        route("/api/Verify/sendMessage", false, r -> {
            String tel = tel(r);
            if (tel.isEmpty()) return fail(400, "请输入手机号");
            if (!r.get("image_code").equals(imageCodes.get(r.get("vid")))) return fail(400, "图形验证码错误");
            JSONObject c = courier(tel);
            if ("1".equals(r.get("mess_type")) && c != null) return fail(400, "该手机号已注册");
            if ("2".equals(r.get("mess_type")) && c == null) return fail(400, "该手机号未注册");
            // The code is only kept for smsCode(tel). No text message goes out, whereas the app's
            // server sends the code to the phone by SMS.
            smsCodes.put(tel, String.format("%06d", random.nextInt(1000000)));
            return ok(new JSONObject());
        });
        route("/courier/courier/register", false, r -> {
            String tel = tel(r);
            if (tel.isEmpty() || r.get("password").isEmpty() || r.get("code").isEmpty()) return fail(400, "请把信息填写完整");
            if (courier(tel) != null) return fail(400, "该手机号已注册");
            if (!r.get("code").equals(smsCodes.get(tel))) return fail(400, "短信验证码错误");
            smsCodes.remove(tel);
            JSONObject c = withDefaults(new JSONObject());
            c.put("user_id", String.valueOf(++lastUserId));
            c.put("tel", tel);
            c.put("password", r.get("password"));
            data.getJSONArray("couriers").add(c);
            return ok(new JSONObject());
        });
        route("/api/Auth/forgetPassword", false, r -> {
            String tel = tel(r);
            if (tel.isEmpty() || r.get("password").isEmpty() || r.get("code").isEmpty()) return fail(400, "请把信息填写完整");
            JSONObject c = courier(tel);
            if (c == null) return fail(400, "该手机号未注册");
            if (!r.get("code").equals(smsCodes.get(tel))) return fail(400, "短信验证码错误");
            smsCodes.remove(tel);
            c.put("password", r.get("password"));
            wrongPasswords.remove(tel);
            return ok(new JSONObject());
        });
        route("/courier/courier/login", false, r -> {
            String tel = tel(r);
            if (tel.isEmpty() || r.get("password").isEmpty()) return fail(400, "请输入手机号和密码");
            int wrong = wrongPasswords.getOrDefault(tel, 0);
            if (wrong >= 3 && !r.get("image_code").equals(imageCodes.get(r.get("vid"))))
                return fail(207, "密码错误次数过多，请输入图形验证码");
            JSONObject c = courier(tel);
            if (c == null || !c.getString("password").equals(r.get("password"))) {
                wrongPasswords.put(tel, wrong + 1);
                return fail(400, "账号或密码错误");
            }
            wrongPasswords.remove(tel);
            // "tel@团队标识" logs in to that team; a courier of several teams logging in without one chooses a team
            String team = r.get("tel").contains("@") ? r.get("tel").split("@")[1] : "";
            if (!team.isEmpty() && !c.getJSONArray("relate_teams").contains(team)) return fail(400, "团队标识错误");
            if (!team.isEmpty()) c.put("team_id", team);
            JSONObject d = new JSONObject();
            d.put("token", token(tel));
            d.put("courier", user(c));
            d.put("need_select_team", team.isEmpty() && c.getJSONArray("relate_teams").size() > 1 ? "1" : "0");
            return ok(d);
        });
        // 首页
        route("/courier/courier/getInfo", true, r -> ok(user(r.courier)));
        route("/api/courier/getNoReadNoticeCount", true, r -> {
            int count = 0;
            for (Object o : data.getJSONArray("notices")) {
                JSONObject n = (JSONObject) o;
                if (n.getString("user_id").equals(r.courier.getString("user_id")) && "0".equals(n.getString("is_read"))) count++;
            }
            return ok(new JSONObject().fluentPut("count", String.valueOf(count)));
        });
        route("/courier/courier/getAuthInfo", true, r -> ok(new JSONObject().fluentPut("real_name_auth", r.courier.get("real_name_auth"))));
        route("/courier/insuer/checkCourierInsureFail", true, r -> ok(new JSONObject().fluentPut("fail_insure", "0").fluentPut("desc", "")));
        route("/courier/push/getCourierPushConfig", true, r -> ok(r.courier.get("push_config")));
        route("/api/Partner/getModule", true, r -> ok(new JSONObject().fluentPut("master", r.courier.getIntValue("partner_master"))));
        route("/api/Subscribe/getCourierAliasTopic", true, r -> ok(JSON.parseObject(
                "{\"jpush\":{\"alias\":[\"courier_" + r.courier.getString("user_id") + "\"]}}")));
        // 订单列表：2 待抢单（团队抢单池） 3 指派待接单 4 待取货 5 配送中 6 已送达 7 已撤销
        route("/courier/order/getGroupOrders", true, r -> orders(r, o -> listed(r, o, "2"), "2", "3"));
        route("/courier/order/getAssignOrders", true, r -> orders(r, o -> listed(r, o, "3"), "2", "3"));
        route("/courier/order/getWaitOrders", true, r -> orders(r, o -> listed(r, o, "4"), "4", "5"));
        route("/courier/order/getSendOrders", true, r -> orders(r, o -> listed(r, o, "5"), "4", "5"));
        route("/courier/order/getOverOrders", true, r -> orders(r, o -> listed(r, o, "6"), "4", "5"));
        route("/courier/order/getRepealOrders", true, r -> orders(r, o -> listed(r, o, "7"), "4", "5"));
        route("/courier/order/getHistoryOrders", true, r -> orders(r, o -> listed(r, o, "6") || listed(r, o, "7"), "4", "5"));
        route("/courier/order/getGroupOrderCount", true, r -> {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("groups")) {
                JSONObject g = (JSONObject) o;
                if (!g.getString("team_id").equals(r.courier.getString("team_id"))) continue;
                int n = count(x -> listed(r, x, "2") && g.getString("group_id").equals(x.getString("group_id")));
                list.add(new JSONObject().fluentPut("group_id", g.getString("group_id"))
                        .fluentPut("group_name", g.getString("group_name")).fluentPut("order_count", String.valueOf(n)));
            }
            return ok(list);
        });
        TeamRoutes.register();
        LevelRoutes.register();
        DetailRoutes.register();
        PickupRoutes.register();
        MoneyRoutes.register();
        HomeRoutes.register();
        CampusRoutes.register();
        SettingRoutes.register();
        OrphanRoutes.register();
        CenterRoutes.register();
        PushRoutes.register();
    }

    /** Starts the stand-in on 127.0.0.1:port with fresh data from server-data.json (stops a running one first). */
    public static synchronized void start(int port) {
        stop();
        try (InputStream in = Server.class.getResourceAsStream("server-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            lastUserId = 0;
            for (Object c : data.getJSONArray("couriers")) {
                withDefaults((JSONObject) c);
                lastUserId = Math.max(lastUserId, ((JSONObject) c).getIntValue("user_id"));
            }
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        imageCodes.clear();
        smsCodes.clear();
        wrongPasswords.clear();
        lastImageCode = null;
        http.createContext("/", Server::serve);
        http.start();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The port it listens on (start(0) takes a free one). */
    public static synchronized int port() {
        return http.getAddress().getPort();
    }

    /** The live data, for tests to read or change (e.g. raise version.versionCode). */
    public static synchronized JSONObject data() {
        return data;
    }

    public static synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    public static synchronized String lastImageCode() {
        return lastImageCode;
    }

    /** Hands out a token for the courier with this phone number, as log-in does. */
    public static synchronized String token(String tel) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, courier(tel).getString("user_id"));
        return t;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) multipart(form, type.substring(type.indexOf("boundary=") + 9), params);
        else parse(form, params);
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Object out;
        synchronized (Server.class) {
            Function<Req, Object> handler = routes.get(path);
            JSONObject c = null;
            if (auth != null && auth.startsWith("Bearer ") && tokens.containsKey(auth.substring(7))) {
                String id = tokens.get(auth.substring(7));
                c = find("couriers", x -> x.getString("user_id").equals(id));
            }
            if (handler == null) out = null;
            else if (c == null && !open.get(path)) out = fail(401, "登录已失效，请重新登录");
            else out = handler.apply(new Req(params, c));
        }
        if (out == null) System.err.println("standin: no route for " + ex.getRequestURI().getPath());
        byte[] body = out == null ? new byte[0]
                : (out instanceof String ? (String) out : JSON.toJSONString(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            // not a form (Bugly's binary report)
        }
    }

    /** The fields of a multipart form; a name sent more than once (scene_photos[]) keeps its values joined by ",". */
    private static void multipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int i = part.indexOf("name=\""), j = part.indexOf("\r\n\r\n");
            if (i < 0 || j < 0) continue;
            into.merge(part.substring(i + 6, part.indexOf('"', i + 6)), part.substring(j + 4, part.lastIndexOf("\r\n")), (x, y) -> x + "," + y);
        }
    }

    private static JSONObject envelope(int code, String message, Object d) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("message", message).fluentPut("data", d)
                .fluentPut("request_id", String.valueOf(++requestId));
    }

    static JSONObject ok(Object d) {
        return envelope(200, "success", d);
    }

    static JSONObject fail(int code, String message) {
        return envelope(code, message, new JSONObject());
    }

    static JSONObject find(String table, Predicate<JSONObject> p) {
        for (Object o : data.getJSONArray(table)) if (p.test((JSONObject) o)) return (JSONObject) o;
        return null;
    }

    static int count(Predicate<JSONObject> p) {
        int n = 0;
        for (Object o : data.getJSONArray("orders")) if (p.test((JSONObject) o)) n++;
        return n;
    }

    /** The phone number sent as "tel", without the "@team" suffix a multi-team log-in adds. */
    static String tel(Req r) {
        return r.get("tel").split("@")[0];
    }

    public static JSONObject courier(String tel) {
        return find("couriers", x -> x.getString("tel").equals(tel));
    }

    /** Gives a courier record each field the app reads that it lacks, from courier_defaults (empty or "0"). */
    private static JSONObject withDefaults(JSONObject c) {
        JSON.parseObject(data.getString("courier_defaults")).forEach(c::putIfAbsent); // a copy: records share no lists
        return c;
    }

    /** A courier as the app's User reads it: without the password, with its team. */
    static JSONObject user(JSONObject c) {
        JSONObject u = (JSONObject) c.clone();
        u.remove("password");
        u.remove("relate_teams");
        u.remove("push_config");
        JSONObject team = find("teams", x -> x.getString("team_id").equals(c.getString("team_id")));
        u.put("team", team != null ? team : new JSONObject().fluentPut("team_id", "0").fluentPut("team_name", ""));
        return u;
    }

    /** Whether an order of this status is in the courier's list: status 2 in its team's pool, others its own. */
    static boolean listed(Req r, JSONObject o, String status) {
        return status.equals(o.getString("status")) && ("2".equals(status)
                ? r.courier.getString("team_id").equals(o.getString("team_id"))
                : r.courier.getString("user_id").equals(o.getString("courier_id")));
    }

    /** A page of orders as the order lists read it: {order_stat: [count of firstStatus, of secondStatus], orders}. */
    static JSONObject orders(Req r, Predicate<JSONObject> listedHere, String firstStatus, String secondStatus) {
        int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
        int size = r.get("size").isEmpty() ? 20 : Integer.parseInt(r.get("size"));
        JSONArray all = new JSONArray();
        for (Object o : data.getJSONArray("orders")) if (listedHere.test((JSONObject) o)) all.add(o);
        JSONArray stat = new JSONArray();
        stat.add(String.valueOf(count(o -> listed(r, o, firstStatus))));
        stat.add(String.valueOf(count(o -> listed(r, o, secondStatus))));
        return ok(new JSONObject().fluentPut("order_stat", stat)
                .fluentPut("orders", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
    }
}
