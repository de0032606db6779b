/*
 * Holds one channel's manpower figures as text: a headcount, a ratio, a per-agent value and an
 * update time. It can also carry a nested same-type object (longData) and a list of same-type
 * entries (datas). Accessors only assign or return fields, with no conversion or checks.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * 量益宙国信息
 */

public class LyzgEntity extends BaseEntity {
    private String psnNum;        //预计人力
    /**
     * A ratio kept as a string; nothing checks its range or format.
     */
    private String preRatio;        //占比
    private String accuPsnNum;      //人均代理人产能
    private String createDate;      //最后更新时间
    //对象
    private LyzgEntity longData;
    /**
     * Starts null until setDatas runs; getDatas returns this same list object, not a copy.
     */
    private List<LyzgEntity> datas;
    private String channel; //渠道名称

    public String getPreRatio() {
        return preRatio;
    }

    public void setPreRatio(String preRatio) {
        this.preRatio = preRatio;
    }

    public String getPsnNum() {
        return psnNum;
    }

    public void setPsnNum(String psnNum) {
        this.psnNum = psnNum;
    }

    public String getAccuPsnNum() {
        return accuPsnNum;
    }

    public void setAccuPsnNum(String accuPsnNum) {
        this.accuPsnNum = accuPsnNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public LyzgEntity getLongData() {
        return longData;
    }

    /**
     * Stores the reference as given, so the caller and this entity share the nested object.
     */
    public void setLongData(LyzgEntity longData) {
        this.longData = longData;
    }

    public List<LyzgEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<LyzgEntity> datas) {
        this.datas = datas;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
