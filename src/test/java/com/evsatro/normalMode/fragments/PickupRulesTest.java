/*
 * Tests of what the pickup and delivery jobs refuse or ask about. From FAR, 4 km away, arriving or
 * leaving brings up a prompt that marks the order abnormal on 继续 and changes nothing on 取消. A
 * required photo blocks leaving until one is added. need_receive_code "0" skips the receipt code.
 * An empty template list leaves only the call option in the contact dialog.
 */
package com.evsatro.normalMode.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** The rules arriving, leaving, delivering and contacting rest on: distance, photo proof, receipt code, templates. */
public class PickupRulesTest extends AppCase {
    private static final double[] FAR = {108.3660, 22.8170}; // the courier's home, 4 km from the merchant

    @Test
    public void arrivingOutOfRangeGoesOnOnlyIfTheCourierSaysSo() {
        OrderRows.courierAt(FAR[0], FAR[1]);
        FragmentActivity home = OrderRows.myOrders("待取单");
        OrderRows.tapLocated(OrderRows.row(home, 3, "4"), R.id.btn_main);
        assertTrue(Screens.describe(home).contains("未在到店取货范围内，继续操作将标记异常订单"));
        // While the prompt is open, the arrival is not recorded yet.
        assertEquals(0, OrderRows.order("104").getLongValue("arrive_times"));

        OrderRows.press(home, "继续");
        assertTrue(ShadowToast.showedToast("成功"));
        JSONObject order = OrderRows.order("104");
        assertTrue(order.getLongValue("arrive_times") > 0);
        // Going on out of range records the arrival and sets abnormal_status to 2.
        assertEquals(2, order.getIntValue("abnormal_status"));
    }

    @Test
    public void leavingOutOfRangeShowsTheRuleAndCanBeCancelled() {
        OrderRows.courier().put("leave_send_func", 1);
        // Leaving is switched on and the order counts as arrived ten minutes ago, so the main
        // button leaves the merchant.
        OrderRows.order("104").put("arrive_times", System.currentTimeMillis() / 1000 - 600);
        OrderRows.courierAt(FAR[0], FAR[1]);
        FragmentActivity home = OrderRows.myOrders("待取单");
        OrderRows.tapLocated(OrderRows.row(home, 3, "4"), R.id.btn_main);
        assertTrue(Screens.describe(home).contains("未在离店配送范围内，继续操作将标记异常订单"));
        OrderRows.press(home, "取消");
        // Cancelling keeps the order in status "4", 待取单.
        assertEquals("4", OrderRows.order("104").getString("status"));
    }

    @Test
    public void leavingWithoutTheRequiredPhotoIsRefused() {
        OrderRows.courier().put("leave_picture_proof", 1);
        OrderRows.order("104").put("arrive_times", System.currentTimeMillis() / 1000 - 600);
        OrderRows.courierAt("104", "get_tag");
        FragmentActivity home = OrderRows.myOrders("待取单");
        OrderRows.tapLocated(OrderRows.row(home, 3, "4"), R.id.btn_main);
        // The proof dialog opens, and its button is pressed with no picture taken.
        OrderRows.tap(OrderRows.dialog(home, R.id.btn_over_order).getWindow().getDecorView(), R.id.btn_over_order);
        assertEquals("请上传图片凭证", ShadowToast.getTextOfLatestToast());
        assertEquals("4", OrderRows.order("104").getString("status"));
    }

    @Test
    public void anOrderWithoutReceiptCodeIsDeliveredAtOnce() {
        // The flag is a string here, and "0" makes 确认 deliver at once without the code dialog.
        OrderRows.order("105").put("need_receive_code", "0");
        OrderRows.courierAt("105", "customer_tag");
        FragmentActivity home = OrderRows.myOrders("配送中");
        OrderRows.tapLocated(OrderRows.row(home, 4, "5"), R.id.btn_main);
        OrderRows.press(home, "确认");
        assertTrue(ShadowToast.showedToast("送达成功"));
        assertEquals("6", OrderRows.order("105").getString("status"));
    }

    @Test
    public void withoutNoticeTemplatesOnlyTheCallIsOffered() {
        Server.data().getJSONObject("pickup").getJSONArray("notify_templates").clear();
        FragmentActivity home = OrderRows.myOrders("配送中");
        OrderRows.tap(OrderRows.row(home, 4, "5"), R.id.btn_1);
        View message = OrderRows.dialog(home, R.id.tv_send_message).getWindow().getDecorView();
        // With no templates, the send-message button is hidden while calling stays available.
        assertEquals(View.GONE, message.findViewById(R.id.tv_send_message).getVisibility());
        assertEquals(View.VISIBLE, message.findViewById(R.id.tv_call_tel).getVisibility());
    }
}
