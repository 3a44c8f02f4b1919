/*
 * Holds an address picked on the map as a name, an address string and an AMap LatLng. clear resets
 * all three to null, so one instance can start over empty.
 */
package com.evsatro.model;

import com.amap.api.maps.model.LatLng;

/**
 * 地图选点地址
 */
public class Address {
    private String name;
    private String address;
    private LatLng latLng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void clear() {
        name = null;
        address = null;
        latLng = null;
    }
}
