/*
 * Opens a transit order's detail from the merchant list and checks its info page. It then marks
 * the order abnormal and clears it again through the same button, whose label toggles between 标记异常
 * and 解除异常. A description must be chosen before confirming, and each change is checked against the
 * server's abnormal_status and the exception log list. The route tab is read after reopening the
 * detail, and both changes appear there as entries.
 */
package com.evsatro.campus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evsatro.campus.fragments.DeliveryRouteFragment;
import com.evsatro.campus.fragments.OrderInfoFragment;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Screens;

/** A transit order's detail — marking it abnormal and clearing it, and its route log. */
public class TransitOrderDetailTest extends CampusCase {

    @Test
    public void markAnExceptionClearItAndReadTheRoute() {
        Activity campus = campusMain();
        Screens.clickText(campus, "老友粉店");
        Activity merchant = Screens.next(campus);
        // Tapping the row itself, not a button inside it, opens OrderDetailActivity.
        row(merchant, "刘一   13900000021").performClick();
        Screens.settle();
        Activity detail = Screens.next(merchant);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        android.view.View info = page(detail, OrderInfoFragment.class);
        assertEquals("配送单号：T2024010201", text(info, R.id.tv_trade_no));
        assertEquals("老友粉店", text(info, R.id.tv_get_name));
        assertEquals("刘一", text(info, R.id.tv_customer_name));
        assertEquals("广西大学东校区12栋301", text(info, R.id.tv_customer_address));
        assertEquals("无需代收", text(info, R.id.tv_pay_offline));

        Screens.click(detail, R.id.btn_exception); // 标记异常
        Screens.click(detail, R.id.btn_confirm);
        // Confirming without a chosen description is refused with a toast.
        assertEquals("请填写异常描述", ShadowToast.getTextOfLatestToast());
        Screens.click(detail, R.id.tv_button_1); // 货物丢失
        Screens.click(detail, R.id.btn_confirm);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("201").getString("abnormal_status"));
        assertEquals("解除异常", text(detail, R.id.btn_exception));
        // The log is a ListView; getView builds entry 0 directly, so its texts can be read without
        // a layout pass.
        android.widget.ListView log = info.findViewById(R.id.lv_exception);
        assertEquals(1, log.getAdapter().getCount());
        android.view.View entry = log.getAdapter().getView(0, null, log);
        assertEquals("标记异常订单", text(entry, R.id.tv_status));
        assertEquals("货物丢失", text(entry, R.id.tv_description));

        Screens.click(detail, R.id.btn_exception);
        Screens.click(detail, R.id.tv_button_3); // 货物已送达
        Screens.click(detail, R.id.btn_confirm);
        assertEquals("解除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order("201").getString("abnormal_status"));
        assertEquals("标记异常", text(detail, R.id.btn_exception));

        detail.finish(); // the route loads with the detail: open it again
        row(merchant, "刘一   13900000021").performClick();
        Screens.settle();
        detail = Screens.next(merchant);
        tab(detail, "配送路线");
        List<String> route = Screens.texts(page(detail, DeliveryRouteFragment.class));
        // containsAll ignores position, so the two entries may appear in either order.
        assertTrue(route.toString(), route.containsAll(List.of("解除异常：货物已送达", "标记异常：货物丢失")));
    }
}
