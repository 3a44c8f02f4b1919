// Stand-in for the app's server (see Server.java): the endpoints of the level centre, rewards and punishments,
// appeals, insurance and accident reports, notices and the insurance policy PDFs.
package standin;

import static standin.Server.data;
import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;
import static standin.Server.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class LevelRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // a one-page PDF without text: what the policy links serve
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    static void register() {
        // 等级中心：本期考核周期为当月
        route("/courier/CourierLevel/getCycleCheckData", true, r -> {
            int level = level(r);
            if (level == 0) return fail(400, "暂未开启等级功能");
            JSONObject now = find("level_stats", s -> s.getString("user_id").equals(id(r)));
            JSONObject d = new JSONObject();
            d.put("now", now != null ? now : target(null));
            d.put("grading", target(levelOf(r, level)));
            d.put("level_up", target(levelOf(r, level + 1)));
            LocalDate today = LocalDate.now();
            d.put("extra_time", "距本期考核结束还有" + ChronoUnit.DAYS.between(today, today.with(TemporalAdjusters.lastDayOfMonth())) + "天");
            return ok(d);
        });
        route("/courier/CourierLevel/getLevelDesc", true, r -> {
            JSONArray list = all("levels", l -> l.getString("team_id").equals(team(r)));
            list.sort(Comparator.comparingInt(l -> ((JSONObject) l).getIntValue("level")));
            return ok(list);
        });
        route("/courier/CourierLevel/listRank", true, r -> {
            String[] keys = {"order_count", "ontime_scale", "comment_score"};
            int type = r.get("type").isEmpty() ? 1 : Integer.parseInt(r.get("type"));
            if (type < 1 || type > 3) return fail(400, "排行榜类型错误");
            String key = keys[type - 1];
            JSONArray stats = all("level_stats", s -> s.getString("team_id").equals(team(r)));
            stats.sort(Comparator.comparingDouble(s -> -((JSONObject) s).getDoubleValue(key)));
            JSONArray list = new JSONArray();
            for (Object o : stats) {
                JSONObject s = (JSONObject) o;
                list.add(new JSONObject().fluentPut("user_name", s.getString("user_name")).fluentPut("photo", s.getString("photo"))
                        .fluentPut("value", s.getString(key)));
            }
            return ok(list);
        });
        route("/courier/CourierLevel/getCycleStatData", true, r -> {
            JSONArray list = all("level_records", x -> x.getString("user_id").equals(id(r)));
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("cycle_id")).reversed());
            return ok(new JSONObject().fluentPut("list", page(list, r, 10)));
        });
        // 奖惩
        route("/courier/CourierRewardPunish/rewardPunishCenter", true, r -> {
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            JSONObject d = sums(r, x -> true);
            d.put("today", sums(r, x -> day(x).equals(today)));
            d.put("week", sums(r, x -> !day(x).isBefore(monday) && !day(x).isAfter(today)));
            d.put("month", sums(r, x -> day(x).withDayOfMonth(1).equals(today.withDayOfMonth(1))));
            d.put("done_notice", unread(r, "1"));
            d.put("refuse_notice", unread(r, "3"));
            return ok(d);
        });
        route("/Courier/CourierRewardPunish/listRewardPunishLogs", true, r -> {
            if (r.get("start_time").isEmpty() || r.get("end_time").isEmpty()) return fail(400, "请选择时间");
            LocalDate start = date(r.get("start_time")), end = date(r.get("end_time"));
            if (start.isAfter(end)) return fail(400, "开始时间不能晚于结束时间");
            JSONArray list = new JSONArray();
            for (Object o : all("reward_punish_logs", x -> x.getString("user_id").equals(id(r))
                    && x.getString("type").equals(r.get("type")) && !day(x).isBefore(start) && !day(x).isAfter(end))) {
                list.add(log((JSONObject) o));
            }
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("create_time")).reversed());
            return ok(new JSONObject().fluentPut("list", page(list, r, 10)));
        });
        route("/Courier/CourierRewardPunish/getLog", true, r -> {
            JSONObject x = punishLog(r);
            return x == null ? fail(400, "记录不存在") : ok(log(x));
        });
        route("/Courier/CourierRewardPunish/getNewRewardPunishRule", true, r -> {
            JSONObject rule = find("reward_punish_rules", x -> x.getString("team_id").equals(team(r)));
            if (rule == null) return fail(400, "团队暂未设置奖惩规则");
            JSONObject d = new JSONObject();
            // the app reads each *_config as a JSON string
            for (String k : rule.keySet()) d.put(k, k.endsWith("_config") ? rule.getJSONArray(k).toJSONString() : rule.get(k));
            return ok(d);
        });
        // 申述
        route("/Courier/CourierRewardPunish/appealPunish", true, r -> {
            JSONObject x = punishLog(r);
            if (x == null) return fail(400, "记录不存在");
            if (!"2".equals(x.getString("type")) || !"1".equals(x.getString("can_appeal"))) return fail(400, "该记录不可申述");
            if (r.get("reason").isEmpty()) return fail(400, "请填写申述理由");
            if (r.get("reason").length() > 150) return fail(400, "申述理由不能超过150字");
            if (r.get("appeal_img").split(",").length > 6) return fail(400, "最多上传6张图片");
            x.put("can_appeal", "0");
            data().getJSONArray("appeals").add(new JSONObject().fluentPut("log_id", x.getString("log_id")).fluentPut("user_id", id(r))
                    .fluentPut("state", "2").fluentPut("backup", r.get("reason")).fluentPut("backup_img", r.get("appeal_img"))
                    .fluentPut("appeal_time", LocalDateTime.now().format(TIME)).fluentPut("audit_time", "")
                    .fluentPut("refuse_reason", "").fluentPut("is_read", "0"));
            return ok(new JSONObject());
        });
        route("/Courier/CourierRewardPunish/listAppeals", true, r -> {
            JSONArray list = new JSONArray();
            for (Object o : all("appeals", a -> a.getString("user_id").equals(id(r)) && a.getString("state").equals(r.get("state")))) {
                list.add(appeal((JSONObject) o));
                ((JSONObject) o).put("is_read", "1");
            }
            list.sort(Comparator.comparing(a -> ((JSONObject) a).getString("appeal_time")).reversed());
            return ok(new JSONObject().fluentPut("list", page(list, r, 15)));
        });
        route("/Courier/CourierRewardPunish/getAppealInfo", true, r -> {
            JSONObject a = find("appeals", x -> x.getString("user_id").equals(id(r)) && x.getString("log_id").equals(r.get("log_id")));
            return a == null ? fail(400, "申述不存在") : ok(appeal(a));
        });
        // 保险
        route("/courier/insuer/getInsureInfo", true, r -> {
            JSONObject t = find("insure_teams", x -> x.getString("team_id").equals(team(r)));
            JSONObject today = insureLog(r, LocalDate.now());
            String status = insureStatus(r, t, today);
            return ok(new JSONObject().fluentPut("insure_status", status).fluentPut("insuring", "-1".equals(status) ? "1" : "0")
                    .fluentPut("insure_type", t != null ? t.getString("insure_type") : "2"));
        });
        route("/courier/insuer/getInsureLog", true, r -> {
            JSONObject x = r.get("date").isEmpty() ? latestInsureLog(r) : insureLog(r, date(r.get("date")));
            if (x == null) return ok(new JSONObject().fluentPut("create_time", ""));
            JSONObject t = find("insure_teams", y -> y.getString("team_id").equals(team(r)));
            JSONObject d = (JSONObject) x.clone();
            d.put("money", t != null ? t.getString("money") : "0");
            d.put("company_name", t != null ? t.getString("company_name") : "");
            d.put("real_name", r.courier.getJSONObject("real_name_auth").getString("real_name"));
            return ok(d);
        });
        route("/courier/insuer/declareInsure", true, r -> {
            if (r.get("accident_address").isEmpty() || r.get("detail_address").isEmpty() || r.get("apply_time").isEmpty())
                return fail(400, "请把报案信息填写完整");
            if (r.get("scene_photos[]").isEmpty()) return fail(400, "请上传现场照片");
            JSONArray photos = new JSONArray();
            for (String p : r.get("scene_photos[]").split(",")) photos.add(p);
            data().getJSONArray("declares").add(new JSONObject().fluentPut("user_id", id(r))
                    .fluentPut("accident_address", r.get("accident_address")).fluentPut("detail_address", r.get("detail_address"))
                    .fluentPut("apply_time", r.get("apply_time")).fluentPut("scene_photos", photos)
                    .fluentPut("create_time", LocalDateTime.now().format(TIME)));
            return ok(new JSONObject());
        });
        route("/courier/insuer/getDeclareList", true, r -> {
            JSONArray list = all("declares", x -> x.getString("user_id").equals(id(r)));
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("create_time")).reversed());
            return ok(page(list, r, 10));
        });
        // 通知
        route("/api/courier/getCourierNotice", true, r -> {
            JSONArray list = new JSONArray();
            for (Object o : all("notices", n -> n.getString("user_id").equals(id(r)))) {
                JSONObject n = (JSONObject) o;
                list.add(new JSONObject().fluentPut("notice_id", n.getString("notice_id")).fluentPut("notice_type", n.getIntValue("notice_type"))
                        .fluentPut("title", n.getString("title")).fluentPut("content", n.getString("content"))
                        .fluentPut("create_time", n.getString("add_time")).fluentPut("status", n.getString("is_read"))
                        .fluentPut("trade_no", n.getString("trade_no")));
            }
            list.sort(Comparator.comparing(n -> ((JSONObject) n).getString("create_time")).reversed());
            return ok(new JSONObject().fluentPut("list", list));
        });
        route("/api/courier/courierSetNoticeStatus", true, r -> {
            JSONObject n = find("notices", x -> x.getString("user_id").equals(id(r)) && x.getString("notice_id").equals(r.get("notice_id")));
            if (n == null) return fail(400, "通知不存在");
            n.put("is_read", "1");
            return ok(new JSONObject());
        });
        route("/api/courier/delAllReadNotice", true, r -> {
            data().getJSONArray("notices").removeIf(o -> ((JSONObject) o).getString("user_id").equals(id(r))
                    && "1".equals(((JSONObject) o).getString("is_read")));
            return ok(new JSONObject());
        });
        // 保险条款（files.courier-app.example 上的文件）
        route("/docs/平安产险意外伤害保险（B款）条款.pdf", false, r -> PDF);
        route("/docs/平安非机动车第三者责任保险条款.pdf", false, r -> PDF);
        route("/material.pdf", false, r -> PDF);
    }

    private static String id(Server.Req r) {
        return r.courier.getString("user_id");
    }

    private static String team(Server.Req r) {
        return r.courier.getString("team_id");
    }

    private static JSONArray all(String table, Predicate<JSONObject> p) {
        JSONArray list = new JSONArray();
        for (Object o : data().getJSONArray(table)) if (p.test((JSONObject) o)) list.add(o);
        return list;
    }

    private static List<Object> page(JSONArray list, Server.Req r, int size) {
        int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    /** "2024-1-5" or "2024-01-05 12:00:00" → the day. */
    private static LocalDate date(String s) {
        String[] p = s.split(" ")[0].split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static LocalDate day(JSONObject x) {
        return date(x.getString("create_time"));
    }

    // ---- 等级
    /** The courier's level, 0 if the team hasn't opened the level function for it. */
    private static int level(Server.Req r) {
        JSONObject f = r.courier.getJSONObject("open_level_func");
        return f == null || !"1".equals(f.getString("status")) ? 0 : f.getJSONObject("level_info").getIntValue("level");
    }

    private static JSONObject levelOf(Server.Req r, int level) {
        return find("levels", l -> l.getString("team_id").equals(team(r)) && l.getIntValue("level") == level);
    }

    /** A level's targets (all 0 past the highest level). */
    private static JSONObject target(JSONObject l) {
        return new JSONObject().fluentPut("order_count", l == null ? 0 : l.getFloatValue("target_order_count"))
                .fluentPut("ontime_scale", l == null ? 0 : l.getFloatValue("target_ontime_scale"))
                .fluentPut("comment_score", l == null ? 0 : l.getFloatValue("target_user_grade"));
    }

    // ---- 奖惩、申述
    private static JSONObject sums(Server.Req r, Predicate<JSONObject> p) {
        double reward = 0, punish = 0;
        for (Object o : all("reward_punish_logs", x -> x.getString("user_id").equals(id(r)) && p.test(x))) {
            JSONObject x = (JSONObject) o;
            if ("1".equals(x.getString("type"))) reward += x.getDoubleValue("money");
            else punish += Math.abs(x.getDoubleValue("money"));
        }
        return new JSONObject().fluentPut("reward", String.format("%.2f", reward)).fluentPut("punish", String.format("%.2f", punish));
    }

    private static int unread(Server.Req r, String state) {
        return all("appeals", a -> a.getString("user_id").equals(id(r)) && state.equals(a.getString("state"))
                && "0".equals(a.getString("is_read"))).size();
    }

    private static JSONObject punishLog(Server.Req r) {
        return find("reward_punish_logs", x -> x.getString("user_id").equals(id(r)) && x.getString("log_id").equals(r.get("log_id")));
    }

    /** A reward/punish record as the app reads it: with its order's shop and customer when it concerns an order. */
    private static JSONObject log(JSONObject x) {
        JSONObject d = (JSONObject) x.clone();
        JSONObject o = find("orders", y -> y.getString("order_id").equals(x.getString("order_id")));
        d.put("show_order", o != null ? "1" : "0");
        if (o != null) {
            for (String k : new String[]{"trade_no", "get_name", "get_tel", "get_address", "customer_name", "customer_tel", "customer_address"}) {
                d.put(k, o.getString(k));
            }
        }
        return d;
    }

    private static JSONObject appeal(JSONObject a) {
        JSONObject x = log(find("reward_punish_logs", y -> y.getString("log_id").equals(a.getString("log_id"))));
        x.putAll(a);
        x.put("category_desc", x.getString("type_desc"));
        x.put("money", x.getString("money").replace("-", ""));
        return x;
    }

    // ---- 保险
    private static JSONObject insureLog(Server.Req r, LocalDate day) {
        return find("insure_logs", x -> x.getString("user_id").equals(id(r)) && date(x.getString("date")).equals(day));
    }

    private static JSONObject latestInsureLog(Server.Req r) {
        JSONArray list = all("insure_logs", x -> x.getString("user_id").equals(id(r)));
        list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("date")));
        return list.isEmpty() ? null : list.getJSONObject(list.size() - 1);
    }

    /** -1 insured today, 0 in the plan (insured with the day's first order), 1 not verified, 16 under 18,
     *  8 today's insurance failed, 2 not in the team's plan. */
    private static String insureStatus(Server.Req r, JSONObject team, JSONObject today) {
        if (team == null || r.courier.getIntValue("is_open_insure") != 1) return "2";
        JSONObject auth = r.courier.getJSONObject("real_name_auth");
        if (auth.getIntValue("auth_status") != 1) return "1";
        String card = auth.getString("id_card");
        LocalDate birth = LocalDate.parse(card.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        if (birth.plusYears(18).isAfter(LocalDate.now())) return "16";
        if (today == null) return "0";
        return "1".equals(today.getString("status")) ? "-1" : "8";
    }
}
