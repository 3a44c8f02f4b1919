/*
 * Opens the reward and punishment centre from home and checks its totals, the reward and
 * punishment logs filtered by a period, a punishment's detail screen and the team's rules. Each
 * test enters the centre through rewardPunishCentre. filter drives the calendar popup and its date
 * pickers. row scrolls the record list until the wanted row is laid out, so rows far down can
 * still be tapped. Screens.settle follows taps that load data or open a dialog, so the asserts see
 * the finished screen.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Screens;

/** The reward and punishment centre, its records by period, a record's detail, the rules. */
public class RewardPunishTest extends AppCase {

    /** Home → 我的 → 奖惩中心. */
    static Activity rewardPunishCentre() {
        Activity home = home();
        Screens.click(home, R.id.btn_center);
        Activity me = Screens.next(home);
        Screens.click(me, R.id.tv_reward_punish);
        return Screens.next(me);
    }

    /** Picks a period in the 筛选 calendar (month 1-based; no date when year is 0) and taps 确定. */
    static void filter(Activity log, int y1, int m1, int d1, int y2, int m2, int d2) {
        Screens.click(log, R.id.tv_filter);
        // The calendar is a popup window rather than a dialog, so it is taken as the application's
        // latest popup and searched by id inside its content view.
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A zero year skips that picker and leaves that end empty; aPeriodWithoutDatesIsRefused
        // passes all zeros to reach the screen's 请选择时间 toast.
        if (y1 != 0) pickDate(calendar.findViewById(R.id.calendapopwindow_starttime), y1, m1, d1);
        if (y2 != 0) pickDate(calendar.findViewById(R.id.calendapopwindow_endtime), y2, m2, d2);
        calendar.findViewById(R.id.calendapopwindow_search).performClick();
        Screens.settle();
    }

    private static void pickDate(View button, int y, int m, int d) {
        button.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence m - 1: filter(log, 2024, 1, 1, ...) selects
        // January 1.
        picker.updateDate(y, m - 1, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** The row whose type reads this in the record list, scrolled to. */
    static View row(Activity log, String typeDesc) {
        RecyclerView list = log.findViewById(R.id.recycler_view);
        // The adapter count covers every record, while getChildCount covers only rows laid out
        // now, so each position is scrolled to and the visible children searched again.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            Screens.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                // contains compares whole text entries, so asking for 超时惩罚 does not match a row
                // whose type reads 取餐超时惩罚.
                if (Screens.texts(list.getChildAt(i)).contains(typeDesc)) return list.getChildAt(i);
            }
        }
        // The message carries every text of the list, so a missing row shows what was listed
        // instead.
        throw new AssertionError(typeDesc + " not in " + Screens.texts(list));
    }

    @Test
    public void punishmentsOfAPeriodAndADetail() {
        Activity centre = rewardPunishCentre();
        assertEquals("+5.00", text(centre, R.id.tv_reward));
        assertEquals("-20.00", text(centre, R.id.tv_punish));

        Screens.click(centre, R.id.ll_punish);
        Activity log = Screens.next(centre);
        assertEquals("惩罚记录", text(log, R.id.tv_title));
        assertEquals(View.VISIBLE, log.findViewById(R.id.ll_no_log).getVisibility()); // none today

        filter(log, 2024, 1, 1, 2024, 1, 31);
        // The period label uses unpadded month and day, 2024-1-1, as the picked dates were
        // entered.
        assertEquals("2024-1-1～2024-1-31", text(log, R.id.tv_date));
        List<String> rows = Screens.texts(log.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("差评惩罚", "-5.00", "超时惩罚", "-10.00")));
        row(log, "取餐超时惩罚"); // the oldest, further down

        row(log, "超时惩罚").performClick();
        Activity detail = Screens.next(log);
        assertEquals("T2024010106", text(detail, R.id.tv_trade_no));
        assertEquals("老友粉店", text(detail, R.id.tv_get_name));
        assertEquals("郑十", text(detail, R.id.tv_customer_name));
        assertEquals("-10.00", text(detail, R.id.tv_money));
        assertEquals("订单超时送达15分钟", text(detail, R.id.tv_desc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_appeal).getVisibility());
    }

    @Test
    public void rewardsAreListedButNotOpened() {
        Activity centre = rewardPunishCentre();
        Screens.click(centre, R.id.ll_reward);
        Activity log = Screens.next(centre);
        assertEquals("奖励记录", text(log, R.id.tv_title));
        filter(log, 2024, 1, 5, 2024, 1, 5);
        row(log, "完成订单奖励").performClick();
        assertTrue(Screens.texts(log.findViewById(R.id.recycler_view)).contains("+5.00"));
        // Tapping a reward row starts no screen, so Screens.next returns null.
        assertNull(Screens.next(log));
    }

    @Test
    public void aPeriodWithoutDatesIsRefused() {
        Activity centre = rewardPunishCentre();
        Screens.click(centre, R.id.ll_punish);
        Activity log = Screens.next(centre);
        filter(log, 0, 0, 0, 0, 0, 0);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPunishmentWithoutOrderShowsTheCommentAndAnAppealedOneCannotBeAppealedAgain() {
        Activity centre = rewardPunishCentre();
        Screens.click(centre, R.id.ll_punish);
        Activity log = Screens.next(centre);
        filter(log, 2024, 1, 1, 2024, 1, 31);
        row(log, "差评惩罚").performClick();
        Activity detail = Screens.next(log);
        // A punishment without an order hides the whole order block and shows the customer's
        // comment in its place.
        assertEquals(View.GONE, detail.findViewById(R.id.cl_order_info).getVisibility());
        assertEquals("送餐太慢，汤洒了", text(detail, R.id.tv_comment));

        row(log, "转单惩罚").performClick(); // its appeal was refused
        assertEquals(View.GONE, Screens.next(log).findViewById(R.id.btn_appeal).getVisibility());
    }

    @Test
    public void rulesOfTheTeam() {
        Activity centre = rewardPunishCentre();
        Screens.click(centre, R.id.tv_rule);
        Activity rules = Screens.next(centre);
        assertEquals("奖惩规则", text(rules, R.id.tv_title));
        // Each rule section is checked only by its texts, thresholds and amounts together, not by
        // their order.
        assertTrue(Screens.texts(rules.findViewById(R.id.ll_complete_order_count_item)).containsAll(List.of("10", "+5", "20", "+12")));
        assertTrue(Screens.texts(rules.findViewById(R.id.ll_complete_order_time_item)).containsAll(List.of("11:00~13:00", "5", "+3")));
        assertTrue(Screens.texts(rules.findViewById(R.id.ll_punishment_over_item)).containsAll(List.of("10~30", "-10")));
        assertEquals(View.GONE, rules.findViewById(R.id.ll_punishment_get).getVisibility()); // not set by the team
    }
}
