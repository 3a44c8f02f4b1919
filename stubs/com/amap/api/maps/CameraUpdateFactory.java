// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), served only as a native-only 8.0.0 without the
// privacy calls the app makes: the camera changes the app asks for. Fitting bounds chooses the largest zoom
// (3..20) at which they fit inside the view less the padding, and centres on them; before the view has a
// size the zoom is left as it is.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(map -> new CameraPosition(latLng, map.cameraPosition.zoom, map.cameraPosition.tilt, map.cameraPosition.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(map -> new CameraPosition(map.cameraPosition.target,
                Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, map.cameraPosition.zoom + amount)), map.cameraPosition.tilt, map.cameraPosition.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(map -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            float zoom = map.cameraPosition.zoom;
            int width = map.mapView.getWidth() - left - right, height = map.mapView.getHeight() - top - bottom;
            if (width > 0 && height > 0) {
                double spanX = Projection.x(ne.longitude) - Projection.x(sw.longitude);
                double spanY = Projection.y(sw.latitude) - Projection.y(ne.latitude);
                double fit = Math.min(Math.log(width / (256 * spanX)), Math.log(height / (256 * spanY))) / Math.log(2);
                zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
            }
            return new CameraPosition(center, zoom, map.cameraPosition.tilt, map.cameraPosition.bearing);
        });
    }
}
