/*
 * Fills the top section of an order detail screen from one Order: pickup and delivery icons,
 * timing label, source logo, merchant and customer rows, fees, a meal badge and a countdown or
 * elapsed-time label. renderView sets every part in one pass and then calls changeTime, which can
 * also be called alone to refresh only the time text. Clicks on the navigate and phone icons are
 * passed to the supplied OnOrderDetailTopViewClickListener along with the same order. The two
 * hideOrVisible methods toggle their groups separately from rendering.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ViewDetailTopBinding
import com.google.common.collect.Lists
import com.evsatro.application.RunFastApplication
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

/**
 * A FrameLayout whose content comes from ViewDetailTopBinding; the two-argument constructor lets
 * it be declared in XML layouts.
 */
class OrderDetailTopView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var viewBinding: ViewDetailTopBinding

    init {
        // Inflates with attachToRoot true, so the binding's views become children of this frame
        // and every later call works through viewBinding.
        viewBinding = ViewDetailTopBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * May be called again for another order; each call rebinds the click listeners with the order
     * passed in and resets most views, so stale values from an earlier order do not survive where
     * both branches of a check are written.
     */
    fun renderView(order: Order, orderDetailTopViewClickListener: OnOrderDetailTopViewClickListener) {
        // A null status is treated as empty. Status "4" uses the _s pickup image and the _u
        // delivery image, "5" the reverse, and any other value uses both _u images.
        when (order.status ?: "") {
            "4" -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_s)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_u)
            }
            "5" -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_u)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_s)
            }
            else->{
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_u)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_u)
            }
        }
        viewBinding.tvSendTime.text = order.send_time_desc
        // A pre_times of zero picks one label. A positive value picks a label that also depends on
        // is_urgent being "1". A negative value sets no image, so the previous one stays.
        if (order.pre_times == 0L) {//现在送
            viewBinding.ivSendTimeType.setImageResource(R.drawable.current_label)
        } else if (order.pre_times > 0L) {//预约单
            if (order.is_urgent == "1") {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.prefer_label)
            } else {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.pre_label)
            }
        }
        // Null and empty logo both hide the image. Otherwise Glide loads it with the application
        // instance as context rather than this view's context.
        if ((order.order_from_logo ?: "") == "") {
            viewBinding.ivTypeImg.visibility = GONE
        } else {
            Glide.with(RunFastApplication.getAppInstance()).load(order.order_from_logo)
                .into(viewBinding.ivTypeImg)
            viewBinding.ivTypeImg.visibility = VISIBLE
        }
        //商家信息
        viewBinding.tvFetchName.text = if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
        viewBinding.tvFetchAddress.text = order.get_address
        // Order type "3" shows the pickup address in bold. Every other type resets it to the
        // default typeface, which matters when the view is re-rendered.
        if ("3" == order.order_type) {
            viewBinding.tvFetchAddress.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            viewBinding.tvFetchAddress.setTypeface(Typeface.DEFAULT)
        }
        //标签
        if (TextUtils.isEmpty(order.get_tag)) {
            var layoutParams = (viewBinding.ivFetchPhone.layoutParams as LinearLayout.LayoutParams)
            layoutParams.marginEnd = 0
            viewBinding.ivFetchPhone.layoutParams = layoutParams
            viewBinding.ivFetchNav.visibility = GONE
        } else {
            var layoutParams = (viewBinding.ivFetchPhone.layoutParams as LinearLayout.LayoutParams)
            layoutParams.marginEnd = 11.dp2px()
            viewBinding.ivFetchPhone.layoutParams = layoutParams
            viewBinding.ivFetchNav.visibility = VISIBLE
        }
        // With no order_mark, the note falls back to order_from at 14sp. A mark that
        // CommonUtils.isNumeric accepts, such as "12", is drawn at 24sp with tvTag shown, while
        // other marks stay at 14sp without the tag.
        if (TextUtils.isEmpty(order.order_mark)) {
            viewBinding.tvOrderNote.text = order.order_from
            viewBinding.tvOrderNote.textSize = 14f
            viewBinding.tvTag.visibility = GONE
        } else {
            //数字加大
            if (CommonUtils.isNumeric(order.order_mark)) {
                viewBinding.tvOrderNote.textSize = 24f
                viewBinding.tvOrderNote.text = order.order_mark
                viewBinding.tvTag.visibility = VISIBLE
            } else {
                viewBinding.tvOrderNote.textSize = 14f
                viewBinding.tvOrderNote.text = order.order_mark
                viewBinding.tvTag.visibility = GONE
            }

        }
        viewBinding.ivFetchNav.setOnClickListener { orderDetailTopViewClickListener.onNavigateStart(order) }
        viewBinding.ivDeliveryNav.setOnClickListener { orderDetailTopViewClickListener.onNavigateEnd(order) }
        // The phone icons go through throttleClicks, while the navigate icons use plain click
        // listeners.
        viewBinding.ivFetchPhone.throttleClicks { orderDetailTopViewClickListener.onStartPhone(order) }
        viewBinding.ivDeliveryPhone.throttleClicks { orderDetailTopViewClickListener.onEndPhone(order) }
        // Only abnormal_status 2 shows the abnormal label; every other value hides it.
        if (order.abnormal_status == 2) {
            viewBinding.tvAbnormalLabel.visibility = VISIBLE
        }else{
            viewBinding.tvAbnormalLabel.visibility = GONE
        }
        //需要代付款
        if(order.need_calc_status=="1"){
            //待计价
            viewBinding.tvPayFee2.text = "送达后计价"
            viewBinding.llNeedPay.visibility = View.GONE
        }else{
            viewBinding.tvPayFee2.text = if(TextUtils.isEmpty(order.pay_fee)) " " else "￥"+order.pay_fee
            viewBinding.llNeedPay.visibility = View.VISIBLE
            if(order.need_pay_price=="0"){
                viewBinding.llNeedPay.visibility = View.GONE
            }else{
                viewBinding.llNeedPay.visibility = View.VISIBLE
                viewBinding.tvNeedPay.text = "￥"+order.need_pay_price
            }
        }

        // The meal badge is hidden when meal_out is empty or "-1", when status is not 2, 3 or 4,
        // or when order_type is 4. For example, status "3", type "1" and meal_out "0" give the
        // orange style, and meal_out "1" gives the grey style.
        if (TextUtils.isEmpty(order.meal_out) || TextUtils.equals(order.meal_out, "-1")||!Lists.newArrayList(
                "2",
                "3",
                "4"
            ).contains(order.status)|| Lists.newArrayList(
                "4"
            ).contains(order.order_type)) {
            viewBinding.tvMealOut.visibility = View.GONE
        } else {
            viewBinding.tvMealOut.visibility = View.VISIBLE
            if (TextUtils.equals(order.meal_out, "1")) {
                viewBinding.tvMealOut.text = "已出餐"
                viewBinding.tvMealOut.setTextColor(context.resources.getColor(R.color.color_999999))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_2_radius_s_0_75_999999)
            } else {
                viewBinding.tvMealOut.text = "未出餐"
                viewBinding.tvMealOut.setTextColor(context.resources.getColor(R.color.color_ff9513))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_2_radius_s_0_75_ff9513)
            }
        }
        // A non-null prepared_info takes over the badge set above: its visibility, text, text
        // color and a stroked background with 2dp corners all come from its fields. If
        // Color.parseColor cannot parse the color, the catch only logs it, so the badge is already
        // visible but its text is not yet replaced.
        if (order.prepared_info!=null){
            try {
                if((order.prepared_info?.prepared_desc?:"")==""){
                    viewBinding.tvMealOut.visibility = View.GONE
                }else{
                    viewBinding.tvMealOut.visibility = View.VISIBLE
                    viewBinding.tvMealOut.setTextColor(Color.parseColor(order.prepared_info?.prepared_color))
                    viewBinding.tvMealOut.text = order.prepared_info?.prepared_desc
                    val drawable = GradientDrawable()
                    // Eight values, because cornerRadii takes an x and a y radius for each of the
                    // four corners.
                    drawable.cornerRadii = floatArrayOf(2.dp2px().toFloat(),2.dp2px().toFloat(),2.dp2px().toFloat(),2.dp2px().toFloat(),2.dp2px().toFloat(),2.dp2px().toFloat(),2.dp2px().toFloat(),2.dp2px().toFloat())
                    val borderwidthInPX = 0.75f.dp2px() // 边框宽度
                    drawable.setStroke(borderwidthInPX, Color.parseColor(order.prepared_info?.prepared_color) )
                    viewBinding.tvMealOut.background = drawable
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


        // When both customer name and address are empty, the delivery row is hidden and the phone
        // margin is reset to 0. Otherwise tvDeliveryAddress receives the name (or a fallback) with
        // user_tel after a tab, and tvDeliveryName receives the address.
        if (TextUtils.isEmpty(order.customer_name) && TextUtils.isEmpty(order.customer_address)) {
            viewBinding.tvDeliveryName.setText("未命名")
            viewBinding.ivDeliveryNav.visibility = GONE
            var layoutParams = (viewBinding.ivDeliveryPhone.layoutParams as LinearLayout.LayoutParams)
            layoutParams.marginEnd = 0.dp2px()
            viewBinding.ivDeliveryPhone.layoutParams = layoutParams
            viewBinding.llDelivery.visibility = GONE
        } else {
            viewBinding.tvDeliveryAddress.setText(if(TextUtils.isEmpty(order.customer_name)) "未命名\t"+(order.user_tel?:"") else order.customer_name+'\t'+(order.user_tel?:""))
            viewBinding.tvDeliveryName.setText(order.customer_address)
            var layoutParams = (viewBinding.ivDeliveryPhone.layoutParams as LinearLayout.LayoutParams)
            layoutParams.marginEnd = 11.dp2px()
            viewBinding.ivDeliveryPhone.layoutParams = layoutParams
            viewBinding.ivDeliveryNav.visibility = VISIBLE
            viewBinding.llDelivery.visibility = VISIBLE
        }
        // Runs after the block above, so an empty customer_tel hides both delivery icons even when
        // the previous step made the navigate icon visible.
        if (TextUtils.isEmpty(order.customer_tel)) {
            viewBinding.ivDeliveryNav.visibility = GONE
            viewBinding.ivDeliveryPhone.visibility = GONE
        } else {
            viewBinding.ivDeliveryNav.visibility = VISIBLE
            viewBinding.ivDeliveryPhone.visibility = VISIBLE
        }
        // The time text is set first. Statuses 3, 4 and 5 then make the label visible, and other
        // statuses leave its visibility unchanged.
        changeTime(order)
        when (order.status) {
            "3" -> viewBinding.tvOutTime.visibility = VISIBLE
            "4" -> viewBinding.tvOutTime.visibility = VISIBLE
            "5" -> viewBinding.tvOutTime.visibility = VISIBLE
        }
    }

    /**
     * 修改时间
     */
    fun changeTime(order: Order) {
        // out_times is split into day, hour, minute and second as a count of seconds, and its sign
        // decides between remaining and overdue in the type -1 branch.
        val overSeconds = order.out_times
        //时间
        if (order.out_time_type == 0) {
            viewBinding.tvOutTime.setTextColor(context.resources.getColor(R.color.text_black))
            // Long division truncates toward zero: 3725 gives day 0, hour 1, minute 2 and second
            // 5, printed with all three units. Any magnitude of a day or more collapses into a
            // single over-a-day text.
            val day = overSeconds / (60 * 60 * 24)
            val hour = (overSeconds / (60 * 60) % 24)
            val minute = (overSeconds / 60 % 60)
            val second = (overSeconds % 60)
            if (Math.abs(day) >= 1) {
                viewBinding.tvOutTime.text = "耗时：超过一天"
            } else if (hour == 0L && minute == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + second + "秒"
            } else if (hour == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
            } else {
                viewBinding.tvOutTime.text = "耗时：" + hour + "时" + minute + "分" + second + "秒"
            }
        }
        // Type -1 is a countdown. For status 4, the prefix depends on whether arrive_times is
        // positive; status 5 always uses the delivery prefix, and other statuses use none.
        // Negative values turn the text orange-red.
        if (order.out_time_type == -1) {
            var prefix = ""//配送 取单

            if (order.status == "4") {
                prefix = if (order.arrive_times <= 0) "取单" else "配送"
            } else if (order.status == "5") {
                prefix = "配送"
            }
            if (overSeconds < 0) {//超时
                viewBinding.tvOutTime.setTextColor(context.resources.getColor(R.color.text_orange_red))
            } else if (overSeconds > 0) {
                viewBinding.tvOutTime.setTextColor(context.resources.getColor(R.color.text_black))
            }
            // For negative values every part keeps the sign: -125 gives minute -2 and second -5,
            // so the minute branch prints 2 and 5 through Math.abs. When overSeconds is exactly 0,
            // neither the color nor the text changes.
            val day = overSeconds / (60 * 60 * 24)
            val hour = (overSeconds / (60 * 60) % 24)
            val minute = (overSeconds / 60 % 60)
            val second = (overSeconds % 60)
            if (overSeconds > 0) {
                if (Math.abs(day) >= 1) {
                    viewBinding.tvOutTime.text = "$prefix" + "剩余：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding.tvOutTime.text = "$prefix" + "剩余：" + second + "秒"
                } else if (hour == 0L) {
                    viewBinding.tvOutTime.text = "$prefix" + "剩余：" + minute + "分" + second + "秒"
                } else {
                    viewBinding.tvOutTime.text =
                        "$prefix" + "剩余：" + hour + "时" + minute + "分" + second + "秒"
                }
            } else if (overSeconds < 0) {
                if (Math.abs(day) >= 1) {
                    viewBinding.tvOutTime.text = "$prefix" + "超时：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding.tvOutTime.text = "$prefix" + "超时：" + Math.abs(second) + "秒"
                } else if (hour == 0L) {
                    viewBinding.tvOutTime.text =
                        "$prefix" + "超时：" + Math.abs(minute) + "分" + Math.abs(second) + "秒"
                } else {
                    viewBinding.tvOutTime.text = "$prefix" + "超时：" + Math.abs(hour) + "时" + Math.abs(
                        minute
                    ) + "分" + Math.abs(second) + "秒"
                }
            }
        }
        // Type 1 formats the same way as type 0. Any other out_time_type leaves the label
        // untouched.
        if (order.out_time_type == 1) {
            viewBinding.tvOutTime.setTextColor(context.resources.getColor(R.color.text_black))
            val day = overSeconds / (60 * 60 * 24)
            val hour = (overSeconds / (60 * 60) % 24)
            val minute = (overSeconds / 60 % 60)
            val second = (overSeconds % 60)
            if (Math.abs(day) >= 1) {
                viewBinding.tvOutTime.text = "耗时：超过一天"
            } else if (hour == 0L && minute == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + second + "秒"
            } else if (hour == 0L) {
                viewBinding.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
            } else {
                viewBinding.tvOutTime.text = "耗时：" + hour + "时" + minute + "分" + second + "秒"
            }
        }
    }

    /**
     * 显示取货导航按钮
     */
    fun hideOrVisibleStartNavGroup(isGone: Boolean) {
        // Hides gNoStart when isGone is true. renderView never touches this group, so a later
        // render keeps the state set here.
        viewBinding.gNoStart.visibility = if (isGone) GONE else VISIBLE
    }

    /**
     * 显示送达导航按钮
     */
    fun hideOrVisibleEndNavGroup(isGone: Boolean) {
        // Same rule for gNoEnd, which renderView also never sets.
        viewBinding.gNoEnd.visibility = if (isGone) GONE else VISIBLE
    }

}
