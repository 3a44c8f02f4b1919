/*
 * Ticks orders in the 我的订单 tabs, opens 路线规划, and checks the planned legs and the map markers.
 * tapMarker finds a marker by title and calls the map's stored marker click listener directly. A
 * marker for one order opens the detail, and one for several orders opens PathOrderDialog. An
 * order without customer coordinates is refused when it is ticked.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.evsatro.model.PathOrder;
import com.evsatro.views.PathOrderDialog;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.OrderCase;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** A route plan over the ticked orders, and its markers. */
public class PathActivityTest extends OrderCase {
    @Test
    public void tickedOrdersArePlannedNearestFirstAndAMarkerOpensTheOrder() {
        FragmentActivity home = OrderRows.myOrders("待取单");
        // Mark 4 is ticked in tab 3 and mark 5 in tab 4. The selection survives the tab change,
        // since both orders appear in the plan.
        OrderRows.tap(OrderRows.row(home, 3, "4"), R.id.ivSelect);
        OrderRows.tab(home, "配送中");
        OrderRows.tap(OrderRows.row(home, 4, "5"), R.id.ivSelect);
        Screens.clickText(home, "路线规划");
        Activity path = Screens.next(home);
        assertTrue(path instanceof PathActivity);
        String shown = String.join("|", Screens.texts(path.getWindow().getDecorView()));
        // The first leg runs from 我的位置 to the pickup address, 3.85 km, due before 13:00.
        assertTrue(shown, shown.contains("路径1|13:00前送达|我的位置|南宁市青秀区七星路3号|3.85km"));
        List<PathOrder> legs = ((PathActivity) path).getPathOrders();
        // There are three legs: the pickup of 104 (type 4), the delivery of 104 (type 5) and the
        // delivery of 105 (type 5). The order already under way has no pickup leg.
        assertEquals(3, legs.size());
        assertEquals("4 104 南宁市青秀区七星路3号", legs.get(0).getType() + " " + legs.get(0).getOrder_id() + " " + legs.get(0).getEnd_address());
        assertEquals("5 104 南宁市青秀区七星路88号", legs.get(1).getType() + " " + legs.get(1).getOrder_id() + " " + legs.get(1).getEnd_address());
        assertEquals("5 105 南宁市西乡塘区秀灵路20号", legs.get(2).getType() + " " + legs.get(2).getOrder_id() + " " + legs.get(2).getEnd_address());

        // 第二段的终点（104 的顾客）只有一单：直接打开订单详情
        tapMarker(path, "1");
        Activity detail = Screens.next(path);
        assertTrue(detail instanceof OrderDetailNewActivity);
        assertEquals("104", detail.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void aMarkerOfTwoOrdersListsThemAndARowOpensTheDetail() {
        // This clones 104 under a new id, mark and customer with nearby coordinates. It keeps the
        // same merchant, so both pickups share one marker.
        JSONObject second = (JSONObject) order("104").clone();
        second.fluentPut("order_id", "118").fluentPut("trade_no", "T2024010118").fluentPut("order_mark", "18")
                .fluentPut("customer_name", "冯二").fluentPut("customer_address", "南宁市青秀区七星路66号").fluentPut("customer_tag", "108.3300,22.8170");
        Server.data().getJSONArray("orders").add(second);
        FragmentActivity home = OrderRows.myOrders("待取单");
        OrderRows.tap(OrderRows.row(home, 3, "4"), R.id.ivSelect);
        OrderRows.tap(OrderRows.row(home, 3, "18"), R.id.ivSelect);
        Screens.clickText(home, "路线规划");
        Activity path = Screens.next(home);
        // 两单同一商家：第一个标记是两单的取货点
        tapMarker(path, "0");
        // The dialog is found by its fragment tag. settle runs before its window is read.
        PathOrderDialog dialog = (PathOrderDialog) ((FragmentActivity) path).getSupportFragmentManager().findFragmentByTag("PathOrderDialog");
        Screens.settle();
        String shown = String.join("|", Screens.texts(dialog.getDialog().getWindow().getDecorView()));
        assertTrue(shown, shown.contains("好运烧腊|南宁市青秀区七星路3号|#4") && shown.contains("#18"));
        Screens.clickText(path, "#18");
        Activity detail = Screens.next(path);
        assertEquals("118", detail.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void anOrderWithoutCoordinatesCannotBeTicked() {
        // With an empty customer_tag, the tick shows a dialog with the refusal and adds nothing to
        // the view model's selection.
        order("104").put("customer_tag", "");
        FragmentActivity home = OrderRows.myOrders("待取单");
        OrderRows.tap(OrderRows.row(home, 3, "4"), R.id.ivSelect);
        boolean shown = false;
        // The message may sit in any open dialog, so every dialog is searched.
        for (android.app.Dialog d : Screens.dialogs(home))
            shown |= Screens.texts(d.getWindow().getDecorView()).contains("当前订单无准确坐标,无法进行路径规划,请重新选择");
        assertTrue(shown);
        assertTrue(((com.evsatro.normalMode.activities.NormalModeActivity) home).getViewModel().getSelectOrderIds().getValue().isEmpty());
    }

    /** The stand-in map has no touch: hands the marker with this title to the map's marker listener, as a tap would. */
    private static void tapMarker(Activity path, String title) {
        AMap map = ((MapView) path.findViewById(R.id.map_view)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        Marker m = null;
        // When several markers share the title, the last one found is used.
        for (Marker x : markers) if (title.equals(x.getTitle())) m = x;
        // The listener is read from the map's onMarkerClickListener field, where the screen set
        // it.
        AMap.OnMarkerClickListener l = ReflectionHelpers.getField(map, "onMarkerClickListener");
        l.onMarkerClick(m);
        // settle runs what the listener started, such as the detail screen or the dialog.
        Screens.settle();
    }
}
