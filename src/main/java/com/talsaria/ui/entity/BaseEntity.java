/*
 * Fields shared by report entities and filled from JSON by Gson: the organisation's code, level
 * and name, its parent's code and level, and the error code and message of the answer.
 */
package com.talsaria.ui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 报表实体的基类：机构、上级机构和错误信息
 */
public class BaseEntity {
	/**
	 * Gson reads either "orgCode" or "orgcode" into this one field, and getOrgcode returns the
	 * same value as getOrgCode, so both key spellings reach the same data.
	 */
	@SerializedName(value = "orgCode", alternate = "orgcode")
	private String orgCode;
	@SerializedName(value = "orgLevel", alternate = "orglevel")
	private String orgLevel;
	private String orgName;
	private String parentCode;
	private String parentLevel;
	private String errorCode;
	private String errorMessage;

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgcode() {
		return orgCode;
	}

	public String getOrgLevel() {
		return orgLevel;
	}

	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}

	public String getOrglevel() {
		return orgLevel;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getParentCode() {
		return parentCode;
	}

	public String getParentLevel() {
		return parentLevel;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
