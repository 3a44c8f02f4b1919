// Stand-in for guideview (com.binioter:guideview), which no registry serves: a view shown next to the
// highlighted target. getAnchor: 1 left, 2 top, 3 right, 4 bottom of the target, else over it;
// getFitPosition: 16 start, 32 end, 48 centre along that side; offsets in dp.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
