/*
 * Shows a dialog that lists the orders of a delivery path, fetched from the server, where tapping
 * a row opens that order's detail screen. Callers use show, which stores the order ids, the
 * per-row PathOrder types and a dismiss callback before the fragment is displayed. onViewCreated
 * then sets up the list and requests the orders for those ids. The request appends rows to data,
 * and the adapter reads them back by position, together with types, to pick pickup or delivery
 * fields.
 */
package com.evsatro.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.DialogPathOrderBinding
import com.example.runfastpeisong.databinding.HoderPathOrderDialogBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.PathOrder
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.ToastUtils
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class PathOrderDialog : DialogFragment() {

    var binding: DialogPathOrderBinding? = null
    /**
     * Holds the server rows in arrival order. Only getOrders appends to it and nothing clears it,
     * so a second getOrders call on the same instance adds the rows again.
     */
    var data: ArrayList<JSONObject> = arrayListOf()
    var onDismissListener: (() -> Unit)? = null
    /**
     * Sent as the order_ids request parameter. It stays empty when show receives null.
     */
    var ids = ""
    /**
     * Read by row position in onBindViewHolder, so it needs at least as many entries as data has
     * rows.
     */
    var types: List<PathOrder>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout and return the view
        binding = DialogPathOrderBinding.inflate(inflater, container, false)
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Do any other set up (like view listeners) in this method
        fetchData()
        // Runs after fetchData so the adapter already exists when the response calls
        // notifyDataSetChanged. It relies on ids having been set by show.
        getOrders()
    }

    fun fetchData() {
        binding?.let {
            // Use 'it' if you need to reference views from the binding class
            it.rvPathOrder.layoutManager = LinearLayoutManager(requireContext())
            it.rvPathOrder.adapter = PathOrderAdapter()
            it.ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The fields are assigned before super.show because the view, and with it the request, is
     * created only after the fragment is shown.
     */
    fun show(manager: FragmentManager, ids: String?, types: List<PathOrder>, onDismissListener: () -> Unit) {
        if (ids != null) {
            this.ids = ids
        }
        this.onDismissListener = onDismissListener
        this.types = types
        super.show(manager, "PathOrderDialog")
    }

    fun getOrders() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_PATH_ORDER)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .addParams("order_ids", ids)
            .build().execute(object : JSONCallBack() {
                override fun onResponse(res: JSONObject?, i: Int) {
                    // Only code 200 counts as success. A null body or any other code shows a
                    // failure toast, while a missing or empty data array leaves the list unchanged
                    // without a message.
                    if (res != null && res.getIntValue("code") == 200) {
                        val data = res.getJSONArray("data");
                        if (data != null && data.size > 0) {
                            for (i in 0 until data.size) {
                                this@PathOrderDialog.data.add(data.getJSONObject(i))
                                // The whole list is refreshed after each appended row, so a
                                // response with 3 rows notifies the adapter 3 times.
                                binding?.rvPathOrder?.adapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        ToastUtils.toast("获取路径失败")
                    }
                }

                override fun onError(call: Call, e: Exception, i: Int) {
                }

            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The callback fires whenever this fragment instance is destroyed, whether the dismiss
        // came from ivClose or from elsewhere.
        onDismissListener?.invoke()
    }


    inner class PathOrderAdapter : RecyclerView.Adapter<PathOrderAdapter.PathOrderViewHolder>() {

        inner class PathOrderViewHolder(val binding: HoderPathOrderDialogBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PathOrderViewHolder {
            val binding = HoderPathOrderDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PathOrderViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PathOrderViewHolder, position: Int) {
            val item = data[position];
            val time = item.getString("send_time_desc")
            holder.binding.tvTime.text = time

            val orderFrom = item.getString("order_from")
            holder.binding.tvType.text = orderFrom

            val orderId = item.getString("order_id")

            val name: String
            val address: String
            val type = types?.get(position);
            // A PathOrder type of "4" marks a pickup stop, shown with the get_ contact fields and
            // the text_qu image. Every other type, or a null types list, uses the customer fields
            // and text_song.
            if (type?.type == "4") {
                name = item.getString("get_name") ?: ""
                address = item.getString("get_address")
                holder.binding.ivState.setImageResource(R.drawable.text_qu)
            } else {
                name = item.getString("customer_name") ?: ""
                address = item.getString("customer_address")
                holder.binding.ivState.setImageResource(R.drawable.text_song)
            }
            // A missing or empty name falls back to a placeholder label.
            holder.binding.tvGet.text = if (name.isEmpty()) "未命名" else name
            holder.binding.tvGetInfo.text = address
            // If order_mark is absent, the string concatenation yields "#null".
            holder.binding.tvIndex.text = "#" + item.getString("order_mark")

            // The listener captures this bind's orderId and item. A recycled holder gets a fresh
            // listener on each bind, so taps always open the row currently shown.
            holder.binding.root.setOnClickListener { v: View? ->
                val intent =
                    Intent(requireContext(), OrderDetailNewActivity::class.java)
                intent.putExtra("order_id", orderId)
                intent.putExtra("status", item.getString("status"))
                intent.putExtra("is_path", true)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }
}
