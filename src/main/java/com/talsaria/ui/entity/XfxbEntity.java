/*
 * Carries a set of figures as strings on top of the BaseEntity fields, with reportpo holding one
 * nested instance of the same type and datas a list of them. Every member is a plain accessor pair
 * that stores and returns values unchanged, nothing is computed, and unset fields read null.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class XfxbEntity extends BaseEntity{

    /**
     * Declared above its accessors while the remaining fields follow them. Field order has no
     * effect on behaviour, so it can be moved freely.
     */
    private String dfhzpreratio;

    public String getDfhzpreratio() {
        return dfhzpreratio;
    }

    public void setDfhzpreratio(String dfhzpreratio) {
        this.dfhzpreratio = dfhzpreratio;
    }

    /**
     * Like every value in this class, held as text, so arithmetic on these figures means parsing
     * in the caller, with null for values never set.
     */
    private String dfhzpretodayjj;


    private String dfhzcuntoday;
    private String dfhzpretoday;
    private String dfhzpremonth;
    private String dfhzpremonthzb;
    private String dfhzpreaccu;
    private String dfhzpreaccustandardtmp;

    private String dfhzpreaccustandardtally;
    private String dfhzpremonthjj;
    /**
     * Stored as set; nothing here derives it from the other figures.
     */
    private String perRatio;

    /**
     * No date format is checked here.
     */
    private String createDate;

    /**
     * A single nested instance, null until set. It may hold another instance that itself holds
     * more, so recursion through reportpo ends only at a null.
     */
    private XfxbEntity  reportpo;

    private List<XfxbEntity> datas;

    public String getDfhzpretodayjj() {
        return dfhzpretodayjj;
    }

    public void setDfhzpretodayjj(String dfhzpretodayjj) {
        this.dfhzpretodayjj = dfhzpretodayjj;
    }

    public String getDfhzcuntoday() {
        return dfhzcuntoday;
    }

    public void setDfhzcuntoday(String dfhzcuntoday) {
        this.dfhzcuntoday = dfhzcuntoday;
    }

    public String getDfhzpretoday() {
        return dfhzpretoday;
    }

    public void setDfhzpretoday(String dfhzpretoday) {
        this.dfhzpretoday = dfhzpretoday;
    }

    public String getDfhzpremonth() {
        return dfhzpremonth;
    }

    public void setDfhzpremonth(String dfhzpremonth) {
        this.dfhzpremonth = dfhzpremonth;
    }

    public String getDfhzpremonthzb() {
        return dfhzpremonthzb;
    }

    public void setDfhzpremonthzb(String dfhzpremonthzb) {
        this.dfhzpremonthzb = dfhzpremonthzb;
    }

    public String getDfhzpreaccu() {
        return dfhzpreaccu;
    }

    public void setDfhzpreaccu(String dfhzpreaccu) {
        this.dfhzpreaccu = dfhzpreaccu;
    }

    public String getDfhzpreaccustandardtmp() {
        return dfhzpreaccustandardtmp;
    }

    public void setDfhzpreaccustandardtmp(String dfhzpreaccustandardtmp) {
        this.dfhzpreaccustandardtmp = dfhzpreaccustandardtmp;
    }

    public String getDfhzpreaccustandardtally() {
        return dfhzpreaccustandardtally;
    }

    public void setDfhzpreaccustandardtally(String dfhzpreaccustandardtally) {
        this.dfhzpreaccustandardtally = dfhzpreaccustandardtally;
    }

    public String getDfhzpremonthjj() {
        return dfhzpremonthjj;
    }

    public void setDfhzpremonthjj(String dfhzpremonthjj) {
        this.dfhzpremonthjj = dfhzpremonthjj;
    }

    public String getPerRatio() {
        return perRatio;
    }

    public void setPerRatio(String perRatio) {
        this.perRatio = perRatio;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public XfxbEntity getReportpo() {
        return reportpo;
    }

    public void setReportpo(XfxbEntity reportpo) {
        this.reportpo = reportpo;
    }

    public List<XfxbEntity> getDatas() {
        return datas;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setDatas(List<XfxbEntity> datas) {
        this.datas = datas;
    }
}
