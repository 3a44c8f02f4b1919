/*
 * Enum singleton that wraps an SLS log producer client. uploadAliLog creates the config and client
 * on first use through init, maps each LogEvent field to a named key, and queues the entry. The
 * producer then sends queued entries in the background under the limits set in init, caching them
 * in files under the app's files directory. The config and client are shared by every caller of
 * INSTANCE.
 */
package com.evsatro.util;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.evsatro.application.RunFastApplication;
import com.evsatro.model.LogEvent;

import java.io.File;

public enum  AliLogUploadUtil {
    INSTANCE;
    /**
     * Stays null until init runs, and uploadAliLog uses it as a signal to call init.
     */
    private LogProducerClient client;
    private LogProducerConfig config;
    private String STS_AK = "YOUR_ACCESS_KEY_ID";
    private String STS_SK = "YOUR_ACCESS_KEY_SECRET";


    public void uploadAliLog(LogEvent logEvent) {
        // Setup is lazy: the first upload, or any upload after setup left either field null, runs
        // init before a log is built.
        if ( this.client == null || this.config == null ) {
            init();
        }

        // Only these eight fields are mapped, so a date set on the event is not included in the
        // entry.
        Log logsItem = new Log();
        logsItem.putContent("phone_version",logEvent.getPhoneVersion());
        logsItem.putContent("phone_battery",logEvent.getPhoneBattery());
        logsItem.putContent("app_flag",logEvent.getAppFlag());
        logsItem.putContent("app_info",logEvent.getAppInfo());
        logsItem.putContent("user_tel",logEvent.getUserTel());
        logsItem.putContent("alias",logEvent.getTopics());
        logsItem.putContent("event",logEvent.getEvent());
        logsItem.putContent("time", logEvent.getTime());
        // addLog only queues the entry; the producer sends it later, once the size, count or
        // timeout condition configured in init is met.
        this.client.addLog( logsItem );
    }

    public void init() {
        // 初始化实例，logProducer 作为单实例使用
        String destFileDir = RunFastApplication.getAppInstance().getFilesDir().toString();
        File rootDir = new File(destFileDir);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        CommonUtils.tag("destFileDir",destFileDir);
        try {
            this.config = new LogProducerConfig("cn-hangzhou.log.aliyuncs.com", "keloop-cn-courier-android", "distributor", STS_AK, STS_SK);
        } catch (LogProducerException e ) {
            e.printStackTrace();
        }
        // Every setting below must be applied before the client is built at the end of this
        // method, because the client is constructed from this config.
        this.config.setTopic( "pushTopic" );
        this.config.addTag("Platform", "Android");
        // 1MB
        this.config.setPacketLogBytes(1024 * 1024);
        // 1024
        this.config.setPacketLogCount(1024);
        // 3s(packetLogBytes， packetLogCount， packetTimeout组成日志发送条件，三个条件只要有满足即可上传)
        this.config.setPacketTimeout(3000);
        // 64MB(内存中日志缓存最大值)
        this.config.setMaxBufferLimit(64 * 1024 * 1024);
        // 1
        this.config.setSendThreadCount(1);
        // 打开断点续传功能，日志先写入日志文件缓存，然后从文件中读取日志发送
        this.config.setPersistent(1);
        // 本地文件日志配置缓存存于filePath
        this.config.setPersistentFilePath(RunFastApplication.getAppInstance().getFilesDir().getAbsolutePath() + "/log.dat");
        // 设置是否将日志直接写入到磁盘
        this.config.setPersistentForceFlush(1);
        // 最多可以存放的日志缓存文件个数
        this.config.setPersistentMaxFileCount(10);
        // 设置每个缓存文件的大小，仅当将log缓存到文件时才有效。
        // 文件总大小为persistentMaxFileSize * persistentMaxFileCount
        this.config.setPersistentMaxFileSize(10 * 1024 * 1024);
        // 日志本地缓存最多保存多少条数据。
        this.config.setPersistentMaxLogCount(64 * 1024);
        // http connect 超时时间，单位：秒。
        this.config.setConnectTimeoutSec(10);
        // 日志发送超时时间，单位：秒。
        this.config.setSendTimeoutSec(10);
        // destroy回收资源时，flusher线程的最大等待时间，单位：秒。
        this.config.setDestroyFlusherWaitSec(2);
        // destroy回收资源时，sender线程的最大等待时间，单位：秒。
        this.config.setDestroySenderWaitSec(2);
        // compressType
        this.config.setCompressType(1);
        this.config.setNtpTimeOffset(3);
        // 最大日志缓存时间（单位：s，7天）
        this.config.setMaxLogDelayTime( 7 * 24 * 60 * 60);
        // 日志丢弃，配置0关闭，1开启
        this.config.setDropDelayLog(0);
        // 发送过程中遇到未认证的情况时是否丢弃缓存的日志，0为不丢弃
        this.config.setDropUnauthorizedLog(0);

        try {
            this.client = new LogProducerClient(config);
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }
}
