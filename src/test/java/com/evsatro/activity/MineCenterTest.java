/*
 * Checks the Me centre opened from home. After one order is completed today, it shows the
 * courier's name, masked phone, team, mode, today's count and income, and the balance. Each listed
 * entry opens its own screen, while entries the team has switched off give a toast and start
 * nothing. MoneyData prepares the order and reports which activity each tap started.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.evsatro.activity.insurance.InsuranceNewActivity;
import com.evsatro.center.activity.WarningActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.AppCase;
import standin.Screens;

/** The Me centre, from the home screen's centre button. */
public class MineCenterTest extends AppCase {

    @Test
    public void showsTheCourierAndTodaysMoneyAndOpensEachEntry() {
        // Marks order 106 completed now, so today's count is 1 and today's income is its 6.50 fee.
        MoneyData.completedToday();
        Activity me = meCentre();
        assertEquals(MineCenterActivity.class, me.getClass());
        // Idles two seconds of main-looper time so the counting-up animation stops on its final
        // values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the numbers count up for a second
        assertEquals("李明", text(me, R.id.tv_name));
        // The phone shows its first three and last four digits with the middle masked.
        assertEquals("138****0001", text(me, R.id.tv_tel));
        assertEquals("快跑者南宁团队", text(me, R.id.tv_cooperation_team));
        assertEquals("抢派模式", text(me, R.id.tv_mode));
        assertEquals("1", text(me, R.id.tv_count));
        assertEquals("6.50", text(me, R.id.tv_money));
        assertEquals("356.50", text(me, R.id.tv_balance));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_partner).getVisibility());

        // LinkedHashMap keeps the taps in insertion order; two entries may open the same screen,
        // such as ll_count and tv_send_statistics.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.btn_setting, SettingActivity.class);
        entries.put(R.id.ll_personal_info, PersonalInfoActivity.class);
        entries.put(R.id.tv_level, LevelCenterActivity.class);
        entries.put(R.id.tv_reward_punish, RewardPunishCenterActivity.class);
        entries.put(R.id.tv_my_appeal, MyAppealActivity.class);
        entries.put(R.id.ll_count, SendStatisticsActivity.class);
        entries.put(R.id.tv_send_statistics, SendStatisticsActivity.class);
        entries.put(R.id.ll_balance, AccountBalanceActivity.class);
        entries.put(R.id.tv_account_balance, AccountBalanceActivity.class);
        entries.put(R.id.tv_receipt_payment, ReceiptPaymentActivity.class);
        entries.put(R.id.tv_deposit, DepositActivity.class);
        entries.put(R.id.tv_payroll_record, XinZhiJieSuanActivity.class);
        entries.put(R.id.ll_self_entry, SelfEntryActivity.class);
        entries.put(R.id.ll_history_orders, HistoryOrderActivity.class);
        entries.put(R.id.tv_ranking, RankingActivity.class);
        entries.put(R.id.tv_partner, PartnerWebActivity.class);
        entries.put(R.id.tv_insurance, InsuranceNewActivity.class);
        entries.put(R.id.llWarning, WarningActivity.class);
        for (Map.Entry<Integer, Class<?>> e : entries.entrySet()) {
            Screens.click(me, e.getKey());
            // nextScreen takes started intents in turn and skips those without a component, so
            // each tap is matched to its own start; the entry's resource name labels a failure.
            assertEquals(me.getResources().getResourceEntryName(e.getKey()), e.getValue().getName(),
                    MoneyData.nextScreen(me));
        }
    }

    @Test
    public void entriesTheTeamHasNotOpenedSayWhy() {
        // Turns off ranking and quick collect on the logged-in courier's row before the centre
        // loads that row.
        MoneyData.find("couriers", "tel", TEL).fluentPut("open_rank_func", 0).put("allow_quick_collect", 0);
        Activity me = meCentre();
        Screens.click(me, R.id.tv_ranking);
        assertEquals("团队未开启排行榜", ShadowToast.getTextOfLatestToast());
        Screens.click(me, R.id.ll_get_order); // 快速收单 not allowed for this courier
        assertEquals("没有操作权限", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started an activity.
        assertNull(MoneyData.nextScreen(me));
    }
}
