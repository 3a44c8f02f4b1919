// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), served only as a native-only 8.0.0 without the
// privacy calls the app makes: a camera change, worked out against the map it is applied to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    interface Change {
        CameraPosition apply(AMap map);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(AMap map) {
        return change.apply(map);
    }
}
