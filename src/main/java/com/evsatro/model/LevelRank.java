/*
 * Holds one row of the ranking that RankingActivity parses from the "list" array. value carries no
 * unit; RankingActivity's withUnit appends one for display.
 */
package com.evsatro.model;

/**
 * 等级排行
 */
public class LevelRank {
    private String user_name;
    private String photo;
    private String value;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
