/*
 * Holds one collected-payment entry: the team name, the merchant name and the order total. The
 * total is kept as a string, so it must be parsed before any sum is computed.
 */
package com.evsatro.model;

/**
 * 代收款项
 */
public class DaiShou {
    private String team_name;
    private String merchant_name;
    private String order_total;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }
}
