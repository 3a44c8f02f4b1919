package com.evsatro.util

/**
 * Pixel sizes are read from the app's display metrics on every call, not cached.
 */
object DisplayUtils {
    /**
     * 获取屏幕宽度
     *
     * @return Screen width
     */
    val screenWidth: Int
        get() = Utils.getApp().resources.displayMetrics.widthPixels

    /**
     * 获取屏幕高度
     *
     * @return Screen height
     */
    fun getScreenHeight(): Int =
        Utils.getApp().resources.displayMetrics.heightPixels
}
