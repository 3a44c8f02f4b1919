/*
 * Three click callbacks the host implements for exception, transfer and delay actions.
 */
package com.evsatro.views.orderDetail

interface OnBottomButtonViewListener {
    fun onExceptionClick()
    fun onTransferClick()
    fun onApplyDelayClick()
}
