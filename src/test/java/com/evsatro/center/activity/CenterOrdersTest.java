package com.evsatro.center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.Screens;
import standin.Server;

/** The collected orders' list, its tags and filter, the batch work on the filtered orders (notify,
 *  send to the customers or to a site, hand on to the next courier), the station list and an order's detail. */
public class CenterOrdersTest extends CentreCase {
    @Test
    public void filterByTagThenNotifyTheCustomers() {
        FragmentActivity centre = centre(0);
        RecyclerView list = tab(centre, "收单订单");
        assertEquals(2, list.getAdapter().getItemCount());
        // Notify stays hidden until a filter has chosen orders.
        assertEquals(View.GONE, centre.findViewById(R.id.btn_send_message).getVisibility());
        Screens.click(centre, R.id.iv_batch); // nothing chosen yet
        assertEquals("请筛选标签并选择订单", toast());

        filter(centre, "东区宿舍");
        // Of the two collected orders, only #24 carries 东区宿舍, so one row remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rows(list).toString(), rows(list).get(0).contains("#24"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.btn_send_message).getVisibility());
        Screens.clickText(centre, "通知取单");
        // The dialog counts one user because the filter left a single order.
        assertTrue(Screens.texts(Screens.dialogs(centre).get(0).getWindow().getDecorView()).contains("是否批量通知1位用户取单"));
        ((AlertDialog) Screens.dialogs(centre).get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("通知成功", toast());
        JSONArray notices = Server.data().getJSONObject("center").getJSONArray("notices");
        assertEquals(1, notices.size());
        assertEquals("13900000024", notices.getJSONObject(0).getString("tel"));
    }

    @Test
    public void changeAnOrdersTags() {
        FragmentActivity centre = centre(0);
        RecyclerView list = tab(centre, "收单订单");
        row(list, "#24").findViewById(R.id.btn_edit_tag).performClick();
        Screens.settle();
        Screens.clickText(centre, "加急");
        Screens.click(centre, R.id.tv_positive);
        assertEquals("修改成功", toast());
        // Adding 加急 keeps the existing tag 1, so the order's tags become 1 and 3, where 3 is 加急.
        assertEquals(List.of("1", "3"), order("204").getJSONArray("tags"));
        // The row is read again after the edit, which proves the list rebound its tag chips.
        assertTrue(rows(list).toString(), texts(row(list, "#24")).containsAll(List.of("东区宿舍", "加急")));
    }

    @Test
    public void sendAllToTheCustomers() {
        FragmentActivity centre = centre(0);
        RecyclerView list = tab(centre, "收单订单");
        filterAll(centre);
        Screens.click(centre, R.id.iv_batch);
        // filterAll selected both collected orders, and the batch sheet in the dialog counts them
        // as 2.
        assertEquals("2", texts(centre, R.id.tv_count));
        Screens.clickText(centre, "送至用户");
        Activity send = Screens.next(centre);
        assertTrue(send instanceof BatchSendOrderToCustomerActivity);
        assertTrue(text(send, R.id.tv_content).startsWith("已选择2单"));
        Screens.click(send, R.id.btn_confirm);
        assertEquals("送达成功", toast());
        assertTrue(send.isFinishing());
        // Delivering sets status 3 on both orders, which takes them off the collected tab and adds
        // them to 已完成.
        assertEquals("3", order("204").getString("status"));
        assertEquals("3", order("205").getString("status"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(2, tab(centre, "已完成").getAdapter().getItemCount());
    }

    @Test
    public void sendAllToASite() {
        FragmentActivity centre = centre(0);
        RecyclerView list = tab(centre, "收单订单");
        filterAll(centre);
        Screens.click(centre, R.id.iv_batch);
        Screens.clickText(centre, "转至站点");
        Activity sites = Screens.next(centre);
        assertTrue(sites instanceof BatchSendOrderToStationActivity);
        assertEquals(View.GONE, sites.findViewById(R.id.btn_confirm).getVisibility()); // 确定 once a site is chosen
        Screens.clickText(sites, "东区驿站");
        Screens.click(sites, R.id.btn_confirm);
        // The toast reports successes and failures on two lines, and both orders went out.
        assertEquals("转出成功2单\n转出失败0单", toast());
        assertEquals("2", order("204").getString("status"));
        // Sending to a site sets status 2 and stores the id of the site tapped, 1 here.
        assertEquals("1", order("205").getString("site_id"));
        assertEquals(0, list.getAdapter().getItemCount());
        RecyclerView stationList = tab(centre, "站点订单");
        pull(stationList); // loaded with the home screen: pulled down to refresh
        List<String> stations = rows(stationList);
        // The first station row must match exactly, including the two orders just sent to it.
        assertTrue(stations.toString(), stations.get(0).equals("2 广西大学东区3栋楼下 东区驿站 2 0"));
    }

    @Test
    public void aTransferHubHandsItsOrdersOn() {
        FragmentActivity centre = centre(1);
        tab(centre, "收单订单");
        filterAll(centre);
        // For a transfer hub, the batch button first asks in a dialog to confirm the transfer
        // instead of showing the batch sheet.
        Screens.click(centre, R.id.iv_batch);
        ((AlertDialog) Screens.dialogs(centre).get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 确认中转
        Screens.settle();
        Activity transfer = Screens.next(centre);
        assertTrue(transfer instanceof BatchTransferActivity);
        assertEquals("已选中2单，请选择下一站点对应的配送员", text(transfer, R.id.tv_order_count));
        // The filter line lists every tag because filterAll chose all of them.
        assertEquals("筛选条件：东区宿舍、西区宿舍、加急", text(transfer, R.id.tv_filter));
        Screens.click(transfer, R.id.btn_transfer);
        // Transferring with no courier picked is refused with a toast.
        assertEquals("请选择配送员", toast());
        Screens.clickText(transfer, "陈刚");
        Screens.click(transfer, R.id.btn_transfer);
        assertEquals("转出成功2单\n转出失败0单", toast());
        // Tapping 陈刚 makes courier id 3 the holder of both orders.
        assertEquals("3", order("204").getString("courier_id"));
        assertEquals("3", order("205").getString("courier_id"));
    }

    @Test
    public void aTransferHubNotifiesFromItsFirstTab() {
        FragmentActivity centre = centre(1);
        tab(centre, "收单订单"); // already the first page: no page change
        filterAll(centre);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.btn_send_message).getVisibility());
        Screens.clickText(centre, "通知取单");
        // Two users this time, because filterAll chose both collected orders.
        assertTrue(Screens.texts(Screens.dialogs(centre).get(0).getWindow().getDecorView()).contains("是否批量通知2位用户取单"));
    }

    @Test
    public void anOrdersDetailAndItsFavouriteMerchant() {
        FragmentActivity centre = centre(0);
        RecyclerView list = tab(centre, "收单订单");
        row(list, "#24").performClick();
        Screens.settle();
        Activity info = Screens.next(centre);
        assertTrue(info instanceof OrderInfoActivity);
        assertEquals("好运烧腊", text(info, R.id.tv_merchant_name));
        assertEquals("MT202401100204", text(info, R.id.tv_order_no));
        // For a collected order the time label reads 收单时间; an uncollected order shows 下单时间, as
        // CenterScanTest checks.
        assertEquals("收单时间", text(info, R.id.tv_status));
        RecyclerView record = info.findViewById(R.id.recycler_view);
        assertEquals(1, record.getAdapter().getItemCount());
        assertTrue(texts(row(record, 0)).containsAll(List.of("已收单", "配送员李明已收单", "2024-01-10 11:30:00")));
        assertEquals("收藏商家", text(info, R.id.tv_collection));
        Screens.click(info, R.id.tv_collection);
        assertEquals("已收藏商家", text(info, R.id.tv_collection));
        assertEquals(1, Server.data().getJSONObject("center").getJSONArray("collects").size());
        Screens.click(info, R.id.tv_collection);
        assertEquals("收藏商家", text(info, R.id.tv_collection));
        assertEquals(0, Server.data().getJSONObject("center").getJSONArray("collects").size());
    }

    @Test
    public void aFavouriteMerchantsOrdersComeFirst() {
        // The favourite of merchant 2 by user 1 is added before the list loads, so the first
        // request already sees it.
        Server.data().getJSONObject("center").getJSONArray("collects").add(new JSONObject().fluentPut("user_id", "1").fluentPut("merchant_id", "2"));
        RecyclerView list = tab(centre(0), "收单订单");
        // 柠檬茶饮's order sorts above 好运烧腊's because its merchant is a favourite.
        assertTrue(rows(list).toString(), rows(list).get(0).contains("柠檬茶饮") && rows(list).get(1).contains("好运烧腊"));
        // The favourite icon shows only on the favourite merchant's row.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_collection).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_collection).getVisibility());
    }

    /** Filters the collected orders by these tags (TagFilterDialog), which chooses them all. */
    private static void filter(FragmentActivity centre, String... tags) {
        Screens.click(centre, R.id.iv_filter);
        // Tags are tapped by their visible text in the open filter dialog.
        for (String tag : tags) Screens.clickText(centre, tag);
        Screens.click(centre, R.id.btn_confirm);
    }

    /** Filters by all tags, the filter dialog's first choice. */
    private static void filterAll(FragmentActivity centre) {
        Screens.click(centre, R.id.iv_filter);
        // Confirming with no tag tapped keeps the dialog's default choice.
        Screens.click(centre, R.id.btn_confirm);
    }

    /** Pulls a list down to refresh it, as a finger does. */
    private static void pull(RecyclerView list) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.getParent(), "mListener")).onRefresh();
        // settle lets the refresh request finish and the list rebind before the caller reads its
        // rows.
        Screens.settle();
    }

    /** A text view's text in a dialog over the activity. */
    private static String texts(Activity a, int id) {
        // Looks the id up in the dialog on top rather than in the activity, because the batch
        // sheet's count lives there.
        return ((android.widget.TextView) standin.Home.inDialog(a, id)).getText().toString();
    }
}
