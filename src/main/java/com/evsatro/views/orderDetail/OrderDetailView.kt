/*
 * Shows the basic-info block of an order detail screen. The layout is inflated into this frame
 * once, at construction. Each renderView call then fills three label–value rows (order source,
 * third-party order number, order time) from an Order.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailOrderBinding
import com.evsatro.model.Order
import com.evsatro.util.copyClipBoard
import com.evsatro.util.shortToast

/**
 * 详情 基本信息
 * */
class OrderDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var viewBinding: ViewDetailOrderBinding

    init {
        viewBinding = ViewDetailOrderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderView(order: Order) {
        viewBinding.apply {
            // Each row gets, as its last argument, whether the field it displays is null or empty.
            vOrderSource.renderLeftRightView(
                "订单来源",
                order.order_from_detail,
                order.order_from_detail.isNullOrEmpty()
            )
            vOrderThirdNo.renderLeftRightCustomView(
                "第三方订单号",
                order.order_no,
                "复制",
                {
                    // The copy helper's result is compared with true, so the toast appears only on
                    // a true result and stays silent on false or null.
                    if (copyClipBoard(order.order_no, context) == true) {
                        shortToast("复制成功")
                    }
                },
                order.order_no.isNullOrEmpty()
            )
            vOrderCreated.renderLeftRightView(
                "下单时间",
                order.order_time,
                order.order_time.isNullOrEmpty()
            )
        }
    }


}
