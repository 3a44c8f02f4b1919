/*
 * Serializable container joining one TuanduiInfo with a list of TuanduiMerchant entries; both
 * fields start null, and the accessors store and return the given references unchanged.
 */
package com.evsatro.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 团队数据
 */
public class Tuanduidata implements Serializable {
    private static final long serialVersionUID = 1L;
    private TuanduiInfo info;
    /**
     * This field is declared as ArrayList, not List, so the setter accepts only that
     * implementation.
     */
    private ArrayList<TuanduiMerchant> merchant;

    public TuanduiInfo getInfo() {
        return info;
    }

    public void setInfo(TuanduiInfo info) {
        this.info = info;
    }

    public ArrayList<TuanduiMerchant> getMerchant() {
        return merchant;
    }

    public void setMerchant(ArrayList<TuanduiMerchant> merchant) {
        this.merchant = merchant;
    }

}
