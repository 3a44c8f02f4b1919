/*
 * Fills a ListView with abnormal-order log entries, one ItemExceptionNorBinding row per entry.
 * getView reuses rows through the holder kept in the view tag. Each section's visibility is set on
 * every bind, so a reused row never keeps another entry's state. The address-change rows open
 * LookAddressChangeActivity with a flag and the whole log entry, so the two rows share one screen.
 */
package com.evsatro.normalMode.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.example.runfastpeisong.databinding.ItemExceptionNorBinding
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.model.Abnormal_order_log

class ExceptionNorAdapter(val context: Context, val abnormal_order_logs: List<Abnormal_order_log>) : BaseAdapter() {

    override fun getCount() = abnormal_order_logs.size

    override fun getItem(position: Int): Any = abnormal_order_logs[position]

    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A new row is inflated only when there is nothing to recycle. The holder is saved in the
        // tag, and the else branch depends on that tag being present.
        if (convertView == null) {
            val binding = ItemExceptionNorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding)
            view = holder.binding.root
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val abnormal_order_log = abnormal_order_logs[position]

        // The first entry hides its dashed divider and every later entry shows one, so a divider
        // is drawn only between entries.
        if (position == 0) {
            holder.binding.dashView.visibility = View.GONE
        } else {
            holder.binding.dashView.visibility = View.VISIBLE
        }

        holder.binding.tvTime.text = abnormal_order_log.create_time
        holder.binding.tvName.text = abnormal_order_log.contact_name
        holder.binding.tvTel.text = abnormal_order_log.contact_tel

        // An empty desc hides the description block entirely rather than showing a blank line.
        if (abnormal_order_log.desc.isEmpty()){
            holder.binding.llDescription.visibility = View.GONE
        }else{
            holder.binding.llDescription.visibility = View.VISIBLE
            holder.binding.tvDescription.text = abnormal_order_log.desc
        }

        // The distances are joined as text. For example, new "3.2" and old "2.5" give
        // "3.2km(变更前：2.5km)".
        holder.binding.tvChangeDistance.text = abnormal_order_log.new_distance+"km(变更前："+abnormal_order_log.old_distance+"km)"

        // The customer address row appears only when the old and new customer tags differ. Equal
        // tags mean the address did not change.
        if (abnormal_order_log.old_customer_tag == abnormal_order_log.new_customer_tag) {
            holder.binding.llChangeCustomerAddress.visibility = View.GONE
        } else {
            holder.binding.llChangeCustomerAddress.visibility = View.VISIBLE
            holder.binding.llChangeCustomerAddress.setOnClickListener {
                val intent = Intent(context, LookAddressChangeActivity::class.java)
                intent.putExtra("flag", "customer")
                // The log is passed as a whole, so its type must fit an Intent extra overload. The
                // flag "customer" or "get" tells the target screen which address pair to show.
                intent.putExtra("abnormal_order_log", abnormal_order_log)
                context.startActivity(intent)
            }
        }

        if (abnormal_order_log.old_get_tag == abnormal_order_log.new_get_tag) {
            holder.binding.llChangeGetAddress.visibility = View.GONE
        } else {
            holder.binding.llChangeGetAddress.visibility = View.VISIBLE
            holder.binding.llChangeGetAddress.setOnClickListener {
                val intent = Intent(context, LookAddressChangeActivity::class.java)
                intent.putExtra("flag", "get")
                intent.putExtra("abnormal_order_log", abnormal_order_log)
                context.startActivity(intent)
            }
        }

        // is_deduct 0 hides the fee row, and any other value shows the new fee with the old fee in
        // brackets.
        if (abnormal_order_log.is_deduct == 0) {
            holder.binding.llChangePayFee.visibility = View.GONE
        } else {
            holder.binding.llChangePayFee.visibility = View.VISIBLE
            holder.binding.tvChangePayFee.text = abnormal_order_log.new_pay_fee+"元（变更前："+abnormal_order_log.old_pay_fee+"元）"
        }

        return view
    }

    inner class ViewHolder(val binding: ItemExceptionNorBinding)
}
