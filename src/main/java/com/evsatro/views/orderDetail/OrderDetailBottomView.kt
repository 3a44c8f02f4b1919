/*
 * A bottom action bar for an order card. On each renderView call it shows, hides, labels and wires
 * the main button, refuse link, relation link, put-meal button and cupboard panel. It picks these
 * from the order's status string, two flags on the shared GlobalVariables.user and the cupboard
 * box_status. Every tap is forwarded to the OnOrderDetailBottomClickListener passed in with the
 * order. Most action buttons drop rapid repeat taps through NoFastClickUtils.isFastClick, keyed by
 * view id, while the issue link uses throttleClicks. A later renderView call changes only the
 * views its branches touch, so earlier visibility, text and listeners can carry over.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailBottomBinding
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Order
import com.evsatro.util.NoFastClickUtils
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

/**
 * The (Context, AttributeSet?) constructor lets the view be inflated from XML layouts.
 */
class OrderDetailBottomView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Set once in init; inflating with attachToParent true makes the bound layout a child of this
     * FrameLayout.
     */
    private var viewBinding: ViewDetailBottomBinding
    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = ViewDetailBottomBinding.inflate(inflater, this, true)
    }

    /**
     * Worked example: status "4" with arrive_times 0 wires btnMain to onArriveOrder; once
     * arrive_times is 1 or more, the same button calls onLeaveSendOrder instead.
     */
    fun renderView(order: Order, onOrderDetailBottomClickListener: OnOrderDetailBottomClickListener){
        when(order.status){
            "3" -> {
                viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                viewBinding.btnMain.text = "接单"
                viewBinding.btnMain.setOnClickListener {
                    // isFastClick is keyed by the tapped view's id, so a quick second tap on the
                    // same view does not call the listener again.
                    if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.onAcceptOrder(order)
                }
                viewBinding.tvRefuse.visibility = VISIBLE
                viewBinding.tvRefuse.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.onDenyOrder(order)
                }

            }
            "4" -> {
                // Any positive arrive_times switches the main action from arriving at the store to
                // leaving for delivery.
                if(order.arrive_times > 0){

                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_blue)
                    viewBinding.btnMain.text = "离店配送"
                    viewBinding.btnMain.setOnClickListener {
                        if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.onLeaveSendOrder(order)
                    }
                }else{
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow)
                    viewBinding.btnMain.text = "到店取货"
                    viewBinding.btnMain.setOnClickListener {
                        if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.onArriveOrder(order)
                    }

                }
                viewBinding.tvRefuse.visibility = GONE
                viewBinding.llRelation.visibility = VISIBLE
                viewBinding.llRelation.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.openRelationMenu(order)
                }

                // A tap anywhere on the bar opens the order details; unlike the buttons, this path
                // has no fast-click check.
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }
            }
            "5" -> {
                // Status "5": the main button finishes the order through onOverOrder unless the
                // payment check below replaces its listener.
                viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_green)
                viewBinding.btnMain.text = "确认送达"
                viewBinding.btnMain.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.onOverOrder(order)
                }
                viewBinding.llRelation.visibility = VISIBLE
                viewBinding.llRelation.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) onOrderDetailBottomClickListener.openRelationMenu(order)
                }
                // A view holds only one click listener, so when the user's arrive_pay_code is 1,
                // order_from_type is 2 and pay_type is 2, this replaces the onOverOrder listener
                // set above with onShowReceiptMoneyQR.
                if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding.btnMain.setOnClickListener {
                            onOrderDetailBottomClickListener.onShowReceiptMoneyQR(order)
                        }
                    } else if (order.pay_type == 4) {
                        viewBinding.btnMain.setOnClickListener { v ->

                        }
                    }
                }
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }
            }
            "6" -> {

                if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2){
                    if(order.pay_type == 2){
                        viewBinding.btnMain.setOnClickListener {
                            onOrderDetailBottomClickListener.onShowReceiptMoneyQR(order)
                        }
                    }else if(order.pay_type == 4){
                        viewBinding.btnMain.text = "支付成功"
                        viewBinding.btnMain.setOnClickListener { v ->

                        }
                    }
                }
                // Status "6" ends with the main button, refuse link and relation link hidden,
                // leaving the bar tap, the issue link and the cupboard panel below.
                viewBinding.btnMain.visibility = GONE
                viewBinding.tvRefuse.visibility = GONE
                viewBinding.llRelation.visibility = GONE
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }

            }
            else ->{
                viewBinding.btnMain.visibility = GONE
                viewBinding.tvRefuse.visibility = GONE
                viewBinding.llRelation.visibility = GONE
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }
            }

        }
        // The issue link is wired after the status branch, so it opens the question menu whatever
        // the status is.
        viewBinding.llIssue.throttleClicks {
            onOrderDetailBottomClickListener.openQuestionMenu(order)
        }
        // TextUtils.equals returns false for a null status, so the put-meal button appears only
        // for status "5" when the user's open_cupboard_func is 1.
        if (TextUtils.equals(order.status, "5") && GlobalVariables.user.open_cupboard_func == 1) {                //展示存餐
            viewBinding.btnPutMeal.visibility = View.VISIBLE
            // For box_status -1 the button offers onPutMeal, for 0 it offers onCancelPutMeal, and
            // for 1 it is hidden. Any other value leaves the button visible with its earlier text
            // and listener.
            when (order.cupboard_info.box_status) {
                -1 -> {
                    viewBinding.btnPutMeal.text = "存餐"
                    viewBinding.btnPutMeal.setOnClickListener {
                        onOrderDetailBottomClickListener.onPutMeal(order)
                    }
                }
                0 -> {
                    viewBinding.btnPutMeal.text = "撤销存餐"
                    viewBinding.btnPutMeal.setOnClickListener {
                        onOrderDetailBottomClickListener.onCancelPutMeal(order)
                    }
                }
                1 -> {
                    viewBinding.btnPutMeal.visibility = View.GONE
                    viewBinding.btnPutMeal.setOnClickListener { v ->

                    }
                }
            }
        } else {
            viewBinding.btnPutMeal.visibility = View.GONE
        }
        // Status "6" shows the cupboard panel. For box_status 0 the label is box_name plus
        // get_code in parentheses, e.g. "A3" and "1234" give "A3(1234)", with a cancel button; for
        // 1 it has the same label and no cancel button.
        if (TextUtils.equals(order.status, "6")) {
            when (order.cupboard_info.box_status) {
                -1 -> {
                    viewBinding.llCupboardInfo.visibility = View.GONE
                    viewBinding.btnCancelPutMeal.visibility = View.GONE
                }
                0 -> {
                    viewBinding.llCupboardInfo.visibility = View.VISIBLE
                    viewBinding.tvBoxName.text = order.cupboard_info.box_name + "(" +order.cupboard_info.get_code + ")"
                    viewBinding.tvBoxStatus.text = "待取餐"
                    viewBinding.btnCancelPutMeal.visibility = View.VISIBLE
                    viewBinding.btnCancelPutMeal.setOnClickListener {
                        onOrderDetailBottomClickListener.onCancelPutMeal(order)
                    }
                }
                1 -> {
                    viewBinding.llCupboardInfo.visibility = View.VISIBLE
                    viewBinding.btnCancelPutMeal.visibility = View.GONE
                    viewBinding.tvBoxName.text = order.cupboard_info.box_name + "(" +order.cupboard_info.get_code + ")"
                    viewBinding.tvBoxStatus.text = "已取餐"
                }
            }
        } else {
            // Any status other than "6" hides both the cupboard panel and its cancel button.
            viewBinding.llCupboardInfo.visibility = View.GONE
            viewBinding.btnCancelPutMeal.visibility = View.GONE
        }

    }
}
