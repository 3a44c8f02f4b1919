// Stand-in for the Aliyun SLS log producer (io.github.aliyun-sls:aliyun-log-android-sdk), which no registry
// serves: one log's fields.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    final Map<String, String> contents = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        contents.put(key, value);
    }
}
