/*
 * Checks the rules behind the money screens. Withdrawing with no payout account leads through a
 * dialog to an account setting that refuses an empty submit. A team without self-withdrawal says
 * so on withdraw and in the funds list. The deposit screen reflects a team that needs no deposit
 * and a courier who has already paid one. The self-entry fee needs a merchant first, then an
 * address. Each test edits server tables through MoneyData before opening its screen.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AppCase;
import standin.Screens;

/** The rules the money and deposit jobs rest on: payout account first, the team's switches, fee input. */
public class MoneyRulesTest extends AppCase {

    private static Activity balance() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_account_balance);
        return Screens.next(me);
    }

    @Test
    public void withdrawingWithoutAPayoutAccountLeadsToTheSetting() {
        // With payout_accounts empty, the balance shows unbound and the withdraw request comes
        // back asking for an account.
        MoneyData.table("payout_accounts").clear();
        Activity balance = balance();
        assertEquals("未绑定", text(balance, R.id.tv_setting_status));
        Screens.click(balance, R.id.btn_withdraw); // 手动打款: the screen opens and the server asks for an account
        Activity apply = Screens.next(balance);
        // Joins all texts of the apply screen's first dialog with no separator before looking for
        // the prompt.
        String message = String.join("", Screens.texts(Screens.dialogs(apply).get(0).getWindow().getDecorView()));
        assertTrue(message, message.contains("您还未设置收款账户，请先设置"));
        Screens.clickText(apply, "前往设置");
        Activity setting = Screens.next(apply);
        assertEquals(WithdrawSettingActivity.class, setting.getClass());
        // With nothing bound, the account field starts empty and the QR-code upload row is
        // visible.
        assertEquals("", text(setting, R.id.et_account));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_update_qrcode).getVisibility());
        Screens.click(setting, R.id.btn_submit);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeamWithoutSelfWithdrawalSaysSo() {
        // An empty courier_withdraw_type on team 1 switches self-withdrawal off.
        MoneyData.find("team_money", "team_id", "1").put("courier_withdraw_type", "");
        Activity balance = balance();
        Screens.click(balance, R.id.btn_withdraw);
        // The started screen is taken off the queue but not checked; the toast is what this case
        // is about.
        Screens.next(balance);
        assertEquals("团队未开启配送员自主提现", ShadowToast.getTextOfLatestToast());
        Screens.click(balance, R.id.ll_funds_details);
        Activity funds = Screens.next(balance);
        // Both lines sit in one TextView, joined by a newline.
        assertEquals("团队未开启配送员自主提现功能\n暂无资金记录", text(funds, R.id.tv_no_balance));
    }

    @Test
    public void depositNotRequiredOrAlreadyPaid() {
        // open_deposit 0 means no deposit is due, so the pay button is gone.
        MoneyData.find("team_money", "team_id", "1").put("open_deposit", 0);
        Activity me = meCentre();
        Screens.click(me, R.id.tv_deposit);
        Activity deposit = Screens.next(me);
        assertEquals("无需缴纳押金", text(deposit, R.id.tv_tips));
        assertEquals(View.GONE, deposit.findViewById(R.id.btn_pay).getVisibility());

        // After a paid deposit of 200, the reopened screen shows that amount under the my-deposit
        // heading and still hides the pay button.
        MoneyData.find("accounts", "user_id", "1").put("paid_deposit", 200);
        Screens.click(me, R.id.tv_deposit);
        deposit = Screens.next(me);
        assertEquals("200", text(deposit, R.id.tv_deposit));
        assertEquals("我的押金（元）", text(deposit, R.id.tv_tips));
        assertEquals(View.GONE, deposit.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void theFeeNeedsAMerchantAndAnAddress() {
        Activity me = meCentre();
        Screens.click(me, R.id.ll_self_entry);
        Activity entry = Screens.next(me);
        Screens.click(entry, R.id.user_jijia);
        assertEquals("请先选择商户", ShadowToast.getTextOfLatestToast());
        Screens.click(entry, R.id.user_zhiding);
        // The merchant list is a popup window; the latest one is found through the application's
        // shadow and the merchant's cell is tapped in it.
        MoneyData.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "柠檬茶饮");
        // Gives the selection 100 ms of looper time to reach the screen before the fee is asked
        // for again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.click(entry, R.id.user_jijia);
        assertEquals("请填写客户地址", ShadowToast.getTextOfLatestToast());
    }
}
