/*
 * Describes a station by id and name, along with a list of Kep entries and a Stat block of counts.
 * Implementing Serializable lets a Station go into an Intent or Bundle. The two-argument
 * constructor sets only the id and the name, leaving keps and stat null.
 */
package com.evsatro.campus.model;

import java.io.Serializable;
import java.util.List;

/**
 * 站点
 */
public class Station implements Serializable {
    private String station_id;
    private String station_name;
    /**
     * Stays null unless it is set or filled by whatever builds the object.
     */
    private List<Kep> keps;
    private Stat stat;

    public Station() {
    }

    public Station(String station_id, String station_name) {
        this.station_id = station_id;
        this.station_name = station_name;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public List<Kep> getKeps() {
        return keps;
    }

    public void setKeps(List<Kep> keps) {
        this.keps = keps;
    }

    public Stat getStat() {
        return stat;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    /**
     * Two counts kept as strings, just as received, so callers must parse them before doing any
     * arithmetic.
     */
    public static class Stat implements Serializable {
        private String wait_get_count;
        private String get_count;

        public String getWait_get_count() {
            return wait_get_count;
        }

        public void setWait_get_count(String wait_get_count) {
            this.wait_get_count = wait_get_count;
        }

        public String getGet_count() {
            return get_count;
        }

        public void setGet_count(String get_count) {
            this.get_count = get_count;
        }
    }
}
