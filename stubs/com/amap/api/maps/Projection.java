// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), served only as a native-only 8.0.0 without the
// privacy calls the app makes: maps coordinates to the MapView's pixels by the Web Mercator projection
// (256 px tiles) around the camera target, which sits at the view's centre or at setPointToCenter's point.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, map.cameraPosition.zoom);
        double dx = (x(latLng.longitude) - x(map.cameraPosition.target.longitude)) * scale;
        double dy = (y(latLng.latitude) - y(map.cameraPosition.target.latitude)) * scale;
        int cx = map.centerX >= 0 ? map.centerX : map.mapView.getWidth() / 2;
        int cy = map.centerY >= 0 ? map.centerY : map.mapView.getHeight() / 2;
        return new Point((int) Math.round(cx + dx), (int) Math.round(cy + dy));
    }

    /** 经度 → 世界坐标 0..1 */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 纬度 → 世界坐标 0..1（向下增大） */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
