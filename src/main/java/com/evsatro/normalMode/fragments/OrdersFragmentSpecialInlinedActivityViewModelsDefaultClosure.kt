/*
 * Supplies the host activity's ViewModelStore, so ViewModels built with it are shared with the
 * activity; requireActivity throws if the fragment is detached.
 */
package com.evsatro.normalMode.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrdersFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
