/*
 * Holds the transfer settings JSON for the transfer screens and submits transfer requests.
 * transfer first checks whether open_transfer_fee equals 1. If it does, it shows a TransferDialog
 * and posts only once the dialog reports a fee; otherwise it posts at once with an empty fee.
 * postTransfer sends the request, reports success or failure through the callback, and on success
 * broadcasts a transfer-finished event.
 */
package com.evsatro.normalMode.activities

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.fragments.TransferCourierFragment
import com.evsatro.util.CommonUtils
import com.evsatro.views.TransferDialog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

class TransferActivityViewModel : ViewModel() {
    var transferData = ""

    fun transfer(context: FragmentActivity, transfer_id: String, order_id: String,group_id:String="", callBack:(Boolean)->Unit){
        // With no transfer settings nothing is sent and callBack is never invoked, so a caller
        // waiting on it gets no answer.
        if(transferData.isEmpty())return
        val transferObj = JSON.parseObject(transferData)
        if(transferObj.getIntValue("open_transfer_fee")==1){
            val transferDialog = TransferDialog()
            transferDialog.transferData = transferObj
            // The value the dialog passes is converted to a string and sent as the fee. The
            // request is posted only if the dialog calls this listener.
            transferDialog.transferListener = {
                postTransfer(transfer_id,order_id,group_id,callBack,it.toString())
            }
            transferDialog.show(context.supportFragmentManager,  "transfer")
        }else{
            postTransfer(transfer_id,order_id,group_id,callBack)
        }
    }

    /**
     * Every parameter is sent even when empty. For example, a courier transfer that uses the
     * default group_id posts group_id as "" with fee "" when no dialog was shown.
     */
    private fun postTransfer(transferId:String, orderId:String, groupId:String, callBack:(Boolean)->Unit,fee:String="") {
        OkHttpUtils
            .post()
            .url(UrlConstants.TRANSFER)
            .headers(CommonUtils.getHeader())
            .tag(TransferCourierFragment::class.java)
            .addParams("transfer_id", transferId)
            .addParams("order_id", orderId)
            .addParams("group_id",groupId)
            .addParams("fee",fee)
            .addParams("courier_tag","${GlobalVariables.longitude},${GlobalVariables.latitude}")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    callBack.invoke(false)
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: String, id: Int) {
                    val json = JSON.parseObject(response)
                    if (json.getIntValue("code") != 200) {
                        CommonUtils.toast(json.getString("message"))
                        callBack.invoke(false)
                    } else {
                        // On success the code shows a toast, then posts
                        // OrderInfoNorFragment.transferFinish, then invokes callBack(true). Both
                        // failure paths show a toast and pass false instead.
                        CommonUtils.toast("转单成功")
                        EventBus.getDefault().post(MessageEvent("OrderInfoNorFragment.transferFinish"))
                        callBack.invoke(true)
                    }
                }
            })
    }
}
