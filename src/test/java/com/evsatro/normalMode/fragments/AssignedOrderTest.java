/*
 * Tests of the 指派单 tab on the home screen. assigned() logs in and opens that tab. Each test then
 * acts on the row labelled "3", whose server order is "103", either through its row buttons or
 * through the order dialog. It then checks the toast, the server's status and how the lists
 * change. Accepting sets status "4" and moves the order to 我的订单 under 待取单. Refusing sets status
 * "2" and puts it back in the 群抢单 pool.
 */
package com.evsatro.normalMode.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** Accepting or refusing an order the team assigned to the courier (指派单). */
public class AssignedOrderTest extends AppCase {
    @Test
    public void acceptAnAssignedOrderItMovesToMyOrdersToPickUp() {
        Activity home = assigned();
        View row = Home.row(Home.assigned(home), "3");
        assertEquals("接单", ((TextView) row.findViewById(R.id.btn_main)).getText().toString());
        assertEquals("人工派单", ((TextView) row.findViewById(R.id.tv_dispatch_type)).getText().toString());
        OrderRows.tap(row, R.id.btn_main);
        assertTrue(ShadowToast.showedToast("收单成功"));
        assertEquals("4", OrderRows.order("103").getString("status"));
        // The seed holds one assigned order, so accepting it empties the list and shows the
        // no-order placeholder.
        assertEquals(0, Home.count(Home.assigned(home)));
        assertEquals(View.VISIBLE, Home.noOrder(Home.assigned(home)).getVisibility());

        Screens.click(home, R.id.ll_my_order);
        OrderRows.tab((FragmentActivity) home, "待取单");
        // Index 3 is the list behind the 待取单 tab. The accepted order now appears there.
        assertNotNull(OrderRows.row((FragmentActivity) home, 3, "3"));
    }

    @Test
    public void acceptFromTheOrdersDialog() {
        Activity home = assigned();
        Home.tapContent(Home.row(Home.assigned(home), "3"));
        // Home.inDialog looks the view up in the open order dialog rather than in the home screen.
        TextView accept = Home.inDialog(home, R.id.button);
        assertEquals("接单", accept.getText().toString());
        accept.performClick();
        Screens.settle();
        assertTrue(ShadowToast.showedToast("收单成功"));
        assertEquals("4", OrderRows.order("103").getString("status"));
    }

    @Test
    public void refuseAnAssignedOrderItGoesBackToTheTeamsPool() {
        Activity home = assigned();
        View row = Home.row(Home.assigned(home), "3");
        assertEquals("拒绝", ((TextView) row.findViewById(R.id.btn_1)).getText().toString());
        OrderRows.tap(row, R.id.btn_1);
        assertTrue(ShadowToast.showedToast("拒单成功"));
        assertEquals("2", OrderRows.order("103").getString("status"));
        assertEquals(0, Home.count(Home.assigned(home)));

        Screens.clickText(home, "群抢单");
        assertNotNull(Home.row(Home.pool(home), "3"));
    }

    @Test
    public void anOrderTheTeamTookBackIsRefused() {
        Activity home = assigned();
        View row = Home.row(Home.assigned(home), "3");
        // The server's order changes after its row is drawn. The app must recheck on tap, refuse
        // with 订单状态已改变, and leave the team's status untouched.
        OrderRows.order("103").fluentPut("status", "2").put("courier_id", "");
        OrderRows.tap(row, R.id.btn_main);
        assertTrue(ShadowToast.showedToast("订单状态已改变"));
        assertEquals("2", OrderRows.order("103").getString("status"));
    }

    /** Logs in and shows the 指派单 tab. */
    private static Activity assigned() {
        // home() comes from AppCase and logs in first.
        Activity home = home();
        Screens.clickText(home, "指派单");
        return home;
    }
}
