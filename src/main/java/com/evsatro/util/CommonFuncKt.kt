/*
 * Converts sizes using the display density and copies text to the clipboard, with a String
 * extension form of the copy.
 */
@file:JvmName("CommonFuncKt")

package com.evsatro.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources

fun Int.getDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * This truncates instead of rounding. At density 2.75, 10.getPx() gives 27, while dp2px(10), which
 * rounds, gives 28.
 */
fun Int.getPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun dp2px(dp: Int): Int {
    return dp.dp2px()
}

fun copyClipBoard(text: String?, context: Context): Boolean {
    // Returns false when no ClipboardManager is available; otherwise it sets an unlabeled
    // plain-text clip.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    return true
}

@JvmName("copyStringClipBoard")
fun String.copyClipBoard(context: Context): Boolean {
    return copyClipBoard(this, context)
}
