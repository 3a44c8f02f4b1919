/*
 * Turns a JSON envelope with code, data, message and request_id into a Body whose data is a list
 * of the given class, then routes every outcome into the single onCallBack. parseNetworkResponse
 * builds the Body, onResponse decides success from its code, and onError shows a toast and reports
 * a Body with code NOT_DATA, so a subclass handles every result in one method.
 */
package com.evsatro.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.model.Body
import com.evsatro.util.ToastUtils
import com.zhy.http.okhttp.callback.Callback
import okhttp3.Call
import okhttp3.Response

abstract class EntityArrayCallBack<T>(private val clazz:Class<T>) : Callback<Body<List<T>>>() {

    companion object {
        const val NOT_DATA = -100
    }

    override fun parseNetworkResponse(response: Response?, id: Int): Body<List<T>>{

        val string = response?.body()?.string()
        val parse = JSONObject.parse(string)
        if (parse !is JSONObject){
            throw Exception("数据解析错误")
        }
        // A missing code falls back to 400, so onResponse then reports failure.
        val code = parse.getInteger("code") ?: 400

        val data = JSON.parseArray(parse["data"].toString(),clazz)
        val message = parse.getString("message")
        val request_id = parse.getString("request_id")
        return Body(code,data,message,request_id)
    }

    override fun onError(call: Call?, e: Exception?, id: Int) {
        ToastUtils.toast(e.toString())
        onCallBack(false, Body(NOT_DATA,null,e?.message.toString(),""))
    }

    /**
     * Success means exactly code 200; for example, a code of 201 or the fallback 400 gives false
     * but still passes the parsed Body.
     */
    override fun onResponse(response: Body<List<T>>?, id: Int) {
        if (response == null){
            onCallBack(false, Body(NOT_DATA,null,null,""))
        } else {
            onCallBack(response.code == 200, response)
        }
    }

    abstract fun onCallBack(isSuccess:Boolean, response: Body<List<T>>)
}
