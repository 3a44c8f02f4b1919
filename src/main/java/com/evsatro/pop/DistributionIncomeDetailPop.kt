/*
 * Shows a full-screen dialog listing income detail rows followed by a bold summary row carrying
 * pay_fee. Taps on the background or the cancel button close it. The rule button opens
 * CalcRuleActivity with courier_fee_detail serialized to JSON under the key "info". Rows are
 * rendered by an inline adapter over a local list built in onViewCreated.
 */
package com.evsatro.pop

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.PopDistributionIncomeDetailBinding
import com.evsatro.base.BaseDialogViewBindFragment
import com.evsatro.model.Order.CourierFeeDetail
import com.evsatro.model.Order.CourierFeeDetail.Detail
import com.evsatro.normalMode.activities.CalcRuleActivity
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

/**
 * Every parameter has a default, so the fragment can be created with no arguments.
 */
class DistributionIncomeDetailPop(private val pay_fee: String = "", private val courier_fee_detail: CourierFeeDetail = CourierFeeDetail(), private val detailList: ArrayList<Detail> = arrayListOf()) :
    BaseDialogViewBindFragment<PopDistributionIncomeDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopDistributionIncomeDetailBinding {
        return PopDistributionIncomeDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies detailList into a new list, so appending the summary row leaves the caller's list
        // unchanged.
        val list = arrayListOf<Detail>()
        try {
            list.addAll(detailList)

        } catch (e: Exception) {
        }
        // In the summary row, money is pay_fee as given, not a sum computed from the rows above.
        val detail1 = Detail()
        detail1.money = pay_fee
        detail1.name = "合计"
        list.add(detail1)

        binding.root.throttleClicks {
            dismiss()
        }

        binding.tvCancel.throttleClicks {
            dismiss()
        }

        binding.tvRule.throttleClicks {
            val intent = Intent(context, CalcRuleActivity::class.java)
            // The extra is a JSON string, so whatever reads "info" has to parse it back.
            intent.putExtra("info", JSONObject.toJSONString(courier_fee_detail))
            startActivity(intent)
        }


        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = object : BaseQuickAdapter<Detail, BaseViewHolder>(
            R.layout.item_distribution_income_detail,
            list
        ) {
            override fun convert(holder: BaseViewHolder, item: Detail) {
                val tv_left = holder.getView<TextView>(R.id.tv_left)
                val tv_right = holder.getView<TextView>(R.id.tv_right)
                tv_left.text = item.name
                // Each amount is shown with a fixed unit suffix appended to the raw money string.
                tv_right.text = item.money + "元"

                // Only the last row, which is the appended summary, is bold. The typeface is set
                // in both branches because recycled holders keep the previous row's style.
                if (list.indexOf(item) == list.size - 1) {
                    tv_left.typeface = Typeface.DEFAULT_BOLD
                    tv_right.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tv_left.typeface = Typeface.DEFAULT
                    tv_right.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "DistributionIncomeDetailPop")
    }
}
