/*
 * Mutable data holder for one nearby team entry, with fields reached only through getters and
 * setters whose names keep the field's underscores, such as getTeam_id for team_id.
 */
package com.evsatro.model;

/**
 * 附近团队
 */
public class NearbyTeam {
    private String team_id;
    private String team_name;
    private String photo;
    private String address;
    /**
     * Both counts are held as text, so any sum or comparison must parse them first and allow for a
     * null or non-numeric value.
     */
    private String merchant_count;
    private String courier_count;
    /**
     * A primitive int, so an instance whose setter was never called reads 0 rather than null.
     */
    private int connected;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMerchant_count() {
        return merchant_count;
    }

    public void setMerchant_count(String merchant_count) {
        this.merchant_count = merchant_count;
    }

    public String getCourier_count() {
        return courier_count;
    }

    public void setCourier_count(String courier_count) {
        this.courier_count = courier_count;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }
}
