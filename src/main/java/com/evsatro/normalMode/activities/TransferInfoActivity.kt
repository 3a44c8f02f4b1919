/*
 * Displays the transfer rules from the transferData extra as a vertical list. initView parses the
 * extra and, if it contains a transfer_rule array, installs InfoAdapter on that array. Each
 * element's title and desc fill one row. If the extra or the array is missing, the list gets no
 * adapter and stays empty.
 */
package com.evsatro.normalMode.activities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityTransferInfoBinding
import com.example.runfastpeisong.databinding.HolderTansferInfoBinding
import com.evsatro.base.BaseViewBindActivity

class TransferInfoActivity : BaseViewBindActivity<ActivityTransferInfoBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): ActivityTransferInfoBinding {
        return ActivityTransferInfoBinding.inflate(inflater)
    }

    override fun initView() {
        binding.head.tvTitle.text = "规则说明"

        intent.getStringExtra("transferData")?.let {
            val obj = JSONObject.parseObject(it)
            obj.getJSONArray("transfer_rule")?.let {
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                binding.recyclerView.adapter = InfoAdapter(it)
            }
        }
    }

    /**
     * Rows are read straight from the JSONArray by position, and each element must be a JSON
     * object with title and desc fields.
     */
    class InfoAdapter(val infoList:JSONArray): RecyclerView.Adapter<InfoAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(HolderTansferInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }

        override fun getItemCount() = infoList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val obj = infoList.getJSONObject(position)
            holder.binding.tvTitle.text = obj.getString("title")
            holder.binding.tvContent.text = obj.getString("desc")
        }

        inner class Holder(val binding:HolderTansferInfoBinding):RecyclerView.ViewHolder(binding.root){

        }


    }
}
