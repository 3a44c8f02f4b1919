/*
 * Renders the delivery-status block. renderView titles it with the order's send-time description
 * and builds five stage entries (dispatch, accept, arrive at store, pick up, delivered), each
 * paired with its time string. It shows them through a new adapter on every call. Tapping the
 * right-hand text opens the distribution detail screen with the ids passed in and the order's
 * status.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.ViewDetailStatusBinding
import com.evsatro.activity.DistributionDetailActivity
import com.evsatro.model.Order
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

/**
 * 配送状态
 * */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var viewBinding: ViewDetailStatusBinding

    init {
        viewBinding = ViewDetailStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderView(order: Order, orderId: String?, tradeNo: String?) {
        viewBinding.apply {
            tvTitle.text = order.send_time_desc
            // The order of these adds fixes the left-to-right order of the stages in the grid.
            var statusList = arrayListOf<StatusBean>().apply {
                add(StatusBean("发单", order.send_times_str))
                add(StatusBean("接单", order.receive_times_str))
                add(StatusBean("到店", order.arrive_times_str))
                add(StatusBean("取货", order.leave_times_str))
                add(StatusBean("送达", order.over_times_str))
            }
            // Five columns match the five entries, so all stages sit on one row; a sixth entry
            // would wrap to a second row.
            rvContent.layoutManager = GridLayoutManager(context, 5)
            rvContent.adapter = object : BaseQuickAdapter<StatusBean, BaseViewHolder>(
                R.layout.item_order_detail_status,
                statusList
            ) {
                override fun convert(holder: BaseViewHolder, item: StatusBean) {
                    holder.setText(R.id.tv_status, item.status)
                    // A stage with no time yet shows "-" in the lighter grey, while a reached
                    // stage shows its time in the darker colour.
                    if (item.time.isNullOrEmpty()) {
                        holder.setText(R.id.tv_time, "-")
                        holder.setTextColor(R.id.tv_time, resources.getColor(R.color.color_999999))
                    } else {
                        holder.setText(R.id.tv_time, item.time)
                        holder.setTextColor(R.id.tv_time, resources.getColor(R.color.color_333333))
                    }
                }
            }
            tvRight.throttleClicks {
                val intent = Intent(context, DistributionDetailActivity::class.java).apply {
                    // orderId and tradeNo may be null and are forwarded as given under these keys.
                    putExtra("order_id", orderId)
                    putExtra("trade_no", tradeNo)
                    putExtra("status", order.status)
                }
                context.startActivity(intent)
            }
        }
    }


    /**
     * Pairs one stage label with its time string; either may be null.
     */
    inner class StatusBean(val status: String?, val time: String?)


}
