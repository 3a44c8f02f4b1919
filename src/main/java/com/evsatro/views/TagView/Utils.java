/*
 * Converts dp to pixels by screen density, adding 0.5 so a later int cast rounds to the nearest
 * pixel.
 */
package com.evsatro.views.TagView;

import android.content.Context;

public class Utils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
