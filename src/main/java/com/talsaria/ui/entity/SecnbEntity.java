/*
 * Holds daily and accumulated figures for one channel as text, on top of the fields inherited from
 * BaseEntity, with each value passed through a plain getter and setter pair. The type also nests
 * itself twice: list carries a group of rows of the same shape and data carries a single one, so
 * one instance can wrap its own detail rows. Nothing is computed here, and unset fields read null.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class SecnbEntity extends BaseEntity{
    /**
     * Every measure below is a String, so figures arrive already formatted, and any sum or
     * comparison must parse them in the caller.
     */
    private String preToday;//当日累计
    private String preStandardToday;//当日文本值
    private String preTodayTmp;//当日临时值
    private String preTodayTally;//当日理赔现金值
    private String preTodayTm;//当日累计-同期
    private String preStandardTodayTm;//当日文本-同期
    private String accuPreToday;//累计统计
    private String accuStandardToday;//累计的文本值
    private String accuCunToday;//累计存量值
    private String accuPsnToday;//累计个代保单

    private String channel;

    /**
     * Stored as given; nothing here derives it from accuPsnToday or the other totals.
     */
    private String psnRatio;
    /**
     * setList keeps the caller's list reference rather than a copy, and the field stays null until
     * set, so code iterating getList must handle the unset case.
     */
    private List<SecnbEntity> list;

    /**
     * A single nested instance, separate from list. The two are set independently, and nothing
     * keeps them consistent with each other.
     */
    private SecnbEntity data;
    /**
     * Text, with no date format checked here.
     */
    private String createDate;


    public String getPreToday() {
        return preToday;
    }

    public void setPreToday(String preToday) {
        this.preToday = preToday;
    }

    public String getPreStandardToday() {
        return preStandardToday;
    }

    public void setPreStandardToday(String preStandardToday) {
        this.preStandardToday = preStandardToday;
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

    public String getPreTodayTm() {
        return preTodayTm;
    }

    public void setPreTodayTm(String preTodayTm) {
        this.preTodayTm = preTodayTm;
    }

    public String getPreStandardTodayTm() {
        return preStandardTodayTm;
    }

    public void setPreStandardTodayTm(String preStandardTodayTm) {
        this.preStandardTodayTm = preStandardTodayTm;
    }

    public String getAccuPreToday() {
        return accuPreToday;
    }

    public void setAccuPreToday(String accuPreToday) {
        this.accuPreToday = accuPreToday;
    }

    public String getAccuStandardToday() {
        return accuStandardToday;
    }

    public void setAccuStandardToday(String accuStandardToday) {
        this.accuStandardToday = accuStandardToday;
    }

    public String getAccuCunToday() {
        return accuCunToday;
    }

    public void setAccuCunToday(String accuCunToday) {
        this.accuCunToday = accuCunToday;
    }

    public String getPsnRatio() {
        return psnRatio;
    }

    public void setPsnRatio(String psnRatio) {
        this.psnRatio = psnRatio;
    }

    public String getAccuPsnToday() {
        return accuPsnToday;
    }

    public void setAccuPsnToday(String accuPsnToday) {
        this.accuPsnToday = accuPsnToday;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public SecnbEntity getData() {
        return data;
    }

    public void setData(SecnbEntity data) {
        this.data = data;
    }

    public List<SecnbEntity> getList() {
        return list;
    }

    public void setList(List<SecnbEntity> list) {
        this.list = list;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
