/*
 * When the push config response is non-null and its code is 200, turns its "data" object into a
 * JSON string. It stores that string both in the global variables and under the "pushConfig"
 * preference, so the in-memory copy and the saved copy match. Errors and other codes change
 * nothing.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

class NormalModeActivityPushConfigClosure : JSONCallBack() {
    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response != null) {
            val code = response.getIntValue("code")
            if (code == 200) {
                GlobalVariables.setPushConfig(response.getJSONObject("data").toJSONString())
                SharedPreferenceUtil.putString("pushConfig", response.getJSONObject("data").toJSONString())
            }
        }
    }
}
