// Stand-in for the app's server (see Server.java): the endpoints of the Me centre, history orders and statistics,
// cash collected, salary settlements, balance, withdrawals and payout accounts, deposit (every payment stays unpaid),
// self entry of orders, the courier ranking and the web pages they open.
package standin;

import static standin.Server.data;
import static standin.Server.fail;
import static standin.Server.find;
import static standin.Server.ok;
import static standin.Server.route;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class MoneyRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    static void register() {
        // 我的：今日完成单数、收入和余额
        route("/courier/courier/getTodayMoneyStat", true, r -> {
            JSONArray today = all("orders", o -> over(r, o) && LocalDate.now().equals(day(o)));
            return ok(new JSONObject().fluentPut("count", String.valueOf(today.size()))
                    .fluentPut("money", sum(today, "pay_fee")).fluentPut("balance", account(r).getString("balance")));
        });
        // 历史订单：已完成 / 已撤销
        route("/courier/order/getOverOrders2", true, r -> ok(history(r, "6")));
        route("/courier/order/getRepealOrders2", true, r -> ok(history(r, "7")));
        // 送单统计：start_date～end_date（含）内完成的订单
        route("/api/courierOrder/getOrderStat", true, r -> {
            LocalDate from = date(r.get("start_date")), to = date(r.get("end_date"));
            if (from == null || to == null || from.isAfter(to)) return fail(400, "请选择正确的时间范围");
            JSONArray done = all("orders", o -> over(r, o) && day(o) != null && !day(o).isBefore(from) && !day(o).isAfter(to));
            JSONArray cash = filter(done, o -> money(o.getString("need_pay_price")).signum() > 0);
            int ontime = filter(done, MoneyRoutes::ontime).size();
            long minutes = 0;
            int timed = 0;
            for (Object o : done) {
                JSONObject x = (JSONObject) o;
                if (x.getLongValue("receive_times") > 0) {
                    minutes += (x.getLongValue("over_times") - x.getLongValue("receive_times")) / 60;
                    timed++;
                }
            }
            JSONObject normal = new JSONObject().fluentPut("order_count", String.valueOf(done.size()))
                    .fluentPut("pay_fees", sum(done, "pay_fee")).fluentPut("agency_money", sum(cash, "need_pay_price"))
                    .fluentPut("agency_customer_fee", sum(cash, "pay_fee"))
                    .fluentPut("ontime_order_count", String.valueOf(ontime))
                    .fluentPut("overtime_order_count", String.valueOf(done.size() - ontime))
                    .fluentPut("ontime_scale", done.isEmpty() ? "0" : String.valueOf(ontime * 100 / done.size()))
                    .fluentPut("total_times", minutes + "分钟").fluentPut("average_times", (timed == 0 ? 0 : minutes / timed) + "分钟");
            // 中转、扫码和集中配送模式的订单本替身没有，计数为 0
            return ok(new JSONObject().fluentPut("normal_mode", normal)
                    .fluentPut("transfer_mode", zeros("merchant_to_station", "merchant_to_customer", "station_to_station", "station_to_customer"))
                    .fluentPut("scan_mode", zeros("scan_order_total", "repeal_order_total", "transfer_order_total", "over_order_total"))
                    .fluentPut("focus_mode", zeros("accept_count", "finish_count")));
        });
        // 代收款项：某天完成的货到付款订单
        route("/courier/agency/getStat", true, r -> {
            LocalDate d = date(r.get("date"));
            if (d == null) return fail(400, "请选择日期");
            return ok(new JSONObject().fluentPut("total", sum(cash(r, d), "need_pay_price")));
        });
        route("/courier/agency/getOrders", true, r -> {
            LocalDate d = date(r.get("date"));
            if (d == null) return fail(400, "请选择日期");
            JSONArray list = new JSONArray();
            for (Object o : cash(r, d)) {
                JSONObject x = (JSONObject) o;
                list.add(new JSONObject().fluentPut("order_id", x.getString("order_id")).fluentPut("order_price", x.getString("need_pay_price"))
                        .fluentPut("over_time", time(x.getLongValue("over_times"))).fluentPut("get_name", x.getString("get_name"))
                        .fluentPut("get_address", x.getString("get_address")).fluentPut("customer_name", x.getString("customer_name"))
                        .fluentPut("customer_address", x.getString("customer_address")));
            }
            return ok(list);
        });
        // 旧版代收款项：按商户汇总未结的货到付款
        route("/Api/Courier/getAgency", true, r -> {
            JSONObject byMerchant = new JSONObject(true);
            for (Object o : cash(r, null)) {
                JSONObject x = (JSONObject) o, m = merchant(x.getString("merchant_id"));
                JSONObject s = (JSONObject) byMerchant.computeIfAbsent(x.getString("merchant_id"), k -> new JSONObject()
                        .fluentPut("team_name", team(x.getString("team_id")).getString("team_name"))
                        .fluentPut("merchant_name", m != null ? m.getString("merchant_name") : x.getString("get_name"))
                        .fluentPut("order_total", "0"));
                s.put("order_total", money(s.getString("order_total")).add(money(x.getString("need_pay_price"))).toPlainString());
            }
            return ok(byMerchant);
        });
        // 薪资结算记录，每页 10 条
        route("/Api/Team/getCompensationLog", true, r -> ok(new JSONObject().fluentPut("list",
                page(all("compensation_logs", x -> mine(r, x)), r, 10))));
        // 账户余额、提现方式
        route("/courier/account/getBalance", true, r -> ok(new JSONObject().fluentPut("balance", account(r).getString("balance"))));
        route("/courier/AccountConfig/getWithdrawType", true, r -> {
            String type = config(r).getString("withdraw_type");
            return ok(new JSONObject().fluentPut("withdraw_type", type)
                    .fluentPut("bind", payout(r, "3".equals(type) ? "2" : config(r).getString("courier_withdraw_type")) != null ? 1 : 0));
        });
        route("/courier/accountConfig/getCourierConf", true, r -> ok(new JSONObject()
                .fluentPut("courier_withdraw_type", config(r).getString("courier_withdraw_type"))));
        // 资金明细：类型、时间筛选，每页 20 条
        route("/courier/account/getCapitalList", true, r -> {
            LocalDateTime from = r.get("start_time").isEmpty() ? null : LocalDateTime.parse(r.get("start_time"), DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss"));
            LocalDateTime to = r.get("end_time").isEmpty() ? null : LocalDateTime.parse(r.get("end_time"), DateTimeFormatter.ofPattern("yyyy-M-d HH:mm:ss"));
            JSONArray list = all("capital_logs", x -> mine(r, x) && (r.get("type").isEmpty() || r.get("type").equals(x.getString("type")))
                    && (from == null || !LocalDateTime.parse(x.getString("create_time"), TIME).isBefore(from))
                    && (to == null || !LocalDateTime.parse(x.getString("create_time"), TIME).isAfter(to)));
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("create_time")).reversed());
            return ok(page(list, r, 20));
        });
        route("/courier/account/getWithdrawList", true, r -> {
            JSONArray list = all("withdrawals", x -> mine(r, x));
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("create_time")).reversed());
            return ok(page(list, r, 20));
        });
        // 申请提现：可提现金额为余额与单次上限中较小者
        route("/courier/account/getConfig", true, r -> {
            JSONObject c = config(r), p = payout(r, c.getString("courier_withdraw_type"));
            if (c.getString("courier_withdraw_type").isEmpty()) return fail(400, "团队未开启配送员自主提现");
            if (p == null) return fail(204, "您还未设置收款账户，请先设置");
            return ok(new JSONObject().fluentPut("account", p.getString("account_name") + " " + p.getString("account"))
                    .fluentPut("withdraw", withdrawable(r).toPlainString()).fluentPut("withdraw_money", c.getString("withdraw_min")));
        });
        route("/courier/account/withdrawCash", true, r -> {
            JSONObject c = config(r), p = payout(r, c.getString("courier_withdraw_type")), a = account(r);
            if (c.getString("courier_withdraw_type").isEmpty()) return fail(400, "团队未开启配送员自主提现");
            if (p == null) return fail(204, "您还未设置收款账户，请先设置");
            BigDecimal m;
            try {
                m = new BigDecimal(r.get("money")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                return fail(400, "请输入提现金额");
            }
            if (m.compareTo(money(c.getString("withdraw_min"))) < 0) return fail(400, "提现金额不能低于起提金额" + c.getString("withdraw_min") + "元");
            if (m.compareTo(withdrawable(r)) > 0) return fail(400, "提现金额超出可提现金额");
            BigDecimal balance = money(a.getString("balance")).subtract(m);
            a.put("balance", balance.toPlainString());
            String now = LocalDateTime.now().format(TIME), to = p.getString("account_name") + " " + p.getString("account");
            table("withdrawals").add(new JSONObject().fluentPut("user_id", id(r)).fluentPut("account", to).fluentPut("money", m.toPlainString())
                    .fluentPut("status", "1").fluentPut("desc", "等待团队审核打款").fluentPut("create_time", now).fluentPut("update_time", "0"));
            table("capital_logs").add(new JSONObject().fluentPut("user_id", id(r)).fluentPut("type", "4").fluentPut("title", "资金提现")
                    .fluentPut("money", m.negate()).fluentPut("balance", balance.toPlainString()).fluentPut("trade_no", "")
                    .fluentPut("desc", "提现至 " + to).fluentPut("create_time", now));
            return ok(new JSONObject());
        });
        // 收款账户：account_type 1 微信收款码，2 支付宝
        route("/courier/accountConfig/getAccountConfig", true, r -> {
            JSONObject p = payout(r, r.get("account_type"));
            return ok(p != null ? p : new JSONObject().fluentPut("account_id", "").fluentPut("account", "").fluentPut("account_name", "")
                    .fluentPut("account_photo", "").fluentPut("account_type", r.get("account_type")));
        });
        route("/courier/accountConfig/setConfig", true, r -> {
            if (!r.get("account_type").equals("1") && !r.get("account_type").equals("2")) return fail(400, "收款方式错误");
            if (r.get("account").isEmpty() || r.get("account_name").isEmpty() || r.get("account_photo").isEmpty()) return fail(400, "请将信息填写完整");
            JSONObject p = payout(r, r.get("account_type"));
            if (!r.get("account_id").isEmpty() && (p == null || !p.getString("account_id").equals(r.get("account_id")))) return fail(400, "收款账户不存在");
            if (p == null) table("payout_accounts").add(p = new JSONObject().fluentPut("account_id", String.valueOf(table("payout_accounts").size() + 1))
                    .fluentPut("user_id", id(r)).fluentPut("account_type", r.get("account_type")));
            p.fluentPut("account", r.get("account")).fluentPut("account_name", r.get("account_name")).put("account_photo", r.get("account_photo"));
            return ok(new JSONObject());
        });
        route("/Courier/AccountConfig/bindOnlineAlipay", true, r -> {
            if (r.get("account").isEmpty() || r.get("account_name").isEmpty()) return fail(400, "请将信息填写完整");
            if (!r.get("sms_code").equals(Server.smsCode(r.courier.getString("tel")))) return fail(400, "短信验证码错误");
            JSONObject p = payout(r, "2");
            if (p == null) table("payout_accounts").add(p = new JSONObject().fluentPut("account_id", String.valueOf(table("payout_accounts").size() + 1))
                    .fluentPut("user_id", id(r)).fluentPut("account_type", "2").fluentPut("account_photo", ""));
            p.fluentPut("account", r.get("account")).put("account_name", r.get("account_name"));
            return ok(new JSONObject());
        });
        // 押金
        route("/courier/deposit/getDeposit", true, r -> ok(new JSONObject().fluentPut("paid_deposit", account(r).getIntValue("paid_deposit"))
                .fluentPut("open_deposit", config(r).getIntValue("open_deposit")).fluentPut("deposit", config(r).getString("deposit"))));
        route("/courier/deposit/getDepositDesc", true, r -> ok(new JSONObject().fluentPut("deposit_desc", config(r).getString("deposit_desc"))));
        route("/courier/deposit/listDepositLogs", true, r -> {
            JSONArray list = all("deposit_logs", x -> mine(r, x));
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("create_time")).reversed());
            return ok(list);
        });
        // 在线缴纳押金：支付单始终未支付（本替身不收款）
        route("/courier/deposit/getAppPayUrl", true, r -> {
            if (config(r).getIntValue("open_deposit") != 1) return fail(400, "团队未开启押金");
            if ("0".equals(team(r.courier.getString("team_id")).getString("payment_type"))) return fail(400, "团队未开启在线支付");
            if (!r.get("pay_type").equals("alipay") && !r.get("pay_type").equals("wxpay")) return fail(400, "请选择支付方式");
            if (money(r.get("money")).compareTo(money(config(r).getString("deposit"))) != 0) return fail(400, "缴纳金额有误");
            String tradeNo = "D" + System.currentTimeMillis() + table("pay_logs").size();
            table("pay_logs").add(new JSONObject().fluentPut("trade_no", tradeNo).fluentPut("user_id", id(r)).fluentPut("money", r.get("money"))
                    .fluentPut("pay_type", r.get("pay_type")).fluentPut("status", 0).fluentPut("create_time", LocalDateTime.now().format(TIME)));
            return ok(new JSONObject().fluentPut("trade_no", tradeNo)
                    .fluentPut("url", "http://127.0.0.1:" + Server.PORT + "/h5/pay?trade_no=" + tradeNo));
        });
        route("/courier/Deposit/checkPayLogStatus", true, r -> {
            JSONObject log = find("pay_logs", x -> x.getString("trade_no").equals(r.get("trade_no")) && mine(r, x));
            return log == null ? fail(400, "支付记录不存在") : ok(new JSONObject().fluentPut("status", log.getIntValue("status")));
        });
        route("/h5/pay", false, r -> {
            JSONObject log = find("pay_logs", x -> x.getString("trade_no").equals(r.get("trade_no")));
            return "<html><head><meta charset=\"utf-8\"><title>在线支付</title></head><body>"
                    + (log == null ? "支付单不存在" : "支付单 " + log.getString("trade_no") + "：￥" + log.getString("money") + "，未支付")
                    + "</body></html>";
        });
        // 自主录单：所属团队及其商户、计价、录单（录入的订单由本人配送，待取货）
        route("/api/teamCourier/getCourierRelateTeams", true, r -> {
            JSONArray list = new JSONArray();
            for (Object t : r.courier.getJSONArray("relate_teams")) {
                JSONObject team = team((String) t);
                JSONArray merchants = new JSONArray();
                for (Object m : all("merchants", m -> m.getString("team_id").equals(t))) merchants.add(new JSONObject()
                        .fluentPut("merchant_id", ((JSONObject) m).getString("merchant_id")).fluentPut("merchant_name", ((JSONObject) m).getString("merchant_name")));
                list.add(new JSONObject().fluentPut("info", new JSONObject().fluentPut("team_id", t).fluentPut("team_name", team.getString("team_name")))
                        .fluentPut("merchant", merchants));
            }
            return ok(list);
        });
        route("/courier/calc/getCalcRule", true, r -> {
            JSONObject m = merchant(r.get("merchant_id"));
            if (m == null) return fail(400, "请先选择商户");
            JSONObject c = config(m.getString("team_id"));
            return ok(new JSONObject().fluentPut("fee_desc", "基础配送费" + c.getString("calc_base") + "元，另加订单金额的" + c.getString("calc_rate") + "%")
                    .fluentPut("pay_rule", "配送费由商户" + m.getString("merchant_name") + "支付").fluentPut("pay_type", "1")
                    .fluentPut("payment_type", team(m.getString("team_id")).getString("payment_type")).fluentPut("merchant_tag", m.getString("tag")));
        });
        route("/courier/calc/calc", true, r -> {
            JSONObject m = merchant(r.get("merchant_id"));
            if (m == null) return fail(400, "请先选择商户");
            if (r.get("customer_address").isEmpty()) return fail(400, "请填写客户地址");
            return ok(new JSONObject().fluentPut("pay_fee", fee(m, r.get("order_price")).toPlainString()));
        });
        route("/courier/order/createOrder", true, r -> {
            JSONObject m = merchant(r.get("merchant_id"));
            if (m == null || r.get("customer_tel").isEmpty() || r.get("customer_address").isEmpty()) return fail(400, "请把信息填写完整");
            if (!m.getString("team_id").equals(r.get("team_id")) || !r.courier.getJSONArray("relate_teams").contains(r.get("team_id")))
                return fail(400, "商户不属于您的团队");
            String id = String.valueOf(data().getJSONArray("orders").stream().mapToInt(o -> ((JSONObject) o).getIntValue("order_id")).max().orElse(100) + 1);
            String price = r.get("order_price").isEmpty() ? "0" : money(r.get("order_price")).toPlainString();
            JSONObject o = new JSONObject(true).fluentPut("order_id", id).fluentPut("trade_no", "T" + id).fluentPut("order_mark", r.get("order_mark"))
                    .fluentPut("order_from", r.get("order_from").isEmpty() ? "自主录单" : r.get("order_from")).fluentPut("status", "4")
                    .fluentPut("team_id", r.get("team_id")).fluentPut("group_id", "").fluentPut("group_name", "").fluentPut("courier_id", id(r))
                    .fluentPut("merchant_id", m.getString("merchant_id")).fluentPut("get_tag", m.getString("tag"))
                    .fluentPut("get_name", m.getString("merchant_name")).fluentPut("get_tel", m.getString("tel")).fluentPut("get_address", m.getString("address"))
                    .fluentPut("customer_name", r.get("customer_name")).fluentPut("customer_sex", r.get("customer_sex"))
                    .fluentPut("customer_tel", r.get("customer_tel")).fluentPut("user_tel", r.get("customer_tel"))
                    .fluentPut("customer_address", r.get("customer_address")).fluentPut("note", r.get("order_note")).fluentPut("order_no", r.get("order_no"))
                    .fluentPut("order_content", r.get("order_content")).fluentPut("photos", r.get("photos"))
                    .fluentPut("pay_fee", r.get("pay_fee").isEmpty() ? fee(m, price).toPlainString() : r.get("pay_fee"))
                    .fluentPut("need_pay_price", "0".equals(r.get("pay_status")) ? price : "0").fluentPut("order_price", price)
                    .fluentPut("distance", "-1").fluentPut("merchant_distance", "-1").fluentPut("send_time", "")
                    .fluentPut("order_time", LocalDateTime.now().format(TIME));
            data().getJSONArray("orders").add(o);
            return ok(new JSONObject().fluentPut("order_id", id));
        });
        // 排行榜：团队内配送员本期 / 上期的日、周、月单量（type 1-3）或准时率（type 4-6）
        route("/courier/courier/listCourierRank", true, r -> {
            int type = r.get("type").isEmpty() ? 1 : Integer.parseInt(r.get("type"));
            if (type < 1 || type > 6) return fail(400, "排行类型错误");
            LocalDate today = LocalDate.now(), from, to;
            int back = "0".equals(r.get("period")) ? 1 : 0;
            if (type % 3 == 1) {
                from = to = today.minusDays(back);
            } else if (type % 3 == 2) {
                from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(back);
                to = from.plusDays(6);
            } else {
                from = today.withDayOfMonth(1).minusMonths(back);
                to = from.with(TemporalAdjusters.lastDayOfMonth());
            }
            JSONArray list = new JSONArray();
            for (Object c : all("couriers", c -> c.getString("team_id").equals(r.courier.getString("team_id")))) {
                String uid = ((JSONObject) c).getString("user_id");
                JSONArray done = all("orders", o -> "6".equals(o.getString("status")) && uid.equals(o.getString("courier_id"))
                        && day(o) != null && !day(o).isBefore(from) && !day(o).isAfter(to));
                int ontime = filter(done, MoneyRoutes::ontime).size();
                String value = type <= 3 ? String.valueOf(done.size()) : String.valueOf(done.isEmpty() ? 0 : ontime * 100 / done.size());
                list.add(new JSONObject().fluentPut("user_id", uid).fluentPut("user_name", ((JSONObject) c).getString("user_name"))
                        .fluentPut("photo", ((JSONObject) c).getString("photo")).fluentPut("value", value));
            }
            list.sort(Comparator.comparing(x -> -((JSONObject) x).getIntValue("value")));
            JSONObject own = null;
            for (int i = 0; i < list.size(); i++) {
                if (list.getJSONObject(i).getString("user_id").equals(id(r))) own = ((JSONObject) list.getJSONObject(i).clone()).fluentPut("rank", String.valueOf(i + 1));
            }
            return ok(new JSONObject().fluentPut("own", own).fluentPut("list", list));
        });
    }

    private static String id(Server.Req r) {
        return r.courier.getString("user_id");
    }

    private static boolean mine(Server.Req r, JSONObject x) {
        return id(r).equals(x.getString("user_id"));
    }

    /** A top-level array of the data, made on first use. */
    private static JSONArray table(String name) {
        return (JSONArray) data().computeIfAbsent(name, k -> new JSONArray());
    }

    private static JSONArray all(String table, Predicate<JSONObject> p) {
        return filter(table(table), p);
    }

    private static JSONArray filter(List<Object> list, Predicate<JSONObject> p) {
        JSONArray out = new JSONArray();
        for (Object o : list) if (p.test((JSONObject) o)) out.add(o);
        return out;
    }

    private static List<Object> page(JSONArray list, Server.Req r, int size) {
        int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    private static JSONObject team(String id) {
        JSONObject t = find("teams", x -> x.getString("team_id").equals(id));
        return t != null ? t : new JSONObject().fluentPut("team_id", id).fluentPut("team_name", "");
    }

    private static JSONObject merchant(String id) {
        return find("merchants", x -> x.getString("merchant_id").equals(id));
    }

    /** The team's money settings: withdraw type and limits, deposit, fee rule. */
    private static JSONObject config(String teamId) {
        JSONObject c = find("team_money", x -> x.getString("team_id").equals(teamId));
        return c != null ? c : new JSONObject().fluentPut("withdraw_type", "1").fluentPut("courier_withdraw_type", "")
                .fluentPut("withdraw_min", "0").fluentPut("withdraw_max", "0").fluentPut("open_deposit", 0).fluentPut("deposit", "0")
                .fluentPut("deposit_desc", "").fluentPut("calc_base", "0").fluentPut("calc_rate", "0");
    }

    private static JSONObject config(Server.Req r) {
        return config(r.courier.getString("team_id"));
    }

    private static JSONObject account(Server.Req r) {
        JSONObject a = find("accounts", x -> mine(r, x));
        if (a == null) table("accounts").add(a = new JSONObject().fluentPut("user_id", id(r)).fluentPut("balance", "0.00").fluentPut("paid_deposit", 0));
        return a;
    }

    private static JSONObject payout(Server.Req r, String type) {
        return find("payout_accounts", x -> mine(r, x) && x.getString("account_type").equals(type));
    }

    private static BigDecimal withdrawable(Server.Req r) {
        return money(account(r).getString("balance")).min(money(config(r).getString("withdraw_max")));
    }

    private static BigDecimal fee(JSONObject merchant, String orderPrice) {
        JSONObject c = config(merchant.getString("team_id"));
        return money(c.getString("calc_base")).add(money(orderPrice).multiply(money(c.getString("calc_rate")))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The courier's completed orders, merged with their detail fields (order_time…), newest first; one page. */
    private static List<Object> history(Server.Req r, String status) {
        JSONObject details = data().getJSONObject("order_details");
        JSONArray list = new JSONArray();
        for (Object o : all("orders", o -> status.equals(o.getString("status")) && id(r).equals(o.getString("courier_id")))) {
            JSONObject x = (JSONObject) ((JSONObject) o).clone();
            if (details != null && details.getJSONObject(x.getString("order_id")) != null) x.putAll(details.getJSONObject(x.getString("order_id")));
            x.putIfAbsent("cupboard_info", new JSONObject().fluentPut("box_status", -1));
            if (x.getLongValue("over_times") > 0) x.putIfAbsent("update_time", time(x.getLongValue("over_times")));
            list.add(x);
        }
        list.sort(Comparator.comparing(x -> -((JSONObject) x).getLongValue("over_times")));
        return page(list, r, r.get("size").isEmpty() ? 20 : Integer.parseInt(r.get("size")));
    }

    /** The courier's completed cash-on-delivery orders of a day (any day if null). */
    private static JSONArray cash(Server.Req r, LocalDate d) {
        return all("orders", o -> over(r, o) && money(o.getString("need_pay_price")).signum() > 0 && (d == null || d.equals(day(o))));
    }

    private static boolean over(Server.Req r, JSONObject o) {
        return "6".equals(o.getString("status")) && id(r).equals(o.getString("courier_id"));
    }

    /** On time: completed before the promised time (pre_times), or no time was promised. */
    private static boolean ontime(JSONObject o) {
        return o.getLongValue("pre_times") == 0 || o.getLongValue("over_times") <= o.getLongValue("pre_times");
    }

    /** The day an order was completed (over_times, seconds), or null. */
    private static LocalDate day(JSONObject o) {
        long t = o.getLongValue("over_times");
        return t == 0 ? null : Instant.ofEpochSecond(t).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String time(long seconds) {
        return seconds == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).format(TIME);
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s, DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static String sum(JSONArray list, String field) {
        BigDecimal s = BigDecimal.ZERO.setScale(2);
        for (Object o : list) s = s.add(money(((JSONObject) o).getString(field)));
        return s.toPlainString();
    }

    private static JSONObject zeros(String... names) {
        JSONObject o = new JSONObject(true);
        for (String n : names) o.put(n, "0");
        return o;
    }
}
