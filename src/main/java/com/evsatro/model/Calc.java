/*
 * Serializable holder for fee and payment description strings, each documented inline.
 */
package com.evsatro.model;

import java.io.Serializable;

public class Calc implements Serializable {
    /**
     * Fixed at 1, so the serialized form stays readable across builds as long as the field changes
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;

    //费用描述
    private String fee_desc;

    //支付类型
    private String pay_type;

    //支付说明
    private String payment_type;

    //支付规则备注
    private String pay_rule;

    //余额来源描述
    private String merchant_tag;

    public String getFee_desc() {
        return fee_desc;
    }

    public void setFee_desc(String fee_desc) {
        this.fee_desc = fee_desc;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }


    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getPay_rule() {
        return pay_rule;
    }

    public void setPay_rule(String pay_rule) {
        this.pay_rule = pay_rule;
    }

    public String getMerchant_tag() {
        return merchant_tag;
    }

    public void setMerchant_tag(String merchant_tag) {
        this.merchant_tag = merchant_tag;
    }

}
