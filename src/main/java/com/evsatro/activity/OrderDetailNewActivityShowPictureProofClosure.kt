/*
 * Continues the delivery flow after the picture-proof dialog finishes uploading. Option "5" sends
 * the captured order, tag and force flag to leaveSendOrder, and any other option sends them to
 * sendOrder. Requests to go to another page are ignored.
 */
package com.evsatro.activity

import com.evsatro.model.Order
import com.evsatro.normalMode.views.PicCertificateDialog

class OrderDetailNewActivityShowPictureProofClosure(
    private val option: String,
    private val activity: OrderDetailNewActivity,
    private val order: Order,
    private val tag: String,
    private val force: Boolean
) : PicCertificateDialog.IPicCertificate {
    override fun onUploadOver() {
        if (option == "5") {
            activity.leaveSendOrder(order, tag, force)
        } else {
            activity.sendOrder(order, tag, force)
        }
    }

    override fun goToOtherPage() {

    }
}
