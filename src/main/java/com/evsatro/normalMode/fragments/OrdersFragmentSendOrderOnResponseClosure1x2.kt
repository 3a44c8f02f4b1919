/*
 * Forwards a receipt code dialog's confirm and voice-send clicks to the fragment with the captured
 * order, and also handles the call button.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.views.ReceiptCodeDialog

class OrdersFragmentSendOrderOnResponseClosure1x2 internal constructor(
    private val fragment: OrdersFragment,
    private val order: Order) : ReceiptCodeDialog.IReceiptCodeClick {

    override fun onConfirm(receiveCode: String) {
        fragment.onConfirm(order, receiveCode)
    }

    override fun onSendVoice() {
        fragment.onSendVoice(order)
    }

    override fun onCall() {
        // Dials the contact phone of GlobalVariables.user's team from global state, not a number
        // taken from the order.
        CommonUtils.call(fragment.requireContext(), GlobalVariables.user.team.contact_tel)
    }

}
