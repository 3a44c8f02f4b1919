/*
 * Builds a map route overlay for a cycling path from the AMap route search. The RouteOverlay base
 * is set up with the start and end points, and each step's polyline is passed to addPoints in step
 * order.
 */
package com.evsatro.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.evsatro.overlay.RouteOverlay;

/**
 * 骑行路线图层
 */
public class RideRouteOverlay extends RouteOverlay {

    public RideRouteOverlay(Context context, AMap amap, RidePath path, LatLonPoint start, LatLonPoint end, int type) {
        super(context, amap, start, end);
        for (RideStep step : path.getSteps()) {
            addPoints(step.getPolyline());
        }
    }
}
