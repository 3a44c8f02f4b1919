/*
 * A shared singleton usable wherever a () -> Unit callback is expected.
 */
package com.evsatro.activity

// No-op action
internal object PathActivityInitPathClosure2x2 : () -> Unit {
    override fun invoke() {}
}
