/*
 * Produces creation extras for a view model: the result of the given producer if one was passed,
 * otherwise the activity's default creation extras.
 */
package com.evsatro.activity.verified

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VerifiedActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override operator fun invoke() : CreationExtras{
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }

}
