/*
 * Declares the callbacks that the order detail bottom bar calls for each order action, such as
 * accepting, arriving, delivering, contacting, storing meals in a cupboard or opening the order's
 * details.
 */
package com.evsatro.views.orderDetail

import com.evsatro.model.Order

interface OnOrderDetailBottomClickListener {
    fun onAcceptOrder(order: Order)
    fun onDenyOrder(order: Order)
    fun onLeaveSendOrder(order: Order)
    fun onArriveOrder(order: Order)
    fun openRelationMenu(order: Order)
    fun onShowReceiptMoneyQR(order: Order)
    fun onContact(order: Order)
    fun onSendMessage(order: Order)
    fun onOverOrder(order: Order)
    fun onIntoOrderDetails(order: Order)
    fun openQuestionMenu(order: Order)
    fun onPutMeal(order: Order)
    fun onCancelPutMeal(order: Order)
}
