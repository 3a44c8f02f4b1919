/*
 * Fills the order-detail exception section from the first entry of the order's abnormal log.
 * Clicks in the section are forwarded to the OnExceptionOrderListener the caller passes in. Each
 * row is filled through its child view's render helper. The whole section is hidden when the log
 * is null or empty.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailExceptionBinding
import com.evsatro.model.Order
import com.evsatro.util.throttleClicks

/**
 * 订单详情--订单异常
 *
 */
class ExceptionOrderView: FrameLayout {
    /**
     * Inflated with attachToParent true, so the inflated layout becomes a child of this
     * FrameLayout, and viewBinding.root is what gets shown or hidden below.
     */
    private val viewBinding = ViewDetailExceptionBinding.inflate(LayoutInflater.from(context), this, true)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun renderView(order: Order, onExceptionOrderListener: OnExceptionOrderListener) {
        val orderExceptionLogs = order.abnormal_order_log?: arrayListOf()
        if (orderExceptionLogs.isNotEmpty()) {
            // Only index 0 is rendered, and the change callbacks below always pass 0, so pos
            // always refers to this same entry.
            val orderExceptionLogItem = orderExceptionLogs[0]
            with(viewBinding) {
                vExceptionTime.renderLeftRightView("异常时间", orderExceptionLogItem.create_time)
                vExceptionReport.renderLeftRightView("异常上报", "${orderExceptionLogItem.contact_name} ${orderExceptionLogItem.contact_tel}")
                // A null desc and an empty desc are treated alike, and the last argument is true
                // for either.
                vExceptionRemark.renderLeftRightView("异常说明", orderExceptionLogItem.desc, (orderExceptionLogItem.desc?: "") == "")
                // The last argument is true when the old and new pickup tags match, with null
                // counting as an empty string; the delivery tags and distances below follow the
                // same rule.
                vTakeOrderChange.renderLeftCustomView(
                    "取单变更", "查看",
                    { onExceptionOrderListener.takeOrderChange(0) },
                    (orderExceptionLogItem.old_get_tag?: "") == (orderExceptionLogItem.new_get_tag?: "")
                )
                vDeliveryChange.renderLeftCustomView(
                    "送达变更", "查看",
                    { onExceptionOrderListener.deliveryChange(0) },
                    (orderExceptionLogItem.old_customer_tag?: "") == (orderExceptionLogItem.new_customer_tag?: "")
                )
                vDistanceChange.renderLeftRightView(
                    "距离变更", "${orderExceptionLogItem.new_distance}km(变更前：${orderExceptionLogItem.old_distance}km)",
                    (orderExceptionLogItem.new_distance?: "") == (orderExceptionLogItem.old_distance?: "")
                )
                // Unlike the other change rows, this flag comes from is_deduct being 0, not from
                // comparing the old and new fees.
                vCostChange.renderLeftRightView(
                    "费用变更", "${orderExceptionLogItem.new_pay_fee}元（变更前：${orderExceptionLogItem.old_pay_fee}元）",
                    orderExceptionLogItem.is_deduct == 0
                )
                tvRight.throttleClicks { onExceptionOrderListener.moreException() }
            }
            viewBinding.root.visibility = View.VISIBLE
        } else {
            // No log entries means the section takes up no space in the detail screen.
            viewBinding.root.visibility = View.GONE
        }

    }




}
