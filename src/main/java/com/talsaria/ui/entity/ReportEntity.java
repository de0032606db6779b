/*
 * Carries one organisation's report figures as a mutable bean. Every measure, flag, title and
 * timestamp is kept as a String and read or written through plain accessors, with no parsing,
 * validation or defaulting in between. The type nests itself through sameDay, sameMonth and
 * sameYear, so one instance can hold three further instances of the same shape. Separately, datas
 * holds a list of lists of ThanDetail entries. The int stage is its only primitive field. No
 * method depends on another, so fields may be set in any order, and any object field left unset
 * stays null.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * Extends no base class, unlike the entity types beside it, and overrides neither equals nor
 * hashCode, so two instances compare equal only when they are the same object.
 */
public class ReportEntity{
    /**
     * getOrgCode and setOrgCode sit apart from each other further down, with the error accessors
     * between them, but they form one property.
     */
    private String orgCode;
    /**
     * Error fields sit beside the figures rather than being thrown, so one instance can carry
     * data, an error, or both. Nothing here clears the figures when an error is set, so a reader
     * must check errorCode itself.
     */
    private String errorCode;
    private String errorMessage;
    private String orgLevel;
    private String orgName;
    /**
     * The parent is referred to by code and level text only, with no link object held, so walking
     * up the hierarchy needs a lookup outside this class.
     */
    private String parentCode;
    private String parentLevel;
    /**
     * Kept as text with no format enforced here, so comparing two run times means parsing them in
     * the caller.
     */
    private String lastRunTime;
    /**
     * Amounts and ratios are held as text, so a caller doing arithmetic must parse them and handle
     * null for values never set.
     */
    private String policyEffectAmts;
    private String standardEffectPre;
    private String xbRatio;
    private String  standardRatio;
    private String   dcRatio;
    private String   halfYearStandardTarget;
    /**
     * Flags are Strings, not booleans, so each may hold any text or null, and callers decide which
     * values count as set.
     */
    private String      flag630;
    private String   awy;
    private String   flagDFH;
    private String   flagEffective;
    private String   flagHappy;
    /**
     * The upper-case field name breaks the camel-case pattern of its neighbours, which is why its
     * setter assigns it without this.
     */
    private String   P13_CODE;
    private String   huoDongLiangUrl;
    private String   flagHR;
    private String   sgdcl;
    private String   fullcontest;


    private String pkTitle0;
    private String pkTitle1;
    /**
     * Nested instances of this same type, null until set. Each one can itself hold further nested
     * instances, so code that recurses through them stops only where a field is null.
     */
    private ReportEntity sameDay ;
    private ReportEntity sameMonth ;
    private ReportEntity sameYear ;

    /**
     * setDatas stores the list passed in without copying it, so later changes the caller makes to
     * that list, or to its inner lists, show through getDatas.
     */
    private  List<List<ThanDetail>>  datas;
    private String formalAxb;


    private String q4standardRatio;

    private String hynh;
    private String childBaby;

    private String reserveAxb;
    private String hnAmts;

    private String secondBut;

    private String lyb;

    private String hnSep;

    private String dfhnjb;
    private String longHdman;
  private String spfyDate;

    /**
     * Primitive, so it reads 0 until set, and an unset stage cannot be told apart from a stage set
     * to 0.
     */
    private int stage;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getSpfyDate() {
        return spfyDate;
    }

    public void setSpfyDate(String spfyDate) {
        this.spfyDate = spfyDate;
    }

    public String getLongHdman() {
        return longHdman;
    }

    public void setLongHdman(String longHdman) {
        this.longHdman = longHdman;
    }

    public String getDfhnjb() {
        return dfhnjb;
    }

    public void setDfhnjb(String dfhnjb) {
        this.dfhnjb = dfhnjb;
    }

    public String getHnSep() {
        return hnSep;
    }

    public void setHnSep(String hnSep) {
        this.hnSep = hnSep;
    }

    public String getLyb() {
        return lyb;
    }

    public void setLyb(String lyb) {
        this.lyb = lyb;
    }

    public String getSecondBut() {
        return secondBut;
    }

    public void setSecondBut(String secondBut) {
        this.secondBut = secondBut;
    }

    public String getHnAmts() {
        return hnAmts;
    }

    public void setHnAmts(String hnAmts) {
        this.hnAmts = hnAmts;
    }

    public String getReserveAxb() {
        return reserveAxb;
    }

    public void setReserveAxb(String reserveAxb) {
        this.reserveAxb = reserveAxb;
    }

    public String getChildBaby() {
        return childBaby;
    }

    public void setChildBaby(String childBaby) {
        this.childBaby = childBaby;
    }

    public String getHynh() {
        return hynh;
    }

    public void setHynh(String hynh) {
        this.hynh = hynh;
    }

    public String getQ4standardRatio() {
        return q4standardRatio;
    }

    public void setQ4standardRatio(String q4standardRatio) {
        this.q4standardRatio = q4standardRatio;
    }

    public String getFullcontest() {
        return fullcontest;
    }

    public void setFullcontest(String fullcontest) {
        this.fullcontest = fullcontest;
    }

    public String getSgdcl() {
        return sgdcl;
    }

    public void setSgdcl(String sgdcl) {
        this.sgdcl = sgdcl;
    }

    public String getAwy() {
        return awy;
    }

    public void setAwy(String awy) {
        this.awy = awy;
    }

    public String getFlagDFH() {
        return flagDFH;
    }

    public void setFlagDFH(String flagDFH) {
        this.flagDFH = flagDFH;
    }

    public String getFlagEffective() {
        return flagEffective;
    }

    public void setFlagEffective(String flagEffective) {
        this.flagEffective = flagEffective;
    }

    public String getFlagHappy() {
        return flagHappy;
    }

    public void setFlagHappy(String flagHappy) {
        this.flagHappy = flagHappy;
    }

    public List<List<ThanDetail>> getDatas() {
        return datas;
    }

    public void setDatas(List<List<ThanDetail>> datas) {
        this.datas = datas;
    }

    public String getPkTitle0() {
        return pkTitle0;
    }

    public void setPkTitle0(String pkTitle0) {
        this.pkTitle0 = pkTitle0;
    }

    public String getPkTitle1() {
        return pkTitle1;
    }

    public void setPkTitle1(String pkTitle1) {
        this.pkTitle1 = pkTitle1;
    }

    public ReportEntity getSameDay() {
        return sameDay;
    }

    /**
     * Accepts any instance, including this one. If an object is set as its own sameDay, a
     * recursive walk through sameDay never reaches null.
     */
    public void setSameDay(ReportEntity sameDay) {
        this.sameDay = sameDay;
    }

    public ReportEntity getSameMonth() {
        return sameMonth;
    }

    public void setSameMonth(ReportEntity sameMonth) {
        this.sameMonth = sameMonth;
    }

    public ReportEntity getSameYear() {
        return sameYear;
    }

    public void setSameYear(ReportEntity sameYear) {
        this.sameYear = sameYear;
    }

    public String getOrgCode() {
        return orgCode;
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

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public String getLastRunTime() {
        return lastRunTime;
    }

    public void setLastRunTime(String lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    public String getPolicyEffectAmts() {
        return policyEffectAmts;
    }

    public void setPolicyEffectAmts(String policyEffectAmts) {
        this.policyEffectAmts = policyEffectAmts;
    }

    public String getStandardEffectPre() {
        return standardEffectPre;
    }

    public void setStandardEffectPre(String standardEffectPre) {
        this.standardEffectPre = standardEffectPre;
    }

    public String getXbRatio() {
        return xbRatio;
    }

    public void setXbRatio(String xbRatio) {
        this.xbRatio = xbRatio;
    }

    public String getStandardRatio() {
        return standardRatio;
    }

    public void setStandardRatio(String standardRatio) {
        this.standardRatio = standardRatio;
    }

    public String getDcRatio() {
        return dcRatio;
    }

    public void setDcRatio(String dcRatio) {
        this.dcRatio = dcRatio;
    }

    public String getHalfYearStandardTarget() {
        return halfYearStandardTarget;
    }

    public void setHalfYearStandardTarget(String halfYearStandardTarget) {
        this.halfYearStandardTarget = halfYearStandardTarget;
    }

    public String getFlag630() {
        return flag630;
    }

    public void setFlag630(String flag630) {
        this.flag630 = flag630;
    }

    public String getP13_CODE() {
        return P13_CODE;
    }

    /**
     * Assigns without this because the parameter p13_CODE differs from the field P13_CODE only in
     * case, and Java names are case sensitive. Renaming the parameter to match the field would
     * make this line assign the parameter to itself and leave the field null.
     */
    public void setP13_CODE(String p13_CODE) {
        P13_CODE = p13_CODE;
    }

    public String getHuoDongLiangUrl() {
        return huoDongLiangUrl;
    }

    public void setHuoDongLiangUrl(String huoDongLiangUrl) {
        this.huoDongLiangUrl = huoDongLiangUrl;
    }

    public String getFlagHR() {
        return flagHR;
    }

    public void setFlagHR(String flagHR) {
        this.flagHR = flagHR;
    }

    public String getFormalAxb() {
        return formalAxb;
    }

    public void setFormalAxb(String formalAxb) {
        this.formalAxb = formalAxb;
    }
}
