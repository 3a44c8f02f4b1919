/*
 * Holds one custom order field as three strings, type, name and value, each read and written
 * through plain getters and setters.
 */
package com.evsatro.model;

/**
 * 订单自定义字段
 */
public class ExpandInfo<T> {
    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
