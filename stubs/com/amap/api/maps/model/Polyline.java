// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), served only as a native-only 8.0.0 without the
// privacy calls the app makes: a line kept by the map until removed or the map is cleared.
package com.amap.api.maps.model;

import java.util.Collection;

public class Polyline {
    private final Collection<Polyline> owner;
    private final PolylineOptions options;

    public Polyline(Collection<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }
}
