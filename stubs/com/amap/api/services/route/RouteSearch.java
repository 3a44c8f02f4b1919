// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: route planning answers from the coordinates given: a straight path from start
// to end, its great-circle length and the time it takes at a plain speed (walk 1.2 m/s, ride 4.2 m/s,
// drive 8.3 m/s). Asynchronous answers come on the main thread with CODE_AMAP_SUCCESS.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final float WALK_SPEED = 1.2f, RIDE_SPEED = 4.2f, DRIVE_SPEED = 8.3f;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float distance = distance(ft);
        // Duration is the straight-line distance divided by a fixed speed, cut to whole seconds:
        // 1000 m on foot gives 833 s, where the real SDK reports the servers' estimate along
        // roads.
        WalkPath path = new WalkPath(distance, (long) (distance / WALK_SPEED), Collections.singletonList(new WalkStep(line(ft))));
        WalkRouteResult result = new WalkRouteResult(Collections.singletonList(path), ft.from, ft.to);
        main.post(() -> listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        RideRouteResult result = ride(query);
        main.post(() -> listener.onRideRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /**
     * Runs on the calling thread and never throws here, unlike the real call, which asks the
     * servers and throws AMapException when that fails.
     */
    public RideRouteResult calculateRideRoute(RideRouteQuery query) throws AMapException {
        return ride(query);
    }

    private static RideRouteResult ride(RideRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float distance = distance(ft);
        RidePath path = new RidePath(distance, (long) (distance / RIDE_SPEED), Collections.singletonList(new RideStep(line(ft))));
        return new RideRouteResult(Collections.singletonList(path), ft.from, ft.to);
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float distance = distance(ft);
        DrivePath path = new DrivePath(distance, (long) (distance / DRIVE_SPEED), Collections.singletonList(new DriveStep(line(ft))));
        DriveRouteResult result = new DriveRouteResult(Collections.singletonList(path), ft.from, ft.to);
        main.post(() -> listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        return Arrays.asList(ft.from, ft.to);
    }

    /** 两点间的大圆距离，米 */
    private static float distance(FromAndTo ft) {
        double lat1 = Math.toRadians(ft.from.getLatitude()), lat2 = Math.toRadians(ft.to.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(ft.to.getLongitude() - ft.from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The mode, waypoints, polygons and road to avoid are all ignored here, so the path still
         * runs straight from start to end.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
