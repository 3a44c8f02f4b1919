/*
 * Checks the deposit flow from the Me centre: the amount and tip, the protocol and records
 * screens, and online payment through a web page. deposit() and pay() walk the screens in order
 * and return the screen they reach. backFromThePaymentApp replays the lifecycle of leaving for the
 * payment app and coming back, after which the app is expected to report the payment state.
 * MoneyData's tables serve as the server records: the first pay log's status decides whether
 * PaySuccessActivity opens, and the team's payment_type decides whether paying is offered at all.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Screens;

/** The deposit — amount, protocol, records, and paying online, which never succeeds here. */
public class DepositTest extends AppCase {

    private static Activity deposit() {
        Activity me = meCentre();
        // The Me centre must show the 押金 entry before it is tapped; otherwise the test fails here
        // rather than on a missing screen.
        assertEquals("押金", text(me, R.id.tv_deposit));
        Screens.click(me, R.id.tv_deposit);
        return Screens.next(me);
    }

    /** The deposit screen's 立即缴纳, then 微信支付 and 立即支付 on the pay screen. */
    private static Activity pay(Activity deposit) {
        Screens.click(deposit, R.id.btn_pay);
        Activity pay = Screens.next(deposit);
        // The pay screen must show the same 200 as the deposit screen before a method is chosen.
        assertEquals("￥200", text(pay, R.id.tv_money));
        Screens.click(pay, R.id.ll_wxpay);
        Screens.click(pay, R.id.btn_pay);
        return pay;
    }

    /** The courier leaves for the payment app and comes back. */
    private static void backFromThePaymentApp(Activity a) {
        // The five lifecycle calls run on the main thread in the order the platform uses for an
        // activity that goes to the background and returns. settle then lets any work started by
        // the restart or resume finish before the checks.
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.runOnMainSync(() -> {
            i.callActivityOnPause(a);
            i.callActivityOnStop(a);
            i.callActivityOnRestart(a);
            i.callActivityOnStart(a);
            i.callActivityOnResume(a);
        });
        Screens.settle();
    }

    @Test
    public void depositProtocolRecordsAndAnUnpaidPayment() {
        Activity deposit = deposit();
        assertEquals("押金", text(deposit, R.id.tv_title));
        assertEquals("200", text(deposit, R.id.tv_deposit));
        assertEquals("请先缴纳押金，才可开启接单", text(deposit, R.id.tv_tips));

        Screens.click(deposit, R.id.ll_protocol);
        Activity protocol = Screens.next(deposit);
        assertEquals("押金协议", text(protocol, R.id.tv_title));
        assertTrue(text(protocol, R.id.tv_content).startsWith("1. 押金用于保障配送过程中的货品安全"));

        Screens.click(deposit, R.id.ll_record);
        List<String> records = Screens.texts(Screens.next(deposit).findViewById(R.id.recycler_view));
        assertTrue(records.toString(), records.containsAll(List.of("缴纳押金", "+200.00", "退还押金", "-200.00", "团队退还至微信零钱")));

        Activity pay = pay(deposit);
        // Pressing 立即支付 created a pay log. Index 0 is that log, and its trade_no ties it to the
        // page URL checked below.
        JSONObject log = MoneyData.table("pay_logs").getJSONObject(0);
        assertEquals("wxpay", log.getString("pay_type"));
        WebView page = pay.findViewById(R.id.wv_pay);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/pay?trade_no=" + log.getString("trade_no")));

        backFromThePaymentApp(pay);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        // A null next screen means nothing was started after the unpaid answer, and the account's
        // paid_deposit stays 0.
        assertNull(MoneyData.nextScreen(pay));
        assertEquals(0, MoneyData.find("accounts", "user_id", "1").getIntValue("paid_deposit"));
    }

    @Test
    public void onlyAPaidAnswerOpensPaySuccess() {
        Activity pay = pay(deposit());
        // Status 1 on the log is the only difference from the unpaid test, so it alone decides
        // that PaySuccessActivity starts.
        MoneyData.table("pay_logs").getJSONObject(0).put("status", 1); // the payment provider confirms it
        backFromThePaymentApp(pay);
        assertEquals(PaySuccessActivity.class.getName(), MoneyData.nextScreen(pay));
    }

    @Test
    public void aTeamWithoutOnlinePaymentSaysSo() {
        // payment_type "0" on team 1 is set before the screens open, so tapping 立即缴纳 is refused
        // and no pay screen follows.
        MoneyData.find("teams", "team_id", "1").put("payment_type", "0");
        Activity deposit = deposit();
        Screens.click(deposit, R.id.btn_pay);
        assertEquals("团队未开启在线支付", ShadowToast.getTextOfLatestToast());
        assertNull(MoneyData.nextScreen(deposit));
    }
}
