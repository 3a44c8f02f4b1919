/*
 * Continues the order action once the photo proof dialog reports that its upload is finished, and
 * clears the fragment's visible-refresh flag when the dialog moves to another page.
 */
package com.evsatro.normalMode.fragments

import com.evsatro.model.Order
import com.evsatro.normalMode.views.PicCertificateDialog

class OrdersFragmentShowPictureProofClosure internal constructor(
    private val option: String,
    private val fragment: OrdersFragment,
    private val order: Order,
    private val tag: String,
    private val force:Boolean
) : PicCertificateDialog.IPicCertificate {

    override fun onUploadOver() {
        // Option "5" takes the leaveSendOrder path and every other value uses sendOrder, both with
        // the same tag and force.
        if(option=="5"){
            fragment.leaveSendOrder(order, tag, force)
        }else{
            fragment.sendOrder(order, tag, force)
        }
    }

    override fun goToOtherPage() {
        fragment.isVisibleRefresh = false
    }

}
