/*
 * Mutable record of month and year figures with create and update dates, extending BaseEntity. It
 * can nest in three ways: pro holds one record of the same class, orgList holds a list of such
 * records, and proList holds a list of ProList items. One object can therefore carry a record
 * together with two lists.
 */
package com.talsaria.ui.entity;

import java.util.ArrayList;

public class CpjgEntity extends BaseEntity{
    private String createDate;
    private String updateDate;
	private String preMonth;
    private String preStandardMonth;
    private String preYear;
    private String preStandardYear;
    private String pjzbm;
    private String pjzby;
    /**
     * Null until setPro is called; the setter keeps the caller's reference.
     */
    private CpjgEntity pro;
    /**
     * Both lists start null, unlike the empty list in ChildList, so a reader must check for null
     * before iterating.
     */
    private ArrayList<ProList> proList;
    private ArrayList<CpjgEntity> orgList;

    /**
     * The accessor order differs from the field order. Both date getters are plain reads with no
     * date parsing.
     */
    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public String getPjzbm() {
        return pjzbm;
    }

    public void setPjzbm(String pjzbm) {
        this.pjzbm = pjzbm;
    }

    public String getPjzby() {
        return pjzby;
    }

    public void setPjzby(String pjzby) {
        this.pjzby = pjzby;
    }

    public CpjgEntity getPro() {
        return pro;
    }

    public void setPro(CpjgEntity pro) {
        this.pro = pro;
    }

    public ArrayList<ProList> getProList() {
        return proList;
    }

    public void setProList(ArrayList<ProList> proList) {
        this.proList = proList;
    }

    public ArrayList<CpjgEntity> getOrgList() {
        return orgList;
    }

    public void setOrgList(ArrayList<CpjgEntity> orgList) {
        this.orgList = orgList;
    }

    /**
     * Prints the nested pro, proList and orgList through their own toString, so the output
     * includes every nested record. A pro or orgList entry that refers back to this object would
     * recurse without end. Unset fields print as null.
     */
    @Override
    public String toString() {
        return "CpjgEntity{" +
                "createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", preMonth='" + preMonth + '\'' +
                ", preStandardMonth='" + preStandardMonth + '\'' +
                ", preYear='" + preYear + '\'' +
                ", preStandardYear='" + preStandardYear + '\'' +
                ", pjzbm='" + pjzbm + '\'' +
                ", pjzby='" + pjzby + '\'' +
                ", pro=" + pro +
                ", proList=" + proList +
                ", orgList=" + orgList +
                '}';
    }
}
