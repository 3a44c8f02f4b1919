// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a walk path.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path<WalkStep> {
    WalkPath(float distance, long duration, List<WalkStep> steps) {
        super(distance, duration, steps);
    }
}
