/*
 * Carries a narrower set of the incentive metrics that ManpowerChildChannel holds: the current
 * count, the good, top and long-perform counts each with one ratio, and the new-employee count and
 * ratio. It has no organisation code or name, so a row cannot say on its own which organisation it
 * belongs to. All values are Strings that are stored and returned unchanged, and nothing is
 * computed here.
 */
package com.talsaria.ui.entity;

public class MySubList {
	
	private String CURR_EMP; //当前持续激励员工数(累计)
	
	private String GOOD_EMP_MONTH; //当月新增优才员工数(累计)  
	/**
	 * Only the MONTH_RATIO field of each group is kept, and the TO_MONTH_RATIO fields of
	 * ManpowerChildChannel have no counterpart here, so copying from that class drops them.
	 */
	private String GOOD_EMP_MONTH_RATIO; //当月优才员工激励预算执行率(累计)  
	
	private String TOP_EMP_MONTH; //当月新增顶才员工数(累计)  
	private String TOP_EMP_MONTH_RATIO; //当月顶才员工预算执行率(累计) 

	private String LONG_PERFORM_EMP_MONTH; //当月新增长效激励员工数（累计）
    private String LONG_PERFORM_MONTH_RATIO; //当月长效激励员工预算执行率(累计) 

	/**
	 * ADD_EMP_MONTH and ADD_EMP_MONTH_RATIO sit at the end, after the three groups, as they do in
	 * ManpowerChildChannel.
	 */
	private String ADD_EMP_MONTH; //当月新增持续激励员工数(累计) 
	private String ADD_EMP_MONTH_RATIO; //当月新增员工占比(累计)
	
	
	public String getCURR_EMP() {
		return CURR_EMP;
	}
	/**
	 * The parameter's lower-case first letter is what separates it from the field, so the bare
	 * assignment writes the field.
	 */
	public void setCURR_EMP(String cURR_EMP) {
		CURR_EMP = cURR_EMP;
	}
	public String getGOOD_EMP_MONTH() {
		return GOOD_EMP_MONTH;
	}
	public void setGOOD_EMP_MONTH(String gOOD_EMP_MONTH) {
		GOOD_EMP_MONTH = gOOD_EMP_MONTH;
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
	public String getLONG_PERFORM_EMP_MONTH() {
		return LONG_PERFORM_EMP_MONTH;
	}
	public void setLONG_PERFORM_EMP_MONTH(String lONG_PERFORM_EMP_MONTH) {
		LONG_PERFORM_EMP_MONTH = lONG_PERFORM_EMP_MONTH;
	}
	public String getLONG_PERFORM_MONTH_RATIO() {
		return LONG_PERFORM_MONTH_RATIO;
	}
	public void setLONG_PERFORM_MONTH_RATIO(String lONG_PERFORM_MONTH_RATIO) {
		LONG_PERFORM_MONTH_RATIO = lONG_PERFORM_MONTH_RATIO;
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
		// Null is stored as given, so getADD_EMP_MONTH_RATIO can return null at any time.
		ADD_EMP_MONTH_RATIO = aDD_EMP_MONTH_RATIO;
	}
	
	
}
