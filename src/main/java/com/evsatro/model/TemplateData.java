/*
 * Mutable holder for one message template: an id, its text content and an int selection flag, each
 * read and written through a plain getter and setter.
 */
package com.evsatro.model;

/**
 * 消息模板
 */
public class TemplateData {
    private String id;
    private String content;
    private int isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
