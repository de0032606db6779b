/*
 * Mutable tree node with the same fields as ChildList, used for every level below the root. Its
 * childList holds nodes of this very class, so the tree can nest to any depth. All values are
 * Strings, so the month and year figures are stored as given with no parsing, and an unset field
 * prints as the word null in toString.
 */
package com.talsaria.ui.entity;

import java.util.ArrayList;

public class ChildToList {

    private String classname;
    private String classdl;
    private String preMonth; // 上月保费
    private String preStandardMonth; // 上月折标保费
    private String preYear; // 上年保费
    private String preStandardYear; // 上年折标保费
    private String xbmzb;
    private String bzmzb;
    private String xbyzb;
    private String bzyzb;
    /**
     * Starts empty rather than null, so code walking the tree can iterate children without a null
     * check unless setChildList was given null. A node that lists itself or an ancestor here would
     * make recursive walks, including toString, never end.
     */
    private ArrayList<ChildToList> childList = new ArrayList<>(0);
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
     * Stores the given list reference directly, so the caller and this node share one list.
     */
    public void setChildList(ArrayList<ChildToList> childList) {
        this.childList = childList;
    }

    /**
     * Builds the text recursively: childList is printed by ArrayList.toString, which calls this
     * method on each child. In a two-level tree, the inner node's fields therefore appear nested
     * inside the outer node's childList brackets.
     */
    @Override
    public String toString() {
        return "ChildToList{" +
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
