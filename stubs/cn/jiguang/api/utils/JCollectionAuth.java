// Stand-in for JCore (cn.jiguang.sdk:jcore), which no registry serves: nothing is collected here, so the
// switches have nothing to turn on or off.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
