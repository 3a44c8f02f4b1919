/*
 * Passes the receipt-code dialog's confirm and voice-send clicks on to the activity, each paired
 * with the order captured at construction.
 */
package com.evsatro.activity

import com.evsatro.model.Order
import com.evsatro.views.ReceiptCodeDialog

class OrderDetailNewActivitySendOrderOnResponseClosure1x1(
    private val activity: OrderDetailNewActivity,
    private val order: Order
) : ReceiptCodeDialog.IReceiptCodeClick {
    override fun onConfirm(receiveCode: String) {
        activity.onConfirm(order, receiveCode)
    }

    override fun onSendVoice() {
        activity.onSendVoice(order)
    }
}
