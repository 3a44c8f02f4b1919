/*
 * Wraps a single-column options picker that shows dataList as a dialog docked to the bottom of the
 * screen and passes the chosen string to ok.
 */
package com.evsatro.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class DataPickerPop(context: Context, val dataList: ArrayList<String>, var ok: (String) -> Unit) {
    private var optionPicker: OptionsPickerView<String> =
        OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
            this.ok(dataList[options1])
        }
            .setContentTextSize(19)
            .isDialog(true)
            .build<String>()

    fun show() {
        optionPicker.setPicker(dataList)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0

        // Zero margins and MATCH_PARENT width let the picker span the full screen width.
        optionPicker.dialogContainerLayout.layoutParams = layoutParams
        optionPicker.dialog.window?.setGravity(Gravity.BOTTOM)
        optionPicker.dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        optionPicker.show()
    }
}
