/*
 * Shows a full-screen dialog with a vertical list of menu entries, each with a title and an
 * optional second line. The caller supplies the entries and a callback. Tapping an entry calls the
 * callback with its index and item, then closes the dialog. Tapping the background closes it
 * without a callback. The companion provides ready-made entry lists.
 */
package com.evsatro.pop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.PopCommonMenuBinding
import com.evsatro.base.BaseDialogViewBindFragment
import com.evsatro.bean.ItemCommonMenuBean
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

/**
 * Default arguments allow construction with no arguments; they give an empty list and a callback
 * that does nothing.
 */
class CommonMenuPop(val contentArrayList: ArrayList<ItemCommonMenuBean> = arrayListOf(), val onItemClick: (position: Int, ItemCommonMenuBean) -> Unit = { _, _ -> }) :
    BaseDialogViewBindFragment<PopCommonMenuBinding>() {

    companion object {
        /**
         * The getter builds a fresh list on every access, so a caller changing the returned list
         * does not affect later callers.
         */
        val mapOptionMenu: ArrayList<ItemCommonMenuBean>
            get() {
                val arrayListOf = arrayListOf(
                    ItemCommonMenuBean("高德地图"),
                    ItemCommonMenuBean("百度地图"),
                )
                return arrayListOf
            }

        val exceptionMenu: ArrayList<ItemCommonMenuBean>
            get() {
                val arrayListOf = arrayListOf(
                    ItemCommonMenuBean("标记异常"),
                    ItemCommonMenuBean("申请延时"),
                    ItemCommonMenuBean("转出订单"),
                )
                return arrayListOf
            }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): PopCommonMenuBinding {
        return PopCommonMenuBinding.inflate(inflater, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.root.throttleClicks {
            dismiss()
        }
        binding.rvContent.adapter = object : BaseQuickAdapter<ItemCommonMenuBean, BaseViewHolder>(
            R.layout.item_common_menu_pop,
            contentArrayList
        ) {
            override fun convert(holder: BaseViewHolder, item: ItemCommonMenuBean) {
                // indexOf compares with equals, so when two entries are equal both get the index
                // of the first. That index drives the divider and the value passed to onItemClick.
                val index = contentArrayList.indexOf(item)
                val llContent: LinearLayout = holder.getView(R.id.ll_content)
                val tvTitle: TextView = holder.getView(R.id.tv_title)
                val tvContent: TextView = holder.getView(R.id.tv_content)
                val vLine: View = holder.getView(R.id.v_line)

                tvTitle.text = item.title

                // Elvis binds tighter than ==, so a null or an empty content both hide the second
                // line and use 15dp vertical padding; with content the padding is 6dp.
                if (item.content ?: "" == "") {
                    tvContent.visibility = View.GONE
                    llContent.setPadding(0, dp2px(15), 0, dp2px(15))
                } else {
                    tvContent.text = item.content
                    tvContent.setTextColor(context.resources.getColor(item.contentColorRes))
                    tvContent.visibility = View.VISIBLE
                    llContent.setPadding(0, dp2px(6), 0, dp2px(6))
                }

                // The last entry hides its divider, so no line sits under the list.
                if (index == contentArrayList.size - 1) {
                    vLine.visibility = View.GONE
                } else {
                    vLine.visibility = View.VISIBLE
                }

                llContent.throttleClicks {
                    onItemClick(index, item)
                    dismiss()
                }
            }
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "CommonMenuPop")
    }
}
