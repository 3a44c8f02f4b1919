/*
 * Tests for the order search screen. Each test reaches it from home through searchScreen, then
 * runs queries with search, which fires the keyboard's search action and then waits for the looper
 * and the network to settle. The checks cover the result list, the empty-state view, dialogs and
 * toasts.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** Searching the courier's orders in progress by the customer's phone tail or the order number. */
public class SearchOrderTest extends AppCase {
    @Test
    public void searchByPhoneTailThenByOrderNumber() {
        Activity search = searchScreen();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        search(search, "0005");
        assertEquals(1, Home.count(list));
        assertNotNull(Home.row(list, "5"));

        search(search, "9999");
        assertEquals(0, Home.count(list));
        // A query with no match must show ll_no_order. The next test step expects it GONE again
        // once a query matches, so each search has to reset it.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_order).getVisibility());

        search(search, "T2024010104");
        assertEquals(1, Home.count(list));
        assertNotNull(Home.row(list, "4"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_no_order).getVisibility());

        // Order 103 is tapped to open its dialog, which must then close when the screen is
        // rebuilt.
        search(search, "T2024010103");
        Home.tapContent(Home.row(list, "3"));
        assertEquals(1, Screens.dialogs(search).size());
        search = Screens.recreate(search); // a rotation: the dialog's buttons are gone with it, so it closes
        assertTrue(Screens.dialogs(search).isEmpty());
    }

    @Test
    public void onlyOrdersWhoseMealIsOut() {
        // The meal_out flag is set before the screen opens, so the first search already sees it:
        // 105 is out and 104 is not.
        OrderRows.order("105").put("meal_out", "1");
        OrderRows.order("104").put("meal_out", "0");
        Activity search = searchScreen();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        search(search, "T20240101");
        assertEquals(4, Home.count(list)); // 103, 104, 105, 108: not the delivered or cancelled ones
        OrderRows.later(1100);
        Screens.click(search, R.id.tv_type_2); // 已出餐
        assertEquals(1, Home.count(list));
        assertNotNull(Home.row(list, "5"));
        OrderRows.later(1100);
        Screens.click(search, R.id.tv_type_1); // 未出餐
        assertEquals(1, Home.count(list));
        assertNotNull(Home.row(list, "4"));
    }

    @Test
    public void anEmptySearchIsRefused() {
        Activity search = searchScreen();
        search(search, "");
        // An empty query is answered with this toast instead of a result list.
        assertTrue(ShadowToast.showedToast("请输入手机尾号或订单号"));
    }

    /** Logs in, opens 我的订单 and taps 搜索. */
    private static Activity searchScreen() {
        Activity home = home();
        Screens.click(home, R.id.ll_my_order);
        // Both clicks are on the home activity, because Screens.view finds tv_search on that same
        // activity once my-order is open.
        Screens.click(home, R.id.tv_search);
        Activity search = Screens.next(home);
        // Screens.next returns null if no in-app screen was started, so this check also fails in
        // that case.
        assertTrue(search instanceof SearchOrderActivity);
        return search;
    }

    /** Types into the search field and presses the keyboard's search key. */
    private static void search(Activity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        // The search key, not a text change, starts the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
    }
}
