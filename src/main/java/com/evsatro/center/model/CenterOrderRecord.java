/*
 * Holds one order record entry as a title, an info text and a create_time string, all kept as
 * plain strings.
 */
package com.evsatro.center.model;

/**
 * 中转站订单记录
 */
public class CenterOrderRecord {
    private String title;
    private String info;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
