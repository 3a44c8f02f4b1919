/*
 * Renders the exception-report section of an order detail screen as a two-level list. Each report
 * shows its time and its own nested list of label–text entries. Entries with photos get a "查看"
 * action that opens a full-screen image browser. renderView hides the section first and shows it
 * again only after both guards pass, so orders that are not type "4" or have no reports stay
 * hidden. Layout managers and adapters are created anew on every call and on every bind.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.ViewOrderDetailTeamExceptionBinding
import com.evsatro.image.GlideImageEngine
import com.evsatro.model.Order
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.qpg.distributor.R

/**
 *  订单详情 异常上报部分
 * */
class TeamExceptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {


    lateinit var viewBinding: ViewOrderDetailTeamExceptionBinding

    init {
        viewBinding =
            ViewOrderDetailTeamExceptionBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun renderView(order: Order) {
        viewBinding.apply {
            // Hiding first matters because the two early returns below skip the final VISIBLE
            // step, which leaves the section hidden even if an earlier call had shown it.
            root.visibility = View.GONE
            if (order.order_type != "4") return
            if (order.report_list.isNullOrEmpty()) return
            rvContent.layoutManager = LinearLayoutManager(context)
            rvContent.adapter = object : BaseQuickAdapter<Order.TeamExceotion, BaseViewHolder>(
                R.layout.item_order_nor_team_exception,
                order.report_list
            ) {
                override fun convert(holder: BaseViewHolder, item: Order.TeamExceotion) {
                    holder.getView<TextView>(R.id.tv_team_exception_time).text = item.report_time
                    // Each outer row owns an inner RecyclerView. Binding a report replaces that
                    // inner list's layout manager and adapter, so a recycled row shows this
                    // report's entries rather than those of the report it held before.
                    holder.getView<RecyclerView>(R.id.rv_team_exception)
                        .layoutManager = LinearLayoutManager(context)
                    holder.getView<RecyclerView>(R.id.rv_team_exception).adapter = object :
                        BaseQuickAdapter<Order.ItemTeamExceptionDetail, BaseViewHolder>(
                            R.layout.item_order_detail_team_exception,
                            item.items
                        ) {
                        // Inside this nested adapter, holder and item shadow the outer ones, so
                        // item here is one detail entry of the report.
                        override fun convert(holder: BaseViewHolder, item: Order.ItemTeamExceptionDetail) {
                            val view =
                                holder.getView<OrderDetailCommonView>(
                                    R.id.v_exception
                                )
                            if (item.photos.isNotEmpty())   //  有图
                                view.renderLeftRightCustomView(
                                    item.label,
                                    item.text,
                                    "查看",
                                    {
                                        // The browser opens on the first photo in portrait
                                        // orientation, and tapping an image closes it; show is
                                        // given this section's root view.
                                        MNImageBrowser.with(context)
                                            .setCurrentPosition(0)
                                            .setImageEngine(GlideImageEngine())
                                            .setImageList(item.photos as ArrayList<String>)
                                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                                            .setOnClickListener { activity, imageView, position, url ->
                                                MNImageBrowser.finishImageBrowser()
                                            }
                                            .show(viewBinding.root)
                                    }
                                )
                            else//  无图
                                view.renderLeftRightView(item.label, item.text)
                        }
                    }

                }
            }
            root.visibility = View.VISIBLE
        }
    }


}
