/*
 * Checks how an order's addresses reach maps. Tapping the customer address on order 104's row
 * opens LookAddressActivity with both addresses, the 0.9km distance and two markers. Its end-route
 * button opens DaoHangActivity, which goes straight on to an amapuri route intent. The navigation
 * button on the detail instead lists the map apps, and picking 百度地图 fires a baidumap direction
 * intent and finishes the chooser.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.qpg.distributor.R;

import org.junit.Test;

import java.util.List;

import standin.OrderCase;
import standin.OrderRows;
import standin.Screens;

/** The ride route of an order and navigation with a map app. */
public class LookAddressActivityTest extends OrderCase {
    @Test
    public void addressOfARowShowsTheRideRouteMerchantToCustomer() {
        FragmentActivity home = OrderRows.myOrders("待取单");
        View row = OrderRows.row(home, 3, "4");
        // The customer-address area of a 待取单 row is what opens the route screen.
        OrderRows.tap(row, R.id.ll_customer_address);
        Activity look = Screens.next(home);
        assertTrue(look instanceof LookAddressActivity);
        List<String> texts = Screens.texts(look.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("起点地址：南宁市青秀区七星路3号") && texts.contains("终点地址：南宁市青秀区七星路88号"));
        assertEquals("0.9km", OrderRows.text(look.getWindow().getDecorView(), R.id.tv_distance_s2e));
        List<Marker> markers = ((MapView) look.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        // One coordinate of each marker is compared within 1e-6 to absorb floating-point error.
        assertEquals(108.3285, markers.get(0).getPosition().longitude, 1e-6);
        assertEquals(22.8180, markers.get(1).getPosition().latitude, 1e-6);

        // 导航到顾客：直接用高德地图
        Screens.click(look, R.id.tv_look_end_route);
        Activity nav = Screens.next(look);
        assertTrue(nav instanceof DaoHangActivity);
        // getNextStartedActivity returns the intent that DaoHangActivity fired to hand the route
        // to the map app.
        Intent amap = shadowOf(nav).getNextStartedActivity();
        assertTrue(amap.getDataString(), amap.getDataString().startsWith("amapuri://route/plan/?"));
        // The amap intent carries the customer's point as dlat/dlon and the address as dname.
        assertTrue(amap.getDataString(), amap.getDataString().contains("&dlat=22.818&dlon=108.332&dname=南宁市青秀区七星路88号"));
    }

    @Test
    public void navigationFromTheDetailOffersTheMapApps() {
        Activity detail = orderDetail("待取单", 3, "4");
        Screens.click(detail, R.id.iv_delivery_nav);
        Activity nav = Screens.next(detail);
        assertTrue(nav instanceof DaoHangActivity);
        List<String> texts = Screens.texts(nav.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("高德地图", "百度地图", "腾讯地图", "取消")));
        Screens.clickText(nav, "百度地图");
        Intent baidu = shadowOf(nav).getNextStartedActivity();
        // The baidu intent puts latitude before longitude in latlng, unlike amap's separate dlat
        // and dlon.
        assertTrue(baidu.getDataString(), baidu.getDataString().startsWith("baidumap://map/direction?destination=latlng:22.818,108.332|name:南宁市青秀区七星路88号"));
        // The chooser closes itself once a map app has been picked.
        assertTrue(nav.isFinishing());
    }
}
