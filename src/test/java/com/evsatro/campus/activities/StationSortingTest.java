/*
 * Follows sorting at 东区中转站: orders waiting at the station are taken, then placed for the customer
 * in batch from the 已取单 tab, and customers are notified from the 顾客自取 tab. Each step is checked
 * against the server: order 206's transfer_status goes from 3 to 4 to 5, and notify_status is
 * checked for 207 and 208. The second test checks that batch mode refuses a confirm with nothing
 * selected.
 */
package com.evsatro.campus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.evsatro.campus.fragments.TakedFragment;
import com.evsatro.campus.fragments.WaitTakeFragment;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Screens;

/** Sorting at a transit station — taking the waiting orders, placing them for the customer, notifying. */
public class StationSortingTest extends CampusCase {

    @Test
    public void takeOrdersPlaceThemForTheCustomerAndNotify() {
        Activity campus = campusMain();
        Screens.clickText(campus, "站点");
        assertTrue(Screens.texts(row(campus, "东区中转站")).containsAll(List.of("1", "1"))); // 206 waiting, 207 taken
        Screens.clickText(campus, "东区中转站");
        Activity station = Screens.next(campus);
        assertEquals(StationActivity.class, station.getClass());
        assertEquals("东区中转站", text(station, R.id.tv_title));

        // Taking one waiting order moves it to status 4 and out of the waiting list.
        tap(row(station, "赵六   13900000026"), R.id.btn_take);
        assertEquals("取单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", order("206").getString("transfer_status"));
        assertNull(row(station, "赵六   13900000026"));

        tab(station, "已取单");
        Screens.click(station, R.id.btn_edit); // 批量
        assertEquals("退出", text(station, R.id.btn_edit));
        // Select-all and confirm are looked up inside TakedFragment's page because the waiting
        // page holds views with the same ids.
        page(station, TakedFragment.class).findViewById(R.id.ll_select_all).performClick();
        assertEquals("（已勾选：2单）", text(page(station, TakedFragment.class), R.id.tv_num));
        page(station, TakedFragment.class).findViewById(R.id.btn_confirm).performClick();
        Screens.settle();
        assertEquals("取单成功", ShadowToast.getTextOfLatestToast());
        // Both taken orders are placed; afterwards 207's notify_status reads 0, unlike a notified
        // order.
        assertEquals("5", order("206").getString("transfer_status"));
        assertEquals("0", order("207").getString("notify_status"));

        tab(station, "顾客自取");
        assertTrue(Screens.texts(row(station, "吴九   13900000029")).contains("通知成功"));
        tap(row(station, "周八   13900000028"), R.id.btn_contact);
        AlertDialog contact = (AlertDialog) Screens.dialogs(station).get(0);
        contact.getListView().performItemClick(null, 0, 0); // 标记为【通知成功】状态
        Screens.settle();
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        // Marking sets notify_status to 1, and the row then shows 通知成功 like the already notified
        // row checked above.
        assertEquals("1", order("208").getString("notify_status"));
        assertTrue(Screens.texts(row(station, "周八   13900000028")).contains("通知成功"));
    }

    @Test
    public void takingNothingInBatchModeIsRefused() {
        Activity campus = campusMain();
        Screens.clickText(campus, "站点");
        Screens.clickText(campus, "东区中转站");
        Activity station = Screens.next(campus);
        Screens.click(station, R.id.btn_edit);
        // Batch mode on the waiting tab has its own confirm; pressed with nothing chosen, it
        // toasts and leaves 206 at status 3.
        page(station, WaitTakeFragment.class).findViewById(R.id.btn_confirm).performClick();
        Screens.settle();
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order("206").getString("transfer_status"));
    }
}
