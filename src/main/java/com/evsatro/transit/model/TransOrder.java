/*
 * Describes one waybill in the transfer-order flow: customer contact details, pickup name,
 * abnormal status, mark, the current and previous site and courier IDs, and a nested site record.
 * It implements Serializable so that whole instances can be put into an Intent or Bundle.
 * isSelected carries list-selection state alongside the data. Every field is a plain value with a
 * getter and setter and no validation.
 */
package com.evsatro.transit.model;

import java.io.Serializable;

/**
 * desc:转单
 */
public class TransOrder implements Serializable{
    /**
     * order_id : 5
     * get_name : 取货点1
     * abnormal_status : 1
     * kep_id : 1
     * kep : {"kep_id":"1","kep_name":"站点1"}
     * order_mark : 0
     */
    private String order_id;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    private String get_name;
    /**
     * Held as a string, so comparisons against status codes must use equals or parse it first, not
     * ==.
     */
    private String abnormal_status;
    private String kep_id;
    private String order_mark;
    /**
     * Null until set, so code reading getKep().getKep_name() has to check for that first.
     */
    private KepBean kep;
    private String last_station_id;//	转单前站点ID
    private String last_kep_id;//	转单前快递员ID
    /**
     * Starts at 0 for every new instance; because it is serialized along with the other fields, a
     * chosen state survives being passed in a Bundle.
     */
    private int isSelected =0;//默认取消选择 0、选择1
    private String station_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getKep_id() {
        return kep_id;
    }

    public void setKep_id(String kep_id) {
        this.kep_id = kep_id;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(String abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public KepBean getKep() {
        return kep;
    }

    public void setKep(KepBean kep) {
        this.kep = kep;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getLast_station_id() {
        return last_station_id;
    }

    public void setLast_station_id(String last_station_id) {
        this.last_station_id = last_station_id;
    }

    public String getLast_kep_id() {
        return last_kep_id;
    }

    public void setLast_kep_id(String last_kep_id) {
        this.last_kep_id = last_kep_id;
    }

    /**
     * As a non-static inner class, each KepBean needs an enclosing TransOrder to be created
     * (outer.new KepBean()), and serializing a KepBean also writes out that enclosing TransOrder.
     */
    public class KepBean implements Serializable {
        /**
         * kep_id : 1
         * kep_name : 站点1
         */

        private String kep_id;
        private String kep_name;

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
}
