/*
 * Base callback that parses the response body into a fastjson JSONObject; subclasses implement
 * only onError and onResponse.
 */
package com.evsatro.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 返回内容解析为JSONObject，不是JSON对象时走onError
 */
public abstract class JSONCallBack extends Callback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        // When parsing yields null, throwing here sends the call to onError instead of passing
        // null to onResponse.
        JSONObject json = JSON.parseObject(response.body().string());
        if (json == null) {
            throw new JSONException("empty response");
        }
        return json;
    }
}
