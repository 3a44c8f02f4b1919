// Stand-in for JPush's JPushMessageReceiver (cn.jiguang.sdk:jpush), which no registry serves: the SDK's results reach
// the app's subclass (declared in the manifest for RECEIVE_MESSAGE) as a broadcast JPushInterface sends; only alias
// results are sent here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("sequence", 0),
                intent.getIntExtra("error_code", 0), intent.getStringExtra("alias")));
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
