/*
 * Covers quick collection of orders by the last four digits of a customer's phone. Typing a tail
 * on the keypad lists the matching orders, which can be collected one at a time or all at once,
 * and scanning a code collects a single order. collectScreen opens the screen from the Me centre,
 * and key presses the keypad buttons one by one, settling after each press so every search
 * finishes. Results are read from OrderRows, where a collected order has status "4" and courier_id
 * "1". A courier whose allow_quick_collect is 0 is stopped at the Me centre.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qpg.distributor.R;
import com.zbar.lib.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** Quick collect by the last four digits of the customer's phone (录码收单). */
public class GetOrderTest extends AppCase {
    @Test
    public void collectOneOrderByThePhoneTail() {
        Activity collect = collectScreen();
        key(collect, "0001");
        assertEquals("该手机尾号共查询出1条记录，请核实后收单", text(collect, R.id.tv_tips));
        RecyclerView list = collect.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("张三 13900000001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_and_tel)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_get_order).performClick();
        Screens.settle();
        assertTrue(ShadowToast.showedToast("收单成功"));
        // Status "4" and courier_id "1" on order 101 are what a successful collect leaves on the
        // server record.
        assertEquals("4", OrderRows.order("101").getString("status"));
        assertEquals("1", OrderRows.order("101").getString("courier_id"));
        // After the collect, the fourth digit box is empty and the list has no rows, ready for a
        // new tail.
        assertEquals("", text(collect, R.id.tv_4));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void scanACodeToCollectIt() {
        Activity collect = collectScreen();
        Screens.click(collect, R.id.btn_scan_qr);
        Activity scanner = Screens.next(collect);
        assertTrue(scanner instanceof CaptureActivity);
        // The first child of the scanner's root layout is the text field that holds the code, and
        // 确定 submits it.
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) screen.getChildAt(0)).setText("T2024010102"); // the code the camera reads
        Screens.clickText(scanner, "确定");
        assertTrue(ShadowToast.showedToast("收单成功"));
        assertEquals("4", OrderRows.order("102").getString("status"));
        // The scanner closes itself once the collect succeeds.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void collectAllTheOrdersOfATailWithAWildcardDigit() {
        Activity collect = collectScreen();
        // The last key is "*", which is typed through its own button rather than a digit button.
        key(collect, "000*");
        assertEquals("该手机尾号共查询出3条记录，请核实后收单", text(collect, R.id.tv_tips)); // 101, 102 in the pool, 103 assigned
        Screens.click(collect, R.id.btn_get_all_order);
        assertEquals("共计3单，是否确认收单", Home.message(collect));
        Home.answer(collect, AlertDialog.BUTTON_POSITIVE);
        // The toast counts successes and failures on two lines: 3 and 0 here. The all-collect
        // button then hides because nothing is left.
        assertTrue(ShadowToast.showedToast("收单成功3单\n收单失败0单"));
        for (String id : new String[]{"101", "102", "103"}) assertEquals("4", OrderRows.order(id).getString("status"));
        assertEquals(View.GONE, collect.findViewById(R.id.btn_get_all_order).getVisibility());
    }

    @Test
    public void aTailNoOrderHasFindsNothing() {
        Activity collect = collectScreen();
        key(collect, "9999");
        assertEquals("该手机尾号共查询出0条记录，请核实后收单", text(collect, R.id.tv_tips));
        assertEquals(View.GONE, collect.findViewById(R.id.btn_get_all_order).getVisibility());
    }

    @Test
    public void aCourierTheTeamDidNotAllowCannotCollect() {
        // allow_quick_collect is cleared on the courier row before the Me centre opens, so tapping
        // the entry is refused.
        Home.row("couriers", "tel", TEL).put("allow_quick_collect", 0);
        Activity me = meCentre();
        Screens.click(me, R.id.ll_get_order);
        assertTrue(ShadowToast.showedToast("没有操作权限"));
    }

    /** Logs in, opens the Me centre and taps 快速收单. */
    private static Activity collectScreen() {
        Activity me = meCentre();
        Screens.click(me, R.id.ll_get_order);
        Activity collect = Screens.next(me);
        assertTrue(collect instanceof GetOrderActivity);
        return collect;
    }

    /** Taps the keypad: digits and "*". */
    private static void key(Activity collect, String keys) {
        for (char c : keys.toCharArray()) {
            // A digit's button is found by a resource name built from the character, for example
            // btn_0 for '0', while "*" uses btn_asterisk. Any other character finds no such id,
            // and the click then fails.
            collect.findViewById(c == '*' ? R.id.btn_asterisk : collect.getResources().getIdentifier("btn_" + c, "id", collect.getPackageName())).performClick();
            Screens.settle();
        }
    }
}
