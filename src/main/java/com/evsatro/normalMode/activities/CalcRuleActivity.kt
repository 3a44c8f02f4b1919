/*
 * Shows a courier fee breakdown as a list. initView sets the header title and the back button,
 * then parses the JSON string from the "info" intent extra into an Order.CourierFeeDetail with
 * fastjson. InfoAdapter draws one text row per entry of that object's detail list.
 */
package com.evsatro.normalMode.activities

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.CalcRuleActivityBinding
import com.example.runfastpeisong.databinding.HolderCalcRulesBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.model.Order

class CalcRuleActivity : BaseViewBindActivity<CalcRuleActivityBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): CalcRuleActivityBinding {
        return CalcRuleActivityBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rlHead.tvTitle.text = "计价规则"
        binding.rlHead.btnBack.setOnClickListener {
            this@CalcRuleActivity.finish()
        }
        val intent = intent
        // The adapter reads this object's detail list for its count and rows, so the extra must
        // parse to an object that has that list.
        val detail =
            JSONObject.parseObject(intent?.getStringExtra("info"), Order.CourierFeeDetail::class.java)

        binding.recyclerView.layoutManager = LinearLayoutManager(this@CalcRuleActivity)
        binding.recyclerView.adapter = InfoAdapter(detail)
    }

    inner class InfoAdapter(private val infoList: Order.CourierFeeDetail) :
        RecyclerView.Adapter<InfoAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(HolderCalcRulesBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return infoList.detail.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val money = infoList.detail[position]
            // Builds one row from the entry's name, amount and tips: name "Base", money 5 and tips
            // "3 km" give "Base：￥ 5(3 km)".
            holder.binding.tvTitle.text = money.name + "：￥ " + money.money + "(" + money.tips + ")"
        }

        /**
         * Holds the row binding so that onBindViewHolder can set tvTitle.
         */
        inner class Holder(val binding: HolderCalcRulesBinding) :
            RecyclerView.ViewHolder(binding.root) {
        }

    }

}
