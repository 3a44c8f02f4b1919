/*
 * Base dialog fragment that builds its view from a view binding supplied by a subclass and offers
 * a loading dialog that is created once and reused. binding is lateinit, so reading it before
 * onCreateView throws.
 */
package com.evsatro.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.evsatro.views.LoadingDialog
import com.qpg.distributor.R

abstract class BaseDialogViewBindFragment<T : ViewBinding> : DialogFragment() {

    protected var loadingDialog: ProgressDialog? = null

    /**
     * requireActivity throws when the fragment is detached; that exception, like any other raised
     * while showing the dialog, is only logged. The dialog cannot be dismissed by touching outside
     * it or by pressing back.
     */
    protected fun showProgressDialog() {
        try {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog(requireActivity(), R.style.loading_dialog)
                loadingDialog!!.setCanceledOnTouchOutside(false)
                loadingDialog!!.setCancelable(false)
            }
            loadingDialog!!.show()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    protected fun dismissProgressDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    protected lateinit var binding: T

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before its root is returned, so subclasses can use it from
        // onViewCreated onwards.
        binding = getViewBinding(inflater, container)
        return binding.root
    }
}
