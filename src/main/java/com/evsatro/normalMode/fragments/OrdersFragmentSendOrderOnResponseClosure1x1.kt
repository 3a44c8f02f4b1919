/*
 * Forwards a receipt code dialog's confirm and voice-send clicks to the fragment, each paired with
 * the order captured when this listener was built.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.evsatro.views.ReceiptCodeDialog

class OrdersFragmentSendOrderOnResponseClosure1x1 internal constructor(
    private val fragment: OrdersFragment,
    private val order: Order) : ReceiptCodeDialog.IReceiptCodeClick {

    override fun onConfirm(receiveCode: String) {
        fragment.onConfirm(order, receiveCode)
    }

    override fun onSendVoice() {
        fragment.onSendVoice(order)
    }

}
