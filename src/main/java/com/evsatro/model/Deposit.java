/*
 * Holds one deposit payment record. type is a code and type_desc is its readable label; the
 * deposit amount, the description and create_time are all strings, so the amount must be parsed
 * before any arithmetic.
 */
package com.evsatro.model;

/**
 * 保证金缴纳记录
 */
public class Deposit {
    private String type;
    private String type_desc;
    private String deposit;
    private String desc;
    private String create_time;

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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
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
