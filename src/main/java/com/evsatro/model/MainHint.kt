/*
 * Pairs a hint's type and three display texts with the click handler to run for it.
 */
package com.evsatro.model

import android.view.View

/**
 * 首页提示文字
 */
data class MainHint(
        val type: Int,
        val title: String,
        val content: String,
        val setting: String,
        val onClickListener: View.OnClickListener){
    /**
     * Candidate values for type; the constructor accepts any Int.
     */
    companion object {
        const val TYPE_AUDIT = 0
        const val TYPE_INSURANCE = 1
        const val TYPE_FAIL_NOTIFY = 2
    }
}
