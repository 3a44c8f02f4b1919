// Stand-in for the Aliyun SLS log producer (io.github.aliyun-sls:aliyun-log-android-sdk), which no registry
// serves: only the topic, tags and the local file matter here; nothing is sent, so the sending and buffering
// settings are accepted and unused.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String project;
    final String logstore;
    String topic;
    final Map<String, String> tags = new LinkedHashMap<>();
    String persistentFilePath;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) throws LogProducerException {
        this.project = project;
        this.logstore = logstore;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    public void setPacketLogBytes(int v) {}
    public void setPacketLogCount(int v) {}
    public void setPacketTimeout(int v) {}
    public void setMaxBufferLimit(int v) {}
    public void setSendThreadCount(int v) {}
    public void setPersistent(int v) {}
    public void setPersistentForceFlush(int v) {}
    public void setPersistentMaxFileCount(int v) {}
    public void setPersistentMaxFileSize(int v) {}
    public void setPersistentMaxLogCount(int v) {}
    public void setConnectTimeoutSec(int v) {}
    public void setSendTimeoutSec(int v) {}
    public void setDestroyFlusherWaitSec(int v) {}
    public void setDestroySenderWaitSec(int v) {}
    public void setCompressType(int v) {}
    public void setNtpTimeOffset(int v) {}
    public void setMaxLogDelayTime(int v) {}
    public void setDropDelayLog(int v) {}
    public void setDropUnauthorizedLog(int v) {}
}
