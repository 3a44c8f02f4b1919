/*
 * Forwards ReceiptCodeDialog actions to SearchOrderActivity for one captured order. Confirming
 * passes the entered receive code to onConfirm, and the voice action calls onSendVoice with the
 * same order.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.evsatro.views.ReceiptCodeDialog

class SearchOrderActivitySendOrderOnResponseClosure1x1(private val activity: SearchOrderActivity,
                                                       private val order: Order) : ReceiptCodeDialog.IReceiptCodeClick {

    override fun onConfirm(receiveCode: String) {

        activity.onConfirm(order, receiveCode)

    }

    override fun onSendVoice() {

        activity.onSendVoice(order)

    }
}
