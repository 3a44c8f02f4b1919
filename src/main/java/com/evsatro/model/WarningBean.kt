/*
 * Immutable record of one warning about an order, holding its courier, customer, team and order
 * identifiers with message, voice, IM and manual statuses and timestamps.
 */
package com.evsatro.model

/**
 * Every value, times and statuses included, is a non-null String, and equality compares all
 * fields.
 */
data class WarningBean(
    val courier_id: String,
    val create_time: String,
    val customer_address: String,
    val customer_name: String,
    val customer_tel: String,
    val id: String,
    val im_status: String,
    val manual_status: String,
    val msg_content: String,
    val msg_status: String,
    val msg_temp_id: String,
    val order_from: String,
    val order_from_img: String,
    val order_id: String,
    val order_mark: String,
    val order_no: String,
    val over_time: String,
    val status: String,
    val team_id: String,
    val trade_no: String,
    val update_time: String,
    val voice_status: String
)
