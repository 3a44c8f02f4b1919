/*
 * Walks the transit flow for collecting a merchant's orders. Each order needs a station mark,
 * chosen in a tag dialog, before the batch is collected, and the collected orders then appear in
 * the home's 已收取 tab. The second test shows that an empty selection and an order marked abnormal
 * are both refused, leaving the server's order unchanged. Rows are found by their "name   phone"
 * text through row(), and server state is read back with order(id).
 */
package com.evsatro.campus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Home;
import standin.Screens;

/** Collecting a merchant's orders, each sorted to a station's point first. */
public class MerchantActivityTest extends CampusCase {

    @Test
    public void markAStationAndCollectTheOrders() {
        Activity campus = campusMain();
        Screens.clickText(campus, "老友粉店");
        Activity merchant = Screens.next(campus);
        assertEquals(MerchantActivity.class, merchant.getClass());
        // The row texts include the station and pick-up point already assigned to this order.
        assertTrue(Screens.texts(row(merchant, "陈二   13900000022")).containsAll(List.of("东区中转站", "东区1号取餐点")));

        View unmarked = row(merchant, "刘一   13900000021");
        // This order has no station yet; the mark button opens a dialog of station and point tags.
        tap(unmarked, R.id.btn_mark_station);
        later(100); // a frame lays the tags out
        List<String> dialog = Screens.texts(Screens.dialogs(merchant).get(0).getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.containsAll(List.of("东区中转站", "西区中转站", "东区1号取餐点", "东区2号取餐点")));
        Screens.clickText(merchant, "西区中转站");
        Screens.click(merchant, R.id.btn_confirm);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        // The chosen station is stored as kep_id on the order, and the row then also shows that
        // station's pick-up point.
        assertEquals("21", order("201").getString("kep_id"));
        assertTrue(Screens.texts(row(merchant, "刘一   13900000021")).containsAll(List.of("西区中转站", "西区取餐点")));

        // Select all picks both of this merchant's collectable orders, as the count confirms.
        Screens.click(merchant, R.id.ll_select_all);
        assertEquals("（已勾选：2单）", text(merchant, R.id.tv_num));
        Screens.click(merchant, R.id.btn_confirm);
        assertEquals("收单成功", Home.message(merchant));
        // Collecting moves transfer_status to 2 and records the courier's id as
        // collect_courier_id.
        assertEquals("2", order("201").getString("transfer_status"));
        assertEquals("1", order("202").getString("collect_courier_id"));
        answer(merchant, AlertDialog.BUTTON_POSITIVE); // 查看已收订单: back to the home's 已收 tab
        Intent back = shadowOf(merchant).getNextStartedActivity();
        assertEquals(CampusMainActivity.class.getName(), back.getComponent().getClassName());
        // The intent asks the home for tab index 1, 已收取; Robolectric only records the started
        // intent, so the test finishes the merchant screen and switches tabs itself.
        assertEquals(1, back.getIntExtra("tab", 0));
        merchant.finish();
        tab(campus, "已收取");
        // The tab now lists both newly collected orders plus the one that was already collected.
        for (String customer : List.of("刘一   13900000021", "陈二   13900000022", "李四   13900000024"))
            assertTrue(customer, row(campus, customer) != null);
    }

    @Test
    public void noOrderChosenOrAnExceptionOrderIsRefused() {
        Activity campus = campusMain();
        Screens.clickText(campus, "柠檬茶饮");
        Activity merchant = Screens.next(campus);
        // Confirming with nothing selected shows a toast and opens no screen.
        Screens.click(merchant, R.id.btn_confirm);
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        View abnormal = row(merchant, "张三丰   13900000023");
        assertTrue(Screens.texts(abnormal).contains("货物被损坏"));
        // Selecting an abnormal order is blocked, so the count stays at zero.
        tap(abnormal, R.id.rl_select);
        assertEquals("请先解除异常", ShadowToast.getTextOfLatestToast());
        assertEquals("（已勾选：0单）", text(merchant, R.id.tv_num));
        // Screens.next gives null here because no activity was started.
        assertNull(Screens.next(merchant));
        assertEquals("1", order("203").getString("transfer_status"));
    }
}
