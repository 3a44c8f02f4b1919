/*
 * Fills in the order-detail bottom bar from an Order and a status string, and routes taps on the
 * exception, delay and transfer buttons to an OnBottomButtonViewListener. renderView sets
 * visibility and enabled state on every call, so the same view can be rendered again for another
 * order or status. The exception button's text and background are set only in certain cases, so in
 * other cases it keeps what it had.
 */
package com.evsatro.views.orderDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewOrderDetailBottomButtonBinding
import com.evsatro.model.Order
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

class BottomButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding: ViewOrderDetailBottomButtonBinding =
        ViewOrderDetailBottomButtonBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun renderView(order: Order, status: String, onBottomButtonViewListener: OnBottomButtonViewListener) {

        // Transfer and the exception container are shown only for status "4" or "5"; every other
        // status, including an empty string, hides both.
        if (status == "4" || status == "5") {
            viewBinding.btnTransfer.visibility = View.VISIBLE
            viewBinding.llBtnException.visibility = View.VISIBLE
        } else {
            viewBinding.btnTransfer.visibility = View.GONE
            viewBinding.llBtnException.visibility = View.GONE
        }

        // All three buttons are re-enabled on every render, so a button disabled elsewhere becomes
        // enabled again whenever renderView runs.
        viewBinding.btnException.isEnabled = true
        viewBinding.btnTransfer.isEnabled = true
        viewBinding.btnApplyDelay.isEnabled = true

        if (order.order_type == "4") {
            viewBinding.btnException.text = "标记异常"
            viewBinding.btnException.setBackgroundResource(R.drawable.bg_corner_r_20_fe2c1d)
        }


        if (order.order_type == "4") {
            viewBinding.btnApplyDelay.visibility = View.GONE
        } else {
            viewBinding.btnApplyDelay.visibility = View.VISIBLE
        }

        if (order.abnormal_status==0 ||order.abnormal_status==2){
            viewBinding.btnException.text = "标记异常"
            viewBinding.btnException.setBackgroundResource(R.drawable.bg_corner_r_20_fe2c1d)
        }

        // This block runs last, so for order_type "4" the gradient background replaces the solid
        // red one set above. For other types, the solid red applies only when abnormal_status is 0
        // or 2; otherwise the button keeps its earlier text and background.
        if(order.order_type=="4"){
            viewBinding.btnException.text = "标记异常"
            viewBinding.btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red)
        }

        viewBinding.btnException.throttleClicks {
            onBottomButtonViewListener.onExceptionClick()
        }

        viewBinding.btnApplyDelay.throttleClicks {
            onBottomButtonViewListener.onApplyDelayClick()
        }

        viewBinding.btnTransfer.throttleClicks {
            onBottomButtonViewListener.onTransferClick()
        }
    }
}
