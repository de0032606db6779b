/*
 * Holds one channel's figures as strings, with several values kept in pairs: a plain field and one
 * with a Tmp suffix, plus a second ratio. It also carries a nested same-type object and a list of
 * same-type entries, so one instance can wrap a set of rows. All accessors only assign or return
 * fields; nothing is computed, converted or validated. No toString is declared here.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * 基本法信息
 *
 */

public class KmhsbEntity extends BaseEntity {
    /**
     * preToday/preTodayTmp, accuPreToday/accuPreTodayTmp and accuPreStandard/accuPreStandardTmp
     * are separate fields, each with its own setter; nothing here keeps a pair in step, so callers
     * must set both when both are read.
     */
    private String preToday;
    private String preRatio;            //同比（上期）
    /**
     * Set and read independently of preRatio; neither value is derived from the other.
     */
    private String preRatioTwo;
    private String accuPreToday;        //累计预计回执
    private String accuPreTodayTmp;
    private String accuPreStandard;    //累计人均规模
    private String accuPreStandardTmp;
    private String preTodayTally;       //短期件数
    private String preAccuTally;
    /**
     * The three tally values are strings like the rest, so summing them needs parsing by the
     * caller.
     */
    private String preAccuStandardTally;
    private String preTodayTmp;

    private String channel;
    private String createDate;   //最后更新时间
    //对象
    private KmhsbEntity ep;
    /**
     * Starts null; callers iterating it must handle the case where setDatas was never called.
     */
    private List<KmhsbEntity> datas;

    public String getPreRatioTwo() {
        return preRatioTwo;
    }

    public void setPreRatioTwo(String preRatioTwo) {
        this.preRatioTwo = preRatioTwo;
    }

    public String getPreRatio() {
        return preRatio;
    }

    public void setPreRatio(String preRatio) {
        this.preRatio = preRatio;
    }

    public String getPreToday() {
        return preToday;
    }

    public void setPreToday(String preToday) {
        this.preToday = preToday;
    }

    public String getPreTodayTmp() {
        return preTodayTmp;
    }

    public void setPreTodayTmp(String preTodayTmp) {
        this.preTodayTmp = preTodayTmp;
    }

    public String getAccuPreToday() {
        return accuPreToday;
    }

    public void setAccuPreToday(String accuPreToday) {
        this.accuPreToday = accuPreToday;
    }

    public String getAccuPreTodayTmp() {
        return accuPreTodayTmp;
    }

    public void setAccuPreTodayTmp(String accuPreTodayTmp) {
        this.accuPreTodayTmp = accuPreTodayTmp;
    }

    public String getAccuPreStandardTmp() {
        return accuPreStandardTmp;
    }

    public void setAccuPreStandardTmp(String accuPreStandardTmp) {
        this.accuPreStandardTmp = accuPreStandardTmp;
    }

    public String getAccuPreStandard() {
        return accuPreStandard;
    }

    public void setAccuPreStandard(String accuPreStandard) {
        this.accuPreStandard = accuPreStandard;
    }

    public String getPreTodayTally() {
        return preTodayTally;
    }

    public void setPreTodayTally(String preTodayTally) {
        this.preTodayTally = preTodayTally;
    }

    public String getPreAccuTally() {
        return preAccuTally;
    }

    public void setPreAccuTally(String preAccuTally) {
        this.preAccuTally = preAccuTally;
    }

    public String getPreAccuStandardTally() {
        return preAccuStandardTally;
    }

    public void setPreAccuStandardTally(String preAccuStandardTally) {
        this.preAccuStandardTally = preAccuStandardTally;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public KmhsbEntity getEp() {
        return ep;
    }

    /**
     * Keeps the given reference as is; passing null clears it.
     */
    public void setEp(KmhsbEntity ep) {
        this.ep = ep;
    }

    public List<KmhsbEntity> getDatas() {
        return datas;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up through
     * getDatas.
     */
    public void setDatas(List<KmhsbEntity> datas) {
        this.datas = datas;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
