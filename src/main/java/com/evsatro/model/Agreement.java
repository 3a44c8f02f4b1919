/*
 * Holds one agreement list entry (id, title, type and update time, all strings). It implements
 * Serializable so it can be passed in an Intent or Bundle.
 */
package com.evsatro.model;

/**
 * 协议
 */
public class Agreement implements java.io.Serializable {
    private String id;
    private String title;
    /**
     * agreement_type is a raw string; nothing here maps it to a kind or validates it.
     */
    private String agreement_type;
    private String update_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAgreement_type() {
        return agreement_type;
    }

    public void setAgreement_type(String agreement_type) {
        this.agreement_type = agreement_type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
