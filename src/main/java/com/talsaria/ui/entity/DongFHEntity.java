/*
 * Holds one channel's figures as text, together with one nested object of the same type (eastHot)
 * and a list of same-type entries (datas), so one instance can carry a summary row and a set of
 * per-channel rows. Each setter stores its argument as given and each getter returns the stored
 * value, with no parsing, validation or arithmetic. Numeric-looking values stay strings, so
 * callers convert them before doing any math. toString prints every field and expands eastHot and
 * datas through their own toString.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * 渠道信息
 *
 */

public class DongFHEntity extends BaseEntity {
    //渠道其中的数据
    private String preTodayTmp;  //短期预测规模-今天
    /**
     * Each string field starts null and stays null until its setter runs, so callers reading a
     * field they never set get null back rather than an empty string.
     */
    private String preTodayTally;
    private String preMonthTmp;
    private String preMonthNew;
    private String preMonthStandard;
    private String accuPreNew;
    private String accuPreStandard;
    private String perRatio;
    /**
     * Kept as plain text; no date parsing or format check happens here, so whatever string the
     * producer supplies is returned unchanged.
     */
    private String createDate;   //最后更新时间
    //对象
    private DongFHEntity eastHot;
    /**
     * toString walks this list and eastHot recursively, so neither may lead back to this same
     * object; a cycle would recurse until the stack runs out.
     */
    private List<DongFHEntity> datas;
    //渠道名称
    private String channel;

    public String getPreTodayTmp() {
        return preTodayTmp;
    }

    public void setPreTodayTmp(String preTodayTmp) {
        this.preTodayTmp = preTodayTmp;
    }

    public String getPreTodayTally() {
        return preTodayTally;
    }

    public void setPreTodayTally(String preTodayTally) {
        this.preTodayTally = preTodayTally;
    }

    public String getPreMonthTmp() {
        return preMonthTmp;
    }

    public void setPreMonthTmp(String preMonthTmp) {
        this.preMonthTmp = preMonthTmp;
    }

    public String getPreMonthNew() {
        return preMonthNew;
    }

    public void setPreMonthNew(String preMonthNew) {
        this.preMonthNew = preMonthNew;
    }

    public String getPreMonthStandard() {
        return preMonthStandard;
    }

    public void setPreMonthStandard(String preMonthStandard) {
        this.preMonthStandard = preMonthStandard;
    }

    public String getAccuPreNew() {
        return accuPreNew;
    }

    public void setAccuPreNew(String accuPreNew) {
        this.accuPreNew = accuPreNew;
    }

    public String getAccuPreStandard() {
        return accuPreStandard;
    }

    public void setAccuPreStandard(String accuPreStandard) {
        this.accuPreStandard = accuPreStandard;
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

    public DongFHEntity getEastHot() {
        return eastHot;
    }

    /**
     * Stores the reference itself, so later changes to the passed entity show through this one,
     * and passing null clears it.
     */
    public void setEastHot(DongFHEntity eastHot) {
        this.eastHot = eastHot;
    }

    public List<DongFHEntity> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list object rather than a copy, so adding to or removing from it
     * afterwards changes what getDatas returns.
     */
    public void setDatas(List<DongFHEntity> datas) {
        this.datas = datas;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while eastHot and datas go through string
        // concatenation. A null shows as the word null, and a nested entity is printed in full
        // inside these braces, for example eastHot=DongFHEntity{...}.
        return "DongFHEntity{" +
                "preTodayTmp='" + preTodayTmp + '\'' +
                ", preTodayTally='" + preTodayTally + '\'' +
                ", preMonthTmp='" + preMonthTmp + '\'' +
                ", preMonthNew='" + preMonthNew + '\'' +
                ", preMonthStandard='" + preMonthStandard + '\'' +
                ", accuPreNew='" + accuPreNew + '\'' +
                ", accuPreStandard='" + accuPreStandard + '\'' +
                ", perRatio='" + perRatio + '\'' +
                ", createDate='" + createDate + '\'' +
                ", eastHot=" + eastHot +
                ", datas=" + datas +
                ", channel='" + channel + '\'' +
                '}';
    }
}
