/*
 * Turns a list of CupboardBox entries into tag views for a FlowLayout, each labelled with the
 * box's size name. When a tag is selected, it records that box's size on the owning
 * PutMealActivity.
 */
package com.evsatro.normalMode.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.evsatro.model.CupboardBox
import com.evsatro.views.FlowLayout.FlowLayout
import com.evsatro.views.FlowLayout.TagAdapter
import com.qpg.distributor.R

class PutMealActivityBoxSizeOnResponseClosure1x1(private val activity: PutMealActivity, list: List<CupboardBox>) :
    TagAdapter<CupboardBox>(list) {

    override fun getView(parent: FlowLayout, position: Int, box: CupboardBox?): View {
        val tv =
            LayoutInflater.from(this.activity).inflate(R.layout.tv_tag, activity.flowLayout, false) as TextView

        tv.text = box!!.box_size_name

        return tv
    }

    override fun onSelected(position: Int, view: View) {
        super.onSelected(position, view)
        // The position indexes activity.boxes, not the adapter's own list, so both lists must hold
        // the same boxes in the same order for the right size to be picked.
        activity.selectSize = activity.boxes[position].box_size
    }
}
