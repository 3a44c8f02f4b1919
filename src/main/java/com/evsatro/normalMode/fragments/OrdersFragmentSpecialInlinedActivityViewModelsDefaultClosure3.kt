/*
 * Supplies the host activity's default ViewModel factory for building activity-scoped ViewModels;
 * requireActivity throws if the fragment is detached.
 */
package com.evsatro.normalMode.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrdersFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
