/*
 * Draws a driving route on an AMap map. The constructor feeds every step's polyline into the base
 * route. addToMap then adds, on top of the base line and start/end markers, one marker per step
 * and traffic-colored segments. Both flags are read only inside addToMap, so they must be set
 * before it is called.
 */
package com.evsatro.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：可显示每一步的节点标记，可按路况给路线上色
 */
public class DrivingRouteOverlay extends RouteOverlay {

    /**
     * Kept so addToMap can walk the steps again for markers and traffic segments, since the base
     * class keeps only the flattened points.
     */
    private final DrivePath drivePath;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context, amap, start, end);
        drivePath = path;
        // Concatenates the steps' points in order, so the base line runs start point, step 1
        // points, step 2 points and so on, then the end point.
        for (DriveStep step : path.getSteps()) {
            addPoints(step.getPolyline());
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    @Override
    public void addToMap(boolean showStart, boolean showEnd) {
        // Runs first so the plain route line and start/end markers lie below the traffic segments
        // added after it.
        super.addToMap(showStart, showEnd);
        for (DriveStep step : drivePath.getSteps()) {
            // The empty check keeps get(0) from failing on a step with no points; such a step gets
            // no marker.
            if (nodeIconVisible && !step.getPolyline().isEmpty()) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(step.getPolyline().get(0)))
                        .title(step.getInstruction())));
            }
            // Steps without traffic data show only the base line color.
            if (isColorfulline && step.getTMCs() != null) {
                for (TMC tmc : step.getTMCs()) {
                    List<LatLng> line = new ArrayList<>();
                    for (LatLonPoint point : tmc.getPolyline()) {
                        line.add(toLatLng(point));
                    }
                    // Each traffic segment becomes its own polyline, tracked by the base class so
                    // removeFromMap clears it too.
                    addLine(line, trafficColor(tmc.getStatus()));
                }
            }
        }
    }

    private int trafficColor(String status) {
        // Null is mapped to an empty string because switching on a null String throws; an empty or
        // unrecognised status falls to the default and gets the base route color.
        switch (status == null ? "" : status) {
            case "畅通":
                return Color.GREEN;
            case "缓行":
                return Color.YELLOW;
            case "拥堵":
                return Color.RED;
            case "严重拥堵":
                return Color.parseColor("#990033");
            default:
                return lineColor;
        }
    }
}
