/*
 * Binds each team exception detail into a row of this adapter's list: the text and label fill two
 * text views, and a picture control is shown only when the item has photos. A throttled tap on
 * that control opens a portrait image browser at the first photo, loaded through Glide, and a tap
 * on any image inside closes the browser again.
 */
package com.evsatro.normalMode.fragments

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsatro.image.GlideImageEngine
import com.evsatro.model.Order
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.qpg.distributor.R

class OrderInfoNorFragmentSetOrderInfoConvertClosure5x1 internal constructor(
    list: MutableList<Order.ItemTeamExceptionDetail>
) : BaseQuickAdapter<Order.ItemTeamExceptionDetail, BaseViewHolder>(R.layout.item_order_nor_team_exception_detail, list) {
    override fun convert(holder: BaseViewHolder, item: Order.ItemTeamExceptionDetail) {
        holder.getView<TextView>(R.id.tv_text).text = item.text
        holder.getView<TextView>(R.id.tv_label).text = "${item.label}\ufffd\ufffd"
        if (item.photos.isNotEmpty()) {
            holder.getView<TextView>(R.id.tv_pic).visibility = View.VISIBLE
            holder.getView<View>(R.id.tv_pic).throttleClicks {
                MNImageBrowser.with(context)
                    .setCurrentPosition(0)
                    .setImageEngine(GlideImageEngine())
                    .setImageList(item.photos as ArrayList<String>)
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .setOnClickListener { _, _, _, _ ->
                        MNImageBrowser.finishImageBrowser()
                    }
                    .show(holder.getView<View>(R.id.tv_pic))

            }
        } else {
            // Rows are recycled, so the control must be hidden here, or a row reused from an item
            // with photos would still show it.
            holder.getView<TextView>(R.id.tv_pic).visibility = View.GONE
        }
    }

}
