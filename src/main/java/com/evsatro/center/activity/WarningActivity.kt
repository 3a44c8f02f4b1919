/*
 * Shows a paged list of warning entries and lets the courier reach each customer by SMS or phone,
 * then report whether contact succeeded. The activity collects PagingData from the view model into
 * an inner PagingDataAdapter, and pull-to-refresh or a finished report calls adapter.refresh() to
 * reload it. The adapter's load state drives the swipe spinner, and its item count toggles the
 * empty-list views. Every contact action ends in showIsCall, which sends the result to
 * viewModel.manualDealNotify and reloads the list once that call reports back.
 */
package com.evsatro.center.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ActivityWarningBinding
import com.example.runfastpeisong.databinding.HolderWarningBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.model.WarningBean
import com.evsatro.util.CommonUtils
import com.evsatro.util.UIUtils
import com.evsatro.views.SimpleDialog
import kotlinx.coroutines.flow.collectLatest

class WarningActivity : AppCompatActivity() {
    val binding by lazy { ActivityWarningBinding.inflate(layoutInflater) }
    val viewModel: WarningActivityViewModel by viewModels()
    val adapter = Adapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rvWarning.layoutManager = LinearLayoutManager(this)
        binding.rvWarning.adapter = adapter
        binding.hand.tvTitle.text = "预警中心"
        binding.hand.btnBack.setOnClickListener(View.OnClickListener { finish() })
        // collectLatest drops work on an older PagingData as soon as a newer one is emitted, so
        // submitData always runs for the latest stream.
        lifecycleScope.launchWhenCreated {
            viewModel.warningList.collectLatest {
                adapter.submitData(it)
            }
        }
        adapter.refresh()
        // Only the refresh state is checked, so the spinner follows full reloads and not appends;
        // both Error and NotLoading stop it.
        adapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.Loading -> binding.swipeRefreshLayout.isRefreshing = true
                is LoadState.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is LoadState.NotLoading -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
    }

    /**
     * The negative button reports false and the positive button reports true for the same bean.id.
     * In either case the list reloads only inside the view model's completion callback, so the new
     * statuses appear after the server call returns.
     */
    fun showIsCall(bean: WarningBean) {
        SimpleDialog.Builder()
            .setTitle("提示")
            .setMessage("是否联系上了客户？")
            .setNegativeButton("否") {
                it.dismiss()
                viewModel.manualDealNotify(bean.id, false) {
                    adapter.refresh()
                }
            }
            .setPositiveButton("是") {
                viewModel.manualDealNotify(bean.id, true) {
                    adapter.refresh()
                }
                it.dismiss()
            }.build().show(supportFragmentManager, "dialog")
    }

    /**
     * Rows count as the same entry when their id values match. The row is redrawn only when equals
     * reports a change in the bean.
     */
    inner class Adapter :
        PagingDataAdapter<WarningBean, Adapter.Holder>(object :
            DiffUtil.ItemCallback<WarningBean>() {
            override fun areItemsTheSame(oldItem: WarningBean, newItem: WarningBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: WarningBean, newItem: WarningBean): Boolean {
                return oldItem == newItem
            }
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(HolderWarningBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A null item is a paging placeholder, so binding stops and the row keeps whatever the
            // holder last showed.
            val item = getItem(position) ?: return
            val activity = this@WarningActivity
            holder.binding.apply {
                tvIndex.text = "#${item.order_mark}"
                tvForm.text = item.order_from
                tvName.text = item.customer_name
                tvAddresss.text = item.customer_address
                tvTime.text = item.over_time
                Glide.with(activity).load(item.order_from_img).into(ivHead)
                UIUtils.setNotifyViewState(item.msg_status, tvMsgState)
                UIUtils.setNotifyViewState(item.im_status, tvIMState)
                UIUtils.setNotifyViewState(item.voice_status, tvVoiceState)
                UIUtils.setNotifyViewState(item.manual_status, tvManualState)

                btOk.setOnClickListener {
                    activity.showIsCall(item)
                }

                // A virtual number comes as "number,extension"
                val tels = item.customer_tel.split(",")
                // split always returns at least one element, so tels[0] exists even with no comma.
                // For "555,12", tel is "555" and "12" is the extension.
                val tel = tels[0]
                // This builds an SMS compose intent with the number and prefilled text. The
                // confirmation dialog is shown right after it starts, so it waits on this activity
                // when the user comes back.
                btMsg.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.putExtra("address", tel)
                    intent.putExtra("sms_body", item.msg_content)
                    intent.setType("vnd.android-dir/mms-sms")
                    activity.startActivity(intent)
                    activity.showIsCall(item)
                }
                btPhone.setOnClickListener {
                    // With two or more parts, only tels[1] is shown as the extension to key in
                    // after the call connects, and any later parts are ignored.
                    if (tels.size > 1) {
                        SimpleDialog.Builder()
                            .setTitle("提示")
                            .setMessage("对方是虚拟号码，请在接通后输入${tels[1]}")
                            .setNegativeButton("取消") {
                                it.dismiss()
                            }
                            .setPositiveButton("拨打电话") {
                                CommonUtils.call(activity, tel)
                                it.dismiss()
                                activity.showIsCall(item)
                            }.build().show(activity.supportFragmentManager, "dialog")
                    } else {
                        CommonUtils.call(activity, tel)
                        activity.showIsCall(item)
                    }
                }
                // Tapping the row anywhere else opens the order detail for order_id.
                root.setOnClickListener {
                    val intent = Intent(activity, OrderDetailNewActivity::class.java)
                    intent.putExtra("order_id", item.order_id)
                    activity.startActivity(intent)
                }
            }
        }

        // RecyclerView calls this often, so the empty-state image and text follow the current
        // count. For example, a count of 0 shows both and any other count hides both.
        override fun getItemCount(): Int {
            val count = super.getItemCount()
            val activity = this@WarningActivity
            if (count == 0) {
                activity.binding.ivNotOrder.visibility = View.VISIBLE
                activity.binding.tvNotOrder.visibility = View.VISIBLE
            } else {
                activity.binding.ivNotOrder.visibility = View.GONE
                activity.binding.tvNotOrder.visibility = View.GONE
            }
            return count
        }

        inner class Holder(val binding: HolderWarningBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
