// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push), which no registry serves: no push server
// here; alias calls succeed at once and the aliases are remembered in memory.
package com.alibaba.sdk.android.push;

import java.util.LinkedHashSet;
import java.util.Set;

public class CloudPushService {
    private final Set<String> aliases = new LinkedHashSet<>();

    public synchronized void addAlias(String alias, CommonCallback callback) {
        aliases.add(alias);
        callback.onSuccess(alias);
    }

    /** alias 为 null 时删除全部别名 */
    public synchronized void removeAlias(String alias, CommonCallback callback) {
        if (alias == null) aliases.clear();
        else aliases.remove(alias);
        callback.onSuccess(alias);
    }

    public synchronized void listAliases(CommonCallback callback) {
        callback.onSuccess(String.join(",", aliases));
    }
}
