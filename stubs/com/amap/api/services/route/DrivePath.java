// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a drive path.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path<DriveStep> {
    DrivePath(float distance, long duration, List<DriveStep> steps) {
        super(distance, duration, steps);
    }
}
