/*
 * Shows a full-screen dialog with the courier fee breakdown: one row per detail entry, then a
 * footer row showing the paid amount. Callers pass the data through the show overload, which sets
 * both lateinit fields before the fragment is shown. After recreation, onCreate reads them back
 * from the Bundle that onSaveInstanceState wrote, with courier stored as fastjson text.
 * onViewCreated then builds the list with InfoAdapter. It also wires the rule link, which passes
 * the same JSON to CalcRuleActivity under "info".
 */
package com.evsatro.normalMode.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.DialogPriceListBinding
import com.example.runfastpeisong.databinding.HolderPriceListBinding
import com.example.runfastpeisong.databinding.HolderPriceListFooterBinding
import com.evsatro.base.BaseDialogViewBindFragment
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.CalcRuleActivity
import com.qpg.distributor.R

class OrderInfoDialog : BaseDialogViewBindFragment<DialogPriceListBinding>() {

    /**
     * Must hold a value before onViewCreated runs, because it is read there with no isInitialized
     * check. The value comes either from show or from restored state.
     */
    private lateinit var courier: Order.CourierFeeDetail
    /**
     * Shown verbatim in the footer. Unlike the detail rows, no currency sign is added.
     */
    private lateinit var payFee: String

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPriceListBinding = DialogPriceListBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        // The Bundle is non-null only after recreation. On first creation these lets are skipped
        // and the values set by show remain.
        savedInstanceState?.getString("courier")?.let {
            courier = JSONObject.parseObject(it, Order.CourierFeeDetail::class.java)
        }
        savedInstanceState?.getString("payFee")?.let { payFee = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guards keep saving from throwing if state is saved before show has set the fields.
        if (::courier.isInitialized) outState.putString("courier", JSONObject.toJSONString(courier))
        if (::payFee.isInitialized) outState.putString("payFee", payFee)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val rvMoney = binding.rvMoney
        rvMoney.layoutManager = LinearLayoutManager(context)
        // The adapter captures the courier detail now. The footer, however, reads the outer payFee
        // each time it binds.
        rvMoney.adapter = InfoAdapter(courier)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.color.gray_EE))
        rvMoney.addItemDecoration(divider)
        binding.root.setOnClickListener { dismiss() }
        // setOnClickListener(null) still marks the panel clickable. Taps inside it are therefore
        // consumed and do not reach the root's dismiss listener.
        binding.clMoneyList.setOnClickListener(null)
        binding.tvCalcRule.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    CalcRuleActivity::class.java
                ).putExtra("info", JSONObject.toJSONString(courier))
            )
        }
    }

    /**
     * Here tag is the fee detail, not the fragment tag. The fragment tag is always
     * "OrderInfoDialog".
     */
    fun show(manager: FragmentManager, tag: Order.CourierFeeDetail, pay: String) {
        courier = tag
        payFee = pay
        super.show(manager, "OrderInfoDialog")
    }

    /**
     * Inner class, so its holders and bind code can read the dialog's payFee directly.
     */
    inner class InfoAdapter(private val infoList: Order.CourierFeeDetail) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var VIEW_TYPE_ITEM: Int = 0
        private val VIEW_TYPE_FOOTER: Int = 1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == VIEW_TYPE_ITEM) {
                val binding = HolderPriceListBinding.inflate(inflater, parent, false)
                Holder(binding)
            } else {
                val binding = HolderPriceListFooterBinding.inflate(inflater, parent, false)
                FooterViewHolder(binding)
            }
        }

        // One extra row for the footer showing the total paid
        override fun getItemCount(): Int {
            return infoList.detail.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // The footer sits at the index just past the details. For example, with 3 details,
            // positions 0 to 2 are items and position 3 is the footer.
            return if (position == infoList.detail.size) {
                VIEW_TYPE_FOOTER
            } else {
                VIEW_TYPE_ITEM
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder.itemViewType == VIEW_TYPE_ITEM) {
                val data = infoList.detail[position]
                holder as Holder
                holder.binding.tvTitle.text = data.name
                // Prefixes the fullwidth yen sign to each amount.
                holder.binding.tvContent.text = "\uffe5" +data.money
            } else {
                holder as FooterViewHolder
                holder.binding.tvContent.text = payFee
            }
        }

        inner class Holder(val binding: HolderPriceListBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class FooterViewHolder(val binding: HolderPriceListFooterBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


}
