/*
 * Flat, mutable row holding an organisation unit's name, level and three estimate counts. All are
 * Strings, with no nesting and no BaseEntity parent.
 */
package com.talsaria.ui.entity;

public class DfhOrgEntity {
	private String unitCode;
	private String orgName;
	private String orgLevel;//机构级别
	private String todayPredfh;//当日预计数
	private String todayEffectPredfh;//当日预计有效单
	private String yearEffectPredfh;//年预计有效单
	public String getUnitCode() {
		return unitCode;
	}
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getOrgLevel() {
		return orgLevel;
	}
	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}
	/**
	 * The getters appear in a different order from the fields. Each is a plain read, so nothing
	 * ties the effective counts to the totals.
	 */
	public String getTodayEffectPredfh() {
		return todayEffectPredfh;
	}
	public void setTodayEffectPredfh(String todayEffectPredfh) {
		this.todayEffectPredfh = todayEffectPredfh;
	}
	public String getTodayPredfh() {
		return todayPredfh;
	}
	public void setTodayPredfh(String todayPredfh) {
		this.todayPredfh = todayPredfh;
	}
	public String getYearEffectPredfh() {
		return yearEffectPredfh;
	}
	public void setYearEffectPredfh(String yearEffectPredfh) {
		this.yearEffectPredfh = yearEffectPredfh;
	}
	
}
