/*
 * Records an analytics event without blocking the caller. Each call queues a background task that
 * builds a LogEvent from device, app and user state and hands it to the AliLogUploadUtil
 * singleton.
 */
package com.evsatro.util;

import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.model.LogEvent;

public class AliLogSaveUtil {
    public static void saveLog(String eventName) {
        // Field gathering and upload run on a pooled thread, so saveLog returns at once and
        // callers cannot see whether the upload happened.
        ThreadManager.getThreadPollProxy().execute(() -> {
            try {
                LogEvent logEvent = new LogEvent();
                logEvent.setPhoneVersion(CommonUtils.getPhoneVersion());
                logEvent.setPhoneBattery(RunFastApplication.batteryLevel);
                logEvent.setAppFlag(CommonUtils.getAppFlag());
                logEvent.setAppInfo(CommonUtils.getAppInfo());
                logEvent.setUserTel(GlobalVariables.INSTANCE.getUserTel());
                logEvent.setTopics(GlobalVariables.INSTANCE.getAlias());
                logEvent.setEvent(eventName);
                logEvent.setTime(CommonUtils.getTime());
                logEvent.setDate(CommonUtils.getDate());
                // Any exception here, including one raised during lazy client setup, is caught and
                // dropped, so a failed log never reaches the caller.
                AliLogUploadUtil.INSTANCE.uploadAliLog(logEvent);
            } catch (Exception e) {
            }
        });
    }
}
