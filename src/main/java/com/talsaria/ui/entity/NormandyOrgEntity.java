/*
 * Forms a tree of organisation records. Each node holds string metrics plus a sub list of child
 * nodes of the same type, on top of whatever BaseEntity supplies. The accessors store and return
 * references directly, so the list from getSub is the one the node holds, and changes made to it
 * show in the node.
 */
package com.talsaria.ui.entity;

import java.util.ArrayList;

public class NormandyOrgEntity extends BaseEntity {

    private String standardTarget;
    private String standardToday;
    private String preToday;
    private String standardAccu;
    private String preAccu;
    private String hnMonth;
    private String ratioHnMonth;
    /**
     * lastRunTime is a String like the metrics, so its format is whatever the producer wrote, and
     * any date handling happens outside this class.
     */
    private String lastRunTime;

	/**
	 * sub starts null rather than empty, so code walking the tree has to treat a null sub as a
	 * leaf.
	 */
	private ArrayList<NormandyOrgEntity> sub;

	public ArrayList<NormandyOrgEntity> getSub() {
		return sub;
	}

	/**
	 * Replaces the whole child list; passing null turns this node back into a leaf.
	 */
	public void setSub(ArrayList<NormandyOrgEntity> sub) {
		this.sub = sub;
	}

    public String getStandardTarget() {
        return standardTarget;
    }

    public void setStandardTarget(String standardTarget) {
        this.standardTarget = standardTarget;
    }

    public String getStandardToday() {
        return standardToday;
    }

    public void setStandardToday(String standardToday) {
        this.standardToday = standardToday;
    }

    public String getPreToday() {
        return preToday;
    }

    public void setPreToday(String preToday) {
        this.preToday = preToday;
    }

    public String getStandardAccu() {
        return standardAccu;
    }

    public void setStandardAccu(String standardAccu) {
        this.standardAccu = standardAccu;
    }

    public String getPreAccu() {
        return preAccu;
    }

    public void setPreAccu(String preAccu) {
        this.preAccu = preAccu;
    }

    public String getHnMonth() {
        return hnMonth;
    }

    public void setHnMonth(String hnMonth) {
        this.hnMonth = hnMonth;
    }

    public String getRatioHnMonth() {
        return ratioHnMonth;
    }

    public void setRatioHnMonth(String ratioHnMonth) {
        this.ratioHnMonth = ratioHnMonth;
    }

    public String getLastRunTime() {
        return lastRunTime;
    }

    public void setLastRunTime(String lastRunTime) {
        this.lastRunTime = lastRunTime;
    }
}
