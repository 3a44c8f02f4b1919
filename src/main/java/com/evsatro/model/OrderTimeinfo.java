/*
 * Holds one timeline entry as four strings (time, name, tel and title) with getters and setters.
 * time stays text, and nothing here sorts entries by it.
 */
package com.evsatro.model;

/**
 * 订单配送路线节点
 */
public class OrderTimeinfo {
    private String time;
    private String name;
    private String tel;
    private String title;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
