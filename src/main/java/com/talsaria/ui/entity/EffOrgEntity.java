/*
 * Plain record for one child organisation in the effective-day report. EffOrgAdapter shows the
 * name and the three figure strings in one row and hands unitCode and orgLevel to the row
 * callback; every figure stays a string and is shown exactly as received.
 */
package com.talsaria.ui.entity;

/**
 * 生效日报表中一个下级机构的数据，不继承BaseEntity
 */
public class EffOrgEntity {
	/**
	 * Passed to the row callback as the orgCode argument.
	 */
	private String unitCode;
	private String orgName;
	private String orgLevel;//机构级别
	private String preTodayTmp;
	private String accuPreToday;
	private String accuPreTodayTmp;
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
	public String getPreTodayTmp() {
		return preTodayTmp;
	}
	public void setPreTodayTmp(String preTodayTmp) {
		this.preTodayTmp = preTodayTmp;
	}
	public String getAccuPreToday() {
		return accuPreToday;
	}
	public void setAccuPreToday(String accuPreToday) {
		this.accuPreToday = accuPreToday;
	}
	public String getAccuPreTodayTmp() {
		return accuPreTodayTmp;
	}
	public void setAccuPreTodayTmp(String accuPreTodayTmp) {
		this.accuPreTodayTmp = accuPreTodayTmp;
	}
}
