// Stand-in for the app's server (see Server.java): the endpoints of the team, account and profile screens — teams a
// courier works for, nearby teams, a team's disclaimer and licences, changing the phone number, cancelling the account,
// the profile and the team's archive, image upload, real-name verification (its "OCR" reads the card on file for the
// courier in "id_cards") and the h5 page the chat opens.
package standin;

import static standin.Server.courier;
import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class TeamRoutes {
    static void register() {
        // 合作团队
        Server.route("/api/teamCourier/getRelateTeams", true, r -> {
            JSONArray list = new JSONArray();
            for (Object id : r.courier.getJSONArray("relate_teams")) {
                JSONObject t = team(id.toString());
                list.add(new JSONObject().fluentPut("team_id", t.getString("team_id")).fluentPut("team_name", t.getString("team_name"))
                        .fluentPut("tel", t.getString("contact_tel")).fluentPut("address", t.getString("address"))
                        .fluentPut("selected", id.equals(r.courier.getString("team_id")) ? "1" : "0"));
            }
            return ok(list);
        });
        Server.route("/api/teamCourier/selectTeam", true, r -> {
            if (!r.courier.getJSONArray("relate_teams").contains(r.get("team_id"))) return fail(400, "未与该团队合作");
            r.courier.put("team_id", r.get("team_id"));
            return ok(new JSONObject());
        });
        Server.route("/api/teamCourier/cancelCourierRelateTeam", true, r -> {
            if (!r.courier.getJSONArray("relate_teams").remove(r.get("team_id"))) return fail(400, "未与该团队合作");
            // leaving the current team: the courier goes on with a team still linked, if any
            JSONArray left = r.courier.getJSONArray("relate_teams");
            if (r.get("team_id").equals(r.courier.getString("team_id"))) r.courier.put("team_id", left.isEmpty() ? "0" : left.getString(0));
            return ok(new JSONObject());
        });
        Server.route("/courier/courier/checkMultiTeam", false, r -> {
            if (r.get("tel").isEmpty()) return fail(400, "请输入手机号");
            JSONObject c = courier(r.get("tel"));
            if (c == null) return fail(400, "该手机号未注册");
            JSONArray list = new JSONArray();
            for (Object id : c.getJSONArray("relate_teams"))
                list.add(new JSONObject().fluentPut("team_id", id).fluentPut("team_name", team(id.toString()).getString("team_name")));
            return ok(list);
        });
        Server.route("/api/Team/getNearTeam", true, r -> {
            int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
            JSONArray list = new JSONArray();
            JSONArray teams = Server.data().getJSONArray("teams");
            for (int i = (page - 1) * 10; i < Math.min(teams.size(), page * 10); i++) {
                JSONObject t = teams.getJSONObject(i);
                String id = t.getString("team_id");
                int couriers = 0;
                for (Object o : Server.data().getJSONArray("couriers"))
                    if (((JSONObject) o).getJSONArray("relate_teams").contains(id)) couriers++;
                java.util.Set<String> merchants = new java.util.HashSet<>();
                for (Object o : Server.data().getJSONArray("orders"))
                    if (id.equals(((JSONObject) o).getString("team_id"))) merchants.add(((JSONObject) o).getString("get_name"));
                list.add(new JSONObject().fluentPut("team_id", id).fluentPut("team_name", t.getString("team_name"))
                        .fluentPut("photo", t.getString("photo")).fluentPut("address", t.getString("address"))
                        .fluentPut("merchant_count", String.valueOf(merchants.size()))
                        .fluentPut("courier_count", String.valueOf(couriers))
                        .fluentPut("connected", r.courier.getJSONArray("relate_teams").contains(id) ? 1 : 0));
            }
            return ok(new JSONObject().fluentPut("list", list));
        });
        // 联系团队：留言记在 connects 里
        Server.route("/api/Common/connect", true, r -> {
            if (team(r.get("object_id")) == null) return fail(400, "团队不存在");
            if (r.courier.getJSONArray("relate_teams").contains(r.get("object_id"))) return fail(400, "已与该团队合作");
            table("connects").add(new JSONObject().fluentPut("user_id", r.courier.getString("user_id"))
                    .fluentPut("type", r.get("type")).fluentPut("object_id", r.get("object_id")));
            return ok(new JSONObject());
        });
        Server.route("/api/TeamCourier/getTeamAgreement", true, r -> {
            JSONObject t = team(r.get("team_id"));
            if (t == null || t.getJSONObject("disclaimer") == null) return fail(400, "团队暂未设置免责声明");
            return ok(t.getJSONObject("disclaimer"));
        });
        Server.route("/api/TeamAgreement/getTeamAuth", true, r -> {
            JSONObject t = team(r.get("team_id"));
            if (t == null || t.getJSONObject("auth") == null) return ok(new JSONObject().fluentPut("status", "0"));
            return ok(((JSONObject) t.getJSONObject("auth").clone()).fluentPut("status", "1").fluentPut("team_name", t.getString("team_name"))
                    .fluentPut("address", t.getString("address")).fluentPut("tel", t.getString("contact_tel")));
        });
        // 账号：换手机号（短信验证码，或原手机号不可用时用密码和图形验证码）、注销
        Server.route("/Api/Auth/updateAccount", true, r -> {
            String tel = Server.tel(r), newTel = r.get("new_tel");
            if (newTel.isEmpty() || !tel.equals(r.courier.getString("tel"))) return fail(400, "请把信息填写完整");
            if (courier(newTel) != null) return fail(400, "该手机号已注册");
            if (!r.get("code").isEmpty()) {
                if (!r.get("code").equals(Server.smsCode(tel))) return fail(400, "短信验证码错误");
            } else {
                if (!r.get("image_code").equals(Server.imageCodes.get(r.get("vid")))) return fail(204, "图形验证码错误");
                if (!r.get("password").equals(r.courier.getString("password"))) return fail(400, "密码错误");
            }
            r.courier.put("tel", newTel);
            return ok(new JSONObject());
        });
        Server.route("/Courier/Courier/cancelCourierAccount", true, r -> {
            String id = r.courier.getString("user_id");
            for (Object o : Server.data().getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (id.equals(order.getString("courier_id")) && "345".contains(order.getString("status")))
                    return fail(400, "您还有未完成的订单，暂不能注销");
            }
            Server.data().getJSONArray("couriers").remove(r.courier);
            return ok(new JSONObject());
        });
        // 图片上传：stream 为 data:image/...;base64,...，返回图片路径
        Server.route("/api/tool/uploadImg", true, r -> {
            if (!r.get("stream").startsWith("data:image/")) return fail(400, "请上传图片");
            // Only a numbered path is recorded and the image data itself is not kept, unlike an
            // upload to the app's server.
            String path = "upload/images/" + (table("uploads").size() + 1) + ".jpg";
            table("uploads").add(new JSONObject().fluentPut("path", path).fluentPut("user_id", r.courier.getString("user_id")));
            return ok(path);
        });
        // 个人资料
        Server.route("/api/Area/getAreaInfo", true, r -> {
            JSONObject province = new JSONObject(true), city = new JSONObject(true);
            for (Object o : Server.data().getJSONArray("areas")) {
                JSONObject a = (JSONObject) o;
                if ("0".equals(a.getString("parent_id"))) province.put(a.getString("area_id"), a.getString("area_name"));
                else ((JSONArray) city.computeIfAbsent(a.getString("parent_id"), k -> new JSONArray()))
                        .add(new JSONObject().fluentPut("area_id", a.getString("area_id")).fluentPut("area_name", a.getString("area_name")));
            }
            return ok(new JSONObject().fluentPut("province", province).fluentPut("city", city));
        });
        // 只改传来的字段（校园模式只传 state）
        Server.route("/api/courier/updateCourier", true, r -> {
            if (r.params.containsKey("user_name") && r.get("user_name").isEmpty()) return fail(400, "请填写姓名");
            for (String k : new String[]{"province", "city", "area"}) {
                if (!r.params.containsKey(k)) continue;
                JSONObject a = find("areas", x -> x.getString("area_id").equals(r.get(k)));
                if (a == null) return fail(400, "请选择省市区");
                r.courier.put(k, r.get(k));
                r.courier.put(k.equals("area") ? "area_name" : k + "_name", a.getString("area_name"));
            }
            for (String k : new String[]{"user_name", "sex", "photo", "address", "tag", "state"})
                if (r.params.containsKey(k)) r.courier.put(k, r.get(k));
            return ok(new JSONObject());
        });
        // 团队档案：团队在 file_fields 里设的字段，配送员填的值在 files 里
        Server.route("/courier/courier/getCourierFile", true, r -> {
            JSONObject files = r.courier.containsKey("files") ? r.courier.getJSONObject("files") : new JSONObject();
            JSONArray list = new JSONArray();
            for (Object o : Server.data().getJSONArray("file_fields")) {
                JSONObject f = (JSONObject) o;
                if (!f.getString("team_id").equals(r.courier.getString("team_id"))) continue;
                list.add(((JSONObject) f.clone()).fluentPut("id", f.getString("field_id"))
                        .fluentPut("field_value", files.getString(f.getString("field_id"))));
            }
            return ok(new JSONObject().fluentPut("attestation", r.courier.getString("file_attestation"))
                    .fluentPut("team_set_field", list.isEmpty() ? "-1" : "1").fluentPut("list", list));
        });
        Server.route("/courier/courier/insertCourierFile", true, r -> {
            if ("2".equals(r.courier.getString("file_attestation"))) return fail(400, "已认证，无法修改");
            JSONArray content = JSON.parseArray(r.get("content"));
            for (Object o : content) {
                JSONObject v = (JSONObject) o;
                if (find("file_fields", f -> f.getString("field_id").equals(v.getString("field_id"))
                        && f.getString("team_id").equals(r.courier.getString("team_id"))) == null) return fail(400, "档案字段不存在");
                if (v.getString("field_value") == null || v.getString("field_value").isEmpty()) return fail(400, "请先将信息填写完整");
            }
            for (Object o : content) files(r.courier).put(((JSONObject) o).getString("field_id"), ((JSONObject) o).getString("field_value"));
            r.courier.put("file_attestation", "1");
            return ok(new JSONObject());
        });
        // 实名认证：0 审核中 1 已认证 2 未通过 3 已失效，其它为未认证
        Server.route("/courier/insuer/getAuthInfo", true, r -> {
            JSONObject a = r.courier.getJSONObject("real_name_auth");
            JSONObject d = new JSONObject().fluentPut("status", a.getIntValue("auth_status"));
            for (String k : new String[]{"real_name", "id_card", "start_time", "expire_time", "id_card_fornt", "id_card_back"})
                d.put(k, a.getString(k) == null ? "" : a.getString(k));
            return ok(d);
        });
        Server.route("/courier/insuer/recogniseImgs", true, r -> {
            String id = r.courier.getString("user_id");
            if (table("uploads").stream().noneMatch(o -> ((JSONObject) o).getString("path").equals(r.get("image_urls"))
                    && ((JSONObject) o).getString("user_id").equals(id)))
                return fail(400, "图片不存在，请重新上传");
            JSONObject card = find("id_cards", c -> c.getString("user_id").equals(id));
            if (card == null) return fail(400, "识别失败，请手动填写");
            return ok("0".equals(r.get("type"))
                    ? new JSONObject().fluentPut("start_date", card.getString("start_date")).fluentPut("end_date", card.getString("end_date"))
                    : new JSONObject().fluentPut("real_name", card.getString("real_name")).fluentPut("id_card", card.getString("id_card")));
        });
        Server.route("/courier/insuer/realNameAuth", true, r -> {
            for (String k : new String[]{"real_name", "id_card", "start_time", "expire_time", "id_card_fornt", "id_card_back"})
                if (r.get(k).isEmpty()) return fail(400, "请上传身份证照片并填写完整").fluentPut("data", new JSONArray());
            JSONObject card = find("id_cards", c -> c.getString("user_id").equals(r.courier.getString("user_id")));
            if (card != null && !(card.getString("real_name").equals(r.get("real_name")) && card.getString("id_card").equals(r.get("id_card"))))
                return fail(400, "身份证号与姓名不一致").fluentPut("data", new JSONObject().fluentPut("error_type", "1"));
            if (!"0".equals(r.get("expire_time")) && r.get("expire_time").compareTo(new SimpleDateFormat("yyyy.MM.dd").format(new Date())) < 0)
                return fail(400, "身份证已过期").fluentPut("data", new JSONObject().fluentPut("error_type", "2"));
            JSONObject a = r.courier.getJSONObject("real_name_auth");
            a.put("auth_status", 0);
            a.put("desc", "实名认证审核中");
            for (String k : new String[]{"real_name", "id_card", "start_time", "expire_time", "id_card_fornt", "id_card_back"}) a.put(k, r.get(k));
            return ok(new JSONObject());
        });
        // R.string.web_prefix：h5 页面（群聊等），页内路由在 # 之后
        Server.route("/h5/", false, r -> "<html><head><meta charset=\"utf-8\"><title>快跑者</title></head><body><div id=\"app\">快跑者</div></body></html>");
    }

    static JSONObject team(String id) {
        return find("teams", t -> t.getString("team_id").equals(id));
    }

    /** A top-level array of the data, made on first use. */
    static JSONArray table(String name) {
        return (JSONArray) Server.data().computeIfAbsent(name, k -> new JSONArray());
    }

    static JSONObject files(JSONObject courier) {
        return (JSONObject) courier.computeIfAbsent("files", k -> new JSONObject());
    }
}
