/*
 * Draws a route on an AMap map as one polyline from the start through the accumulated points to
 * the end, with optional start and end markers. Subclasses add points through addPoints, usually
 * in their constructors, and may draw further lines with addLine. Every polyline and marker
 * created goes into the polylines and markers lists, so removeFromMap can take them all off the
 * map again.
 */
package com.evsatro.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：把路线的点连成线画到地图上，加起点、终点标记；可移除，可缩放到整条路线
 */
public class RouteOverlay {

    protected final Context mContext;
    protected final AMap mAMap;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    /**
     * Base route color, also the fallback color that subclasses use.
     */
    protected int lineColor = Color.parseColor("#537EDC");
    /**
     * Route points between start and end, in drawing order; they survive removeFromMap, so the
     * route can be drawn again or zoomed to.
     */
    private final List<LatLng> points = new ArrayList<>();
    protected final List<Polyline> polylines = new ArrayList<>();
    protected final List<Marker> markers = new ArrayList<>();

    public RouteOverlay(Context context, AMap amap, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = amap;
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
    }

    protected static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 加入一段路线的点
     */
    protected void addPoints(List<LatLonPoint> polyline) {
        for (LatLonPoint point : polyline) {
            points.add(toLatLng(point));
        }
    }

    public void addToMap() {
        addToMap(true, true);
    }

    /**
     * Calling this twice without removeFromMap draws a second copy, because nothing checks what is
     * already on the map.
     */
    public void addToMap(boolean showStart, boolean showEnd) {
        List<LatLng> line = new ArrayList<>();
        line.add(startPoint);
        line.addAll(points);
        line.add(endPoint);
        addLine(line, lineColor);
        if (showStart) {
            markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        }
        if (showEnd) {
            markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        }
    }

    /**
     * Width 18 is fixed for every line; the returned Polyline is kept so it can be removed later.
     */
    protected void addLine(List<LatLng> line, int color) {
        polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(line).color(color).width(18)));
    }

    public void removeFromMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // Cleared after removal so a later addToMap starts empty and old objects are not removed
        // twice.
        polylines.clear();
        markers.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : points) {
            builder.include(point);
        }
        // 100 is the padding in pixels around the bounds; the bounds are never empty because start
        // and end are always included.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * 缩放到给定范围，topOffset 为地图上方被遮住的高度
     */
    public void zoomToSpan(LatLngBounds bounds, int topOffset) {
        // Padding order is left, right, top, bottom, with the offset added only on top: topOffset
        // 200 gives 100, 100, 300, 100.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 100 + topOffset, 100));
    }
}
