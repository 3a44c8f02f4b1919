/*
 * Plain holder for a message-notification scene: its ID, message type, scene type, notification
 * channel and description, plus a list of template data. It has no logic, and every field is read
 * and written straight through its getter and setter.
 */
package com.evsatro.transit.model;

import com.evsatro.model.TemplateData;

import java.util.List;

public class MessageTemp {
    private int scene_id;//场景id
    /**
     * Nothing here checks that a value passed to the setter is one of the listed codes, so any int
     * is stored as given.
     */
    private int message_type;//消息类型：1小程序，2公众号
    private int scene_type;//场景类型：1 订单场景
    private int touch_type;//通知类型：2 短信通知；3 微信通知 ；4 推送通知
    private String scene_desc;//场景说明
    /**
     * The getter returns the same list reference that was set, so changes made through it are
     * visible to every holder of this object; it stays null until set.
     */
    private List<TemplateData> template_data;//模板数据

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public int getScene_type() {
        return scene_type;
    }

    public void setScene_type(int scene_type) {
        this.scene_type = scene_type;
    }

    public int getTouch_type() {
        return touch_type;
    }

    public void setTouch_type(int touch_type) {
        this.touch_type = touch_type;
    }

    public String getScene_desc() {
        return scene_desc;
    }

    public void setScene_desc(String scene_desc) {
        this.scene_desc = scene_desc;
    }

    public List<TemplateData> getTemplate_data() {
        return template_data;
    }

    public void setTemplate_data(List<TemplateData> template_data) {
        this.template_data = template_data;
    }
}
