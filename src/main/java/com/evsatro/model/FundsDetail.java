/*
 * Holds one line of a funds statement. money is a double and can be used in arithmetic directly,
 * while balance, like the other fields, stays a string as received. type and trade_no are kept as
 * given, with no check on their values.
 */
package com.evsatro.model;

/**
 * 资金明细
 */
public class FundsDetail {
    private String title;
    /**
     * Unlike balance, this is numeric, so a missing value reads as 0.0 rather than null.
     */
    private double money;
    private String balance;
    private String type;
    private String trade_no;
    private String desc;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
