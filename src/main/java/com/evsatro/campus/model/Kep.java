/*
 * Holds the id and display name of one kep as a Serializable bean, so it can be stored inside a
 * serialized CampusOrder.
 */
package com.evsatro.campus.model;

import java.io.Serializable;

public class Kep implements Serializable {
    private String kep_id;
    private String kep_name;

    public Kep() {
    }

    /**
     * The arguments are id first and then name, even though the body assigns the name first.
     */
    public Kep(String kep_id, String kep_name) {
        this.kep_name = kep_name;
        this.kep_id = kep_id;
    }

    public String getKep_id() {
        return kep_id;
    }

    public void setKep_id(String kep_id) {
        this.kep_id = kep_id;
    }

    public String getKep_name() {
        return kep_name;
    }

    public void setKep_name(String kep_name) {
        this.kep_name = kep_name;
    }
}
