/*
 * A shared singleton for any slot that expects a () -> Unit callback.
 */
package com.evsatro.activity

// No-op action
internal object OrderDetailNewActivityShowLocationClosure2x1 : () -> Unit {
    override fun invoke() {}
}
