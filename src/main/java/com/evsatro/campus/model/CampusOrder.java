/*
 * Holds one order's data as a plain bean: ids of its station and of the kep it is placed at,
 * customer name, address and phone, abnormal status and description, order mark and source,
 * notification status, and the previous station and kep ids. It also holds nested Kep and Station
 * objects next to the plain id strings, a list of strings, and a UI selection flag. It implements
 * Serializable, so the whole object graph, including the nested objects and the list, goes along
 * when an order is serialized. The getters and setters do no checks or conversion.
 */
package com.evsatro.campus.model;

import java.io.Serializable;
import java.util.List;

public class CampusOrder implements Serializable {
    private String order_id;
    private String station_id;
    private String kep_id;
    private String customer_name;
    private String customer_address;
    private String customer_tel;
    private String abnormal_status;
    private String abnormal_desc;
    private String order_mark;
    private String get_name;
    /**
     * Kep is Serializable, so this reference is serialized together with the order.
     */
    private Kep kep;
    /**
     * Any object stored here must be serializable as well, or Java serialization of the order
     * throws NotSerializableException.
     */
    private Station station;

    private String notify_status;
    private String last_station_id;
    private String last_kep_id;
    private String order_from;
    /**
     * The getter and setter pass this list reference through as is, so changes made through either
     * side affect the list the order holds.
     */
    private List<String> backups;

    /**
     * 是否选中
     */
    private int isSelected = 0;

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

    public Kep getKep() {
        return kep;
    }

    public void setKep(Kep kep) {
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

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public String getNotify_status() {
        return notify_status;
    }

    public void setNotify_status(String notify_status) {
        this.notify_status = notify_status;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public List<String> getBackups() {
        return backups;
    }

    public void setBackups(List<String> backups) {
        this.backups = backups;
    }

    public String getAbnormal_desc() {
        return abnormal_desc;
    }

    public void setAbnormal_desc(String abnormal_desc) {
        this.abnormal_desc = abnormal_desc;
    }
}
