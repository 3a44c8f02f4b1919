/*
 * Robolectric tests for AllianceOrderExceptionActivity, opened from an order detail's 标记异常. A
 * report with a reason and a photo is accepted and stored on order 105, with the optional delay
 * pushing the estimated time. A report without a reason is refused. takePhoto grants the camera
 * permission, taps the add cell, and feeds back an image.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import standin.OrderCase;
import standin.Screens;

/** An alliance order's exception report. */
public class AllianceOrderExceptionActivityTest extends OrderCase {
    @Test
    public void reportWithReasonAndPhotoMarksTheOrder() {
        // A 配送中 order detail built through OrderCase, with the arguments as that helper takes
        // them.
        Activity detail = orderDetail("配送中", 4, "5");
        Activity report = reportScreen(detail);
        Screens.click(report, R.id.cl_exception_reason);
        Screens.clickText(report, "地址错误");
        assertEquals("地址错误", text(report, R.id.tv_select));
        type(report, R.id.et_delay_time, "10");
        type(report, R.id.et_input, "门牌号不存在");
        takePhoto(report);
        Screens.click(report, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("提交成功，该订单被标记异常"));
        assertTrue(report.isFinishing());
        JSONObject o = order("105");
        // A stored abnormal_status of 2 marks the order abnormal; refused reports leave it at 0.
        assertEquals(2, o.getIntValue("abnormal_status"));
        JSONObject r = o.getJSONArray("report_list").getJSONObject(0);
        assertEquals("地址错误", r.getJSONArray("items").getJSONObject(0).getString("text"));
        // The 10 minute delay is added to the estimate: 12:20:00 plus 10 minutes gives 12:30:00.
        assertEquals("2024-01-01 12:30:00", o.getString("estimate_receive_time"));

        // After the report closes, the detail must reload to show the reason and description typed
        // into it.
        Screens.settle(); // the detail reloads the order: the report and the 异常 label
        String shown = String.join("|", Screens.texts(detail.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("地址错误") && shown.contains("门牌号不存在"));
    }

    @Test
    public void reportWithTheDelayUntouchedKeepsTheEstimatedTime() {
        Activity report = reportScreen(orderDetail("配送中", 4, "5"));
        Screens.click(report, R.id.cl_exception_reason);
        Screens.clickText(report, "地址错误");
        takePhoto(report);
        Screens.click(report, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("提交成功，该订单被标记异常"));
        // With no delay typed, the stored time stays at the order's own estimate instead of the
        // current time.
        assertEquals("2024-01-01 12:20:00", order("105").getString("estimate_receive_time")); // the estimate, not now
    }

    @Test
    public void reportWithoutReasonIsRefused() {
        Activity report = reportScreen(orderDetail("配送中", 4, "5"));
        Screens.click(report, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("提交失败，请选择异常状态"));
        assertEquals(0, order("105").getIntValue("abnormal_status"));
    }

    /**
     * Taps 标记异常 on the detail and checks the started activity is the report screen.
     */
    private static Activity reportScreen(Activity detail) {
        Screens.clickText(detail, "标记异常");
        Activity report = Screens.next(detail);
        assertTrue(report instanceof AllianceOrderExceptionActivity);
        return report;
    }

    /** Taps the add-photo cell and answers the camera with a picture. */
    private static void takePhoto(Activity a) {
        // The camera permission is granted first so the tap goes straight to capture without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GridView grid = a.findViewById(R.id.gv_pic);
        // The grid's first cell is the add-photo cell while no photo has been added.
        grid.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Screens.settle();
        Screens.pickImage();
    }
}
