/*
 * Stores one channel's figures as text: today's count and amount, a ratio, accumulated values and
 * their Standard variants, plus a timestamp string. Like the other entity classes, it can hold one
 * nested object of the same type (kmhdata) and a list of same-type entries (datas) for multi-row
 * results. Every method is a plain getter or setter, with no parsing, defaults or checks. The
 * accessors are not declared in field order, so search by name when editing.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class KmhEntity extends BaseEntity {
    private String tallyToday;      // 当天件数
    private String recordToday;    // 当天保费
    /**
     * Ratio kept as a string; no range or number format is enforced, so a value such as 12.5% or
     * 0.125 passes through unchanged.
     */
    private String kmhPreSellRatio;
    private String channel;          //渠道名称
    private List<KmhEntity> datas; //kmh 类集合
    /**
     * Single nested entity of the same type; it starts null and is only set through setKmhdata.
     */
    private KmhEntity kmhdata;
    /**
     * recordAccu and tallyAccu each have a Standard counterpart; all four are set independently
     * and never derived from each other here.
     */
    private String recordAccu;
    private String tallyAccu;
    private String kmhtime;           //最后更新时间
    private String recordAccuStandard;
    private String tallyAccuStandard;

    public String getKmhPreSellRatio() {
        return kmhPreSellRatio;
    }

    public void setKmhPreSellRatio(String kmhPreSellRatio) {
        this.kmhPreSellRatio = kmhPreSellRatio;
    }

    public String getRecordToday() {
        return recordToday;
    }

    public void setRecordToday(String recordToday) {
        this.recordToday = recordToday;
    }

    public String getTallyToday() {
        return tallyToday;
    }

    public void setTallyToday(String tallyToday) {
        this.tallyToday = tallyToday;
    }

    public String getRecordAccu() {
        return recordAccu;
    }

    public void setRecordAccu(String recordAccu) {
        this.recordAccu = recordAccu;
    }

    public String getTallyAccu() {
        return tallyAccu;
    }

    public void setTallyAccu(String tallyAccu) {
        this.tallyAccu = tallyAccu;
    }

    public String getRecordAccuStandard() {
        return recordAccuStandard;
    }

    public void setRecordAccuStandard(String recordAccuStandard) {
        this.recordAccuStandard = recordAccuStandard;
    }

    public String getTallyAccuStandard() {
        return tallyAccuStandard;
    }

    public void setTallyAccuStandard(String tallyAccuStandard) {
        this.tallyAccuStandard = tallyAccuStandard;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public KmhEntity getKmhdata() {
        return kmhdata;
    }

    public void setKmhdata(KmhEntity kmhdata) {
        this.kmhdata = kmhdata;
    }

    /**
     * Hands back the stored list directly, not a copy, so callers that modify it modify this
     * entity.
     */
    public List<KmhEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<KmhEntity> datas) {
        this.datas = datas;
    }

    public String getKmhtime() {
        return kmhtime;
    }

    /**
     * Stored as raw text with no date parsing, so an unexpected format is accepted silently.
     */
    public void setKmhtime(String kmhtime) {
        this.kmhtime = kmhtime;
    }
}
