// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: no push server here; the calls succeed
// and the alias set is remembered in memory (tags are only ever cleared).
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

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
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** 结果本应送到 JPushMessageReceiver，应用没有这个接收器，所以没有回应 */
    public static void getAlias(Context context, int sequence) {
    }

    public static void cleanTags(Context context, int sequence) {
    }
}
