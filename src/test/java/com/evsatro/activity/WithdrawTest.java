/*
 * Goes from the profile centre to the balance and its withdrawal form, and checks the form's
 * limits, the balance left after a withdrawal and the withdrawal history. Amounts are checked on
 * screen and in the tables read through MoneyData.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Screens;

/** Withdraw from the balance within the team's limits. */
public class WithdrawTest extends AppCase {

    @Test
    public void withdrawWithinTheLimitsLowersTheBalanceAndIsListed() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_account_balance);
        Activity balance = Screens.next(me);
        Screens.click(balance, R.id.btn_withdraw);
        Activity apply = Screens.next(balance);
        assertEquals("申请提现", text(apply, R.id.tv_title));
        assertEquals("李明 liming_wx", text(apply, R.id.tv_account));
        // With default limits the withdrawable amount is the whole balance, 356.5; the second test
        // caps it through withdraw_max.
        assertEquals("可提现金额￥356.5", text(apply, R.id.tv_balance));
        assertEquals("起提金额￥10", text(apply, R.id.tv_start_money));

        type(apply, R.id.et_withdraw, "1000"); // more than the balance
        assertEquals(View.VISIBLE, apply.findViewById(R.id.tv_overstep).getVisibility());
        // Above the balance the warning shows and confirm is not clickable; below the minimum of
        // 10 the warning hides, yet confirm stays unclickable.
        assertFalse(apply.findViewById(R.id.btn_confirm).isClickable());
        type(apply, R.id.et_withdraw, "5"); // under the team's minimum
        assertEquals(View.GONE, apply.findViewById(R.id.tv_overstep).getVisibility());
        assertFalse(apply.findViewById(R.id.btn_confirm).isClickable());

        type(apply, R.id.et_withdraw, "100");
        assertTrue(apply.findViewById(R.id.btn_confirm).isClickable());
        Screens.click(apply, R.id.btn_confirm);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        // 356.50 - 100 = 256.50, stored with two decimals.
        assertEquals("256.50", MoneyData.find("accounts", "user_id", "1").getString("balance"));
        JSONObject w = MoneyData.table("withdrawals").getJSONObject(MoneyData.table("withdrawals").size() - 1);
        assertEquals("100.00", w.getString("money"));

        // The balance screen is opened again from the centre, so it shows the lowered balance
        // rather than the one loaded before.
        Screens.click(me, R.id.tv_account_balance);
        balance = Screens.next(me);
        assertEquals("256.50", text(balance, R.id.tv_balance));
        Screens.click(balance, R.id.ll_withdraw_history);
        List<String> rows = Screens.texts(Screens.next(balance).findViewById(R.id.recycler_view));
        // The rows are every text of the history flattened together, which is why the amount is
        // listed twice.
        assertTrue(rows.toString(), rows.containsAll(List.of("￥100.00", "等待提现", "等待团队审核打款", "￥100.00", "提现成功")));
    }

    @Test
    public void allTakesTheWholeWithdrawableAmount() {
        MoneyData.find("team_money", "team_id", "1").put("withdraw_max", "200"); // the team allows 200 at a time
        Activity me = meCentre();
        Screens.click(me, R.id.tv_account_balance);
        Activity balance = Screens.next(me);
        Screens.click(balance, R.id.btn_withdraw);
        Activity apply = Screens.next(balance);
        // The withdrawable amount is cut to 200 although the balance is 356.5.
        assertEquals("可提现金额￥200", text(apply, R.id.tv_balance));
        Screens.click(apply, R.id.tv_all);
        assertEquals("200", text(apply, R.id.et_withdraw));
        Screens.click(apply, R.id.btn_confirm);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 356.50 - 200 = 156.50.
        assertEquals("156.50", MoneyData.find("accounts", "user_id", "1").getString("balance"));
    }
}
