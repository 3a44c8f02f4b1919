// Stand-in for the Aliyun SLS log producer (io.github.aliyun-sls:aliyun-log-android-sdk), which no registry
// serves: no log service here; each log is appended as one JSON line (project, logstore, topic, tags, fields)
// to the config's persistent file.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;

public class LogProducerClient {
    private final LogProducerConfig config;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this.config = config;
    }

    public synchronized void addLog(Log log) {
        JSONObject line = new JSONObject(log.contents);
        try (FileWriter out = new FileWriter(config.persistentFilePath, true)) {
            line.put("__project__", config.project).put("__logstore__", config.logstore)
                    .put("__topic__", config.topic).put("__tags__", new JSONObject(config.tags));
            out.write(line + "\n");
        } catch (Exception ignored) {
        }
    }
}
