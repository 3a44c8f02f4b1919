// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: registration succeeds at once, without
// a token (no server).
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {
    public static void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallBack callBack) {
        callBack.onResult(new TokenResult(null, 0));
    }
}
