/*
 * Holds a notification state as two strings, a status value and its description, with a
 * no-argument constructor and one that sets both.
 */
package com.evsatro.campus.model;

/**
 * 通知状态
 */
public class Notify {
    private String status;
    private String desc;

    public Notify() {
    }

    public Notify(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
