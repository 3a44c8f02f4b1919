/*
 * Draws a walking route: each step's polyline is appended to the base route's points in order, and
 * drawing, removal and zooming are left to RouteOverlay, so no step markers or traffic colors
 * appear.
 */
package com.evsatro.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * 步行路线图层
 */
public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        for (WalkStep step : path.getSteps()) {
            addPoints(step.getPolyline());
        }
    }
}
