/*
 * Callbacks for phoning or navigating to an order's start and end points.
 */
package com.evsatro.views.orderDetail

import com.evsatro.model.Order

interface OnOrderDetailTopViewClickListener {
    fun onStartPhone(order: Order)
    fun onEndPhone(order: Order)
    fun onNavigateStart(order: Order)
    fun onNavigateEnd(order: Order)

}
