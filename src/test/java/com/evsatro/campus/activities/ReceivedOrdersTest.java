/*
 * Covers handing collected orders onward from the 已收取 tab. The courier selects rows, confirms, and
 * picks a target in a choice dialog: the transit station (the first item, used when the list is
 * untouched) or the customer's address. Server transfer_status shows the result, 3 for a station
 * and 6 for a customer. The last test refreshes the list while the choice is open; the confirm
 * then finds no selection, so nothing is sent.
 */
package com.evsatro.campus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsatro.campus.fragments.ReceivedFragment;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Home;
import standin.Screens;

/** Handing the collected orders (已收取) to a transit station or to the customer. */
public class ReceivedOrdersTest extends CampusCase {

    @Test
    public void handOneOrderToItsStationAndOneToTheCustomer() {
        Activity campus = campusMain();
        tab(campus, "已收取");
        tap(row(campus, "李四   13900000024"), R.id.rl_select);
        // The count lives in ReceivedFragment's page, so it is read from there rather than from
        // the activity.
        assertEquals("（已勾选：1单）", text(page(campus, ReceivedFragment.class), R.id.tv_num));
        Screens.click(campus, R.id.btn_confirm);
        assertEquals("请选择送达目标", Home.title(campus));
        Home.answer(campus, AlertDialog.BUTTON_POSITIVE); // 送达中转站, the first choice
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order("204").getString("transfer_status"));
        // A delivered order leaves the tab, so looking up its row returns null.
        assertNull(row(campus, "李四   13900000024"));

        tap(row(campus, "王五   13900000025"), R.id.rl_select);
        Screens.click(campus, R.id.btn_confirm);
        AlertDialog choose = (AlertDialog) Screens.dialogs(campus).get(0);
        choose.getListView().performItemClick(null, 1, 1); // 送达顾客地址
        // The positive button sends to the customer only after that list item has been chosen.
        Home.answer(campus, AlertDialog.BUTTON_POSITIVE);
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", order("205").getString("transfer_status"));
        // With both orders handed on, the tab shows its empty view.
        assertTrue(page(campus, ReceivedFragment.class).findViewById(R.id.ll_no_order).isShown());
    }

    @Test
    public void nothingChosenIsRefused() {
        Activity campus = campusMain();
        tab(campus, "已收取");
        Screens.click(campus, R.id.btn_confirm);
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        // No target dialog opens when nothing is selected.
        assertTrue(Screens.dialogs(campus).isEmpty());
        assertEquals("2", order("204").getString("transfer_status"));
    }

    @Test
    public void aRefreshUnderTheTargetChoiceSendsNothing() {
        Activity campus = campusMain();
        tab(campus, "已收取");
        tap(row(campus, "李四   13900000024"), R.id.rl_select);
        Screens.click(campus, R.id.btn_confirm);
        assertEquals("请选择送达目标", Home.title(campus));
        // the list is pulled to refresh while the choice is open: the new rows are not chosen
        View refresh = page(campus, ReceivedFragment.class).findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // settle lets the refreshed rows load, and these replace the selection made before the
        // dialog opened.
        Screens.settle();
        Home.answer(campus, AlertDialog.BUTTON_POSITIVE);
        // The choice then finds no chosen orders and answers with the same toast as an empty
        // selection.
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("204").getString("transfer_status")); // nothing sent
    }
}
