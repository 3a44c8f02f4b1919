package com.evsatro.center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.activity.MineCenterActivity;
import com.evsatro.global.GlobalVariables;
import com.qpg.distributor.R;

import org.junit.Test;

import java.util.List;

import standin.Screens;

/** The centre home (校园配送) a courier whose team runs campus delivery is sent to, and the
 *  merchants with orders waiting to be collected. */
public class CenterHomeTest extends CentreCase {
    @Test
    public void centreHomeShowsItsTabsAndTheMerchantsWaiting() {
        FragmentActivity centre = centre(0);
        assertTrue(centre instanceof CenterMainActivity);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tab_layout_1).getVisibility());
        assertTrue(Screens.texts(centre.findViewById(R.id.tab_layout_1)).containsAll(List.of("待收订单", "收单订单", "站点订单", "已完成", "历史订单")));
        assertEquals(3, GlobalVariables.INSTANCE.getTags().size()); // GET_ALL_TAG
        // Each merchant row joins name, order count and phone. The trailing empty string is the
        // list's end row, which shows no text.
        assertEquals(List.of("老友粉店 订单数：2笔 07715551001", "柠檬茶饮 订单数：1笔 07715551002", ""), rows(tab(centre, "待收订单"))); // and the end
        assertTrue(String.join("|", rows(tab(centre, "历史订单"))).contains("好运烧腊"));
        assertEquals(0, tab(centre, "已完成").getAdapter().getItemCount());

        Screens.click(centre, R.id.btn_center);
        Activity me = Screens.next(centre);
        assertTrue(me instanceof MineCenterActivity);
        // The centre home opens the personal page with mode 5.
        assertEquals(5, me.getIntent().getIntExtra("mode", 0));
    }

    @Test
    public void aTransferCourierSeesOnlyCollectedAndStationOrders() {
        // isTransfer 1 shows the second tab layout, which has only two tabs.
        FragmentActivity centre = centre(1);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tab_layout_2).getVisibility());
        assertEquals(List.of("收单订单", "站点订单"), Screens.texts(centre.findViewById(R.id.tab_layout_2)));
        assertEquals(2, tab(centre, "收单订单").getAdapter().getItemCount());
    }

    @Test
    public void aMerchantsWaitingOrders() {
        FragmentActivity centre = centre(0);
        RecyclerView merchants = tab(centre, "待收订单");
        row(merchants, "老友粉店").performClick();
        // settle runs pending work so that the activity the row started can be picked up by
        // Screens.next.
        Screens.settle();
        Activity orders = Screens.next(centre);
        assertTrue(orders instanceof MerchantOrderActivity);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        List<String> rows = rows(list);
        assertEquals(4, rows.size()); // the merchant, its two orders, the end
        assertTrue(rows.get(0), rows.get(0).contains("老友粉店") && rows.get(0).contains("南宁市青秀区东葛路12号"));
        assertTrue(rows.get(1), rows.get(1).contains("#21") && rows.get(1).contains("13900000021") && rows.get(1).contains("广西大学东区3栋502"));
        assertTrue(rows.get(2), rows.get(2).contains("#22"));
    }

    @Test
    public void noMerchantWaitingOnceAllIsCollected() {
        // Marks orders 201 to 203 as collected by courier 3 before the home loads, so no merchant
        // has waiting orders.
        for (String id : new String[]{"201", "202", "203"}) order(id).fluentPut("status", "1").put("courier_id", "3");
        FragmentActivity centre = centre(0);
        RecyclerView merchants = tab(centre, "待收订单");
        // The empty view sits two levels above the list, in the tab page's layout, not beside the
        // RecyclerView.
        assertEquals(View.VISIBLE, ((View) merchants.getParent().getParent()).findViewById(R.id.ll_no_order).getVisibility());
        assertEquals(View.GONE, merchants.getVisibility());
    }
}
