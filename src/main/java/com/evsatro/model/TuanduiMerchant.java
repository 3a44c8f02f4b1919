/*
 * Holds a merchant's id and name. It implements Serializable so it can be put into an Intent or
 * Bundle whole.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * 团队商户
 */
public class TuanduiMerchant implements Serializable {
    private String merchant_id;
    private String merchant_name;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }
}
