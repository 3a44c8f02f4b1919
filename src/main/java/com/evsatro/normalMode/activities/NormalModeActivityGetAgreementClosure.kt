/*
 * Handles the agreement list response by joining every agreement's update time into one
 * comma-separated key. It compares that key with the one saved under "agreement_time", so
 * agreements are handled only when the key has changed. If isShowConnect is true, the agreement
 * dialog is shown and the key is saved from its callback. Otherwise the activity asks again with
 * true.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.model.Agreement
import com.evsatro.util.DialogUtils
import com.evsatro.util.SharedPreferenceUtil
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class NormalModeActivityGetAgreementClosure(
    private val isShowConnect: Boolean,
    private val activity: NormalModeActivity
) : StringCallback() {
    override fun onResponse(response: String, id: Int) {
        val jsonObject = JSONObject.parseObject(response)
        val jsonArray = jsonObject.getJSONArray("data")
        val list: List<Agreement> = jsonArray.toJavaList(Agreement::class.java)
        if (list.isNotEmpty()) {
            val update_times = list.map { it.update_time }
            //协议更新时间
            val agreement_time = SharedPreferenceUtil.getString("agreement_time")
            // On the first run the key is stored here, but agreement_time still holds the empty
            // value read above. The check below therefore does not return, and the agreements are
            // still handled.
            if (agreement_time.isEmpty()) SharedPreferenceUtil.putString(
                "agreement_time",
                update_times.joinToString(",") { it }
            )

            // For example, update times "a" and "b" give the key "a,b". If "a,b" is already saved,
            // nothing happens.
            if (agreement_time == update_times.joinToString(",") { it }) return

            if (isShowConnect)
                DialogUtils.showAgreement(
                    list,
                    activity, true
                ) {
                    SharedPreferenceUtil.putString(
                        "agreement_time",
                        update_times.joinToString(",") { it })
                }
            else activity.getAgreement(true)
        }

    }

    override fun onError(call: Call?, e: Exception?, id: Int) {
    }
}
