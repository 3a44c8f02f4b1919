/*
 * Returns the activity's ViewModelStore on demand, so view models created from it are kept in that
 * activity's store.
 */
package com.evsatro.activity.verified

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VerifiedActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override operator fun invoke() : ViewModelStore{
        return activity.viewModelStore
    }

}
