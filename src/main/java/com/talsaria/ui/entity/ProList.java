/*
 * Holds one row of string metrics together with a selection flag and a list of ChildList rows
 * beneath it. childList starts as an empty ArrayList rather than null, so callers can iterate over
 * it or add to it straight away, unlike the null-initialised child lists in the other entity
 * classes. isSelected is plain mutable state with no link to the children. toString prints every
 * string field and the child list, and each ChildList inside it is rendered by its own toString.
 */
package com.talsaria.ui.entity;

import java.util.ArrayList;

public class ProList {

    private String classdl;
    private String classsj;
    private String preMonth;
    private String preStandardMonth;
    private String preYear;
    private String preStandardYear;
    private String xbmzb;
    private String bzmzb;
    private String xbyzb;
    private String bzyzb;

    /**
     * Defaults to false; because of the is prefix, the accessors isSelected and setSelected expose
     * a property named selected.
     */
    private boolean isSelected = false;

    /**
     * An initial capacity of 0 means no backing storage is set aside until the first add, after
     * which the list grows as needed.
     */
    private ArrayList<ChildList> childList = new ArrayList<>(0);

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getClassdl() {
        return classdl;
    }

    public void setClassdl(String classdl) {
        this.classdl = classdl;
    }

    public String getClasssj() {
        return classsj;
    }

    public void setClasssj(String classsj) {
        this.classsj = classsj;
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

    /**
     * Returns the held list itself, so adding to it adds children to this row.
     */
    public ArrayList<ChildList> getChildList() {
        return childList;
    }

    /**
     * Replaces the list outright and stores null as given, after which getChildList returns null
     * and the empty-list start from the field initialiser no longer holds.
     */
    public void setChildList(ArrayList<ChildList> childList) {
        this.childList = childList;
    }

    /**
     * Null string fields print as null, and an empty ArrayList prints as []. For example, with
     * only classdl set to "A", the output is ProList{classdl='A', classsj='null', ...,
     * childList=[]}.
     */
    @Override
    public String toString() {
        return "ProList{" +
                "classdl='" + classdl + '\'' +
                ", classsj='" + classsj + '\'' +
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
