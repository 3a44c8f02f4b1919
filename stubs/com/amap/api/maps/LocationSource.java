// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), served only as a native-only 8.0.0 without the
// privacy calls the app makes: a source of my location; the map activates it while my location is enabled.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
