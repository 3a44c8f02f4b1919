/*
 * Returns the activity's ViewModelStore on each call, the store where this activity's view models
 * are kept.
 */
package com.evsatro.normalMode.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NormalModeActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
