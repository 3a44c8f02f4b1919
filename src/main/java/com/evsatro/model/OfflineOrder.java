/*
 * Holds one offline-payment order as seven nullable strings with getters and setters, and no
 * serialization support. order_price stays text, so any sum or comparison must parse it first.
 */
package com.evsatro.model;

/**
 * 线下收款订单
 */
public class OfflineOrder {
    private String order_id;
    private String order_price;
    /**
     * over_time is kept as a string; nothing here parses it as a date or time.
     */
    private String over_time;
    /**
     * The get_name/get_address pair and the customer_name/customer_address pair are set
     * independently, so either may be null while the other is filled.
     */
    private String get_name;
    private String get_address;
    private String customer_name;
    private String customer_address;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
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
}
