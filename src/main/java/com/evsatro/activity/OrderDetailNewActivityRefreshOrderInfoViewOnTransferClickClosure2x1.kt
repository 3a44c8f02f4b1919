/*
 * Handles the reply to an order-transfer request. It always closes the progress dialog first. On
 * code 200 it either asks the user to confirm the transfer rules or calls the activity's
 * transferOrder at once with the response data. A null body or any other code ends silently once
 * the dialog is closed.
 */
package com.evsatro.activity

import android.app.AlertDialog
import android.content.DialogInterface
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import okhttp3.Call

class OrderDetailNewActivityRefreshOrderInfoViewOnTransferClickClosure2x1 (private val activity: OrderDetailNewActivity) :
    JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
        activity.dismissProgressDialog()
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        activity.dismissProgressDialog()
        if (response != null) {
            if (response.getInteger("code") != null && response.getInteger("code") == 200) {
                val data = response.getJSONObject("data")
                val auto_repeal_transfer = data.getIntValue("auto_repeal_transfer")
                // A positive auto_repeal_transfer (a missing value reads as 0) means the
                // transfer_notice text must be accepted before transferOrder runs. Cancelling only
                // dismisses the dialog.
                if (auto_repeal_transfer > 0) {
                    val alertDialog = AlertDialog.Builder(activity)
                    alertDialog.setTitle("转单规则").setMessage(data.getString("transfer_notice"))
                        .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                            activity.transferOrder(data)
                        }
                        .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                        }
                    alertDialog.create()
                    alertDialog.show()
                } else {
                    activity.transferOrder(data)
                }
            }
        }
    }
}
