/*
 * Holds one selectable reason option as a text and code pair, both nullable.
 */
package com.evsatro.bean

/**
 * 异常原因选项
 */
class ItemExceptionBean {
    var text: String? = null
    var code: String? = null
}
