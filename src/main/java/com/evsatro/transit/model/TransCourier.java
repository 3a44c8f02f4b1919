/*
 * Plain holder for a transfer target: a courier ID, a name and an order total, all strings with
 * matching getters and setters, each null until set because no constructor fills them.
 */
package com.evsatro.transit.model;

public class TransCourier {
    private String courier_id;//转单对象ID
    private String courier_name;//转单对象姓名
    private String order_total;

    public String getCourier_id() {
        return courier_id;
    }

    public void setCourier_id(String courier_id) {
        this.courier_id = courier_id;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }
}
