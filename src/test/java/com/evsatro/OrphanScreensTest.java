/*
 * Robolectric tests for screens that no other screen opens any more. Each test logs in through
 * home(), starts the screen itself from an Intent, checks what it shows from the server's data,
 * and drives one action. The test then checks the toast and the server record that changed. The
 * order helper both edits and reads back rows of the server's orders table.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.activities.OrderDetailNorActivity;
import com.evsatro.normalMode.activities.ReceivedGetOrderActivity;
import com.evsatro.transit.activities.CollectMerchantTransActivity;
import com.evsatro.transit.activities.OrderDetailActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.AppCase;
import standin.Home;
import standin.Screens;
import standin.Server;

/** The older screens nothing in the app opens any more open from an Intent and show what they load. */
public class OrphanScreensTest extends AppCase {

    @Test
    public void oldOrderDetailShowsTheOrderAndItsRoute() {
        home();
        // An abnormal-log entry is added before the screen opens, so the detail shows the
        // exception record along with the order.
        order("104").put("abnormal_log", JSON.parseArray("[{\"abnormal_status\":\"1\",\"create_time\":\"2024-01-01 12:00\","
                + "\"desc\":\"货物被损坏\",\"role_info\":{\"name\":\"李明\",\"tel\":\"13800000001\"}}]"));
        Activity detail = open(OrderDetailNorActivity.class, "order_id", "104", "status", "4");
        assertTrue(text(detail, R.id.tv_trade_no).endsWith("T2024010104"));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(List.of("标记异常订单", "货物被损坏")));
        assertEquals("好运烧腊", text(detail, R.id.tv_get_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_transfer).getVisibility());

        // The route tab animates the pager. Each pass advances the main looper by one 16 ms frame
        // and lets the pager scroll, about 960 ms in all, so page 1 is built before its views are
        // read.
        Screens.clickText(detail, "配送路线");
        ViewPager pager = detail.findViewById(R.id.pager);
        for (int frame = 0; frame < 60; frame++) { // the pages slide over, a frame at a time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        // requireView throws if the route page has not been created yet.
        List<String> route = Screens.texts(((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).requireView());
        assertTrue(route.toString(), route.containsAll(List.of("骑手已接单", "李明", "商家已发单", "好运烧腊")));
    }

    @Test
    public void transitOrderDetailMarksTheOrderAbnormal() {
        home();
        Activity detail = open(OrderDetailActivity.class, "order_id", "204");
        assertEquals("配送单号：T2024010204", text(detail, R.id.tv_trade_no));
        assertEquals("好运烧腊", text(detail, R.id.tv_get_name));
        assertEquals("标记异常订单", text(detail, R.id.btn_exception));

        // Confirming with no description is refused. tv_button_2 fills in a preset reason, and
        // that text then appears as the saved description.
        Screens.click(detail, R.id.btn_exception);
        Screens.click(detail, R.id.btn_confirm);
        assertEquals("请填写异常描述", ShadowToast.getTextOfLatestToast());
        Screens.click(detail, R.id.tv_button_2);
        Screens.click(detail, R.id.btn_confirm);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("204").getString("abnormal_status"));
        assertEquals("货物被损坏", order("204").getString("abnormal_desc"));
        // Once marked, the same button offers to remove the mark.
        assertEquals("解除异常标记", text(detail, R.id.btn_exception));
    }

    @Test
    public void transitOrderDetailNotLoadedIgnoresTheExceptionButton() {
        home();
        // With no order loaded, the exception button must open no dialog.
        Activity detail = open(OrderDetailActivity.class, "order_id", "999"); // 订单不存在: nothing loaded
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        Screens.click(detail, R.id.btn_exception);
        assertTrue(Screens.dialogs(detail).isEmpty());
    }

    @Test
    public void receivedOrdersAreDeliveredTogether() {
        home();
        Activity received = open(ReceivedGetOrderActivity.class);
        assertEquals("已收订单", text(received, R.id.tv_title));
        List<String> rows = Screens.texts(received.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("好运烧腊", "周八   13900000004", "柠檬茶饮", "南宁市西乡塘区秀灵路20号")));

        // Confirming with nothing selected is refused. Select-all ticks the three received orders,
        // and after the confirm dialog each moves to status "6" while the empty view shows.
        Screens.click(received, R.id.btn_confirm);
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        Screens.click(received, R.id.ll_select_all);
        assertEquals("（已勾选：3单）", text(received, R.id.tv_num));
        Screens.click(received, R.id.btn_confirm);
        Screens.clickText(received, "确认送达");
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast());
        for (String id : new String[]{"104", "105", "108"}) assertEquals("6", order(id).getString("status"));
        assertEquals(View.VISIBLE, received.findViewById(R.id.ll_no_order).getVisibility());
    }

    @Test
    public void transitMerchantsAreMarked() {
        home();
        Activity merchants = open(CollectMerchantTransActivity.class);
        List<String> rows = Screens.texts(merchants.findViewById(R.id.recycler_view));
        assertEquals(List.of("柠檬茶饮", "好运烧腊", "老友粉店"), rows); // 常用的在前，其余按拼音

        Screens.clickText(merchants, "老友粉店");
        // Confirming saves the marks and closes the screen.
        Screens.click(merchants, R.id.tv_confirm);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2", "1"), Server.data().getJSONObject("campus").getJSONObject("marks").getJSONArray("1"));
        assertTrue(merchants.isFinishing());
    }

    @Test
    public void transitMerchantsEmptiedOnRefreshLeaveNoRows() {
        home();
        Activity merchants = open(CollectMerchantTransActivity.class);
        RecyclerView list = merchants.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The activity is its own refresh listener, so the refresh is called directly and then
        // settled. The old rows must not survive an empty answer.
        Server.data().getJSONArray("merchants").clear(); // the team has no merchants any more
        ((SwipeRefreshLayout.OnRefreshListener) merchants).onRefresh(); // pulled to refresh
        Screens.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(List.of(), Screens.texts(list));
    }

    /**
     * extras are alternating key and value strings; an odd count throws on the last key.
     */
    private static Activity open(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Screens.start(i);
    }

    /**
     * Looks up the order by order_id in the server's orders table.
     */
    private static JSONObject order(String id) {
        return Home.row("orders", "order_id", id);
    }
}
