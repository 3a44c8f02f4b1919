/*
 * Holds one order in the transfer-station flow as mostly string fields, plus an int is_collect and
 * a list of Tag, each exposed through plain getters and setters. Besides the data fields it
 * carries two client-side boolean flags that screens set and read on the same instance. It
 * implements Serializable so it can be put into an Intent or Bundle whole. Tag also implements
 * Serializable, which Java serialization needs for the elements of the tags list.
 */
package com.evsatro.center.model;

import java.io.Serializable;
import java.util.List;

/**
 * 中转站订单
 */
public class CenterOrder implements Serializable {
    private String id;
    private String order_no;
    private String order_mark;
    private String order_from;
    private String order_status;
    private String status;
    private String type;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    private String merchant_name;
    private String tel;
    private String master_order_id;
    private String order_content;
    private String update_time;
    /**
     * suquence is kept as a string exactly as named; nothing here parses it or orders by it.
     */
    private String suquence;
    /**
     * is_collect is the only numeric field and reads as 0 until it is set.
     */
    private int is_collect;
    private String qr_id;
    /**
     * tags stays null until set, so code that iterates it needs a null check.
     */
    private List<Tag> tags;

    // 批量操作时是否选中
    private boolean isSelected;

    // 商户订单列表中是否展开
    private boolean isExpand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMaster_order_id() {
        return master_order_id;
    }

    public void setMaster_order_id(String master_order_id) {
        this.master_order_id = master_order_id;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSuquence() {
        return suquence;
    }

    public void setSuquence(String suquence) {
        this.suquence = suquence;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getQr_id() {
        return qr_id;
    }

    public void setQr_id(String qr_id) {
        this.qr_id = qr_id;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
