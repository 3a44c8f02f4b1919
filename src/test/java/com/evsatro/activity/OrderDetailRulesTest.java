/*
 * Each test drives one action from the order detail or the 我的订单 list with input the app itself
 * must limit or refuse. It checks both the message shown and that the server data or the selection
 * stayed as the rule requires.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.OrderCase;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** The rules the detail's actions rest on: limits and missing input the app checks itself. */
public class OrderDetailRulesTest extends OrderCase {
    @Test
    public void allianceDelayIsKeptWithinAnHour() {
        // The order under mark 5 in the 配送中 tab is used because its 标记异常 opens the report screen
        // with the delay field.
        Activity detail = orderDetail("配送中", 4, "5");
        Screens.clickText(detail, "标记异常");
        Activity report = Screens.next(detail);
        type(report, R.id.et_delay_time, "90");
        // Typing 90 is cut to the 60-minute cap, and the finish time follows it: 60 minutes gives
        // 13:20, and one press of - gives 59 and 13:19.
        assertEquals("60", text(report, R.id.et_delay_time));
        assertEquals("01月01日 13:20前送达", text(report, R.id.tv_finish_time));
        Screens.clickText(report, "-");
        assertEquals("59", text(report, R.id.et_delay_time));
        assertEquals("01月01日 13:19前送达", text(report, R.id.tv_finish_time));
    }

    @Test
    public void delayWithoutKindAndMinutesIsRefused() {
        Activity detail = orderDetail("待取单", 3, "4");
        Screens.clickText(detail, "申请延时");
        Activity apply = Screens.next(detail);
        type(apply, R.id.et_reason, "商家出餐慢");
        Screens.click(apply, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("请选择延时时间"));
        // After the refusal, order 104 still has no delay_log, so nothing was stored.
        assertEquals(null, order("104").get("delay_log"));
    }

    @Test
    public void transferFeeStepsByOneYuanAndIsPaidToTheServer() {
        Activity detail = orderDetail("待取单", 3, "4");
        Screens.clickText(detail, "转单");
        Screens.clickText(detail, "确定");
        Activity transfer = Screens.next(detail);
        android.widget.GridView grid = transfer.findViewById(R.id.grid_view);
        // This picks the first courier in the grid; confirming then opens the fee dialog.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Screens.click(transfer, R.id.btn_confirm);
        Screens.click(transfer, R.id.iv_add);
        Screens.click(transfer, R.id.iv_add);
        Screens.click(transfer, R.id.iv_sub);
        // Two presses of add and one of sub leave 1.0, so each press moves the fee by one yuan
        // from zero.
        assertEquals("1.0", ((android.widget.TextView) Screens.dialogs(transfer).get(0).findViewById(R.id.editTextNumber)).getText().toString());
        Screens.click(transfer, R.id.tv_confirm);
        // The server keeps the fee with two decimals, 1.00, for the 1.0 the dialog showed.
        assertEquals("1.00", Server.data().getJSONArray("transfers").getJSONObject(0).getString("fee"));
    }

    @Test
    public void atMostFiveOrdersArePlanned() {
        // Five clones of order 104 with marks 21 to 25 make six orders under tab 3, counting mark
        // 4.
        for (int i = 1; i <= 5; i++) {
            JSONObject o = (JSONObject) order("104").clone();
            Server.data().getJSONArray("orders").add(o.fluentPut("order_id", "12" + i).fluentPut("order_mark", "2" + i));
        }
        FragmentActivity home = OrderRows.myOrders("待取单");
        // All six are ticked in turn. The sixth is refused with the toast, and the view model
        // keeps five ids.
        for (String mark : new String[]{"4", "21", "22", "23", "24", "25"}) OrderRows.tap(OrderRows.row(home, 3, mark), R.id.ivSelect);
        assertTrue(ShadowToast.showedToast("订单数量不能超过5个"));
        assertEquals(5, ((NormalModeActivity) home).getViewModel().getSelectOrderIds().getValue().size());
    }

    @Test
    public void noNavigationToACustomerWithoutCoordinates() {
        // An empty customer_tag leaves the order without delivery coordinates, so the navigation
        // button only shows a toast and starts no screen.
        order("104").put("customer_tag", "");
        Activity detail = orderDetail("待取单", 3, "4");
        Screens.click(detail, R.id.iv_delivery_nav);
        assertTrue(ShadowToast.showedToast("没有送达坐标，没法导航"));
        assertEquals(null, Screens.next(detail));
    }
}
