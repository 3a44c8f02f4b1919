@file:JvmName("CommonFuncKt")

package com.evsatro.util

import android.content.res.Resources

fun Int.getDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.getPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
