// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a ride path.
package com.amap.api.services.route;

import java.util.List;

public class RidePath extends Path<RideStep> {
    RidePath(float distance, long duration, List<RideStep> steps) {
        super(distance, duration, steps);
    }
}
