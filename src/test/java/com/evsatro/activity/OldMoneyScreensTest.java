/*
 * Checks two money screens opened directly by intent: the per-merchant cash list, built from the
 * completed orders of today, and the account screen whose rows each lead to a money screen. Test
 * data in MoneyData is changed before home() and before the screen starts, so what the screen
 * loads already includes it.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import standin.AppCase;
import standin.Screens;

/** The older money screens, which nothing in the app opens any more, still open and show their data. */
public class OldMoneyScreensTest extends AppCase {

    @Test
    public void lineMoneyShowsTheCashHeldPerMerchant() {
        MoneyData.completedToday().put("need_pay_price", "30.00");
        // Order 107 is set to status 6 with an over_times of the current Unix second, so it counts
        // among today's finished orders next to the completed one.
        MoneyData.find("orders", "order_id", "107").fluentPut("status", "6").fluentPut("need_pay_price", "15.00")
                .put("over_times", System.currentTimeMillis() / 1000);
        home();
        Activity line = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LineMoneyActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it asks half a second after opening
        Screens.settle();
        assertEquals("代收款项", text(line, R.id.tv_title));
        List<String> rows = Screens.texts(line.findViewById(R.id.linemoney_listview));
        // The amounts are shown without decimals: 30.00 becomes ￥30 and 15.00 becomes ￥15, each
        // next to its merchant name.
        assertTrue(rows.toString(), rows.containsAll(List.of("老友粉店", "￥30", "好运烧腊", "￥15", "快跑者南宁团队")));
    }

    @Test
    public void myAccountOpensTheMoneyScreens() {
        home();
        Activity account = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        assertEquals("我的账户", text(account, R.id.tv_title));
        // The first two rows open a screen whose shown value is then checked. The last three are
        // checked only for which activity they started.
        Screens.click(account, R.id.ll_account_balance);
        assertEquals("356.50", text(Screens.next(account), R.id.tv_balance));
        Screens.click(account, R.id.ll_margin);
        assertEquals("200", text(Screens.next(account), R.id.tv_deposit));
        Screens.click(account, R.id.ll_send_statistics);
        // nextScreen gives the class name of the activity the click started. These three targets
        // are therefore checked by class, not by what they show.
        assertEquals(SendStatisticsActivity.class.getName(), MoneyData.nextScreen(account));
        Screens.click(account, R.id.ll_payroll_record);
        assertEquals(XinZhiJieSuanActivity.class.getName(), MoneyData.nextScreen(account));
        Screens.click(account, R.id.ll_receipt_payment);
        assertEquals(ReceiptPaymentActivity.class.getName(), MoneyData.nextScreen(account));
    }
}
