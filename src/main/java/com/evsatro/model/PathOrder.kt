/*
 * Mutable holder for a route order's id, type, distance, addresses and tags, all nullable and
 * unset by default.
 */
package com.evsatro.model

class PathOrder {
    var order_id: String? = null
    var type: String? = null
    var distance: String? = null
    var start_address: String? = null
    var end_address: String? = null
    var order_send: String? = null
    var start_tag: String? = null
    var end_tag: String? = null
}
