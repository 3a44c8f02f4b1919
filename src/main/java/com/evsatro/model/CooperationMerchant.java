/*
 * Holds one cooperating team's row: id, name, phone, address, appeal status and a selected marker.
 * All are nullable strings with getters and setters, and the class has no serialization support.
 */
package com.evsatro.model;

/**
 * 合作团队
 */
public class CooperationMerchant {
    private String team_id;
    private String team_name;
    private String tel;
    private String address;
    private String appeal_status;
    /**
     * selected is a string, not a boolean, so checking it means comparing text. The values that
     * count as selected are not defined in this class.
     */
    private String selected;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAppeal_status() {
        return appeal_status;
    }

    public void setAppeal_status(String appeal_status) {
        this.appeal_status = appeal_status;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
