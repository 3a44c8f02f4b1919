/*
 * Serializable record of one user's pay period within a team: start and end times, counts and
 * amounts of orders in several categories, and the user and team names. Every data field is a
 * String with a plain getter and setter, so the class does no parsing, arithmetic or validation.
 * Callers must convert counts and amounts themselves and must cope with null for any field never
 * set. No field depends on another, and the setters may be called in any order.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * 薪资记录与收入详情
 */
public class Xinzi implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving an identifier from the class
     * shape, so adding or removing accessors does not by itself break reading older serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The identifier is kept as text, and nothing here checks its format or uniqueness.
     */
    private String id;//薪资记录ID

    /**
     * Start and end times are opaque strings with no ordering enforced, so an end earlier than the
     * start is stored as given.
     */
    private String start_time;//开始时间

    private String end_time;//结束时间

    private String user_id;//用户ID

    private String team_id;//团队ID

    /**
     * Count and total are stored separately; nothing here recomputes one from the other or checks
     * that they agree.
     */
    private String order_count;//在线订单总数

    private String order_total;//在线订单总价

    /**
     * This hand-entered figure is independent of the order totals, and the class does not
     * reconcile them.
     */
    private String money;//人工录入真实线下金额

    /**
     * Each back-office delivery category below has an order count, a total and a per-order fee,
     * all strings. The class does not require the total to equal count times fee, so any such
     * check belongs to the caller.
     */
    private String dc_online_order;//后台配送线上单数

    private String dc_online_total;//后台配送线上金额

    private String dc_online_fee;//后台配送线上单价

    private String dc_fund_order;//后台配送垫单单数

    private String dc_fund_total;//后台配送垫单金额

    private String dc_fund_fee;//后台配送垫单单价

    private String dc_after_order;//后分配单单数

    private String dc_after_total;//后分配单金额

    private String dc_after_fee;//后分配单单价

    /**
     * Reassigned and run orders carry only a count and a total, with no per-order fee field.
     */
    private String repeal_order;//转单单数(分配给他，他还了)

    private String repeal_total;//转单金额

    private String transfer_order;//跑单单数

    private String transfer_total;//跑单金额

    /**
     * Overtime orders follow the same count, total and fee pattern as the delivery categories
     * above.
     */
    private String over_order;//超时单数

    private String over_total;//超时单金额

    private String over_fee;//超时单单价

    /**
     * Display names are held alongside the IDs; setting one does not update the other.
     */
    private String team_name;//团队名称

    private String user_name;//用户名

    /**
     * These online-payment figures sit apart from order_count and order_total, and the class keeps
     * both pairs without relating them.
     */
    private String online_order;//在线支付真实单数

    private String online_money;//在线支付真实单金额

    /**
     * The accessors are declared in a different order from the fields; each getter returns exactly
     * what its setter stored, or null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getDc_online_order() {
        return dc_online_order;
    }

    public void setDc_online_order(String dc_online_order) {
        this.dc_online_order = dc_online_order;
    }

    public String getDc_online_total() {
        return dc_online_total;
    }

    public void setDc_online_total(String dc_online_total) {
        this.dc_online_total = dc_online_total;
    }

    public String getDc_online_fee() {
        return dc_online_fee;
    }

    public void setDc_online_fee(String dc_online_fee) {
        this.dc_online_fee = dc_online_fee;
    }

    public String getDc_fund_order() {
        return dc_fund_order;
    }

    public void setDc_fund_order(String dc_fund_order) {
        this.dc_fund_order = dc_fund_order;
    }

    public String getDc_fund_total() {
        return dc_fund_total;
    }

    public void setDc_fund_total(String dc_fund_total) {
        this.dc_fund_total = dc_fund_total;
    }

    public String getDc_fund_fee() {
        return dc_fund_fee;
    }

    public void setDc_fund_fee(String dc_fund_fee) {
        this.dc_fund_fee = dc_fund_fee;
    }

    public String getDc_after_order() {
        return dc_after_order;
    }

    public void setDc_after_order(String dc_after_order) {
        this.dc_after_order = dc_after_order;
    }

    public String getDc_after_total() {
        return dc_after_total;
    }

    public void setDc_after_total(String dc_after_total) {
        this.dc_after_total = dc_after_total;
    }

    public String getDc_after_fee() {
        return dc_after_fee;
    }

    public void setDc_after_fee(String dc_after_fee) {
        this.dc_after_fee = dc_after_fee;
    }

    public String getRepeal_order() {
        return repeal_order;
    }

    public void setRepeal_order(String repeal_order) {
        this.repeal_order = repeal_order;
    }

    public String getRepeal_total() {
        return repeal_total;
    }

    public void setRepeal_total(String repeal_total) {
        this.repeal_total = repeal_total;
    }

    public String getTransfer_order() {
        return transfer_order;
    }

    public void setTransfer_order(String transfer_order) {
        this.transfer_order = transfer_order;
    }

    public String getTransfer_total() {
        return transfer_total;
    }

    public void setTransfer_total(String transfer_total) {
        this.transfer_total = transfer_total;
    }

    public String getOver_order() {
        return over_order;
    }

    public void setOver_order(String over_order) {
        this.over_order = over_order;
    }

    public String getOver_total() {
        return over_total;
    }

    public void setOver_total(String over_total) {
        this.over_total = over_total;
    }

    public String getOver_fee() {
        return over_fee;
    }

    public void setOver_fee(String over_fee) {
        this.over_fee = over_fee;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOnline_order() {
        return online_order;
    }

    public void setOnline_order(String online_order) {
        this.online_order = online_order;
    }

    public String getOnline_money() {
        return online_money;
    }

    public void setOnline_money(String online_money) {
        this.online_money = online_money;
    }
}
