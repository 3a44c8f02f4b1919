/*
 * Handles one reply to a check on whether a locker door has opened. A failure or a null reply
 * dismisses the progress dialog and shows a network toast, and a non-200 code shows the server's
 * message. In data, an operate_result of "1" dismisses the dialog, refreshes the orders and
 * disposes loopDisposable, while "0" asks the user to retry and also disposes it.
 */
package com.evsatro.normalMode.fragments

import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.util.CommonUtils
import okhttp3.Call

class OrdersFragmentLoopCheckResultOnNextClosure1x1 internal constructor(
    private val fragment: OrdersFragment
) : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
        fragment.dismissProgressDialog()
        CommonUtils.toast("网络异常")
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response == null) {
            fragment.dismissProgressDialog()
            CommonUtils.toast("网络异常")
            return
        }
        if (response.getIntValue("code") != 200) {
            CommonUtils.toast(response.getString("message"))
            fragment.dismissProgressDialog()
        } else {
            val obj = response.getJSONObject("data")
            val operateResult = obj.getString("operate_result")
            // Any other operate_result leaves the dialog open and loopDisposable alive.
            if (operateResult == "1") {
                //开箱成功
                fragment.dismissProgressDialog()
                //通知更新订单状态
                fragment.onRefresh()
                if (fragment.loopDisposable != null)
                    fragment.loopDisposable!!.dispose()
            }
            if (operateResult == "0") {
                //开箱失败
                //需要重试
                CommonUtils.toast("打开柜门失败，请重试")
                fragment.dismissProgressDialog()
                if (fragment.loopDisposable != null)
                    fragment.loopDisposable!!.dispose()
            }
        }
    }

}
