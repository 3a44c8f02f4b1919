/*
 * Serializable holder shaped like MerchantCalcDesc: a description string plus a CalcDetail list,
 * both null until set and returned by reference.
 */
package com.evsatro.model;

import java.io.Serializable;
import java.util.List;

public class RunCalcDesc implements Serializable{
	private String calc_type_desc;
	private List<CalcDetail> calc_detail;
	public String getCalc_type_desc() {
		return calc_type_desc;
	}
	public void setCalc_type_desc(String calc_type_desc) {
		this.calc_type_desc = calc_type_desc;
	}
	public List<CalcDetail> getCalc_detail() {
		return calc_detail;
	}
	public void setCalc_detail(List<CalcDetail> calc_detail) {
		this.calc_detail = calc_detail;
	}

}
