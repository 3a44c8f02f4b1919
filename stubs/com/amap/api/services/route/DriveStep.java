// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a drive step; without the servers there is no instruction text and no
// traffic information (getTMCs() is null).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep extends RouteStep {
    DriveStep(List<LatLonPoint> polyline) {
        super(polyline);
    }

    public String getInstruction() {
        return null;
    }

    public List<TMC> getTMCs() {
        return null;
    }
}
