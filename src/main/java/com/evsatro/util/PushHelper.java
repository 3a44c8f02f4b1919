/*
 * Fetches a push alias from the server and registers it. On a code 200 reply, the alias is stored
 * in shared preferences, in GlobalVariables and as the push topic; network errors and malformed
 * replies are ignored.
 */
package com.evsatro.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.push.PushUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;

public enum PushHelper {

	INSTANCE;

	public void setTags() {
		GetBuilder builder = OkHttpUtils.get().url(UrlConstants.GET_COURIER_ALIAS_TOPIC)
				.headers(CommonUtils.getHeader());
		builder.build().execute(new JSONCallBack() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(JSONObject response, int id) {
				try {
					if (response.getIntValue("code") == 200) {
						JSONObject data = response.getJSONObject("data");
						// jpush.alias is a JSON array string and only its first entry is used,
						// e.g. ["a1","b2"] gives a1. A missing field or an empty array throws into
						// the ignored catch.
						String alias = JSON.parseArray(data.getJSONObject("jpush").getString("alias"), String.class).get(0);
						SharedPreferenceUtil.putString("alias", alias);
						GlobalVariables.INSTANCE.setAlias(alias);
						PushUtils.INSTANCE.setTopic(RunFastApplication.getAppInstance(), alias);
					}
				} catch (Exception ignore) {
				}
			}
		});
	}

}
