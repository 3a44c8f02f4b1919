/*
 * Tests the history order list and the delivery statistics, both reached from the Me centre. The
 * history screen is a ViewPager of fragment pages, one per tab. page() reaches a page's view
 * through the FragmentPagerItemAdapter and rows() collects the texts of its list, so a tab can be
 * read only once its fragment has a view. The statistics tests switch between today, seven days,
 * thirty days and a range picked in a popup calendar, with MoneyData adding a completion for today
 * and setting the dates. popup() returns the last popup the application showed.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.AppCase;
import standin.Screens;

/** History orders (completed / cancelled) and delivery statistics. */
@Config(qualifiers = "h1200dp") // a tall screen, so that whole rows show
public class HistoryStatisticsTest extends AppCase {

    @Test
    public void historyListsCompletedAndCancelledOrdersAndOpensTheDetail() {
        Activity me = meCentre();
        Screens.click(me, R.id.ll_history_orders);
        Activity history = Screens.next(me);
        assertEquals("历史订单", text(history, R.id.tv_title));
        ViewPager pager = history.findViewById(R.id.pager);
        // Tab 0, the completed orders, is the current page when the screen opens, so its view
        // already exists.
        List<String> completed = rows(pager, 0);
        assertTrue(completed.toString(), completed.containsAll(List.of("老友粉店", "郑十\t13900000006", "已完成", "下单：2024-01-01 11:02:00")));

        RecyclerView list = page(pager, 0).findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        // The row tap is checked through the next started intent, whose order_id must be the first
        // completed order's id.
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("106", detail.getStringExtra("order_id"));

        Screens.clickText(history, "已撤销");
        // The tab click sets the current item at once, but the page change is animated. Stepping
        // 60 frames of 16 ms (about 0.96 s) and calling computeScroll after each runs the scroll
        // to its end, so page 1 is laid out.
        assertEquals(1, pager.getCurrentItem());
        for (int frame = 0; frame < 60; frame++) { // the pages slide over, a frame at a time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        List<String> cancelled = rows(pager, 1);
        assertTrue(cancelled.toString(), cancelled.containsAll(List.of("好运烧腊", "钱一\t13900000007", "已撤销")));
    }

    @Test
    public void statisticsForTodaySevenThirtyDaysAndAChosenRange() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_send_statistics);
        Activity stats = Screens.next(me);
        assertEquals("送单统计", text(stats, R.id.tv_title));
        assertEquals("0单", text(stats, R.id.tv_order_count)); // nothing completed today

        // A completion is added for today only after the first check, so the seven-day figures
        // change to one order.
        MoneyData.completedToday();
        Screens.click(stats, R.id.tv_seven_days);
        assertEquals("1单", text(stats, R.id.tv_order_count));
        // With that one order, the fee is 6.50, the average time is 35 minutes and the on-time
        // share is 100%. The thirty-day span includes the same order.
        assertEquals("6.50元", text(stats, R.id.tv_pay_fees));
        assertEquals("35分钟", text(stats, R.id.tv_average_times));
        assertEquals("100%", text(stats, R.id.tv_on_time_scale));
        Screens.click(stats, R.id.tv_thirty_days);
        assertEquals("1单", text(stats, R.id.tv_order_count));

        // 自定义：2024-01-01 ～ 2024-01-31, a month with nothing completed
        Screens.click(stats, R.id.tv_filter);
        View pop = popup().getContentView();
        pop.findViewById(R.id.calendapopwindow_starttime).performClick();
        // pickDate answers the date picker the start field opened. The field then shows the year,
        // month and day without zero padding.
        MoneyData.pickDate(2024, 1, 1);
        pop.findViewById(R.id.calendapopwindow_endtime).performClick();
        MoneyData.pickDate(2024, 1, 31);
        assertEquals("2024-1-1", ((android.widget.TextView) pop.findViewById(R.id.calendapopwindow_starttime)).getText().toString());
        pop.findViewById(R.id.calendapopwindow_search).performClick();
        Screens.settle();
        // The range is shown as start～end. With nothing completed in it, the count and fee both
        // drop to zero, and the fee keeps two decimals.
        assertEquals("2024-1-1～2024-1-31", text(stats, R.id.tv_time));
        assertEquals("0单", text(stats, R.id.tv_order_count));
        assertEquals("0.00元", text(stats, R.id.tv_pay_fees));
    }

    @Test
    public void aRangeWithoutDatesIsRefused() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_send_statistics);
        Activity stats = Screens.next(me);
        Screens.click(stats, R.id.tv_filter);
        // Neither date was picked, so the search is expected to be refused with a toast.
        popup().getContentView().findViewById(R.id.calendapopwindow_search).performClick();
        Screens.settle();
        assertEquals("请选择正确的时间范围", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the latest popup window the application showed. The result is null if none was shown,
     * so call this only after the filter click.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View page(ViewPager pager, int i) {
        // getPage gives the fragment for a tab, and its view is null until that fragment has been
        // created.
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i).getView();
    }

    private static List<String> rows(ViewPager pager, int i) {
        return Screens.texts(page(pager, i).findViewById(R.id.recycler_view));
    }
}
