/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so it can
 * serve as a factory producer for lazily created view models.
 */
package com.evsatro.activity.verified

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VerifiedActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override operator fun invoke() : ViewModelProvider.Factory{
        return activity.defaultViewModelProviderFactory
    }

}
