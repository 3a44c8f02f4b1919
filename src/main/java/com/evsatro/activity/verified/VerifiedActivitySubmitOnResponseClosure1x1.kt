/*
 * Finishes the given activity when invoked, closing its screen.
 */
package com.evsatro.activity.verified

internal class VerifiedActivitySubmitOnResponseClosure1x1(private val activity: VerifiedActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
