/*
 * Holds one organisation's row of incentive metrics as plain strings. Each getter and setter reads
 * or writes one field directly, with no conversion or checks, and every field stays null until its
 * setter runs. Because every metric is a String, the code that fills or reads this object does all
 * numeric parsing and percentage formatting.
 */
package com.talsaria.ui.entity;

public class ManpowerChildChannel {
	/**
	 * ORG_CODE and orgName identify the row but use different naming styles, so a mapper that
	 * matches by name has to use each spelling as it stands.
	 */
	private String ORG_CODE;//机构编码
	private String orgName;//机构名称
	/**
	 * The good, top and long-perform groups each pair a count with two ratio fields, but the order
	 * differs between groups, so map by name rather than by position.
	 */
	private String GOOD_EMP_MONTH; //当月新增优才员工数(累计)  
	private String GOOD_EMP_TO_MONTH_RATIO; //当月优才员工激励月占比(累计)  
	private String GOOD_EMP_MONTH_RATIO; //当月优才员工激励预算执行率(累计)  

	private String TOP_EMP_MONTH; //当月新增顶才员工数(累计)  
	/**
	 * TOP_EMP_MONTH_RATIO is declared before TOP_EMP_TO_MONTH_RATIO, the reverse of the good and
	 * long-perform groups.
	 */
	private String TOP_EMP_MONTH_RATIO; //当月顶才员工预算执行率(累计) 
	private String TOP_EMP_TO_MONTH_RATIO;  //当月顶才员工激励月占比(累计)  

	private String LONG_PERFORM_EMP_MONTH; //当月新增长效激励员工数（累计）  
	private String LONG_PERFORM_TO_MONTH_RATIO; //当月长效激励员工激励预算占比(累计)  
	private String LONG_PERFORM_MONTH_RATIO; //当月长效激励员工预算执行率(累计) 

	/**
	 * CURR_EMP and the ADD_EMP pair below stand alone and have no TO_MONTH ratio of their own.
	 */
	private String CURR_EMP; //当前持续激励员工数(累计)

	private String ADD_EMP_MONTH; //当月新增持续激励员工数(累计) 

	private String ADD_EMP_MONTH_RATIO; //当月新增员工占比(累计)
	
	/**
	 * Getter and setter names keep the upper-case field names after get/set, so the property names
	 * any reflective mapper derives come from these method names, and renaming a method renames
	 * the property.
	 */
	public String getORG_CODE() {
		return ORG_CODE;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, which is why the
	 * assignment needs no this prefix; renaming the parameter to match the field exactly would
	 * turn this into a self-assignment.
	 */
	public void setORG_CODE(String oRG_CODE) {
		ORG_CODE = oRG_CODE;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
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
		// Like every setter here, this stores the given reference as is, including null.
		ADD_EMP_MONTH_RATIO = aDD_EMP_MONTH_RATIO;
	}
	
}
