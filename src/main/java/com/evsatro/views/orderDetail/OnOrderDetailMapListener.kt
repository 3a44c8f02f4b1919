/*
 * Callback for asking the host to compute a route distance with the given map display options.
 */
package com.evsatro.views.orderDetail

interface OnOrderDetailMapListener {
    fun onRequestDistance(
        routeType: Int,
        mode: Int,
        courierTag: String,
        type: String,
        isShowStartIcon: Boolean,
        isShowEndIcon: Boolean
    )
}
