/*
 * Shows a list of orders in a RecyclerView, with each row drawn by the row binding's vOrder view.
 * A full bind passes the order, context, view model, select flag, fragment, position and the
 * current click listener to renderView. A bind that carries payloads calls reRenderView so only
 * the changed parts are redrawn. countDownTime changes the shared Order objects in place, so the
 * changes appear only when rows are bound again. Row actions reach the host through
 * IOrderViewsClick, which must be set with setOnOrderViewsClick before rows are bound.
 */
package com.evsatro.normalMode.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.ItemOrderBinding
import com.evsatro.model.Order
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel

class OrderAdapter(
    private val orders: List<Order>,
    private val mContext: Context,
    private val viewModel: OrdersFragmentViewModel? = null,
    private val showSelect: Boolean = false,
    private val fragment: Fragment? = null
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * The listener is read at bind time, so rows already on screen keep the old one until they are
     * bound again.
     */
    private var listener: IOrderViewsClick? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, itemViewType: Int): ViewHolder {
        val order_item_binding = ItemOrderBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        return ViewHolder(order_item_binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.vOrder.renderView(orders[position], mContext, viewModel, showSelect, fragment, listener = listener,i=position)
    }

    /**
     * An empty payload list means a full redraw, which goes through the two-argument bind. Any
     * payload, such as one sent by notifyItemChanged(pos, payload), goes to the partial
     * reRenderView.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
        } else {
            viewHolder.binding.vOrder.reRenderView(mContext, payloads, position, orders[position], listener)
        }
    }

    override fun getItemCount() = orders.size

    /**
     * This is meant to be called once per tick and does not notify the adapter. For every order it
     * lowers count_down by one. out_time_type 1 raises out_times, -1 lowers it, and any other
     * value leaves it as it is.
     */
    fun countDownTime() {
        orders.forEach {

            it.count_down--
            when(it.out_time_type){
                1->{
                    it.out_times++
                }
                -1->{
                    it.out_times--
                }
            }
        }
    }

    class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnOrderViewsClick(listener: IOrderViewsClick?) {
        this.listener = listener
    }

    interface IOrderViewsClick {
        fun onGrabOrder(position: Int)

        /**
         * 接单
         * @param position
         */
        fun onAcceptOrder(position: Int)

        /**
         * 拒单
         * @param position
         */
        fun onDenyOrder(position: Int)
        fun onClickContent(position: Int)

        /**
         * 到店
         */
        fun onArriveOrder(position: Int)

        fun onPutMeal(order: Order)
        fun onCancelPutMeal(order: Order)

        fun onShowReceiptMoneyQR(order: Order)
        fun onImageBrowser()
        fun onOverOrder(order: Order)
        fun onIntoOrderDetails(position: Int)
        fun onLookAddress(position: Int)
        /**
         * The default body does nothing, so hosts without selection need not override it.
         */
        fun onOrderSelect(orderId:String) = Unit
        fun onContact(position: Int)
        fun onLeaveSendOrder(position: Int)
        fun onNavigateStart(order:Order)
        fun onNavigateEnd(order:Order)
        fun onSendMessage(position: Int)
    }

}
