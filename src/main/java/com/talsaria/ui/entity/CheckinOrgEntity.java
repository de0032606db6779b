/*
 * Flat, mutable row of check-in figures for one organisation unit, covering today, yesterday and a
 * weekly accumulation. All values are Strings, so rates come preformatted and nothing here checks
 * that a rate agrees with its count. It does not extend BaseEntity and holds no nested rows, so
 * callers build any list of these themselves.
 */
package com.talsaria.ui.entity;

public class CheckinOrgEntity {
	private String unitCode;
	private String orgName;
	/**
	 * The level is text too; no ordering or allowed values are enforced here.
	 */
	private String orgLevel;
	private String checkinToday;
	private String checkinRateToday;
	private String accuCheckinWeek;
	private String accuCheckinRateWeek;
	private String checkinYesterday;
	private String checkinRateYesterday;
	/**
	 * The accessors are direct field reads and writes with no conversion.
	 */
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
	public String getCheckinToday() {
		return checkinToday;
	}
	public void setCheckinToday(String checkinToday) {
		this.checkinToday = checkinToday;
	}
	public String getCheckinRateToday() {
		return checkinRateToday;
	}
	public void setCheckinRateToday(String checkinRateToday) {
		this.checkinRateToday = checkinRateToday;
	}
	public String getAccuCheckinWeek() {
		return accuCheckinWeek;
	}
	public void setAccuCheckinWeek(String accuCheckinWeek) {
		this.accuCheckinWeek = accuCheckinWeek;
	}
	public String getAccuCheckinRateWeek() {
		return accuCheckinRateWeek;
	}
	public void setAccuCheckinRateWeek(String accuCheckinRateWeek) {
		this.accuCheckinRateWeek = accuCheckinRateWeek;
	}
	public String getCheckinYesterday() {
		return checkinYesterday;
	}
	public void setCheckinYesterday(String checkinYesterday) {
		this.checkinYesterday = checkinYesterday;
	}
	public String getCheckinRateYesterday() {
		return checkinRateYesterday;
	}
	public void setCheckinRateYesterday(String checkinRateYesterday) {
		this.checkinRateYesterday = checkinRateYesterday;
	}
}
