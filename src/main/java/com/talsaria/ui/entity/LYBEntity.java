/*
 * Holds one channel's figures as text: today's amount and its variant, a count, an accumulated
 * amount, a per-person value, a per-policy value and an update date. It can also carry a nested
 * same-type object (lyb) and a list of same-type entries (list). Accessors only store and return
 * fields. toString prints every field and recurses into the nested object and list.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * 量益保信息
 */

public class LYBEntity extends BaseEntity {
    private String preToday;        //整单保费（签单+网销）
    private String preTodayTmp;     //整单保费（签单+网销）over-model保费
    private String preTodayTally;  //建议件数
    private String accuPreToday;    //累计整单保费
    private String perpsnTm;        //人均任务
    private String whkeeper;        //单均承保保费
    private String createDate;      //最后更新日期
    //对象
    private LYBEntity lyb;
    /**
     * Unlike the sibling entity classes, this list is named list, so its accessors are getList and
     * setList rather than getDatas and setDatas.
     */
    private List<LYBEntity> list;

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

    public String getPreTodayTally() {
        return preTodayTally;
    }

    public void setPreTodayTally(String preTodayTally) {
        this.preTodayTally = preTodayTally;
    }

    public String getAccuPreToday() {
        return accuPreToday;
    }

    public void setAccuPreToday(String accuPreToday) {
        this.accuPreToday = accuPreToday;
    }

    public String getPerpsnTm() {
        return perpsnTm;
    }

    public void setPerpsnTm(String perpsnTm) {
        this.perpsnTm = perpsnTm;
    }

    public String getWhkeeper() {
        return whkeeper;
    }

    public void setWhkeeper(String whkeeper) {
        this.whkeeper = whkeeper;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public LYBEntity getLyb() {
        return lyb;
    }

    public void setLyb(LYBEntity lyb) {
        this.lyb = lyb;
    }

    public List<LYBEntity> getList() {
        return list;
    }

    public void setList(List<LYBEntity> list) {
        // Stores the caller's list itself, so later edits to it also change what toString and
        // getList show.
        this.list = list;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Declared below its accessors; Java allows fields in any order within a class, and this one
     * starts null like the others.
     */
    private String channel;        //渠道

    @Override
    public String toString() {
        // Strings are single-quoted, and lyb and list are printed through their own toString. A
        // null prints as null, and a list of entities prints each entity in full between brackets.
        // A cycle back to this object would recurse without end.
        return "LYBEntity{" +
                "preToday='" + preToday + '\'' +
                ", preTodayTmp='" + preTodayTmp + '\'' +
                ", preTodayTally='" + preTodayTally + '\'' +
                ", accuPreToday='" + accuPreToday + '\'' +
                ", perpsnTm='" + perpsnTm + '\'' +
                ", whkeeper='" + whkeeper + '\'' +
                ", createDate='" + createDate + '\'' +
                ", lyb=" + lyb +
                ", list=" + list +
                ", channel='" + channel + '\'' +
                '}';
    }
}
