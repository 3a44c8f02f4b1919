/*
 * Mutable record of one reward or penalty entry that implements Serializable, so a whole instance
 * can be passed through Java serialization, for example as an Android Intent or Bundle extra. All
 * sixteen fields are Strings, including the amount, the creation time and the flag-like can_appeal
 * and show_order, so callers parse or compare them as text themselves. Each getter returns its
 * field as stored and each setter overwrites it, with no checks.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * 奖惩记录
 */
public class RewardPunishLog implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it, and bytes written under the earlier shape then fail to
     * deserialize.
     */
    private String log_id;
    private String type;
    private String type_desc;
    /**
     * The amount is text, so signs and decimal places arrive exactly as received and any
     * arithmetic needs parsing first.
     */
    private String money;
    private String desc;
    private String comment;
    private String trade_no;
    private String create_time;
    private String can_appeal;
    private String show_order;
    /**
     * The get_ fields and the customer_ fields form two parallel contact groups of name, phone and
     * address; their getters keep the field names, which yields getGet_name, getGet_tel and
     * getGet_address.
     */
    private String get_name;
    private String get_tel;
    private String get_address;
    private String customer_name;
    private String customer_tel;
    private String customer_address;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCan_appeal() {
        return can_appeal;
    }

    public void setCan_appeal(String can_appeal) {
        this.can_appeal = can_appeal;
    }

    public String getShow_order() {
        return show_order;
    }

    public void setShow_order(String show_order) {
        this.show_order = show_order;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_tel() {
        return get_tel;
    }

    public void setGet_tel(String get_tel) {
        this.get_tel = get_tel;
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
}
