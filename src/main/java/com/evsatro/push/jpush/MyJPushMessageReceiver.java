/*
 * Receives JPush operation callbacks and passes only alias results to the shared
 * TagAliasOperatorHelper, which matches them to pending requests by sequence number; other
 * callbacks keep the base receiver's behavior.
 */
package com.evsatro.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送的操作结果，别名的交给 TagAliasOperatorHelper
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
    }
}
