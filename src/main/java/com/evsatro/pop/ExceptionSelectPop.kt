/*
 * Shows a bottom sheet listing the given ItemExceptionBean entries in order and reports the one
 * the user picks. show() builds the popup with XPopup, inflates pop_exception and binds the data
 * into a RecyclerView. Tapping an entry's text calls select with that entry and then closes the
 * sheet.
 */
package com.evsatro.pop

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.PopExceptionBinding
import com.evsatro.bean.ItemExceptionBean
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.qpg.distributor.R

class ExceptionSelectPop(
    val context: Context, val data: ArrayList<ItemExceptionBean>, val select: (ItemExceptionBean) -> Unit
) {
    fun show() {
        var pop = XPopup.Builder(context).dismissOnTouchOutside(true).hasShadowBg(true).asCustom(object :
            BottomPopupView(context) {
            override fun getImplLayoutId(): Int {
                return R.layout.pop_exception
            }

            override fun onCreate() {
                val binding = PopExceptionBinding.bind(popupImplView)
                binding.rvContent.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                binding.rvContent.adapter = object :
                    BaseQuickAdapter<ItemExceptionBean, BaseViewHolder>(R.layout.item_exception, data) {
                    override fun convert(holder: BaseViewHolder, item: ItemExceptionBean) {
                        var tvText = holder.getView<TextView>(R.id.tv_text)
                        tvText.text = item.text
                        // The click goes through throttleClicks, and select runs before dismiss(),
                        // so the caller receives the item while the sheet is still open.
                        tvText.throttleClicks {
                            select.invoke(item)
                            dismiss()
                        }
                    }
                }
            }

        })
        pop.show()
    }
}
