/*
 * Tests the completion of order 108, a photo order. Delivering it from the 配送中 list, after a
 * located tap and a confirmation, opens AddOrderInfoActivity. Entering the amount lets the screen
 * show the distance and fee, and confirming marks the order delivered with the amount, fee and
 * distance stored. An amount left at "0" is refused and the order stays at status 5.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.OrderRows;
import standin.Screens;

/** A photo order (拍照发单, fee worked out on delivery): 确认送达 opens AddOrderInfoActivity to complete it. */
public class PickupPhotoOrderTest extends AppCase {
    /**
     * Places the courier at the given point, taps the main button of order 108's row, confirms,
     * and returns the AddOrderInfoActivity that opens.
     */
    private Activity addOrderInfo(double lng, double lat) {
        OrderRows.courierAt(lng, lat);
        FragmentActivity home = OrderRows.myOrders("配送中");
        OrderRows.tapLocated(OrderRows.row(home, 4, "8"), R.id.btn_main);
        OrderRows.press(home, "确认");
        Activity info = Screens.next(home);
        assertTrue(info instanceof AddOrderInfoActivity);
        return info;
    }

    @Test
    public void completeAndDeliverAPhotoOrder() {
        Activity info = addOrderInfo(108.3660, 22.8170); // about 4 km from the merchant
        ((TextView) info.findViewById(R.id.et_order_real_price)).setText("36.5");
        OrderRows.later(1100);
        Screens.settle();
        // the fee counts to where the courier delivers: 5 within 3 km, 1 for each km beyond
        assertEquals("￥6.00", OrderRows.text(info.getWindow().getDecorView(), R.id.tv_pay_fee));
        assertEquals("距离：3.85km", OrderRows.text(info.getWindow().getDecorView(), R.id.tv_distance));
        Screens.click(info, R.id.btn_confirm);

        assertTrue(ShadowToast.showedToast("送达成功"));
        assertTrue(info.isFinishing());
        JSONObject order = OrderRows.order("108");
        assertEquals("6", order.getString("status"));
        // The typed "36.5" is stored with two decimals as "36.50".
        assertEquals("36.50", order.getString("order_price"));
        assertEquals("6.00", order.getString("pay_fee"));
        assertEquals("3.85", order.getString("distance"));
        assertEquals("0", order.getString("need_calc_status"));
        assertEquals(0, order.getIntValue("abnormal_status"));
    }

    @Test
    public void anOrderWithoutItsAmountIsRefused() {
        Activity info = addOrderInfo(108.3330, 22.8200);
        // The amount field starts at "0", which counts as no amount.
        assertEquals("0", OrderRows.text(info.getWindow().getDecorView(), R.id.et_order_real_price));
        Screens.click(info, R.id.btn_confirm);
        assertEquals("请输入正确的订单金额", ShadowToast.getTextOfLatestToast());
        // The refused order keeps its in-delivery status "5".
        assertEquals("5", OrderRows.order("108").getString("status"));
    }
}
