@file:JvmName("DisplayUtilsKt")

package com.evsatro.util

/**
 * 将px值转换为dp值
 *
 * @return dp value
 */
fun Float.px2dp(): Int {
    val scale = Utils.getApp().resources.displayMetrics.density
    // Adding 0.5 rounds non-negative results to nearest. For example, 10 px at density 2.75 gives
    // 3.64 + 0.5, which becomes 4. Negative values truncate toward zero, so -10 gives -3.
    return (this / scale + 0.5f).toInt()
}

/**
 * 将dp值转换为px值
 *
 * @return px value
 */
fun Float.dp2px(): Int {
    val scale = Utils.getApp().resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * 将px值转换为sp值
 *
 * @return sp value
 */
fun Float.px2sp(): Int {
    // `scaledDensity` includes the user's font scale, so sp results change with the system font
    // size.
    val scaledDensity = Utils.getApp().resources.displayMetrics.scaledDensity
    return (this / scaledDensity + 0.5f).toInt()
}

/**
 * 将sp值转换为px值
 *
 * @return px value
 */
fun Float.sp2px(): Int {
    val scale = Utils.getApp().resources.displayMetrics.scaledDensity
    return (this * scale + 0.5f).toInt()
}

/**
 * 将px值转换为dp值
 *
 * @return dp value
 */
fun Int.px2dp(): Int {
    val scale = Utils.getApp().resources.displayMetrics.density
    // The Int is divided as a Float, so there is no integer division. For example, 3 px at density
    // 2.0 gives 1.5 + 0.5, which becomes 2.
    return (this / scale + 0.5f).toInt()
}

/**
 * 将dp值转换为px值
 *
 * @return px value
 */
fun Int.dp2px(): Int {
    val scale = Utils.getApp().resources.displayMetrics.density
    // For example, 16 dp at density 2.625 gives 42 + 0.5, which becomes 42.
    return (this * scale + 0.5f).toInt()
}

/**
 * 将px值转换为sp值
 *
 * @return sp value
 */
fun Int.px2sp(): Int {
    val scaledDensity = Utils.getApp().resources.displayMetrics.scaledDensity
    return (this / scaledDensity + 0.5f).toInt()
}

/**
 * 将sp值转换为px值
 *
 * @return px value
 */
fun Int.sp2px(): Int {
    val scale = Utils.getApp().resources.displayMetrics.scaledDensity
    return (this * scale + 0.5f).toInt()
}
