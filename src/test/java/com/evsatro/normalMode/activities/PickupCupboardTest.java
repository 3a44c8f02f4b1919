/*
 * Covers the smart-cupboard buttons on order 105's 配送中 row. With open_cupboard_func on, 存餐 opens
 * MealBoxListActivity, which has a near and a far list. Choosing a cupboard opens PutMealActivity,
 * whose open button stores the meal and marks cupboard_info with box_status 0 and a pickup code. A
 * cupboard with no free cell shows ll_no_box instead. When cupboard_info already says stored, the
 * row offers 撤销存餐, and confirming it sets box_status to -1 and gives one cell back to box_num. The
 * tests read and change the server's data through cupboard(i) and OrderRows.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;

import java.util.List;

import standin.AppCase;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** Storing the meal of an order in delivery in a smart cupboard (存餐), and taking it back out (撤销存餐). */
public class PickupCupboardTest extends AppCase {
    /**
     * Returns the i-th cupboard record from the server's pickup data, which the tests read and
     * change directly.
     */
    private static JSONObject cupboard(int i) {
        return Server.data().getJSONObject("pickup").getJSONArray("cupboards").getJSONObject(i);
    }

    private Activity mealBoxes() {
        // Without open_cupboard_func the courier is not offered the cupboard button.
        OrderRows.courier().put("open_cupboard_func", 1);
        OrderRows.courierAt("105", "customer_tag");
        FragmentActivity home = OrderRows.myOrders("配送中");
        // List 4 is the 配送中 page, and "5" picks order 105's row.
        View row = OrderRows.row(home, 4, "5");
        assertEquals("存餐", OrderRows.text(row, R.id.btn_put_meal));
        OrderRows.tap(row, R.id.btn_put_meal);
        Activity boxes = Screens.next(home);
        assertTrue(boxes instanceof MealBoxListActivity);
        OrderRows.located();
        return boxes;
    }

    /**
     * Waits until the given RecyclerView has bound a row and returns the first one.
     */
    private static View box(Activity boxes, int list) {
        RecyclerView rv = boxes.findViewById(list);
        OrderRows.until(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    @Test
    public void putTheMealInTheNearestCupboard() {
        Activity boxes = mealBoxes();
        assertEquals("秀灵路智能柜", OrderRows.text(box(boxes, R.id.rv_near), R.id.tv_name));
        assertEquals("民族大道智能柜", OrderRows.text(box(boxes, R.id.rv_far), R.id.tv_name));
        OrderRows.tap(box(boxes, R.id.rv_near), R.id.tv_name);
        Activity put = Screens.next(boxes);
        assertTrue(put instanceof PutMealActivity);
        assertEquals("秀灵路智能柜", OrderRows.text(put.getWindow().getDecorView(), R.id.tv_box_name));
        assertEquals(List.of("小格", "大格"), Screens.texts(put.findViewById(R.id.flow_layout))); // the cell sizes by name

        Screens.click(put, R.id.btn_open);
        assertTrue(OrderRows.until(() -> put.findViewById(R.id.ll_put_suc).getVisibility() == View.VISIBLE));
        // The cell-number text reads "1柜门已打开", meaning cell 1's door is open.
        assertEquals("1柜门已打开", OrderRows.text(put.getWindow().getDecorView(), R.id.tv_cell_no));
        JSONObject info = OrderRows.order("105").getJSONObject("cupboard_info");
        assertEquals(0, info.getIntValue("box_status"));
        assertEquals(info.getString("get_code"), OrderRows.text(put.getWindow().getDecorView(), R.id.tv_get_code));
        // The nearest cupboard's first size ends with box_num 1 after the meal is stored.
        assertEquals(1, cupboard(0).getJSONArray("sizes").getJSONObject(0).getIntValue("box_num"));
    }

    @Test
    public void aCupboardWithoutFreeCellsSaysSo() {
        Activity boxes = mealBoxes();
        OrderRows.tap(box(boxes, R.id.rv_far), R.id.tv_name);
        Activity put = Screens.next(boxes);
        // The far cupboard has no free cell, so the put screen shows ll_no_box.
        assertEquals(View.VISIBLE, put.findViewById(R.id.ll_no_box).getVisibility());
    }

    @Test
    public void takeTheMealBackOut() {
        OrderRows.courier().put("open_cupboard_func", 1);
        JSONObject size = cupboard(0).getJSONArray("sizes").getJSONObject(0);
        size.put("box_num", 1);
        // The order starts as already stored (box_status 0) in cell 1 of the nearest cupboard,
        // which is why the row offers 撤销存餐.
        OrderRows.order("105").put("cupboard_info", new JSONObject().fluentPut("box_status", 0).fluentPut("box_name", "秀灵路智能柜")
                .fluentPut("get_code", "204518").fluentPut("box_id", "1").fluentPut("box_size", "1").fluentPut("cell_no", "1"));
        FragmentActivity home = OrderRows.myOrders("配送中");
        View row = OrderRows.row(home, 4, "5");
        assertEquals("撤销存餐", OrderRows.text(row, R.id.btn_put_meal));
        OrderRows.tap(row, R.id.btn_put_meal);
        OrderRows.press(home, "确认");

        // The row is fetched again on each poll, and the test waits for both the server status -1
        // and the button turning back into 存餐.
        assertTrue(OrderRows.until(() -> OrderRows.order("105").getJSONObject("cupboard_info").getIntValue("box_status") == -1
                && "存餐".equals(OrderRows.text(OrderRows.row(home, 4, "5"), R.id.btn_put_meal))));
        // Taking the meal out gives its cell back: box_num goes from 1 to 2.
        assertEquals(2, size.getIntValue("box_num"));
    }
}
