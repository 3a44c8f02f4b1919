/*
 * Binds one delivery order into a card whose layout comes from ItemOrderCommonBinding, inflated
 * once into this FrameLayout. renderView does the full bind: send-time badge, pickup and customer
 * rows, distances, fees, meal-out labels, status-dependent action buttons, locker info, the time
 * line, photos and multi-select. Taps are forwarded to an OrderAdapter.IOrderViewsClick listener,
 * mostly with the position i. reRenderView handles a "TimeChange" payload and refreshes only the
 * grab countdown and the time line, so renderView must have run on the same instance first.
 * Settings on GlobalVariables.user decide note display, grab-button style, pay QR handling and
 * locker features.
 */
package com.evsatro.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ItemOrderCommonBinding
import com.google.common.collect.Lists
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.image.GlideImageEngine
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel
import com.evsatro.util.CommonUtils
import com.evsatro.util.NoFastClickUtils
import com.evsatro.util.ToastUtils
import com.evsatro.util.dp2px
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.qpg.distributor.R
import kotlin.math.abs

/**
 * The constructor takes a non-null AttributeSet, so the view expects to be created with
 * attributes, as during layout inflation.
 */
class ItemOrderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Assigned in init and never set back to null in this class, so the !! dereferences below hold
     * for the whole life of the view.
     */
    private var viewBinding: ItemOrderCommonBinding? = null

    init {
        // Passing this as the parent with attachToRoot true adds the inflated layout as this
        // FrameLayout's child. The binding's root is that child, and the card-wide click listeners
        // in renderView are set on it.
        viewBinding = ItemOrderCommonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets every field for the given order. The same instance can be bound again with another
     * order, so most blocks write both the shown and the hidden state of a view instead of relying
     * on layout defaults. viewModel and fragment are used only when showSelect is true. listener
     * is dereferenced only inside click callbacks, so a null listener fails on the first forwarded
     * tap, not during binding. i is the position reported back through those callbacks.
     */
    @SuppressLint("SetTextI18n")
    fun renderView(
        order: Order,
        mContext: Context,
        viewModel: OrdersFragmentViewModel? = null,
        showSelect: Boolean = false,
        fragment: Fragment? = null,
        listener: OrderAdapter.IOrderViewsClick? = null,
        i: Int
    ) {
        // Badge and colour come from pre_times. A value of 0 gives the current label in green. A
        // positive value gives the prefer label when is_urgent is "1", otherwise the pre label,
        // both in orange-red. A negative pre_times matches neither branch and keeps the icon and
        // colour from the previous bind.
        viewBinding!!.tvSendTime.text = order.send_time_desc
        when {                      //送达时间
            order.pre_times == 0L -> {
                viewBinding!!.ivSendTimeType.setImageResource(R.drawable.current_label)
                viewBinding!!.tvSendTime.setTextColor(mContext.resources.getColor(R.color.text_green))
            }
            order.pre_times > 0 -> {
                if ("1" == order.is_urgent) {
                    viewBinding!!.ivSendTimeType.setImageResource(R.drawable.prefer_label)
                } else {
                    viewBinding!!.ivSendTimeType.setImageResource(R.drawable.pre_label)
                }
                viewBinding!!.tvSendTime.setTextColor(mContext.resources.getColor(R.color.text_orange_red))
            }
        }

        //取货地址
        viewBinding!!.tvGetName.text =
            if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
        viewBinding!!.tvGetAddress.text = order.get_address

        // Only order_type "3" bolds the pickup address. The else branch resets the typeface so a
        // previously bound type "3" order does not leave bold text behind.
        if ("3" == order.order_type) {
            viewBinding!!.tvGetAddress.typeface = Typeface.DEFAULT_BOLD
        } else {
            viewBinding!!.tvGetAddress.typeface = Typeface.DEFAULT
        }

        //如果取货地址有标签显示出来
        if (TextUtils.isEmpty(order.get_tag)) {
            // The start-navigation button shows only when get_tag is non-empty. Its click, set
            // further down, calls onNavigateStart with the whole order.
            viewBinding!!.btnNavigateStart.visibility = GONE
        } else {
            viewBinding!!.btnNavigateStart.visibility = VISIBLE
        }

        // With no order_mark, order_from moves into the large tvMark slot at 16sp and tvFrom is
        // blanked. With a mark, order_from goes to tvFrom. A numeric mark is prefixed with "#" at
        // 20sp, so "12" becomes "#12"; a non-numeric mark is shown as is at 16sp. textSize is set
        // in every branch because an earlier bind may have left 20sp.
        if (TextUtils.isEmpty(order.order_mark)) {
            viewBinding!!.tvMark.text = order.order_from
            viewBinding!!.tvMark.textSize = 16.0f
            viewBinding!!.tvFrom.text = ""
        } else {
            //订单来源
            viewBinding!!.tvFrom.text = order.order_from
            if (CommonUtils.isNumeric(order.order_mark)) {
                viewBinding!!.tvMark.textSize = 20.0f
                viewBinding!!.tvMark.text = "#" + order.order_mark
            } else {
                viewBinding!!.tvMark.textSize = 16.0f
                viewBinding!!.tvMark.text = order.order_mark
            }
        }

        // These lambdas capture this bind's order and i, and each renderView replaces them, so a
        // tap always reports the order currently shown. The customer-address row reports only the
        // position.
        viewBinding!!.btnNavigateStart.setOnClickListener { listener!!.onNavigateStart(order) }
        viewBinding!!.btnNavigateEnd.setOnClickListener { listener!!.onNavigateEnd(order) }
        viewBinding!!.llCustomerAddress.setOnClickListener { listener!!.onLookAddress(i) }
        // Only abnormal_status 2 shows the abnormal label; every other value hides it.
        if (order.abnormal_status == 2) {
            viewBinding!!.tvAbnormalLabel.visibility = VISIBLE
        } else {
            viewBinding!!.tvAbnormalLabel.visibility = GONE
        }
        // dispatch_type 1 is system dispatch in blue, 2 is manual dispatch in yellow, and 3 is
        // rider transfer in cyan-blue. Any other value, including 0, falls back to the same text
        // and style as 1.
        when (order.dispatch_type) {
            1 -> {//系统派单
                viewBinding!!.tvDispatchType.text = "系统派单"
                viewBinding!!.tvDispatchType.setTextColor(mContext.resources.getColor(R.color.blue))
                viewBinding!!.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
            }
            2 -> { //人工派单
                viewBinding!!.tvDispatchType.text = "人工派单"
                viewBinding!!.tvDispatchType.setTextColor(mContext.resources.getColor(R.color.yellow))
                viewBinding!!.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow)
            }
            3 -> {    //骑手转单
                viewBinding!!.tvDispatchType.text = "骑手转单"
                viewBinding!!.tvDispatchType.setTextColor(mContext.resources.getColor(R.color.cyan_blue))
                viewBinding!!.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_cyan_blue)
            }
            else -> {
                viewBinding!!.tvDispatchType.text = "系统派单"
                viewBinding!!.tvDispatchType.setTextColor(mContext.resources.getColor(R.color.blue))
                viewBinding!!.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
            }
        }

        // Only refund_status 1 shows the refund label.
        if (order.refund_status == 1) {
            viewBinding!!.tvRefundStatus.visibility = VISIBLE
        } else {
            viewBinding!!.tvRefundStatus.visibility = GONE
        }

        //取货距离
        if (order.merchant_distance == null || order.merchant_distance == "-1") {
            // A null distance and the string "-1" are both treated as no pickup distance. In that
            // case the placeholder view replaces the distance row. Any other string, including an
            // empty one, is shown verbatim.
            viewBinding!!.llGetDistance.visibility = GONE
            viewBinding!!.noGetDistanceView.visibility = VISIBLE
        } else {
            viewBinding!!.llGetDistance.visibility = VISIBLE
            viewBinding!!.tvGetDistance.text = order.merchant_distance
            viewBinding!!.noGetDistanceView.visibility = GONE
        }

        //客户距离
        if (order.distance == null || order.distance == "-1") {
            // Applies the same null or "-1" rule as the pickup distance, here for the customer
            // distance.
            viewBinding!!.llCustomerDistance.visibility = GONE
            viewBinding!!.noCustomerDistanceView.visibility = VISIBLE
        } else {
            viewBinding!!.llCustomerDistance.visibility = VISIBLE
            viewBinding!!.tvCustomerDistance.text = order.distance
            viewBinding!!.noCustomerDistanceView.visibility = GONE
        }

        //备注
        if (TextUtils.isEmpty(order.order_note)) {
            viewBinding!!.llNote.visibility = GONE
        } else {
            // The note shows only when it is non-empty and the logged-in user's is_show_order_note
            // is 1. A null user counts as 0 and hides the note.
            if ((GlobalVariables.user?.is_show_order_note ?: 0) == 1) {
                viewBinding!!.llNote.visibility = VISIBLE
                viewBinding!!.tvNote.setText(order.order_note)
            } else {
                viewBinding!!.llNote.visibility = GONE
            }
        }

        //客户地址--判断姓名为空隐藏自己
        if (TextUtils.isEmpty(order.customer_name) && TextUtils.isEmpty(order.customer_address)) {
            // Only when both customer_name and customer_address are empty does the card show the
            // placeholder row with a grey "未命名", the two spacer views, and no end-navigation
            // button. If just one of them is empty, the normal row is used.
            viewBinding!!.llCustomerAddress.visibility = GONE
            viewBinding!!.noCustomerAddressView.visibility = VISIBLE
            viewBinding!!.tvCustomerName.text ="未命名"
            viewBinding!!.tvCustomerName.setTextColor(mContext.resources.getColor(R.color.text_grey2))
            viewBinding!!.viewNameBottom.visibility = VISIBLE
            viewBinding!!.viewNameTop.visibility = VISIBLE
            viewBinding!!.btnNavigateEnd.visibility = GONE
        } else {
            viewBinding!!.llCustomerAddress.visibility = VISIBLE
            // INVISIBLE, not GONE, so the placeholder keeps its space in the layout.
            viewBinding!!.noCustomerAddressView.visibility = View.INVISIBLE
            // An empty name is replaced by "未命名", and a tab separates the name from user_tel. For
            // example, name "A" and tel "100" give "A\t100".
            viewBinding!!.tvCustomerName.text = (if (TextUtils.isEmpty(order.customer_name)) "未命名\t" else order.customer_name + "\t") + order.user_tel
            viewBinding!!.tvCustomerName.setTextColor(mContext.resources.getColor(R.color.text_grey))
            viewBinding!!.viewNameBottom.visibility = GONE
            viewBinding!!.viewNameTop.visibility = GONE
            viewBinding!!.tvCustomerAddress.text = order.customer_address
            viewBinding!!.btnNavigateEnd.visibility = VISIBLE
        }

        //预估价格
        if ("1" == order.need_calc_status) {
            // need_calc_status "1" means the price is computed after delivery. The card shows that
            // text at 12sp and hides the amount-due row entirely.
            viewBinding!!.tvPayFee2.text = "送达后计价"
            viewBinding!!.tvPayFee2.textSize = 12f
            viewBinding!!.llNeedPay.visibility = GONE
        } else {
            // An empty pay_fee shows a single space rather than a bare currency sign. Otherwise
            // the value is prefixed with "￥", so "12.5" becomes "￥12.5", at 17sp.
            viewBinding!!.tvPayFee2.text = if (TextUtils.isEmpty(order.pay_fee)) " " else "￥" + order.pay_fee
            viewBinding!!.tvPayFee2.textSize = 17f
            viewBinding!!.llNeedPay.visibility = VISIBLE
            // Only the exact string "0" hides the amount-due row; any other value is shown after
            // "￥".
            if ("0" == order.need_pay_price) {
                viewBinding!!.llNeedPay.visibility = GONE
            } else {
                viewBinding!!.llNeedPay.visibility = VISIBLE
                viewBinding!!.tvNeedPay.text = "￥" + order.need_pay_price
            }
        }

        //小费/补贴
        if ((!TextUtils.isEmpty(order.courier_tip) && order.courier_tip != "0")
                || (!TextUtils.isEmpty(order.addition_fee) && order.addition_fee != "0")
        ) {
            // A tip or subsidy counts as present when its string is non-empty and not exactly "0",
            // so "0.00" still counts. With tip "3" and subsidy "2" the text is "(含3元小费/2元补贴)".
            // With tip "0" and subsidy "2" it is "(含2元补贴)". With tip "3" and no subsidy it is
            // "(含3元小费)". The text is hidden in select mode.
            if (!showSelect) {
                viewBinding!!.tvTipAddition.visibility = VISIBLE
                if (!TextUtils.isEmpty(order.addition_fee) && order.addition_fee != "0") {
                    if (!TextUtils.isEmpty(order.courier_tip) && order.courier_tip != "0") {
                        viewBinding!!.tvTipAddition.text = String.format("(含%s元小费/%s元补贴)",
                                order.courier_tip, order.addition_fee)
                    } else {
                        viewBinding!!.tvTipAddition.text = String.format("(含%s元补贴)", order.addition_fee)
                    }
                } else {
                    viewBinding!!.tvTipAddition.text = String.format("(含%s元小费)", order.courier_tip)
                }
            } else {
                viewBinding!!.tvTipAddition.visibility = GONE
            }
        } else {
            viewBinding!!.tvTipAddition.visibility = GONE
        }

        // The meal-out label needs meal_out to be non-empty and not "-1", status "2", "3" or "4",
        // and order_type other than "4". meal_out "1" shows the grey ready label; any other value
        // shows the yellow not-ready label.
        if (!TextUtils.isEmpty(order.meal_out) && !TextUtils.equals(order.meal_out,"-1")) {
            if (Lists.newArrayList("2", "3", "4").contains(order.status) && !TextUtils.equals(order.order_type, "4")) {
                viewBinding!!.tvMealOut.visibility = VISIBLE
                if (TextUtils.equals(order.meal_out, "1")) {
                    viewBinding!!.tvMealOut.text = "已出餐"
                    viewBinding!!.tvMealOut.setTextColor(mContext.resources.getColor(R.color.text_grey))
                    viewBinding!!.tvMealOut.setBackgroundResource(R.drawable.bg_1dp_stroke_grey_light)
                } else {
                    viewBinding!!.tvMealOut.text = "未出餐"
                    viewBinding!!.tvMealOut.setTextColor(mContext.resources.getColor(R.color.text_yellow))
                    viewBinding!!.tvMealOut.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow)
                }
            } else {
                viewBinding!!.tvMealOut.visibility = GONE
            }
        } else {
            viewBinding!!.tvMealOut.visibility = GONE
        }

        //自定义出餐状态，覆盖上面的出餐标签
        if (order.prepared_info != null) {
            try {
                if ((order.prepared_info?.prepared_desc ?: "") != "") {
                    viewBinding!!.tvMealOut.setVisibility(VISIBLE)
                    viewBinding!!.tvMealOut.setTextColor(Color.parseColor(order.prepared_info?.prepared_color))
                    viewBinding!!.tvMealOut.text = order.prepared_info?.prepared_desc
                    // The drawable gets only a 1dp stroke in the prepared colour and no fill, so
                    // the label's background is transparent inside the border.
                    val gradientDrawable = GradientDrawable()
                    val strokeWidth = dp2px(1) // 边框宽度
                    gradientDrawable.setStroke(strokeWidth, Color.parseColor(order.prepared_info?.prepared_color)) // 设置边框颜色
                    viewBinding!!.tvMealOut.setBackground(gradientDrawable)
                } else {
                    viewBinding!!.tvMealOut.setVisibility(GONE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        //判断状态
        if ("2" == order.status) {
            if (TextUtils.equals(GlobalVariables.user.is_open_own_app_config, "1")) {  //开启自配置参数功能
                if (GlobalVariables.isGrabSwipeButton) {
                    viewBinding!!.btnMain.setVisibility(GONE)
                    viewBinding!!.rlSwipeBtn.setVisibility(VISIBLE)
                } else {
                    viewBinding!!.btnMain.setVisibility(VISIBLE)
                    viewBinding!!.rlSwipeBtn.setVisibility(GONE)
                }
            } else {
                if (GlobalVariables.user.group_grab_order_button == 1) {
                    viewBinding!!.btnMain.setVisibility(GONE)
                    viewBinding!!.rlSwipeBtn.setVisibility(VISIBLE)
                } else {
                    viewBinding!!.btnMain.setVisibility(VISIBLE)
                    viewBinding!!.rlSwipeBtn.setVisibility(GONE)
                }
            }
        } else {
            viewBinding!!.btnMain.setVisibility(VISIBLE)
            viewBinding!!.rlSwipeBtn.setVisibility(GONE)
        }

        // Each status branch sets the main button's text, background and action, plus btn1, btn2
        // and the card-wide click. Statuses "2" and "3" send card taps to onClickContent, and
        // every other status sends them to onIntoOrderDetails. Every branch shows llOutTime.
        when (order.status) {
            "2" -> { //等待接单
                // A count_down of 0 or less enables grabbing on both button forms. A positive
                // count_down shows the remaining seconds, so 15 gives "抢单倒计时：15秒". In that case
                // the swipe button is disabled and a tap on btnMain only shows a toast.
                // reRenderView repeats this block on each "TimeChange" so the number counts down.
                if (order.count_down <= 0) {
                    viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                    viewBinding!!.btnMain.text = "抢单"
                    // Every action tap in this switch first calls NoFastClickUtils.isFastClick
                    // with the view id and drops the tap when it returns true. The swipe
                    // activation listener below has no such check.
                    viewBinding!!.btnMain.setOnClickListener { v ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            listener!!.onGrabOrder(i)
                        }
                    }
                    viewBinding!!.swipeBtn.text = "抢单"
                    viewBinding!!.swipeBtn.background = mContext.resources.getDrawable(R.drawable.orange_btn)
                    viewBinding!!.swipeBtn.setButtonBackground(mContext.resources.getDrawable(R.drawable.orange_btn_light))
                    viewBinding!!.swipeBtn.setTrailBackground(mContext.resources.getDrawable(R.drawable.orange_btn_light))
                    viewBinding!!.swipeBtn.setDisabled(false)
                    viewBinding!!.swipeBtn.setOnActiveListener { listener!!.onGrabOrder(i) }
                } else {
                    viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_disable_yellow)
                    viewBinding!!.btnMain.text = "抢单倒计时：" + order.count_down + "秒"
                    viewBinding!!.btnMain.setOnClickListener { v ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            com.evsatro.util.CommonUtils.toast("团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单")
                        }
                    }

                    viewBinding!!.swipeBtn.text = "抢单倒计时：" + order.count_down + "秒"
                    viewBinding!!.swipeBtn.background = mContext.resources.getDrawable(R.drawable.grey_grab_order_disable)
                    viewBinding!!.swipeBtn.setButtonBackground(mContext.resources.getDrawable(R.drawable.grey_grab_order_disable))
                    viewBinding!!.swipeBtn.setDisabled(true)
                }
                viewBinding!!.btn1.visibility = GONE
                viewBinding!!.btn2.visibility = GONE
                viewBinding!!.root.setOnClickListener { listener!!.onClickContent(i) }
                viewBinding!!.llOutTime.visibility = VISIBLE
            }
            "3" -> { //待接单
                // Status "3" offers accept on the main button and reject on btn1, both by
                // position.
                viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                viewBinding!!.btnMain.text = "接单"
                viewBinding!!.btnMain.setOnClickListener { v ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onAcceptOrder(i)
                    }
                }
                viewBinding!!.btn1.visibility = VISIBLE
                viewBinding!!.btn1.text = "拒绝"
                viewBinding!!.btn1.setOnClickListener { v ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onDenyOrder(i)
                    }
                }
                viewBinding!!.btn2.visibility = GONE
                viewBinding!!.root.setOnClickListener { listener!!.onClickContent(i) }
                viewBinding!!.llOutTime.visibility = VISIBLE

            }
            "4" -> { //待取货
                // A positive arrive_times means the rider has already arrived, so the main button
                // switches from "到店取货" to "离店配送". The same test picks the "配送" or "取单" prefix of
                // the time line below.
                if (order.arrive_times > 0) {
                    viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_blue)
                    viewBinding!!.btnMain.text = "离店配送"
                    viewBinding!!.btnMain.setOnClickListener { v ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            listener!!.onLeaveSendOrder(i)
                        }
                    }
                } else {
                    viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                    viewBinding!!.btnMain.text = "到店取货"
                    viewBinding!!.btnMain.setOnClickListener { v ->
                        if (!NoFastClickUtils.isFastClick(v.id)) {
                            listener!!.onArriveOrder(i)
                        }
                    }
                }
                viewBinding!!.btn1.visibility = VISIBLE
                viewBinding!!.btn1.text = "联系"
                viewBinding!!.btn1.setOnClickListener { v ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onContact(i)
                    }
                }
                viewBinding!!.btn2.visibility = GONE
                viewBinding!!.root.setOnClickListener { listener!!.onIntoOrderDetails(i) }
                viewBinding!!.llOutTime.visibility = VISIBLE
            }
            "5" -> { //运送中
                // Confirming delivery passes the whole order instead of the position.
                viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_green)
                viewBinding!!.btnMain.text = "确认送达"
                viewBinding!!.btnMain.setOnClickListener { v ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onOverOrder(order)
                    }
                }
                viewBinding!!.btn1.visibility = VISIBLE
                viewBinding!!.btn1.text = "联系"
                viewBinding!!.btn1.setOnClickListener { v ->
                    if (!NoFastClickUtils.isFastClick(v.id)) {
                        listener!!.onSendMessage(i)
                    }
                }
                viewBinding!!.btn2.visibility = GONE

                //到付确认收款
                if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding!!.btnMain.setOnClickListener { listener!!.onShowReceiptMoneyQR(order) }
                    } else if (order.pay_type == 4) {
                        viewBinding!!.btnMain.setOnClickListener { }
                    }
                }

                viewBinding!!.root.setOnClickListener { listener!!.onIntoOrderDetails(i) }
                viewBinding!!.llOutTime.visibility = VISIBLE
            }
            "6" -> {  //已送达
                if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding!!.btnMain.setOnClickListener { listener!!.onShowReceiptMoneyQR(order) }
                    } else if (order.pay_type == 4) {
                        viewBinding!!.btnMain.text = "支付成功"
                        viewBinding!!.btnMain.setOnClickListener { }
                    }
                }
                // A delivered order shows no action buttons; tapping the card opens its details.
                viewBinding!!.btnMain.visibility = GONE
                viewBinding!!.btn1.visibility = GONE
                viewBinding!!.btn2.visibility = GONE
                viewBinding!!.root.setOnClickListener { listener!!.onIntoOrderDetails(i) }
                viewBinding!!.llOutTime.visibility = VISIBLE
            }
            else -> {
                // Unlisted statuses show no action buttons and open details on tap.
                viewBinding!!.btnMain.visibility = GONE
                viewBinding!!.btn1.visibility = GONE
                viewBinding!!.btn2.visibility = GONE
                viewBinding!!.root.setOnClickListener { listener!!.onIntoOrderDetails(i) }
                viewBinding!!.llOutTime.visibility = VISIBLE
            }
        }

        // The locker button needs status "5", the user's open_cupboard_func equal to 1, and an
        // order_type other than "4"; a null order_type counts as "". box_status 0 offers
        // cancelling the stored meal, -1 offers storing it, and 1 hides the button. cupboard_info
        // is read without a null check, so it must be present when this condition holds.
        if ("5" == order.status && GlobalVariables.user.open_cupboard_func == 1) {//运送中
            if ((order.order_type ?: "") != "4") {
                viewBinding!!.btnPutMeal.visibility = VISIBLE
                when (order.cupboard_info.box_status) {
                    0 -> {
                        viewBinding!!.btnPutMeal.text = "撤销存餐"
                        viewBinding!!.btnPutMeal.setOnClickListener { listener!!.onCancelPutMeal(order) }
                    }
                    1 -> {
                        viewBinding!!.btnPutMeal.visibility = GONE
                        viewBinding!!.btnPutMeal.setOnClickListener { }
                    }
                    -1 -> {

                        viewBinding!!.btnPutMeal.text = "存餐"
                        viewBinding!!.btnPutMeal.setOnClickListener { listener!!.onPutMeal(order) }
                    }
                }
            } else {
                viewBinding!!.btnPutMeal.visibility = GONE
            }
        } else {
            viewBinding!!.btnPutMeal.visibility = GONE
        }

        //已送达
        if ("6" == order.status) { //已送达
            // Only delivered orders show locker details, shown as box name and pickup code, so
            // "A3" and "88" give "A3(88)". box_status 0 means waiting for pickup and offers
            // cancelling the storage. 1 means picked up, with no cancel button. -1 hides the whole
            // block.
            when (order.cupboard_info.box_status) {
                0 -> {
                    viewBinding!!.llCupboardInfo.visibility = VISIBLE
                    viewBinding!!.tvBoxName.text = order.cupboard_info.box_name + "(" + order.cupboard_info.get_code + ")"
                    viewBinding!!.tvBoxStatus.text = "待取餐"
                    viewBinding!!.btnCancelPutMeal.visibility = VISIBLE
                    viewBinding!!.btnCancelPutMeal.setOnClickListener { listener!!.onCancelPutMeal(order) }
                }
                1 -> {
                    viewBinding!!.llCupboardInfo.visibility = VISIBLE
                    viewBinding!!.btnCancelPutMeal.visibility = GONE
                    viewBinding!!.tvBoxName.text = order.cupboard_info.box_name + "(" + order.cupboard_info.get_code + ")"
                    viewBinding!!.tvBoxStatus.text = "已取餐"
                }
                -1 -> {
                    viewBinding!!.llCupboardInfo.visibility = GONE
                    viewBinding!!.btnCancelPutMeal.visibility = GONE
                }

            }
        } else {
            viewBinding!!.llCupboardInfo.visibility = GONE
            viewBinding!!.btnCancelPutMeal.visibility = GONE
        }

        // out_times is in seconds. It is split with truncating division, and a remainder keeps the
        // dividend's sign. For 3725 this gives day 0, hour 1, minute 2 and second 5, shown as
        // "1时2分5秒". A magnitude of 86400 or more shows "超过一天". Leading zero units are dropped, so
        // 45 gives "45秒" and 125 gives "2分5秒".
        val outTimes = order.out_times
        // out_time_type 0 and 1 produce identical black elapsed-time text.
        if (order.out_time_type == 0) {
            viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
            val day = outTimes / (24 * 60 * 60)
            val hour = outTimes / (60 * 60) % 24
            val minute = outTimes / 60 % 60
            val second = outTimes % 60
            if (abs(day) >= 1) {
                viewBinding!!.tvOutTime.text = "耗时：超过一天"
            } else if (hour == 0L && minute == 0L) {
                viewBinding!!.tvOutTime.text = "耗时：" + second + "秒"
            } else if (hour == 0L) {
                viewBinding!!.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
            } else {
                viewBinding!!.tvOutTime.text = "耗时：" + hour + "时" + minute + "分" + second + "秒"
            }
        }
        // out_time_type -1 shows remaining time in black when positive and overdue time in
        // orange-red when negative, with abs applied to each unit. For -125, minute is -2 and
        // second is -5, so status "5" shows "配送超时：2分5秒". An out_times of exactly 0 sets neither
        // colour nor text, so the previous values remain.
        if (order.out_time_type == -1) {  //超时时长
            // Status "4" uses "配送" after arrival and "取单" before it. Status "5" uses "配送". Any
            // other status has no prefix.
            var type = ""
            if ("4" == order.status) {
                type = if (order.arrive_times > 0) "配送" else "取单"
            } else if ("5" == order.status) {
                type = "配送"
            }

            if (outTimes < 0) {
                viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_orange_red))
            } else if (outTimes > 0) {
                viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
            }
            val day = outTimes / (24 * 60 * 60)
            val hour = outTimes / (60 * 60) % 24
            val minute = outTimes / 60 % 60
            val second = outTimes % 60
            if (outTimes > 0) {
                if (abs(day) >= 1) {
                    viewBinding!!.tvOutTime.text = type + "剩余：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding!!.tvOutTime.text = type + "剩余：" + second + "秒"
                } else if (hour == 0L) {
                    viewBinding!!.tvOutTime.text = type + "剩余：" + minute + "分" + second + "秒"
                } else {
                    viewBinding!!.tvOutTime.text = type + "剩余：" + hour + "时" + minute + "分" + second + "秒"
                }
            } else if (outTimes < 0) {
                if (abs(day) >= 1) {
                    viewBinding!!.tvOutTime.text = type + "超时：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding!!.tvOutTime.text = type + "超时：" + abs(second) + "秒"
                } else if (hour == 0L) {
                    viewBinding!!.tvOutTime.text = type + "超时：" + abs(minute) + "分" + abs(second) + "秒"
                } else {
                    viewBinding!!.tvOutTime.text = type + "超时：" + abs(hour) + "时" + abs(minute) + "分" + abs(second) + "秒"
                }
            }
        }
        // Uses the same elapsed-time format and colour as out_time_type 0.
        if(order.out_time_type == 1){ //耗时
            viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
            val day = outTimes / (24 * 60 * 60)
            val hour = outTimes / (60 * 60) % 24
            val minute = outTimes / 60 % 60
            val second = outTimes % 60
            if (abs(day) >= 1) {
                viewBinding!!.tvOutTime.text = "耗时：超过一天"
            } else if (hour == 0L && minute == 0L) {
                viewBinding!!.tvOutTime.text = "耗时：" + second + "秒"
            } else if (hour == 0L) {
                viewBinding!!.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
            } else {
                viewBinding!!.tvOutTime.text = "耗时：" + hour + "时" + minute + "分" + second + "秒"
            }
        }

        //附加耗时时间
        viewBinding!!.tvAdditionTime.text = order.addition_time
        // Up to three thumbnails are loaded with Glide. Unused slots are INVISIBLE rather than
        // GONE, so the filled ones keep their positions. With more than three photos, the first
        // three are shown plus a total, so five photos show "共5张". A null or empty list hides the
        // row.
        if (order.photos != null && order.photos!!.size > 0) {
            viewBinding!!.llPhotos.visibility = VISIBLE
            when (order.photos!!.size) {
                1 -> {
                    viewBinding!!.ivPhoto1.visibility = VISIBLE
                    viewBinding!!.ivPhoto2.isClickable = false
                    viewBinding!!.ivPhoto2.visibility = View.INVISIBLE
                    viewBinding!!.ivPhoto3.visibility = View.INVISIBLE
                    viewBinding!!.ivPhoto3.isClickable = false
                    viewBinding!!.tvNum.visibility = GONE
                    Glide.with(mContext).load(order.photos!![0])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto1)
                }
                2 -> {
                    viewBinding!!.ivPhoto1.visibility = VISIBLE
                    viewBinding!!.ivPhoto2.visibility = VISIBLE
                    viewBinding!!.ivPhoto3.visibility = View.INVISIBLE
                    viewBinding!!.ivPhoto3.isClickable = false
                    viewBinding!!.tvNum.visibility = GONE
                    Glide.with(mContext).load(order.photos!![0])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto1)
                    Glide.with(mContext).load(order.photos!![1])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto2)
                }
                3 -> {
                    viewBinding!!.ivPhoto1.visibility = VISIBLE
                    viewBinding!!.ivPhoto2.visibility = VISIBLE
                    viewBinding!!.ivPhoto3.visibility = VISIBLE
                    viewBinding!!.tvNum.visibility = GONE
                    Glide.with(mContext).load(order.photos!![0])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto1)
                    Glide.with(mContext).load(order.photos!![1])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto2)
                    Glide.with(mContext).load(order.photos!![2])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto3)
                }
                else -> {
                    viewBinding!!.ivPhoto1.visibility = VISIBLE
                    viewBinding!!.ivPhoto2.visibility = VISIBLE
                    viewBinding!!.ivPhoto3.visibility = VISIBLE
                    viewBinding!!.tvNum.visibility = VISIBLE
                    Glide.with(mContext).load(order.photos!![0])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto1)
                    Glide.with(mContext).load(order.photos!![1])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto2)
                    Glide.with(mContext).load(order.photos!![2])
                            .placeholder(R.drawable.ic_loading).into(viewBinding!!.ivPhoto3)
                    viewBinding!!.tvNum.text = "共" + order.photos!!.size + "张"
                }
            }
        } else {
            viewBinding!!.llPhotos.visibility = GONE
        }

        // Each thumbnail calls onImageBrowser first, then opens MNImageBrowser in portrait over
        // the whole photo list, starting at that slot's index (0, 1 or 2). A null photo list falls
        // back to an empty list.
        viewBinding!!.ivPhoto1.setOnClickListener {
            listener!!.onImageBrowser()
            MNImageBrowser.with(mContext).setCurrentPosition(0).setImageEngine(GlideImageEngine())
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait).setImageList((order.photos ?: ArrayList()) as ArrayList<String>).show(viewBinding!!.ivPhoto1)
        }
        viewBinding!!.ivPhoto2.setOnClickListener {
            listener!!.onImageBrowser()
            MNImageBrowser.with(mContext).setCurrentPosition(1).setImageEngine(GlideImageEngine())
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait).setImageList((order.photos ?: ArrayList()) as ArrayList<String>).show(viewBinding!!.ivPhoto2)
        }
        viewBinding!!.ivPhoto3.setOnClickListener {
            listener!!.onImageBrowser()
            MNImageBrowser.with(mContext).setCurrentPosition(2).setImageEngine(GlideImageEngine())
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait).setImageList((order.photos ?: ArrayList()) as ArrayList<String>).show(viewBinding!!.ivPhoto3)
        }

        // Runs on every full bind, after the status switch has configured the swipe button.
        viewBinding!!.swipeBtn.moveButtonBack()

        // In select mode, tapping the icon toggles this order_id in the viewModel and swaps the
        // icon. Adding requires both customer_tag and get_tag to be non-null and non-empty;
        // otherwise a dialog is shown through the given fragment. With a null viewModel the tap
        // does nothing.
        if (showSelect) {
            viewBinding!!.ivSelect.setOnClickListener {
                viewModel?.let {viewModel->
                            if (viewModel.isSelectOrderId(order.order_id)) {
                                viewModel.removeSelectOrderId(order.order_id)
                                viewBinding!!.ivSelect.setImageResource(R.drawable.select_off)
                            } else {
                                if (order.customer_tag != "" && order.customer_tag != null && order.get_tag != "" && order.get_tag != null) {
                                    // At most five orders can be selected. With four already
                                    // selected the fifth is added, but with five the tap only
                                    // toasts and returns before adding. selectOrderIds.value is
                                    // assumed non-null here.
                                    if (viewModel.selectOrderIds.value!!.size >= 5) {
                                        ToastUtils.toast("订单数量不能超过5个")
                                        return@setOnClickListener
                                    }
                                    viewModel.addSelectOrderId(order.order_id)
                                    viewBinding!!.ivSelect.setImageResource(R.drawable.selected_on)
                                } else {
                                    SimpleDialog.Builder()
                                            .setMessage("当前订单无准确坐标,无法进行路径规划,请重新选择")
                                            .setNegativeButton("确定") { dialogFragment -> dialogFragment.dismiss() }
                                            .show(fragment)
                                }
                            }
                        }
            }
            // Sets the icon from the viewModel's current selection so a reused view does not keep
            // the previous order's state.
            viewModel?.let { viewModel ->
                if (viewModel.isSelectOrderId(order.order_id)) {
                    viewBinding!!.ivSelect.setImageResource(R.drawable.selected_on)
                } else {
                    viewBinding!!.ivSelect.setImageResource(R.drawable.select_off)
                }
            }
        } else {
            // Outside select mode the selection icon is removed from the layout.
            viewBinding!!.ivSelect.visibility = GONE
        }
    }

    /**
     * Partial update for a RecyclerView-style payload bind. payloads must be non-empty and its
     * first element must be a String, or the index or cast throws. Only "TimeChange" is handled,
     * and any other string leaves the view untouched. It rewrites only the status "2" grab
     * countdown and the time line. It does not switch between btnMain and rlSwipeBtn, so that
     * choice stays as renderView left it.
     */
    fun reRenderView(
        mContext: Context,
        payloads: List<Any?>,
        i: Int,
        order: Order,
        listener: OrderAdapter.IOrderViewsClick? = null
    ) {
        when (payloads[0] as String) {
            "TimeChange" -> {
                if ("2" == order.status) {
                    if (order.count_down <= 0) {
                        viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                        viewBinding!!.btnMain.text = "抢单"
                        viewBinding!!.btnMain.setOnClickListener { v ->
                            if (!NoFastClickUtils.isFastClick(v.id)) {
                                listener!!.onGrabOrder(i)
                            }
                        }

                        viewBinding!!.swipeBtn.text = "抢单"
                        viewBinding!!.swipeBtn.background = mContext.resources.getDrawable(R.drawable.orange_btn)
                        viewBinding!!.swipeBtn.setButtonBackground(mContext.resources.getDrawable(R.drawable.orange_btn_light))
                        viewBinding!!.swipeBtn.setTrailBackground(mContext.resources.getDrawable(R.drawable.orange_btn_light))
                        viewBinding!!.swipeBtn.setDisabled(false)
                        viewBinding!!.swipeBtn.setOnActiveListener { listener!!.onGrabOrder(i) }
                    } else {
                        viewBinding!!.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_disable_yellow)
                        viewBinding!!.btnMain.text = "抢单倒计时：" + order.count_down + "秒"
                        viewBinding!!.btnMain.setOnClickListener { v ->
                            if (!NoFastClickUtils.isFastClick(v.id)) {
                                com.evsatro.util.CommonUtils.toast("团队已开启【抢单倒计时】，倒计时时间结束后即可开始抢单")
                            }
                        }

                        viewBinding!!.swipeBtn.text = "抢单倒计时：" + order.count_down + "秒"
                        viewBinding!!.swipeBtn.background = mContext.resources.getDrawable(R.drawable.grey_grab_order_disable)
                        viewBinding!!.swipeBtn.setButtonBackground(mContext.resources.getDrawable(R.drawable.grey_grab_order_disable))
                        viewBinding!!.swipeBtn.setDisabled(true)
                    }
                }
                val outTimes = order.out_times
                if (order.out_time_type == 0) {
                    viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
                    val day = outTimes / (24 * 60 * 60)
                    val hour = outTimes / (60 * 60) % 24
                    val minute = outTimes / 60 % 60
                    val second = outTimes % 60
                    if (abs(day) >= 1) {
                        viewBinding!!.tvOutTime.text = "耗时：超过一天"
                    } else if (hour == 0L && minute == 0L) {
                        viewBinding!!.tvOutTime.text = "耗时：" + second + "秒"
                    } else if (hour == 0L) {
                        viewBinding!!.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
                    } else {
                        viewBinding!!.tvOutTime.text = "耗时：" + hour + "时" + minute + "分" + second + "秒"
                    }
                }
                if (order.out_time_type == -1) {  //超时时长
                    var type = ""
                    type = if ("4" == order.status) {
                        if (order.arrive_times > 0) "配送" else "取单"
                    } else if ("5" == order.status) {
                        "配送"
                    } else {
                        ""
                    }
                    // Reduces the sign of out_times to -1, 0 or 1. As in renderView, a value of
                    // exactly 0 changes neither colour nor text.
                    val outTimeType = if (outTimes < 0) -1 else if (outTimes == 0L) 0 else 1
                    if (outTimeType < 0) {
                        viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_orange_red))
                    } else if (outTimeType > 0) {
                        viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
                    }
                    // Uses the same unit split and formatting as renderView, so -125 again gives
                    // "超时：2分5秒" after the status prefix.
                    val day = outTimes / (24 * 60 * 60)
                    val hour = outTimes / (60 * 60) % 24
                    val minute = outTimes / 60 % 60
                    val second = outTimes % 60
                    if (outTimeType > 0) {
                        if (abs(day) >= 1) {
                            viewBinding!!.tvOutTime.text = type + "剩余：超过一天"
                        } else if (hour == 0L && minute == 0L) {
                            viewBinding!!.tvOutTime.text = type + "剩余：" + second + "秒"
                        } else if (hour == 0L) {
                            viewBinding!!.tvOutTime.text = type + "剩余：" + minute + "分" + second + "秒"
                        } else {
                            viewBinding!!.tvOutTime.text = type + "剩余：" + hour + "时" + minute + "分" + second + "秒"
                        }
                    } else if (outTimeType < 0) {
                        if (abs(day) >= 1) {
                            viewBinding!!.tvOutTime.text = type + "超时：超过一天"
                        } else if (hour == 0L && minute == 0L) {
                            viewBinding!!.tvOutTime.text = type + "超时：" + abs(second) + "秒"
                        } else if (hour == 0L) {
                            viewBinding!!.tvOutTime.text = type + "超时：" + abs(minute) + "分" + abs(second) + "秒"
                        } else {
                            viewBinding!!.tvOutTime.text = type + "超时：" + abs(hour) + "时" + abs(minute) + "分" + abs(second) + "秒"
                        }
                    }
                }

                // Matches out_time_type 0: black text with elapsed time only.
                if (order.out_time_type == 1) {  //耗时
                    viewBinding!!.tvOutTime.setTextColor(mContext.resources.getColor(R.color.text_black))
                    val day = outTimes / (24 * 60 * 60)
                    val hour = outTimes / (60 * 60) % 24
                    val minute = outTimes / 60 % 60
                    val second = outTimes % 60
                    if (abs(day) >= 1) {
                        viewBinding!!.tvOutTime.text = "耗时：超过一天"
                    } else if (hour == 0L && minute == 0L) {
                        viewBinding!!.tvOutTime.text = "耗时：" + second + "秒"
                    } else if (hour == 0L) {
                        viewBinding!!.tvOutTime.text = "耗时：" + minute + "分" + second + "秒"
                    } else {
                        viewBinding!!.tvOutTime.text = "耗时：" + hour + "时" + minute + "分" + second + "秒"
                    }
                }
            }
        }
    }
}
