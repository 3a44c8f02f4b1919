/*
 * Serializable holder for a discount type code with its name and description.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * With the warning suppressed, the JVM derives serialVersionUID from the class shape, so adding or
 * renaming a field breaks reading previously serialized data.
 */
@SuppressWarnings("serial")
public class CalcDetail implements Serializable {
    //折扣类型
    private int calc_type;

    //名称
    private String calc_name;

    //描述
    private String calc_desc;

    public int getCalc_type() {
        return calc_type;
    }

    public void setCalc_type(int calc_type) {
        this.calc_type = calc_type;
    }

    public String getCalc_name() {
        return calc_name;
    }

    public void setCalc_name(String calc_name) {
        this.calc_name = calc_name;
    }

    public String getCalc_desc() {
        return calc_desc;
    }

    public void setCalc_desc(String calc_desc) {
        this.calc_desc = calc_desc;
    }
}
