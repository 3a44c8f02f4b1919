/*
 * Holds one log entry about an order as plain values. It records when the entry was made and for
 * which role, a description and related id, a contact, a deduct flag, and old and new pairs for
 * pay fee, merchant pay fee, distance, get address and tag, and customer address and tag. Every
 * getter returns its field as set and every setter stores its argument unchanged, so no check,
 * conversion or default is applied beyond Java's own.
 */
package com.evsatro.normalMode.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written and read back with Java serialization.
 * Since all fields are Strings or an int, they take part without extra code. No serialVersionUID
 * is declared, so the JVM derives one from the class shape, and adding or removing a field changes
 * it.
 */
public class Abnormal_order_log implements Serializable {

   /**
    * The timestamp is kept as text and nothing here parses or checks it, so any ordering by it
    * depends on the string the caller supplied.
    */
   private String create_time;
   private String desc;
   private String relate_id;
   private String role;

    /**
     * Fees are Strings, so nothing here sums or compares them; any arithmetic must parse them
     * first and handle null or blank values.
     */
    private String new_pay_fee;
    private String old_pay_fee;

    private String new_merchant_pay_fee;
    private String old_merchant_pay_fee;

    /**
     * Old and new values sit side by side so one entry can describe a change, but nothing here
     * requires both halves of a pair to be set.
     */
    private String new_distance;
    private String old_distance;

    /**
     * new_customer_tag is declared apart from its partner old_customer_tag, which appears further
     * down; they pair by name only.
     */
    private String new_customer_tag;
    private String old_get_address;
    private String new_get_address;
    private String old_get_tag;
    private String new_get_tag;
    private String old_customer_address;
    private String new_customer_address;
    private String old_customer_tag;

    private String contact_name;
    private String contact_tel;
    /**
     * As an int it reads 0 when never set, while every String field here reads null.
     */
    private int is_deduct;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(String relate_id) {
        this.relate_id = relate_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getNew_pay_fee() {
        return new_pay_fee;
    }

    public void setNew_pay_fee(String new_pay_fee) {
        this.new_pay_fee = new_pay_fee;
    }

    public String getOld_pay_fee() {
        return old_pay_fee;
    }

    public void setOld_pay_fee(String old_pay_fee) {
        this.old_pay_fee = old_pay_fee;
    }

    public String getNew_merchant_pay_fee() {
        return new_merchant_pay_fee;
    }

    public void setNew_merchant_pay_fee(String new_merchant_pay_fee) {
        this.new_merchant_pay_fee = new_merchant_pay_fee;
    }

    public String getOld_merchant_pay_fee() {
        return old_merchant_pay_fee;
    }

    public void setOld_merchant_pay_fee(String old_merchant_pay_fee) {
        this.old_merchant_pay_fee = old_merchant_pay_fee;
    }

    public String getNew_distance() {
        return new_distance;
    }

    public void setNew_distance(String new_distance) {
        this.new_distance = new_distance;
    }

    public String getOld_distance() {
        return old_distance;
    }

    public void setOld_distance(String old_distance) {
        this.old_distance = old_distance;
    }

    public String getNew_customer_tag() {
        return new_customer_tag;
    }

    public void setNew_customer_tag(String new_customer_tag) {
        this.new_customer_tag = new_customer_tag;
    }

    public String getOld_get_address() {
        return old_get_address;
    }

    public void setOld_get_address(String old_get_address) {
        this.old_get_address = old_get_address;
    }

    public String getNew_get_address() {
        return new_get_address;
    }

    public void setNew_get_address(String new_get_address) {
        this.new_get_address = new_get_address;
    }

    public String getOld_get_tag() {
        return old_get_tag;
    }

    public void setOld_get_tag(String old_get_tag) {
        this.old_get_tag = old_get_tag;
    }

    public String getNew_get_tag() {
        return new_get_tag;
    }

    public void setNew_get_tag(String new_get_tag) {
        this.new_get_tag = new_get_tag;
    }

    public String getOld_customer_address() {
        return old_customer_address;
    }

    public void setOld_customer_address(String old_customer_address) {
        this.old_customer_address = old_customer_address;
    }

    public String getNew_customer_address() {
        return new_customer_address;
    }

    public void setNew_customer_address(String new_customer_address) {
        this.new_customer_address = new_customer_address;
    }

    public String getOld_customer_tag() {
        return old_customer_tag;
    }

    public void setOld_customer_tag(String old_customer_tag) {
        this.old_customer_tag = old_customer_tag;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    /**
     * Returns 0 for an entry whose flag was never assigned, so 0 cannot be told apart from an
     * explicit 0.
     */
    public int getIs_deduct() {
        return is_deduct;
    }

    public void setIs_deduct(int is_deduct) {
        this.is_deduct = is_deduct;
    }
}
