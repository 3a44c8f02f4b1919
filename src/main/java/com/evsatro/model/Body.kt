/*
 * Wraps an optional typed payload with a code, message and request id.
 */
package com.evsatro.model

data class Body<T>(
        val code: Int,
        val data: T?,
        val message: String?,
        val request_id: String
)
