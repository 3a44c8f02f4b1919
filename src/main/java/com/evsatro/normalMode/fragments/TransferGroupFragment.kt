/*
 * Shows the groups passed as a JSON string under the "groups" argument in a single-choice grid and
 * hands the chosen group and the "order_id" argument to the activity-scoped view model's transfer
 * call. groupsAll holds every parsed group, while groupsShow is the filtered subset the adapter
 * draws; search events rebuild groupsShow from groupsAll. A tap stores the group's id, a clear
 * event drops it, and a successful transfer posts a close event for the order detail screen and
 * finishes the host activity.
 */
package com.evsatro.normalMode.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class TransferGroupFragment : BaseViewBindFragment<FragmentTransferBinding>() {
    /**
     * Same list instance is given to the adapter, so it is refilled in place rather than replaced,
     * keeping the adapter's view of it current.
     */
    private val groupsShow = mutableListOf<Groups>()
    private val groupsAll = mutableListOf<Groups>()
    private var groupAdapter: ZhuandanAdapter? = null
    private var group_id = ""
    private var order_id: String? = ""
    private val viewModel:TransferActivityViewModel by activityViewModels()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferBinding {
        return FragmentTransferBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for a recreated view while the fragment stays registered,
        // and registering twice on the default bus is rejected, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.btnConfirm.setOnClickListener {
            confirm()
        }
        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }
        var gs = if (arguments!=null) requireArguments().getString("groups") else ""
        order_id=requireArguments().getString("order_id")
        val groups = JSON.parseArray(gs, Groups::class.java)
        groupsAll.clear()
        groupsAll.addAll(groups)
        groupsShow.clear()
        groupsShow.addAll(groupsAll)
        groupAdapter = ZhuandanAdapter(groupsShow, requireActivity())
        binding.gridView.adapter=groupAdapter
        binding.gridView.setOnItemClickListener { parent, view, position, id ->
            groupAdapter!!.check(position)
            // Position indexes the filtered list, so the id comes from groupsShow, not groupsAll.
            group_id = groupsShow[position].group_id
        }
    }

    private fun confirm(){
        // The callback's boolean reports success; on false the screen stays open with the current
        // selection.
        viewModel.transfer(requireActivity(),"",order_id!!,group_id){
            if (it){
                // Goes through the app's own bus wrapper, not the default greenrobot bus used for
                // this fragment's subscriptions.
                com.evsatro.util.EventBus.getInstance().post(CloseActivityEvent(OrderDetailNewActivity::class.java))
                activity?.finish()
            }
        }

    }

    inner class ZhuandanAdapter(private val mDatas: List<Any>,private val mcontext: Context) : BaseAdapter() {
        /**
         * Position of the checked row in mDatas; -1 means nothing is checked, so no row matches in
         * getView.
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
            val view = layoutInflater.inflate(R.layout.zhuandanitem, parent, false)
            val checkBox = view.findViewById<CheckBox>(R.id.zhuandan_check)
            val o = mDatas[position]
            if (o is Couriers) {
                checkBox.text = o.courier_name
            } else if (o is Groups) {
                checkBox.text = o.group_name
            }
            checkBox.isChecked = position == check
            return view
        }

        fun check(pos: Int) {
            check = pos
            notifyDataSetChanged()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(event: MessageEvent) {
        if (event.action == "TransferSearch1") {
            groupsShow.clear()
            for (group in groupsAll) {
                // Plain contains is case-sensitive, and an empty search string matches every
                // group, restoring the full list.
                if (group.group_name.contains(event.s1)) {
                    groupsShow.add(group)
                }
            }
            groupAdapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearCheck(event: MessageEvent) {
        if (event.action == "transfer.clearCheck") {
            groupAdapter!!.check(-1)
            // Cleared alongside the visual check so confirm cannot send a group that no longer
            // shows as selected.
            group_id=""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
