/*
 * Shows the couriers from a JSON argument as a single-choice grid, filters them by name when
 * EventBus search messages arrive, and submits the order's transfer to the picked courier through
 * the activity-scoped view model. onViewCreated fills couriersAll once and copies it into
 * couriersShow, which the adapter reads. Searches rebuild couriersShow from couriersAll. A grid
 * tap stores the courier id in transfer_id, confirm sends it, and clearCheck empties it. A
 * successful transfer posts a close event for the order detail screen and finishes the host
 * activity.
 */
package com.evsatro.normalMode.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.databinding.FragmentTransferBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseViewBindFragment
import com.evsatro.event.CloseActivityEvent
import com.evsatro.model.Couriers
import com.evsatro.model.Groups
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.activities.TransferActivityViewModel
import com.qpg.distributor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class TransferCourierFragment : BaseViewBindFragment<FragmentTransferBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferBinding {
        return FragmentTransferBinding.inflate(inflater, container, false)
    }

    val viewModel by activityViewModels<TransferActivityViewModel>()
    private var courierAdapter: ZhuandanAdapter? = null
    /**
     * The adapter keeps this exact list instance, so it is changed in place and never reassigned.
     */
    private val couriersShow: MutableList<Couriers> = ArrayList<Couriers>()
    private val couriersAll: MutableList<Couriers> = ArrayList<Couriers>()
    /**
     * Stays empty until a courier is tapped, and confirm sends whatever value it holds at that
     * moment.
     */
    private var transfer_id: String = ""
    private var order_id: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated can run again for the same fragment instance. The guard avoids a second
        // register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.btnConfirm.setOnClickListener { v: View? -> confirm() }
        binding.btnCancel.setOnClickListener { v: View? -> activity?.finish() }

        val couriers: String? = if (arguments != null) requireArguments().getString("couriers") else ""
        order_id = requireArguments().getString("order_id")
        val couriersList: MutableList<Couriers> = JSON.parseArray(couriers, Couriers::class.java)

        couriersAll.clear()
        couriersAll.addAll(couriersList)
        couriersShow.clear()
        couriersShow.addAll(couriersAll)
        courierAdapter = ZhuandanAdapter(couriersShow)
        binding.gridView.adapter = courierAdapter
        binding.gridView.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                courierAdapter!!.check(position)
                // The position indexes the filtered list, so the id belongs to the row the user
                // actually sees.
                transfer_id = couriersShow.get(position).courier_id
            }
    }

    inner class ZhuandanAdapter(private val mDatas: List<Any>) :
        BaseAdapter() {
        /**
         * Holds the row position to tick. The value -1 matches no row, so every box is shown
         * unchecked.
         */
        private var check = -1
        override fun getCount(): Int {
            return mDatas.size
        }

        override fun getItem(position: Int): Any {
            return mDatas[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated on every call instead of reusing convertView.
            val view = layoutInflater.inflate(R.layout.zhuandanitem, parent, false)
            val box = view.findViewById<CheckBox>(R.id.zhuandan_check)
            val o = mDatas[position]
            // Rows may hold Couriers or Groups, and each type gets its label from its own name
            // field.
            if (o is Couriers) {
                val couriers = o
                box.text = couriers.courier_name
            } else if (o is Groups) {
                val groups = o
                box.text = groups.group_name
            }
            box.isChecked = position == check
            return view
        }

        fun check(i: Int) {
            check = i
            notifyDataSetChanged()
        }
    }

    private fun confirm() {
        viewModel
            .transfer(requireActivity(), transfer_id, order_id!!, "") {
                if (it) {
                    // This close event goes through the app's own EventBus wrapper, not the
                    // greenrobot default instance this fragment subscribes on.
                    com.evsatro.util.EventBus.getInstance().post(
                        CloseActivityEvent(
                            OrderDetailNewActivity::class.java
                        )
                    )
                    activity?.finish()
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(event: MessageEvent) {
        if (event.action == "TransferSearch0") {
            couriersShow.clear()
            for (c in couriersAll) {
                if (c.courier_name.contains(event.s1)) {
                    couriersShow.add(c)
                }
            }
            courierAdapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearCheck(event: MessageEvent) {
        if (event.action == "transfer.clearCheck") {
            // Passing -1 unticks all rows, and clearing transfer_id keeps confirm from sending the
            // previous pick.
            courierAdapter!!.check(-1)
            transfer_id = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
