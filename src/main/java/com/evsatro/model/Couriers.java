/*
 * Holds a courier's id and name. CenterCourier extends this class and adds no fields of its own.
 */
package com.evsatro.model;

/**
 * 转单的配送员
 */
public class Couriers {
    private String courier_id;
    private String courier_name;

    public String getCourier_id() {
        return courier_id;
    }

    public void setCourier_id(String courier_id) {
        this.courier_id = courier_id;
    }

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }
}
