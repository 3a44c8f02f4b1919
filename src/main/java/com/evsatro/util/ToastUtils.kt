/*
 * Kotlin helpers that hand a message to CommonUtils.toast.
 */
package com.evsatro.util

object ToastUtils {
    fun toast(msg: String?) {
        CommonUtils.toast(msg)
    }
}

fun shortToast(msg: String) {
    ToastUtils.toast(msg)
}

/**
 * The JVM name keeps this extension apart from the top-level shortToast(String), which would
 * otherwise compile to the same static signature.
 */
@JvmName("shortToastString")
fun String.shortToast() {
    ToastUtils.toast(this)
}
