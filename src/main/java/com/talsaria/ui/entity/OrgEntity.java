/*
 * Describes one organisation node with many string metrics, an error code and message, two boolean
 * flags and three child lists named sub, sub2 and sub3, each holding further OrgEntity nodes.
 * parentCode and parentLevel point upward by code, while the child lists point downward by
 * reference, and nothing in the class keeps the two directions consistent. The class declares its
 * own errorCode, errorMessage and lastRunTime fields rather than extending BaseEntity. Every
 * accessor is a plain read or write of one field, with no copying.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class OrgEntity {

    private String orgName;
    private String orgLevel;
    private String unitCode;
    private String todayPre;
    private String todayEffectPre;
    /**
     * Lower-case names such as ystandardratio appear unchanged inside their accessor names, such
     * as getYstandardratio, so renaming a field also means renaming its accessors to keep the
     * derived property name.
     */
    private String ystandardratio;
    private String ydcratio;
    private String ystandardeffectpre;
    private String monthystdradiopm;
    private String monthydcratiopm;
    private String preMonthNew;
    private String preYearNew;
    private String parentCode;
    private String parentLevel;
    /**
     * The error fields sit beside the metrics on the same object, so a caller reads both from one
     * instance.
     */
    private String errorCode;
    private String errorMessage;
    private String lastRunTime;


    /**
     * All three child lists start null. The code that fills them decides which children go into
     * which list, so a traversal that wants every child has to visit all three and skip the ones
     * that are null.
     */
    private List<OrgEntity> sub;
    private List<OrgEntity> sub2;
    private List<OrgEntity> sub3;

    private String todayEffectPreQJ;
    private String zuneiNum;
    private String dclall;
    
    private String mxbratio;
    private String yxbratio;
    
    /**
     * Both flags default to false. Because the fields carry an is prefix, the accessors are
     * isThree_end/setThree_end and isFour_ten/setFour_ten, so bean-style introspection sees the
     * properties three_end and four_ten, not isThree_end.
     */
    private boolean isThree_end = false;
    private boolean isFour_ten = false;

    /**
     * num is one of only two fields that toString prints.
     */
    private String num; //单个

    /**
     * Prints only orgName and num and leaves out the other fields and all child lists, so its
     * output never shows the tree. For example, orgName "A" and num "3" give OrgEntity{,
     * orgName='A', num='3'}, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "OrgEntity{" +
                ", orgName='" + orgName + '\'' +
                ", num='" + num + '\'' +
                '}';
    }

    public String getDclall() {
		return dclall;
	}

	public void setDclall(String dclall) {
		this.dclall = dclall;
	}

	public String getZuneiNum() {
		return zuneiNum;
	}

	public void setZuneiNum(String zuneiNum) {
		this.zuneiNum = zuneiNum;
	}

	public List<OrgEntity> getSub2() {
		return sub2;
	}

	public void setSub2(List<OrgEntity> sub2) {
		this.sub2 = sub2;
	}

	public List<OrgEntity> getSub3() {
		return sub3;
	}

	public void setSub3(List<OrgEntity> sub3) {
		this.sub3 = sub3;
	}

	public String getMxbratio() {
		return mxbratio;
	}

	public void setMxbratio(String mxbratio) {
		this.mxbratio = mxbratio;
	}

	public String getYxbratio() {
		return yxbratio;
	}

	public void setYxbratio(String yxbratio) {
		this.yxbratio = yxbratio;
	}

	public String getLastRunTime() {
        return lastRunTime;
    }

    public void setLastRunTime(String lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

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

    /**
     * Returns the list the node holds, so adding to it changes this node's children directly.
     */
    public List<OrgEntity> getSub() {
        return sub;
    }

    public void setSub(List<OrgEntity> sub) {
        this.sub = sub;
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

    public String getPreMonthNew() {
        return preMonthNew;
    }

    public void setPreMonthNew(String preMonthNew) {
        this.preMonthNew = preMonthNew;
    }

    public String getPreYearNew() {
        return preYearNew;
    }

    public void setPreYearNew(String preYearNew) {
        this.preYearNew = preYearNew;
    }

    public String getMonthydcratiopm() {
        return monthydcratiopm;
    }

    public void setMonthydcratiopm(String monthydcratiopm) {
        this.monthydcratiopm = monthydcratiopm;
    }

    public String getMonthystdradiopm() {
        return monthystdradiopm;
    }

    public void setMonthystdradiopm(String monthystdradiopm) {
        this.monthystdradiopm = monthystdradiopm;
    }

    public String getTodayEffectPreQJ() {
        return todayEffectPreQJ;
    }

    public void setTodayEffectPreQJ(String todayEffectPreQJ) {
        this.todayEffectPreQJ = todayEffectPreQJ;
    }

    /**
     * The getter uses the boolean is form, which is why its name matches the field while the
     * setter drops the is.
     */
    public boolean isThree_end() {
        return isThree_end;
    }

    public void setThree_end(boolean three_end) {
        isThree_end = three_end;
    }

    public boolean isFour_ten() {
        return isFour_ten;
    }

    public void setFour_ten(boolean four_ten) {
        isFour_ten = four_ten;
    }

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

    public String getTodayPre() {
        return todayPre;
    }

    public void setTodayPre(String todayPre) {
        this.todayPre = todayPre;
    }

    public String getTodayEffectPre() {
        return todayEffectPre;
    }

    public void setTodayEffectPre(String todayEffectPre) {
        this.todayEffectPre = todayEffectPre;
    }


    public String getNum() {
        return num;
    }

    /**
     * num is stored as a String, so numeric comparison or sorting needs parsing by the caller.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public String getYstandardratio() {
        return ystandardratio;
    }

    public void setYstandardratio(String ystandardratio) {
        this.ystandardratio = ystandardratio;
    }

    public String getYdcratio() {
        return ydcratio;
    }

    public void setYdcratio(String ydcratio) {
        this.ydcratio = ydcratio;
    }

    public String getYstandardeffectpre() {
        return ystandardeffectpre;
    }

    public void setYstandardeffectpre(String ystandardeffectpre) {
        this.ystandardeffectpre = ystandardeffectpre;
    }
}
