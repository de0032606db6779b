/*
 * Mutable row holding one organisation's achievement figure, its own level, its parent's level and
 * a nested list of rows of the same type. Unlike several sibling entities it does not extend
 * BaseEntity. Besides its text fields it carries two boolean flags that start false.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class Bbdcl630Entity {
	private String orgCode;
	private String achieveRate;
	private String parentOrgLevel;
	private String subChannel;
	private String orgLevel;
	private String orgName;
	private List<Bbdcl630Entity> list;
	/**
	 * Under JavaBeans naming, the accessors isThree_end and setThree_end expose a property called
	 * three_end, not isThree_end, so bean-based mapping sees that name.
	 */
	private boolean isThree_end =false;
	/**
	 * The same naming rule applies here: the bean property is four_ten.
	 */
	private boolean isFour_ten = false;
	private String num;
	/**
	 * Filled through setLastRunTime, which takes a String under the parameter name date and stores
	 * it unchanged.
	 */
	private String lastRunTime;
	

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getAchieveRate() {
		return achieveRate;
	}

	public void setAchieveRate(String achieveRate) {
		this.achieveRate = achieveRate;
	}

	public String getParentOrgLevel() {
		return parentOrgLevel;
	}

	public void setParentOrgLevel(String parentOrgLevel) {
		this.parentOrgLevel = parentOrgLevel;
	}

	public String getSubChannel() {
		return subChannel;
	}

	public void setSubChannel(String subChannel) {
		this.subChannel = subChannel;
	}

	public String getOrgLevel() {
		return orgLevel;
	}

	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public List<Bbdcl630Entity> getList() {
		return list;
	}

	public void setList(List<Bbdcl630Entity> list) {
		this.list = list;
	}

	public boolean isThree_end() {
		return isThree_end;
	}

	public void setThree_end(boolean isThree_end) {
		this.isThree_end = isThree_end;
	}

	public boolean isFour_ten() {
		return isFour_ten;
	}

	public void setFour_ten(boolean isFour_ten) {
		this.isFour_ten = isFour_ten;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setLastRunTime(String date) {
		lastRunTime = date;
	}
	public String getLastRunTime(){
		return lastRunTime;
	}

}
