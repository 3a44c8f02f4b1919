/*
 * Holds one fee entry as four nullable strings, with data-class equality and copy.
 */
package com.evsatro.normalMode.model

data class FeeDesc(
        val `desc`: String?,
        val money: String?,
        val type: String?,
        val type_desc: String?
)
