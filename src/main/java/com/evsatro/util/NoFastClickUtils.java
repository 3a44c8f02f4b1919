/*
 * Reports a repeat click on the same view id within 1000 ms of the last recorded click. One shared
 * static time and id serve every view, so a click on another id ends the streak.
 */
package com.evsatro.util;

/**
 * 防止同一控件连续点击
 */
public class NoFastClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastClick(int viewId) {
        long time = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && time - lastClickTime < MIN_CLICK_DELAY_TIME;
        // Updated even on fast clicks. Clicks on one id at 0, 900 and 1800 ms make the last two
        // fast.
        lastClickTime = time;
        lastViewId = viewId;
        return fast;
    }
}
