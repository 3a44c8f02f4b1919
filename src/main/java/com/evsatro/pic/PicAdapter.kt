/*
 * Backs a picture upload grid that holds at most three pictures and shows a trailing add tile
 * while fewer than three are present. getCount and getView share one rule: a position equal to
 * picUrls.size is the add tile, and any other position shows a picture. Taps are not handled here
 * but forwarded to the OnPicSelectListener.
 */
package com.evsatro.pic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView
import com.evsatro.image.ImageLoader
import com.qpg.distributor.R

class PicAdapter(
    private val context: Context,
    private var picUrls: ArrayList<String>,
    private val onPicSelectListener: OnPicSelectListener
) : BaseAdapter() {
    /**
     * Cached child views are stored in the row's tag, so recycled rows skip findViewById.
     */
    inner class ViewHolder {
        var ivPic: ImageView? = null
        var btnDelete: ImageButton? = null
    }

    override fun getCount(): Int {
        // At three pictures no add tile is shown; otherwise one extra slot is added. For example,
        // two URLs give a count of 3, with position 2 as the add tile.
        return if (picUrls.size == 3) picUrls.size else picUrls.size + 1
    }

    override fun getItem(position: Int): Any {
        return picUrls[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var myConvertView = convertView
        if (myConvertView == null) {
            holder = ViewHolder()
            myConvertView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_upload_pic, null)
            holder.ivPic = myConvertView.findViewById(R.id.iv_pic)
            holder.btnDelete = myConvertView.findViewById(R.id.btn_delete)
            myConvertView.tag = holder
        } else {
            holder = myConvertView.tag as ViewHolder
        }

        // Listeners and delete visibility are reset on every bind because a recycled row may last
        // have shown the other kind of slot. Each lambda captures the position of this bind.
        if (picUrls.size == 3 || position != picUrls.size) {
            ImageLoader.loadImageFromHttp(this.context, picUrls[position], R.drawable.ic_loading, holder.ivPic)
            holder.btnDelete!!.visibility = View.VISIBLE
            holder.btnDelete!!.setOnClickListener {
                onPicSelectListener.deletePic(position)
            }
            holder.ivPic!!.setOnClickListener {
                onPicSelectListener.openImageBrowser(position)
            }
        } else {
            ImageLoader.loadImageFromRes(
                this.context, R.drawable.upload_pic,
                R.drawable.ic_loading, holder.ivPic
            )
            holder.btnDelete!!.visibility = View.GONE
            holder.ivPic!!.setOnClickListener {
                onPicSelectListener.selectPics()
            }
        }

        return myConvertView
    }
}
