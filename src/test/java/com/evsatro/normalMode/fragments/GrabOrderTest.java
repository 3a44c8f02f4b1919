/*
 * Tests of grabbing an order from the team's pool, which is seeded with orders "1" and "2" (server
 * ids "101" and "102") in status "2". A grab sets status "4" with the courier's id, removes the
 * row and lists the order under 我的订单. The courier's group_grab_order settings switch grabbing into
 * per-group GroupActivity screens with a swipe button. delayed_grab_order and count_down hold a
 * grab back until their time is up. A row drawn before the server changed is refused on tap.
 */
package com.evsatro.normalMode.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.normalMode.activities.GroupActivity;

import com.qpg.distributor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** Grabbing an order of the team's pool. */
public class GrabOrderTest extends AppCase {
    @Before
    public void sounds() {
        Home.soundsPlay();
    }

    @Test
    public void grabAPoolOrderItMovesToMyOrdersToPickUp() {
        Activity home = home();
        View row = Home.row(Home.pool(home), "1");
        assertEquals("抢单", ((TextView) row.findViewById(R.id.btn_main)).getText().toString());
        OrderRows.tap(row, R.id.btn_main);
        assertTrue(ShadowToast.showedToast("抢单成功"));
        assertEquals("4", OrderRows.order("101").getString("status"));
        assertEquals("1", OrderRows.order("101").getString("courier_id"));
        // Two pool orders were seeded, so one stays after the grab.
        assertEquals(1, Home.count(Home.pool(home)));
        assertNull(Home.row(Home.pool(home), "1"));

        Screens.click(home, R.id.ll_my_order);
        OrderRows.tab((FragmentActivity) home, "待取单");
        assertNotNull(OrderRows.row((FragmentActivity) home, 3, "1"));
        // Order "4" was already seeded under 待取单, so both orders are listed there.
        assertNotNull(OrderRows.row((FragmentActivity) home, 3, "4"));
    }

    @Test
    public void grabFromTheOrdersDialogWhenTheTeamDelaysGrabbing() {
        Home.row("couriers", "tel", TEL).put("delayed_grab_order", 2); // the courier must look at the order 2 s first
        Activity home = home();
        OrderRows.tap(Home.row(Home.pool(home), "2"), R.id.btn_main);
        Button grab = Home.inDialog(home, R.id.button);
        // The label counts the seconds left and the button stays disabled until they pass.
        // Advancing 2100 ms goes just beyond the 2 s.
        assertEquals("抢单(2s)", grab.getText().toString());
        assertFalse(grab.isEnabled());
        OrderRows.later(2100);
        assertEquals("抢单", grab.getText().toString());
        grab.performClick();
        Screens.settle();
        assertTrue(ShadowToast.showedToast("抢单成功"));
        // A successful grab closes the order dialog, so no button is found there any more.
        assertNull(Home.inDialog(home, R.id.button)); // the order dialog closed
        assertEquals("4", OrderRows.order("102").getString("status"));
    }

    @Test
    public void grabInOneGroupByTheSwipeButton() {
        // With both settings at 1, the home screen lists the groups by name. Each group opens a
        // GroupActivity whose rows hide btn_main, so the grab is done by swiping.
        Home.row("couriers", "tel", TEL).fluentPut("group_grab_order_style", 1).put("group_grab_order_button", 1);
        Activity home = home();
        assertTrue(Screens.texts(home.getWindow().getDecorView()).containsAll(List.of("东区站", "西区站")));
        Screens.clickText(home, "西区站");
        Activity group = Screens.next(home);
        assertTrue(group instanceof GroupActivity);
        assertEquals("西区站", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = group.findViewById(R.id.recycler_view);
        // Only order "2" belongs to 西区站.
        assertEquals(1, Home.count(list));
        View row = Home.row(list, "2");
        assertEquals(View.GONE, row.findViewById(R.id.btn_main).getVisibility());
        Home.swipe(row.findViewById(R.id.swipe_btn));
        assertTrue(ShadowToast.showedToast("抢单成功"));
        assertEquals("4", OrderRows.order("102").getString("status"));
        assertEquals(0, Home.count(list));
        assertEquals(View.VISIBLE, group.findViewById(R.id.ll_no_order).getVisibility());
    }

    @Test
    public void anOrderAnotherCourierGrabbedFirstIsRefused() {
        Activity home = home();
        View row = Home.row(Home.pool(home), "1");
        // Another courier takes the order on the server after the row was drawn. The tap must be
        // refused, and that courier's hold must stay.
        OrderRows.order("101").fluentPut("status", "4").put("courier_id", "3");
        OrderRows.tap(row, R.id.btn_main);
        assertTrue(ShadowToast.showedToast("订单已被抢走"));
        assertEquals("3", OrderRows.order("101").getString("courier_id"));
    }

    @Test
    public void anOrderStillCountingDownCannotBeGrabbedYet() {
        // This is set before home() so that the pool is drawn with a countdown of 30. The order
        // stays in status "2".
        OrderRows.order("101").put("count_down", 30);
        Activity home = home();
        View row = Home.row(Home.pool(home), "1");
        assertTrue(((TextView) row.findViewById(R.id.btn_main)).getText().toString().startsWith("抢单倒计时："));
        OrderRows.tap(row, R.id.btn_main);
        assertTrue(ShadowToast.showedToast("团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单"));
        assertEquals("2", OrderRows.order("101").getString("status"));
    }
}
