/*
 * Renders the delay-request history of an order. A null delay_log is treated as empty, and an
 * empty list hides the section. Otherwise each log entry becomes a card of rows for request time,
 * handling status, reason, delay length, rejection feedback and photos. Status codes map to both a
 * label and a text colour, and the scene code picks which kind of delay is named.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.ViewDetailTimeDelayBinding
import com.evsatro.model.Order
import com.qpg.distributor.R

/**
 * 延时记录
 * */
class TimeDelayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var viewBinding: ViewDetailTimeDelayBinding

    init {
        viewBinding = ViewDetailTimeDelayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderView(order: Order) {
        viewBinding.apply {
            var dataList: MutableList<Order.DelayLog> = order.delay_log ?: arrayListOf()
            if (dataList.isEmpty()) { // 无延时记录
                root.visibility = View.GONE
            } else {    // 有延时记录
                rvContent.layoutManager = LinearLayoutManager(context)
                rvContent.adapter = object : BaseQuickAdapter<Order.DelayLog, BaseViewHolder>(
                    R.layout.item_detail_time_delay,
                    dataList
                ) {
                    override fun convert(holder: BaseViewHolder, item: Order.DelayLog) {
                        holder.getView<OrderDetailCommonView>(R.id.v_delay_time) // 申请时间
                            .renderLeftRightView("申请时间", item.update_time)
                        holder.getView<OrderDetailCommonView>(R.id.v_delay_status) // 处理状态
                            .apply {
                                // Known codes are "-1" rejected, "0" pending review and "1"
                                // approved; any other value shows an empty label.
                                renderLeftRightView("处理状态", when (item.status) {
                                    "-1" -> "已拒绝"
                                    "0" -> "待审核"
                                    "1" -> "已通过"
                                    else -> ""
                                })
                                // The colour follows the same codes (red, blue, green); for other
                                // codes no colour is set here.
                                when (item.status) {
                                    "-1" -> rightTextView.setTextColor(context.resources.getColor(R.color.text_red))
                                    "0" -> rightTextView.setTextColor(context.resources.getColor(R.color.text_blue))
                                    "1" -> rightTextView.setTextColor(context.resources.getColor(R.color.text_green))
                                }
                            }
                        holder.getView<OrderDetailCommonView>(R.id.v_delay_cause) // 延时原因
                            .renderLeftRightView("延时原因", item.reason)
                        // Scene "1" means a delay in arriving at the store, and any other value
                        // means a delivery delay. For example, scene "1" with delay_time 15 shows
                        // "到店延时15分钟".
                        holder.getView<OrderDetailCommonView>(R.id.v_delay_long) // 延时时长
                            .renderLeftRightView("延时时长", "${if (TextUtils.equals(item.scene, "1")) "到店延时" else "送达延时"}${item.delay_time}分钟")
                        holder.getView<OrderDetailCommonView>(R.id.v_delay_remark)   // 拒绝反馈
                            .run {
                                // The row is first rendered with an empty value. Its right text is
                                // then replaced with styled HTML: a grey "反馈信息：" prefix followed
                                // by the reason in dark text.
                                renderLeftRightView("备注", "", item.reject_reason.isNullOrEmpty())
                                rightTextView.text =
                                    Html.fromHtml("<font color='#999999'>反馈信息：</font><font color='#333333'>${item.reject_reason}</font>")
                            }
                        // A null photo list becomes an empty list before the cast, while the last
                        // argument is still computed from the original field.
                        holder.getView<OrderDetailCommonView>(R.id.v_delay_img) // 图片
                            .renderLeftImageView("图片", (item.apply_photo
                                ?: arrayListOf()) as ArrayList<String>, item.apply_photo.isNullOrEmpty()
                            )
                    }
                }

                root.visibility = View.VISIBLE
            }

        }
    }
}
