/*
 * Handles each reply of a repeated result check for SearchOrderActivity. A network error or a
 * non-200 code shows a toast and closes the progress dialog. An operate_result of "1" refreshes
 * the order list, and "0" reports that the cupboard door failed to open. Either of those results
 * also ends the polling by disposing activity.loopDisposable.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.util.CommonUtils

import okhttp3.Call

class SearchOrderActivityLoopCheckResultOnNextClosure1x1(private val activity: SearchOrderActivity) : JSONCallBack() {
    override fun onError(call: Call, e: Exception, id: Int) {
        activity.dismissProgressDialog()
        CommonUtils.toast("网络异常")
    }

    override fun onResponse(response: JSONObject, id: Int) {
        val code = response.getIntValue("code")
        // Neither this branch nor onError disposes loopDisposable, so the loop is left as it is.
        if (code != 200) {
            CommonUtils.toast(response.getString("message"))
            activity.dismissProgressDialog()
        } else {
            val data = response.getJSONObject("data")
            val operate_result = data.getString("operate_result")
            if (operate_result == "1") {
                activity.dismissProgressDialog()
                activity.searchOrders()
                if (activity.loopDisposable != null) {
                    activity.loopDisposable!!.dispose()
                }
            }
            // Any other operate_result value does nothing here: the dialog stays open and
            // loopDisposable is not disposed.
            if (operate_result == "0") {
                CommonUtils.toast("打开柜门失败，请重试")
                activity.dismissProgressDialog()
                if (activity.loopDisposable != null) {
                    activity.loopDisposable!!.dispose()
                }
            }
        }
    }
}
