/*
 * Tests of the jobs on an order the courier already holds, reached through OrderRows.myOrders and
 * a tab of 我的订单. Tab index 3 is 待取单 (status "4"), index 4 is 配送中 (status "5") and index 5 is 已送达
 * (status "6"). courierAt places the courier at a spot taken from the order, so the distance
 * checks of PickupRulesTest do not interrupt these tests. Several steps work asynchronously
 * (photo, QR image), so OrderRows.until waits on a condition. Voice notices and call intents are
 * checked on the server data and on the shadowed activity.
 */
package com.evsatro.normalMode.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** Jobs on an order the courier holds, from its row under 我的订单: arrive, leave, deliver, contact, cash on delivery. */
public class PickupDeliverTest extends AppCase {
    @Test
    public void arriveAtTheMerchant() {
        // This puts the courier at the spot the order's get_tag field gives, so arriving needs no
        // out-of-range prompt.
        OrderRows.courierAt("104", "get_tag");
        FragmentActivity home = OrderRows.myOrders("待取单");
        View row = OrderRows.row(home, 3, "4");
        assertEquals("到店取货", OrderRows.text(row, R.id.btn_main));

        OrderRows.tapLocated(row, R.id.btn_main);
        assertTrue(ShadowToast.showedToast("成功"));
        // Once arrival is recorded, the row's main button turns into 离店配送 and the server stores a
        // positive arrive_times.
        assertEquals("离店配送", OrderRows.text(OrderRows.row(home, 3, "4"), R.id.btn_main));
        assertTrue(OrderRows.order("104").getLongValue("arrive_times") > 0);
    }

    @Test
    public void leaveTheMerchantWithPhotoProof() {
        JSONObject courier = OrderRows.courier();
        courier.put("leave_send_func", 1);
        courier.put("leave_picture_proof", 1);
        // Both leave rules are on, and arrive_times, in seconds, is set 600 s back. The order
        // therefore counts as arrived and offers leaving.
        OrderRows.order("104").put("arrive_times", System.currentTimeMillis() / 1000 - 600);
        OrderRows.courierAt("104", "get_tag");
        // Granting the camera up front lets the picture tile go straight to taking a photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity home = OrderRows.myOrders("待取单");
        OrderRows.tapLocated(OrderRows.row(home, 3, "4"), R.id.btn_main);

        Dialog proof = OrderRows.dialog(home, R.id.btn_over_order);
        assertEquals("离店配送", ((TextView) proof.findViewById(R.id.btn_over_order)).getText().toString());
        GridView pictures = proof.findViewById(R.id.gv_pic);
        // Tapping the first tile starts the photo. The grid grows from 1 to 2 items once the
        // picture is in, while the server later stores exactly one picture.
        OrderRows.tap(pictures.getChildAt(0), R.id.iv_pic);
        OrderRows.takePhoto();
        assertTrue(OrderRows.until(() -> pictures.getAdapter().getCount() == 2));

        OrderRows.tap(proof.getWindow().getDecorView(), R.id.btn_over_order);
        assertTrue(ShadowToast.showedToast("成功"));
        JSONObject order = OrderRows.order("104");
        // Leaving moves the order from 待取单 (status "4") to 配送中 (status "5").
        assertEquals("5", order.getString("status"));
        assertEquals(1, order.getJSONArray("leave_picture_proof").size());
        assertNull(OrderRows.row(home, 3, "4"));
        OrderRows.tab(home, "配送中");
        assertEquals("确认送达", OrderRows.text(OrderRows.row(home, 4, "4"), R.id.btn_main));
    }

    @Test
    public void confirmDeliveredWithTheReceiptCode() {
        OrderRows.courierAt("105", "customer_tag");
        FragmentActivity home = OrderRows.myOrders("配送中");
        OrderRows.tapLocated(OrderRows.row(home, 4, "5"), R.id.btn_main);
        // Delivery asks for a plain confirmation first, and only then shows the receipt-code
        // dialog.
        OrderRows.press(home, "确认");

        Dialog code = OrderRows.dialog(home, R.id.pin_view);
        View dialogView = code.getWindow().getDecorView();
        assertEquals("点击重新获取", OrderRows.text(dialogView, R.id.tv_reacquire));
        OrderRows.tap(dialogView, R.id.tv_reacquire);
        assertTrue(ShadowToast.showedToast("发送成功"));
        JSONObject voice = Server.data().getJSONObject("pickup").getJSONArray("voice_notices").getJSONObject(0);
        assertEquals("13900000005", voice.getString("tel"));
        // A resend is stored as a voice notice to the customer's number, with the code 5821 in its
        // text.
        assertEquals("您的订单收货码是5821", voice.getString("content"));

        ((TextView) code.findViewById(R.id.pin_view)).setText("1111");
        OrderRows.tap(dialogView, R.id.btn_confirm);
        // A wrong code shows an error inside the dialog and leaves the order in status "5".
        assertEquals("收货码错误，请重新输入", OrderRows.text(dialogView, R.id.tv_error));
        assertEquals("5", OrderRows.order("105").getString("status"));

        ((TextView) code.findViewById(R.id.pin_view)).setText("5821");
        OrderRows.tap(dialogView, R.id.btn_confirm);
        assertTrue(ShadowToast.showedToast("送达成功"));
        // The right code sets status "6", and the order appears under 已送达.
        assertEquals("6", OrderRows.order("105").getString("status"));
        OrderRows.tab(home, "已送达");
        assertNotNull(OrderRows.row(home, 5, "5"));
    }

    @Test
    public void contactTheCustomer() {
        FragmentActivity home = OrderRows.myOrders("配送中");
        View row = OrderRows.row(home, 4, "5");
        assertEquals("联系", OrderRows.text(row, R.id.btn_1));
        OrderRows.tap(row, R.id.btn_1);
        View message = OrderRows.dialog(home, R.id.tv_send_message).getWindow().getDecorView();
        assertEquals("客户电话：13900000005", OrderRows.text(message, R.id.tv_tel));
        assertEquals("您好，我是快跑者配送员，您的订单已送到，请及时取餐。", OrderRows.text(message, R.id.tv_message));

        OrderRows.tap(message, R.id.tv_send_message);
        assertTrue(ShadowToast.showedToast("发送成功"));
        // After sending, no open dialog holds the send button any more, so the message dialog has
        // closed.
        assertTrue(Screens.dialogs(home).stream().noneMatch(d -> d.findViewById(R.id.tv_send_message) != null));
        JSONObject voice = Server.data().getJSONObject("pickup").getJSONArray("voice_notices").getJSONObject(0);
        assertEquals("105", voice.getString("order_id"));
        assertEquals("13900000005", voice.getString("tel"));

        OrderRows.tap(row, R.id.btn_1);
        OrderRows.tap(OrderRows.dialog(home, R.id.tv_call_tel).getWindow().getDecorView(), R.id.tv_call_tel);
        Intent dial = shadowOf(home).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000005", dial.getDataString());
    }

    @Test
    public void showThePayCodeForCashOnDelivery() {
        OrderRows.courier().put("arrive_pay_code", 1);
        JSONObject order = OrderRows.order("105");
        // The pay code is offered only when the courier's arrive_pay_code is on; this test also
        // sets order_from_type 2 and pay_type 2 on the order.
        order.put("order_from_type", 2);
        order.put("pay_type", 2);
        FragmentActivity home = OrderRows.myOrders("配送中");
        // A plain tap without a location fix is enough here, because the QR dialog opens straight
        // away.
        OrderRows.tap(OrderRows.row(home, 4, "5"), R.id.btn_main);

        View qr = OrderRows.dialog(home, R.id.iv_qr).getWindow().getDecorView();
        assertEquals(View.VISIBLE, qr.findViewById(R.id.tv_qr_tip).getVisibility());
        assertEquals(View.GONE, qr.findViewById(R.id.ll_wxpay).getVisibility());
        ImageView image = qr.findViewById(R.id.iv_qr);
        // The QR bitmap arrives asynchronously. Showing it does not deliver the order, which stays
        // in status "5".
        assertTrue(OrderRows.until(() -> image.getDrawable() instanceof BitmapDrawable));
        assertEquals("5", order.getString("status"));
    }
}
