// Stand-in for MiPush (Xiaomi's local jar), which no registry serves: no push server here; the calls succeed
// and the user accounts set are remembered in memory.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MiPushClient {
    static final Set<String> userAccounts = new LinkedHashSet<>();

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        userAccounts.add(userAccount);
    }

    public static synchronized void unsetUserAccount(Context context, String userAccount, String category) {
        userAccounts.remove(userAccount);
    }
}
