/*
 * Opens the detail of order 104 from the 待取单 tab and checks that its merchant, addresses,
 * customer, fees, goods, note, numbers and action buttons are all shown. It then taps the ride
 * button and reads the markers placed on the map.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.qpg.distributor.R;

import org.junit.Test;

import java.util.List;

import standin.OrderCase;
import standin.Screens;

/** A row of 我的订单 opens the order's detail. */
public class OrderDetailNewActivityTest extends OrderCase {
    @Test
    public void rowOpensTheDetailWithTheOrderAndItsRideRoute() {
        Activity detail = orderDetail("待取单", 3, "4");
        assertTrue(detail instanceof OrderDetailNewActivity);
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        // Each expected string must equal one whole text on the screen. A changed format, such as
        // the tab between the name and the phone, fails here.
        for (String s : new String[]{"好运烧腊", "南宁市青秀区七星路3号", "南宁市青秀区七星路88号", "周八\t13900000004", "￥6.00", "叉烧饭", "x1",
                "￥25.00", "不要香菜", "1.5kg", "T2024010104", "已接单", "MT20240101120800104", "成功", "申请延时", "标记异常", "转单"})
            assertTrue(s + " in " + texts, texts.contains(s));

        // 骑行：取货点和送货点的标记和路线（地图为替身，路线为直线）
        Screens.click(detail, R.id.ll_ride);
        AMap map = ((OrderDetailNewActivity) detail).getBinding().vMap.getMapView().getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        // The ride route puts exactly two markers, the pickup and then the delivery. The checks
        // read one coordinate of each to within 1e-6.
        assertEquals(2, markers.size());
        assertEquals(22.8150, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(108.3320, markers.get(1).getPosition().longitude, 1e-6);
    }
}
