/*
 * Mutable record of text-valued figures per channel, extending BaseEntity for whatever shared
 * fields that supplies. Every metric is a String, so any arithmetic or sorting on these values
 * needs parsing first, and an unset field reads as null. The axb and axbList fields let one
 * instance wrap a single record plus a list of records of the same class, so one object can carry
 * both. createDate stamps the data as plain text.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class AxbEntity extends BaseEntity{

    private String channel;			//渠道
    private String preToday;		//昨日保费收入
    private String cunToday;		//当日保费收入
    private String preTodayTm;		//昨日台个人趸交标准化
    private String perPsnTm;		//人均台个人趸交标准化
    private String accuPreToday;	//累计昨日台均保费
    private String accuStandardToday;
    private String preStandardTodayTm;	//昨日标准台均个人趸交保费
    private String cunTodayTm;		//当日台均个人趸交标准化
    private String jjl;				//个人趸交标准化件均量
    private String accuCunToday;	//累计当日台均保费
    /**
     * The Tmp and Tally pairs sit beside the per-unit fields above, but the class never derives
     * one from another. Any ratio between them is computed by whoever fills the object, so
     * changing one setter's value leaves the others untouched.
     */
    private String preTodayTmp; // 昨日保费
    private String preTodayTally; // 昨日台数
    private String cunTodayTmp;
    private String cunTodayTally;
    private String hjsyme;			//互金施压满额
    private String sbrjlrs;
    private String yxyhjrs;			//有效用户及人数
    private String createDate;
    /**
     * Like every field here, this is null until its setter runs; no defaults are applied.
     */
    private String mbxbjsdcl;

    /**
     * The getters and setters below are plain field access with no validation, trimming or
     * conversion, so an empty string and null stay distinct for callers.
     */
    public String getPreToday() {
        return preToday;
    }

    public void setPreToday(String preToday) {
        this.preToday = preToday;
    }

    public String getCunToday() {
        return cunToday;
    }

    public void setCunToday(String cunToday) {
        this.cunToday = cunToday;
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

    public String getCunTodayTmp() {
        return cunTodayTmp;
    }

    public void setCunTodayTmp(String cunTodayTmp) {
        this.cunTodayTmp = cunTodayTmp;
    }

    public String getCunTodayTally() {
        return cunTodayTally;
    }

    public void setCunTodayTally(String cunTodayTally) {
        this.cunTodayTally = cunTodayTally;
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

    public String getCunTodayTm() {
        return cunTodayTm;
    }

    public void setCunTodayTm(String cunTodayTm) {
        this.cunTodayTm = cunTodayTm;
    }

    public String getJjl() {
        return jjl;
    }

    public void setJjl(String jjl) {
        this.jjl = jjl;
    }

    public String getPerPsnTm() {
        return perPsnTm;
    }

    public void setPerPsnTm(String perPsnTm) {
        this.perPsnTm = perPsnTm;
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

    public String getMbxbjsdcl() {
        return mbxbjsdcl;
    }

    public void setMbxbjsdcl(String mbxbjsdcl) {
        this.mbxbjsdcl = mbxbjsdcl;
    }

    public String getYxyhjrs() {
        return yxyhjrs;
    }

    public void setYxyhjrs(String yxyhjrs) {
        this.yxyhjrs = yxyhjrs;
    }

    public String getHjsyme() {
        return hjsyme;
    }

    public void setHjsyme(String hjsyme) {
        this.hjsyme = hjsyme;
    }

    public String getSbrjlrs() {
        return sbrjlrs;
    }

    public void setSbrjlrs(String sbrjlrs) {
        this.sbrjlrs = sbrjlrs;
    }

    public String getChannel() {
      return channel;
    }
    
    public void setChannel(String channel) {
      this.channel = channel;
    }
    
    /**
     * Declared after the accessors but used the same way as the list below: a nested instance of
     * this same class, so the object graph can hold a record inside a record.
     */
    private AxbEntity axb; // 对象封装
    /**
     * Starts null. setAxbList stores the caller's list reference rather than a copy, so later
     * edits to that list are visible through getAxbList.
     */
    private List<AxbEntity> axbList; //对象封装
  
    public AxbEntity getAxb() {
      return axb;
    }
    
    public void setAxb(AxbEntity axb) {
      this.axb = axb;
    }
    
    public List<AxbEntity> getAxbList() {
      return axbList;
    }
    
    public void setAxbList(List<AxbEntity> axbList) {
      this.axbList = axbList;
    }
    /**
     * Returns the date exactly as it was set; no parsing or formatting happens here.
     */
    public String getCreateDate()
    {
      return this.createDate;
    }

    
    public void setCreateDate(String createDate)
    {
      this.createDate = createDate;
    }
}
