/*
 * Returns the activity's default ViewModel factory, read again on each invoke, for building this
 * activity's view models.
 */
package com.evsatro.normalMode.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NormalModeActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
