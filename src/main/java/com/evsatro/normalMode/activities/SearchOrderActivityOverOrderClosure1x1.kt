/*
 * Passes PicCertificateDialog callbacks back to SearchOrderActivity. Once the picture upload
 * finishes, it resends the captured order and tag through sendOrder, with false as the third
 * argument.
 */
package com.evsatro.normalMode.activities

import com.evsatro.model.Order
import com.evsatro.normalMode.views.PicCertificateDialog

class SearchOrderActivityOverOrderClosure1x1(private val activity: SearchOrderActivity,
                                             private val order: Order,
                                             private val tag: String) : PicCertificateDialog.IPicCertificate {

    override fun onUploadOver() {

        this.activity.sendOrder(this.order, tag, false)

    }

    override fun goToOtherPage() {

    }
}
