/*
 * Serializable record of one order exception: status text, creation time, description, and the
 * name and phone of the person involved, held in the nested RoleInfo.
 */
package com.evsatro.transit.model;

import java.io.Serializable;

/**
 * 订单异常记录
 */
public class Abnormal_log implements Serializable {
    /**
     * Status and creation time are kept as the raw strings received; nothing here parses or checks
     * them.
     */
    private String abnormal_status;
    private String create_time;
    private String desc;
    private RoleInfo role_info;

    public String getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(String abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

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

    public RoleInfo getRole_info() {
        return role_info;
    }

    public void setRole_info(RoleInfo role_info) {
        this.role_info = role_info;
    }

    /**
     * Must itself be Serializable, because Abnormal_log holds one in a field, and serializing the
     * outer object would otherwise throw NotSerializableException.
     */
    public static class RoleInfo implements Serializable {
        private String name;
        private String tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
