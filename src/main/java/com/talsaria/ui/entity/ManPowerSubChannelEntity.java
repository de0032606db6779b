/*
 * Models one node of an organisation tree, identified by name, level and code, with its parent's
 * code and level and an ArrayList of child nodes of the same type. The same object also carries
 * upper-case metric fields as text, two page flags, an error code and message, and a last-run
 * time. It does not extend any base class. Every method is a plain accessor, so building the tree
 * means filling each node's subList and setting the parent fields; nothing here links a child back
 * to its parent object.
 */
package com.talsaria.ui.entity;

import java.util.ArrayList;

public class ManPowerSubChannelEntity {
	private String orgName;
	private String orgLevel;
	private String orgCode;
	private String parentCode;
	private String parentLevel;
	/**
	 * Declared as ArrayList rather than List, so setSubList only accepts an ArrayList; a list of
	 * another type must be copied into one first.
	 */
	private ArrayList<ManPowerSubChannelEntity> subList;
	/**
	 * Both flags default to false, so a freshly built node counts as neither kind of page until a
	 * setter changes it.
	 */
	private boolean isThree_end = false;    //是否是最终的数据页面
	private boolean isFour_ten = false; //第四章的第一级列表页面

	/**
	 * Separate from orgCode, and ORG_LEVEL is separate from orgLevel. Each has its own setter and
	 * nothing copies one into the other, so code reading either one must know which was filled.
	 */
	private String ORG_CODE;
	/**
	 * Counts and their ratios are strings, so a month-over-month or year-over-year value is shown
	 * as supplied and never computed from the counts here.
	 */
	private String GOOD_EMP_MONTH;  //优质 代理人
	private String GOOD_EMP_TO_MONTH_RATIO; //优质代理人环比
	private String GOOD_EMP_MONTH_RATIO;    //优质 代理人 同比
	private String TOP_EMP_MONTH;               //顶尖 代理人
	private String TOP_EMP_MONTH_RATIO;   //顶尖 代理人 同比
	private String TOP_EMP_TO_MONTH_RATIO; //顶尖代理人环比
	private String LONG_PERFORM_EMP_MONTH; //长绩 代理人
	private String LONG_PERFORM_TO_MONTH_RATIO; //长绩代理人环比
	private String LONG_PERFORM_MONTH_RATIO;    //长绩 代理人 同比
	private String CURR_EMP; //现有代理人
	private String ADD_EMP_MONTH;               //新增代理人
	private String ADD_EMP_MONTH_RATIO;   //新增代理人同比
	private String ORG_LEVEL;

	/**
	 * Error details live on the same object as the data, and nothing here clears the metrics when
	 * an error is set, so callers must check errorCode themselves.
	 */
	private String errorCode;
	private String errorMessage;

	/**
	 * Stored as raw text, with no parsing or timezone handling.
	 */
	private String lastRunTime;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getLastRunTime() {
		return lastRunTime;
	}

	public void setLastRunTime(String lastRunTime) {
		this.lastRunTime = lastRunTime;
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

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	
	

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getParentLevel() {
		return parentLevel;
	}

	public void setParentLevel(String parentLevel) {
		this.parentLevel = parentLevel;
	}

	public ArrayList<ManPowerSubChannelEntity> getSubList() {
		return subList;
	}

	public void setSubList(ArrayList<ManPowerSubChannelEntity> subList) {
		this.subList = subList;
	}
	

	public String getORG_CODE() {
		return ORG_CODE;
	}

	/**
	 * Assigns without this. because the parameter's first letter is lower-case (oRG_CODE), so it
	 * does not hide the field. If the parameter were renamed to match the field exactly, the
	 * assignment would need this.ORG_CODE.
	 */
	public void setORG_CODE(String oRG_CODE) {
		ORG_CODE = oRG_CODE;
	}

	public String getGOOD_EMP_MONTH() {
		return GOOD_EMP_MONTH;
	}

	public void setGOOD_EMP_MONTH(String gOOD_EMP_MONTH) {
		GOOD_EMP_MONTH = gOOD_EMP_MONTH;
	}
	
	

	public String getGOOD_EMP_TO_MONTH_RATIO() {
		return GOOD_EMP_TO_MONTH_RATIO;
	}

	public void setGOOD_EMP_TO_MONTH_RATIO(String gOOD_EMP_TO_MONTH_RATIO) {
		GOOD_EMP_TO_MONTH_RATIO = gOOD_EMP_TO_MONTH_RATIO;
	}

	public String getGOOD_EMP_MONTH_RATIO() {
		return GOOD_EMP_MONTH_RATIO;
	}

	public void setGOOD_EMP_MONTH_RATIO(String gOOD_EMP_MONTH_RATIO) {
		GOOD_EMP_MONTH_RATIO = gOOD_EMP_MONTH_RATIO;
	}

	public String getTOP_EMP_MONTH() {
		return TOP_EMP_MONTH;
	}

	public void setTOP_EMP_MONTH(String tOP_EMP_MONTH) {
		TOP_EMP_MONTH = tOP_EMP_MONTH;
	}

	public String getTOP_EMP_MONTH_RATIO() {
		return TOP_EMP_MONTH_RATIO;
	}

	public void setTOP_EMP_MONTH_RATIO(String tOP_EMP_MONTH_RATIO) {
		TOP_EMP_MONTH_RATIO = tOP_EMP_MONTH_RATIO;
	}

	public String getTOP_EMP_TO_MONTH_RATIO() {
		return TOP_EMP_TO_MONTH_RATIO;
	}

	public void setTOP_EMP_TO_MONTH_RATIO(String tOP_EMP_TO_MONTH_RATIO) {
		TOP_EMP_TO_MONTH_RATIO = tOP_EMP_TO_MONTH_RATIO;
	}

	public String getLONG_PERFORM_EMP_MONTH() {
		return LONG_PERFORM_EMP_MONTH;
	}

	public void setLONG_PERFORM_EMP_MONTH(String lONG_PERFORM_EMP_MONTH) {
		LONG_PERFORM_EMP_MONTH = lONG_PERFORM_EMP_MONTH;
	}

	public String getLONG_PERFORM_TO_MONTH_RATIO() {
		return LONG_PERFORM_TO_MONTH_RATIO;
	}

	public void setLONG_PERFORM_TO_MONTH_RATIO(String lONG_PERFORM_TO_MONTH_RATIO) {
		LONG_PERFORM_TO_MONTH_RATIO = lONG_PERFORM_TO_MONTH_RATIO;
	}

	public String getLONG_PERFORM_MONTH_RATIO() {
		return LONG_PERFORM_MONTH_RATIO;
	}

	public void setLONG_PERFORM_MONTH_RATIO(String lONG_PERFORM_MONTH_RATIO) {
		LONG_PERFORM_MONTH_RATIO = lONG_PERFORM_MONTH_RATIO;
	}

	public String getCURR_EMP() {
		return CURR_EMP;
	}

	public void setCURR_EMP(String cURR_EMP) {
		CURR_EMP = cURR_EMP;
	}

	public String getADD_EMP_MONTH() {
		return ADD_EMP_MONTH;
	}

	public void setADD_EMP_MONTH(String aDD_EMP_MONTH) {
		ADD_EMP_MONTH = aDD_EMP_MONTH;
	}

	public String getADD_EMP_MONTH_RATIO() {
		return ADD_EMP_MONTH_RATIO;
	}

	public void setADD_EMP_MONTH_RATIO(String aDD_EMP_MONTH_RATIO) {
		ADD_EMP_MONTH_RATIO = aDD_EMP_MONTH_RATIO;
	}

	
	
	public boolean isThree_end() {
		return isThree_end;
	}

	/**
	 * Setter name drops the is prefix, following the JavaBeans convention for boolean properties.
	 */
	public void setThree_end(boolean isThree_end) {
		this.isThree_end = isThree_end;
	}
	
	

	public boolean isFour_ten() {
		return isFour_ten;
	}

	public void setFour_ten(boolean isFour_ten) {
		this.isFour_ten = isFour_ten;
	}

	public String getORG_LEVEL() {
		return ORG_LEVEL;
	}

	/**
	 * Writes ORG_LEVEL only; orgLevel, set through setOrgLevel, keeps its own value.
	 */
	public void setORG_LEVEL(String oRG_LEVEL) {
		ORG_LEVEL = oRG_LEVEL;
	}
}
