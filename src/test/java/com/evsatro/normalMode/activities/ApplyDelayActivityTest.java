/*
 * Drives ApplyDelayActivity, which is opened from order 104's detail screen. One test files an
 * application and finds it both in the server's delay_log and on the reloaded detail. The others
 * show that an empty reason, or a second application while one is still pending, is refused. The
 * helpers open the screen from the detail, turn the two NumberPicker wheels of the kind/minutes
 * dialog, and confirm it.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.OrderCase;
import standin.Screens;

/** Apply for a delay. */
public class ApplyDelayActivityTest extends OrderCase {
    @Test
    public void applicationIsRecordedAndShownOnTheDetail() {
        Activity detail = orderDetail("待取单", 3, "4");
        Activity apply = delayScreen(detail);
        type(apply, R.id.et_reason, "商家出餐慢");
        // Kind index 1 and minutes index 9 appear as "送达延时 10分钟" and are stored as scene "2" and
        // delay_time "10".
        choose(apply, 1, 9);
        assertEquals("送达延时 10分钟", text(apply, R.id.tv_scene_time));
        Screens.click(apply, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("申请已提交，请继续完成配送"));
        assertTrue(apply.isFinishing());
        // Only one application was filed, so it is the first entry of the order's delay_log.
        JSONObject d = order("104").getJSONArray("delay_log").getJSONObject(0);
        assertEquals("2", d.getString("scene"));
        assertEquals("10", d.getString("delay_time"));

        Screens.settle(); // the detail reloads the order
        // Texts are read from the detail's own window, which stays alive under the finished apply
        // screen.
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("待审核") && shown.contains("送达延时10分钟") && shown.contains("商家出餐慢"));
    }

    @Test
    public void emptyReasonIsRefused() {
        Activity apply = delayScreen(orderDetail("待取单", 3, "4"));
        choose(apply, 0, 4);
        Screens.click(apply, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("请输入延时原因"));
        // With nothing submitted, the order has no delay_log key at all, not an empty array.
        assertEquals(null, order("104").get("delay_log"));
    }

    @Test
    public void secondApplicationWhileOneIsPendingIsRefused() {
        Activity detail = orderDetail("待取单", 3, "4");
        Activity apply = delayScreen(detail);
        type(apply, R.id.et_reason, "商家出餐慢");
        choose(apply, 0, 4);
        Screens.click(apply, R.id.btn_submit);
        // The first application is still pending, because nothing in this test approves it.
        Activity again = delayScreen(detail);
        type(again, R.id.et_reason, "电梯故障");
        choose(again, 1, 4);
        Screens.click(again, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("已有待审核的延时申请，请耐心等待"));
        // The refused second application adds no entry.
        assertEquals(1, order("104").getJSONArray("delay_log").size());
    }

    /**
     * Taps the detail's 申请延时 text and returns the activity that tap started, failing unless it is
     * an ApplyDelayActivity.
     */
    private static Activity delayScreen(Activity detail) {
        Screens.clickText(detail, "申请延时");
        Activity apply = Screens.next(detail);
        assertTrue(apply instanceof ApplyDelayActivity);
        return apply;
    }

    /** Opens the kind/minutes picker, turns its wheels (kind 0 到店 1 送达, minutes index) and confirms. */
    private static void choose(Activity apply, int kind, int minutes) {
        Screens.click(apply, R.id.ll_time);
        // The picker is taken to be the first dialog the apply screen shows.
        Dialog picker = Screens.dialogs(apply).get(0);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in view-tree order, so the kind wheel comes before the minutes
        // wheel.
        wheels(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(kind);
        wheels.get(1).setValue(minutes);
        Screens.clickText(apply, "确定");
    }

    /**
     * Walks the view tree depth first, adding each NumberPicker it meets to out in child order,
     * and does not descend into a NumberPicker.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }
}
