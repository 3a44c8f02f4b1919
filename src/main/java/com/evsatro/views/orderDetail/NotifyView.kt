/*
 * Shows the notification results of an order as four rows: SMS, voice, IM and manual. Each row
 * gets a status text and color. renderView reads the four statuses from order.over_notify_status
 * and hands each one to setNotifyViewState together with that row's right-hand text view.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.example.runfastpeisong.databinding.ViewDetailNotifyBinding
import com.evsatro.application.RunFastApplication
import com.evsatro.model.Order
import com.qpg.distributor.R

/**
 * 订单详情--通知
 *
 */
class NotifyView: FrameLayout {
    private val viewBinding = ViewDetailNotifyBinding.inflate(LayoutInflater.from(context), this, true)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun renderView(order: Order) {
        // over_notify_status may be null, so each field is read with ?. and a missing status
        // becomes "0", which shows as not notified.
        with(order.over_notify_status) {
            viewBinding.vNoteMessage.renderLeftRightView("短信", "")
            setNotifyViewState(this?.msg_status?: "0",  viewBinding.vNoteMessage.rightTextView)
            viewBinding.vNoteVoice.renderLeftRightView("语音", "")
            setNotifyViewState(this?.voice_status?: "0", viewBinding.vNoteVoice.rightTextView)
            viewBinding.vNoteIm.renderLeftRightView("IM", "")
            setNotifyViewState(this?.im_status?: "0", viewBinding.vNoteIm.rightTextView)
            viewBinding.vNoteArtificial.renderLeftRightView("人工", "")
            setNotifyViewState(this?.manual_status?: "0", viewBinding.vNoteArtificial.rightTextView)
        }
    }


    private fun setNotifyViewState(state: String, view: TextView) {
        // Only "0", "1" and "-1" are mapped; any other string leaves the text view's text and
        // color unchanged by this method.
        when(state) {
            "0" -> {
                view.text = "未通知"
                // Colors are read through the application instance's resources rather than this
                // view's own context.
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.color_333333))
            }
            "1" -> {
                view.text = "成功"
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.text_green))
            }
            "-1" -> {
                view.text = "失败"
                view.setTextColor(RunFastApplication.getAppInstance().resources.getColor(R.color.text_red))
            }

        }
    }

}
