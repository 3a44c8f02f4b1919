/*
 * Option button holding its text and a selected flag stored as an int, which is 0 until set.
 */
package com.evsatro.transit.model;

/**
 * 选项按钮
 */
public class FrameOptionBean {
    private String s;
    private int isSelected;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
