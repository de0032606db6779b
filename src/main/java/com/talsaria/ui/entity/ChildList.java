/*
 * Mutable node for a category row with month and year figures, holding a list of ChildToList nodes
 * beneath it. Each ChildToList can hold further ChildToList nodes, so this class is the root of a
 * tree of any depth. The child list starts as an empty ArrayList, so reading it right after
 * construction gives an empty list rather than null, unless setChildList is later given null.
 */
package com.talsaria.ui.entity;

import java.util.ArrayList;

public class ChildList {
	
	private String classname;
	private String classdl;
	private String preMonth;
	private String preStandardMonth;
	private String preYear;
	private String preStandardYear;
	private String xbmzb;
	private String bzmzb;
	private String xbyzb;
	private String bzyzb;
	/**
	 * Created with capacity 0, so an object with no children reserves no room for elements; the
	 * list grows on its first add.
	 */
	private ArrayList<ChildToList> childList=new ArrayList<>(0);

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClassdl() {
		return classdl;
	}

	public void setClassdl(String classdl) {
		this.classdl = classdl;
	}

	public String getPreMonth() {
		return preMonth;
	}

	public void setPreMonth(String preMonth) {
		this.preMonth = preMonth;
	}

	public String getPreStandardMonth() {
		return preStandardMonth;
	}

	public void setPreStandardMonth(String preStandardMonth) {
		this.preStandardMonth = preStandardMonth;
	}

	public String getPreYear() {
		return preYear;
	}

	public void setPreYear(String preYear) {
		this.preYear = preYear;
	}

	public String getPreStandardYear() {
		return preStandardYear;
	}

	public void setPreStandardYear(String preStandardYear) {
		this.preStandardYear = preStandardYear;
	}

	public String getXbmzb() {
		return xbmzb;
	}

	public void setXbmzb(String xbmzb) {
		this.xbmzb = xbmzb;
	}

	public String getBzmzb() {
		return bzmzb;
	}

	public void setBzmzb(String bzmzb) {
		this.bzmzb = bzmzb;
	}

	public String getXbyzb() {
		return xbyzb;
	}

	public void setXbyzb(String xbyzb) {
		this.xbyzb = xbyzb;
	}

	public String getBzyzb() {
		return bzyzb;
	}

	public void setBzyzb(String bzyzb) {
		this.bzyzb = bzyzb;
	}

	public ArrayList<ChildToList> getChildList() {
		return childList;
	}

	/**
	 * Replaces the whole list with the caller's reference. No copy is made, and null is accepted.
	 */
	public void setChildList(ArrayList<ChildToList> childList) {
		this.childList = childList;
	}

	/**
	 * Prints every field and then the children through ArrayList.toString, which calls each
	 * child's toString, so the whole subtree appears in one string.
	 */
	@Override
	public String toString() {
		return "ChildList{" +
				"classname='" + classname + '\'' +
				", classdl='" + classdl + '\'' +
				", preMonth='" + preMonth + '\'' +
				", preStandardMonth='" + preStandardMonth + '\'' +
				", preYear='" + preYear + '\'' +
				", preStandardYear='" + preStandardYear + '\'' +
				", xbmzb='" + xbmzb + '\'' +
				", bzmzb='" + bzmzb + '\'' +
				", xbyzb='" + xbyzb + '\'' +
				", bzyzb='" + bzyzb + '\'' +
				", childList=" + childList +
				'}';
	}
}
