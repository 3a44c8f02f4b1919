/*
 * Log entry persisted through LitePal; extending LitePalSupport gives it save and query support,
 * with each field stored as a string column. Nothing here formats or checks the values, so callers
 * fill time, date, device and app details before saving.
 */
package com.evsatro.model;

import org.litepal.crud.LitePalSupport;

public class LogEvent extends LitePalSupport {
    /**
     * Time and date are kept as separate strings; queries by day filter on date.
     */
    private String time;
    private String date;
    private String topics;
    private String event;
    private String userTel;
    /**
     * Registration ID is kept next to the user phone number, so one row ties both to an event.
     */
    private String registrationID;
    private String appInfo;
    private String appFlag;
    private String phoneBattery;
    private String phoneVersion;
    private String deviceId;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public String getPhoneBattery() {
        return phoneBattery;
    }

    public void setPhoneBattery(String phoneBattery) {
        this.phoneBattery = phoneBattery;
    }

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
