/*
 * Mutable holder for one withdrawal entry, with six String fields for account, amount, status,
 * description and creation and update times, each read and written through a same-named getter and
 * setter.
 */
package com.evsatro.model;

/**
 * 提现记录
 */
public class WithdrawRecord {
    private String account;
    private String money;
    /**
     * status is text, not a number or enum, so comparisons use string equality and must allow for
     * null.
     */
    private String status;
    private String desc;
    private String create_time;
    private String update_time;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
