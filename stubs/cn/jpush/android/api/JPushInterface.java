// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: no push server here; the calls succeed
// and the alias set is remembered in memory (tags are only ever cleared); alias results go to the app's
// JPushMessageReceiver as the SDK sends them, by broadcast.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    public static void requestPermission(Activity activity) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        result(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        result(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        result(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
    }

    private static void result(Context context, int sequence) {
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra("sequence", sequence).putExtra("error_code", 0).putExtra("alias", alias));
    }
}
