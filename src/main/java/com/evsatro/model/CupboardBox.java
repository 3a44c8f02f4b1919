package com.evsatro.model;

/**
 * Plain holder of three box-related strings with getter and setter pairs; nothing is parsed or
 * checked.
 */
public class CupboardBox {

    private String box_size;
    private String box_num;
    private String box_size_name;

    public String getBox_size() {
        return box_size;
    }

    public void setBox_size(String box_size) {
        this.box_size = box_size;
    }

    public String getBox_num() {
        return box_num;
    }

    public void setBox_num(String box_num) {
        this.box_num = box_num;
    }

    public String getBox_size_name() {
        return box_size_name;
    }

    public void setBox_size_name(String box_size_name) {
        this.box_size_name = box_size_name;
    }
}
