/*
 * Carries one set of industry figures as text: a code, a data date, a total count and reach and
 * add values, each with a ratio counterpart. It can also hold one nested entity of the same type
 * and a list of same-type entries, so one object can wrap several rows. Accessors only store and
 * return values. No toString is declared here, so printing relies on what the superclass chain
 * provides.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * 行业信息
 *
 */

public class HynhEntity extends BaseEntity {
    private String parcode;         //parCode 行业代码
    private String time;            //数据日期
    private String totalNum;        //保编件数
    /**
     * Each value and its ratio counterpart (perReach/perReachRatio, perAdd/perAddRatio) are set
     * separately; nothing here keeps them consistent with each other.
     */
    private String perReach;        //达成率
    private String perReachRatio;   //达成率与同比值
    private String perAdd;          //达成件数
    private String perAddRatio;     //达成件数与同比值
    //渠道
    private HynhEntity hynhEntity;
    //行业
    private List<HynhEntity> datas;


    /**
     * Returns the stored list itself, null until setDatas is called, so changes made through the
     * returned list alter this entity's data.
     */
    public List<HynhEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<HynhEntity> datas) {
        this.datas = datas;
    }

    public String getParcode() {
        return parcode;
    }

    public void setParcode(String parcode) {
        this.parcode = parcode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getPerReach() {
        return perReach;
    }

    public void setPerReach(String perReach) {
        this.perReach = perReach;
    }

    public String getPerReachRatio() {
        return perReachRatio;
    }

    public void setPerReachRatio(String perReachRatio) {
        this.perReachRatio = perReachRatio;
    }

    public String getPerAdd() {
        return perAdd;
    }

    public void setPerAdd(String perAdd) {
        this.perAdd = perAdd;
    }

    public String getPerAddRatio() {
        return perAddRatio;
    }

    public void setPerAddRatio(String perAddRatio) {
        this.perAddRatio = perAddRatio;
    }

    public HynhEntity getHynhEntity() {
        return hynhEntity;
    }

    /**
     * Keeps the passed reference, so the nested entity and the caller share one object; null
     * clears it.
     */
    public void setHynhEntity(HynhEntity hynhEntity) {
        this.hynhEntity = hynhEntity;
    }
}
