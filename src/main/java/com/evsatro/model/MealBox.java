/*
 * Holds one meal cabinet's id and name as nullable strings with getters and setters.
 */
package com.evsatro.model;

/**
 * 餐柜
 */
public class MealBox {
    private String box_id;
    private String box_name;

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }
}
