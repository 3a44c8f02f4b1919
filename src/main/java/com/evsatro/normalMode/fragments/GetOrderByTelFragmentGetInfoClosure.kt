/*
 * Handles the user-info response: on code 200 it saves the user globally and in preferences, then
 * runs the optional success callback.
 */
package com.evsatro.normalMode.fragments

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.model.User
import com.evsatro.util.SharedPreferenceUtil
import okhttp3.Call

class GetOrderByTelFragmentGetInfoClosure(private val success: (() -> Unit)?) : JSONCallBack() {
    override fun onError(call: Call, e: Exception, id: Int) {

    }


    override fun onResponse(response: JSONObject?, id: Int) {
        if (response == null) {
            return
        }
        // Errors, a null body and codes other than 200 all return quietly without calling success.
        // The raw data string is stored, not a new serialisation of the parsed object.
        if (response.getIntValue("code") == 200) {
            GlobalVariables.user = JSON.parseObject(response.getString("data"), User::class.java)
            GlobalVariables.userTel = GlobalVariables.user.tel
            SharedPreferenceUtil.putString("user",response.getString("data"))
            SharedPreferenceUtil.putString("state",GlobalVariables.user.state)
            success?.invoke()
        }
    }
}
