// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), served only as a native-only 8.0.0 without the
// privacy calls the app makes: a marker kept by the map until removed or the map is cleared.
package com.amap.api.maps.model;

import android.graphics.Point;

import java.util.Collection;

public class Marker {
    private final Collection<Marker> owner;
    private final MarkerOptions options;
    private Point pixelPosition;
    private boolean infoWindowShown;

    public Marker(Collection<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        pixelPosition = null;
    }

    /** 固定在屏幕的这个像素位置 */
    public void setPositionByPixels(int x, int y) {
        pixelPosition = new Point(x, y);
    }

    public String getTitle() {
        return options.title;
    }

    public float getRotateAngle() {
        return options.rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        options.rotateAngle = rotateAngle;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void remove() {
        owner.remove(this);
    }
}
