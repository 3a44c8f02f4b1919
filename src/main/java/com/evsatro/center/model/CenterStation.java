/*
 * Holds one station entry as six nullable strings with getters and setters. It implements neither
 * Parcelable nor Serializable, so it cannot be put into an Intent extra as a whole.
 */
package com.evsatro.center.model;

/**
 * 中转站站点
 */
public class CenterStation {
    private String site_id;
    private String site_name;
    private String site_address;
    /**
     * surplus, accept_num and transfer_confirm are all kept as strings; nothing here parses or
     * validates them.
     */
    private String surplus;
    private String accept_num;
    private String transfer_confirm;

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_address() {
        return site_address;
    }

    public void setSite_address(String site_address) {
        this.site_address = site_address;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(String accept_num) {
        this.accept_num = accept_num;
    }

    public String getTransfer_confirm() {
        return transfer_confirm;
    }

    public void setTransfer_confirm(String transfer_confirm) {
        this.transfer_confirm = transfer_confirm;
    }
}
