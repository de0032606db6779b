/*
 * Plain holder of nine text values: a group name plus first and last organisation names and
 * ratios, each with an index 0 and an index 1. Every accessor only reads or writes one field, with
 * no conversion or checks.
 */
package com.talsaria.ui.entity;

/**
 * This class does not extend BaseEntity and holds no nested data.
 */
public class GroupEntity {
	/**
	 * All nine fields share one declaration and start null. The ratios are kept as text, so any
	 * numeric comparison or formatting has to parse them first.
	 */
	private String first_orgName0,first_orgName1,first_ratio0,first_ratio1,last_orgName0,
	last_orgName1,last_ratio0,last_ratio1,group_name;



	/**
	 * Accessor names keep the fields' underscores, so a property name derived from getGroup_name
	 * is group_name, and likewise first_ratio0 and the others.
	 */
	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getFirst_orgName0() {
		return first_orgName0;
	}


	public void setFirst_orgName0(String first_orgName0) {
		this.first_orgName0 = first_orgName0;
	}


	public String getFirst_orgName1() {
		return first_orgName1;
	}


	public void setFirst_orgName1(String first_orgName1) {
		this.first_orgName1 = first_orgName1;
	}


	public String getFirst_ratio0() {
		return first_ratio0;
	}


	public void setFirst_ratio0(String first_ratio0) {
		this.first_ratio0 = first_ratio0;
	}


	public String getFirst_ratio1() {
		return first_ratio1;
	}


	public void setFirst_ratio1(String first_ratio1) {
		this.first_ratio1 = first_ratio1;
	}


	public String getLast_orgName0() {
		return last_orgName0;
	}


	public void setLast_orgName0(String last_orgName0) {
		this.last_orgName0 = last_orgName0;
	}


	public String getLast_orgName1() {
		return last_orgName1;
	}


	public void setLast_orgName1(String last_orgName1) {
		this.last_orgName1 = last_orgName1;
	}


	public String getLast_ratio0() {
		return last_ratio0;
	}


	public void setLast_ratio0(String last_ratio0) {
		this.last_ratio0 = last_ratio0;
	}


	public String getLast_ratio1() {
		return last_ratio1;
	}


	public void setLast_ratio1(String last_ratio1) {
		this.last_ratio1 = last_ratio1;
	}
	
	
}
