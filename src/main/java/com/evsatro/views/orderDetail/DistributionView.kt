/*
 * Fills the delivery section of an order's detail from an Order. The rows are expected delivery
 * time, income with a details popup, delivery number with a copy action, status text and proof
 * images. The income, delivery number and status rows are hidden when their source field is null
 * or empty.
 */
package com.evsatro.views.orderDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.databinding.ViewDetailDistributionBinding
import com.evsatro.model.Order
import com.evsatro.pop.DistributionIncomeDetailPop
import com.evsatro.util.copyClipBoard
import com.evsatro.util.shortToast
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

@SuppressLint("SetTextI18n")
class DistributionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding: ViewDetailDistributionBinding =
        ViewDetailDistributionBinding.inflate(LayoutInflater.from(context), this, true)

    private val df = SimpleDateFormat("yyyy-MM-dd HH:mm")

    fun renderView(order: Order) {
        // pre_times is treated as seconds from now. For example, 1800 gives the current time plus
        // 30 minutes, formatted as yyyy-MM-dd HH:mm, while zero or less shows the
        // immediate-delivery label.
        val exStoreTime = if (order.pre_times > 0) {
            df.format(Date().apply {
                time += order.pre_times * 1000
            })
        } else "立即送达"

        viewBinding.vExpectSend.renderLeftRightView("期望送达", exStoreTime)

        viewBinding.vDistributionIncome.renderLeftRightCustomView(
            "配送收入",
            "￥${order.pay_fee ?: ""}",
            "详情", {
                // The popup is reachable only while the row is visible, which requires a non-empty
                // pay_fee, so pay_fee is set when this runs. A missing fee detail list becomes an
                // empty list.
                val pop = DistributionIncomeDetailPop(
                    order.pay_fee!!,
                    order.courier_fee_detail,
                    (order.courier_fee_detail?.detail ?: arrayListOf()) as ArrayList<Order.CourierFeeDetail.Detail>
                )
                pop.show((context as FragmentActivity).supportFragmentManager)
            }, isGone = (order.pay_fee ?: "") == ""
        )

        viewBinding.vDistributionOrderNo.renderLeftRightCustomView(
            "配送单号",
            order.trade_no,
            "复制",
            {
                // copyClipBoard reports success as a Boolean, and the toast appears only when it
                // returns true.
                if (order.trade_no!!.copyClipBoard(context)) {
                    shortToast("复制成功")
                }
            }, isGone = (order.trade_no ?: "") == ""
        )

        viewBinding.vDistributionStatus.renderLeftRightView("配送状态",
            Order.getStatusString(order.status ?: ""),
            isGone = (order.status ?: "") == ""
        )

        val imgList = JSON.parseArray(order.picture_proof ?: "", String::class.java)
        // A null or empty parse result gives an empty list, and the third argument below is true
        // exactly in that case.
        val newList = if (imgList.isNullOrEmpty()) arrayListOf() else arrayListOf<String>().apply {
            imgList.forEach {
                add(it)
            }
        }

        viewBinding.vImg.renderLeftImageView("图片凭证", newList, newList.isEmpty())
    }
}
