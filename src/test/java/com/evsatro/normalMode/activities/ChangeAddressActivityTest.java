/*
 * Tests ChangeAddressActivity, which is reached through 标记异常 on order 104's detail. The reason
 * path fills abnormal_order_log, sets abnormal_status 1, and shows the reason on the reloaded
 * detail and in MoreExceptionActivity. An empty reason writes nothing. The address path runs a
 * keyword search in CorrectAddressActivity, picks the first result, rewrites the customer's
 * address and tag, and LookAddressChangeActivity then shows the old and the new address.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.MoreExceptionActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.OrderCase;
import standin.OrderRows;
import standin.Screens;

/** Mark an order abnormal with a reason or correct its address; the records on the detail. */
public class ChangeAddressActivityTest extends OrderCase {
    @Test
    public void reasonMarksTheOrderAndShowsInTheRecords() {
        Activity detail = orderDetail("待取单", 3, "4");
        Activity change = exceptionScreen(detail);
        Screens.clickText(change, "填写异常原因");
        Screens.clickText(change, "联系不上顾客");
        Screens.click(change, R.id.btn_confirm);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(change.isFinishing());
        // The submitted reason is stored as desc in the first entry of the order's
        // abnormal_order_log.
        JSONObject log = order("104").getJSONArray("abnormal_order_log").getJSONObject(0);
        assertEquals("联系不上顾客", log.getString("desc"));
        assertEquals(1, order("104").getIntValue("abnormal_status"));

        Screens.settle(); // the detail reloads the order
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("联系不上顾客"));
        Screens.clickText(detail, "更多异常");
        Activity records = Screens.next(detail);
        assertTrue(records instanceof MoreExceptionActivity);
        // Joining with "|" makes the check require name, phone and reason as neighbouring texts in
        // that order.
        String shown = String.join("|", Screens.texts(records.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("李明|13800000001|联系不上顾客"));
    }

    @Test
    public void emptyReasonIsRefused() {
        Activity change = exceptionScreen(orderDetail("待取单", 3, "4"));
        Screens.clickText(change, "填写异常原因");
        Screens.click(change, R.id.btn_confirm);
        assertTrue(ShadowToast.showedToast("请填写异常原因"));
        // A refused reason leaves the order without any abnormal_order_log key.
        assertEquals(null, order("104").get("abnormal_order_log"));
    }

    @Test
    public void correctedCustomerAddressMovesTheOrderAndShowsOldAndNew() {
        OrderRows.courierAt(108.3350, 22.8200);
        Activity detail = orderDetail("待取单", 3, "4");
        Activity change = exceptionScreen(detail);
        Screens.clickText(change, "修正顾客地址");
        Activity correct = Screens.next(change);
        assertTrue(correct instanceof CorrectAddressActivity);
        // Typing the keyword starts the search, and settle lets its results fill the list before
        // the first row is clicked.
        type(correct, R.id.et_keyword, "青秀区七星路100号");
        Screens.settle();
        ListView list = correct.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Screens.settle();
        Screens.clickText(correct, "确认");
        assertTrue(ShadowToast.showedToast("提交成功"));
        JSONObject o = order("104");
        assertEquals("南宁市青秀区七星路100号", o.getString("customer_address"));
        // The tag holds the point passed to courierAt at the top of this test, written without
        // trailing zeros.
        assertEquals("108.335,22.82", o.getString("customer_tag"));

        Screens.settle();
        Screens.clickText(detail, "查看");
        Activity look = Screens.next(detail);
        assertTrue(look instanceof LookAddressChangeActivity);
        // The old address "七星路88号" stays visible next to the corrected "七星路100号".
        assertEquals("南宁市青秀区七星路88号", text(look, R.id.tv_address_old));
        assertEquals("南宁市青秀区七星路100号", text(look, R.id.tv_address_new));
        assertTrue(Screens.texts(look.getWindow().getDecorView()).contains("南宁市青秀区七星路100号"));
        // The map is expected to carry exactly two markers.
        assertEquals(2, ((com.amap.api.maps.MapView) look.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size());
    }

    /** 标记异常 on the detail of a plain (not alliance) order. */
    private static Activity exceptionScreen(Activity detail) {
        // Taps the detail's 标记异常 text and returns the activity it started, failing unless it is a
        // ChangeAddressActivity.
        Screens.clickText(detail, "标记异常");
        Activity change = Screens.next(detail);
        assertTrue(change instanceof ChangeAddressActivity);
        return change;
    }
}
