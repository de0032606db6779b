/*
 * Holds today's and accumulated figures for one channel as strings on top of the BaseEntity
 * fields, plus two boolean flags. One instance can wrap others of its own type: kmhdata holds a
 * single nested one and datas holds a list of them, each set and read by reference with no
 * copying. Nothing is derived or validated; strings start null and the flags start false.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class SxrEntity extends BaseEntity{

    private String num;

    /**
     * Two separate ratio strings; the setter for one never touches the other.
     */
    private String kmhPreSellRatio;
    private String kmhPreSellRatioTwo;

    private String recordToday;
    private String tallyToday;
    private String recordAccu;

    private String tallyAccu;
    private String recordAccuStandard;
    private String tallyAccuStandard;
    /**
     * Text, with no date format enforced here.
     */
    private String createDate;
    private String channel;
    /**
     * A single nested instance, null until set. It is separate from datas, and nothing keeps the
     * two in step.
     */
    private SxrEntity kmhdata;
    /**
     * setDatas stores the given list itself rather than a copy.
     */
    private List<SxrEntity> datas;

    /**
     * Primitive booleans start false, so an unset flag reads the same as one set to false.
     */
    private boolean three_end;
    private boolean four_ten;


    public String getKmhPreSellRatioTwo() {
        return kmhPreSellRatioTwo;
    }

    public void setKmhPreSellRatioTwo(String kmhPreSellRatioTwo) {
        this.kmhPreSellRatioTwo = kmhPreSellRatioTwo;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives boolean getters, so bean tooling sees
     * a property named three_end, underscore included.
     */
    public boolean isThree_end() {
        return three_end;
    }

    public void setThree_end(boolean three_end) {
        this.three_end = three_end;
    }

    public boolean isFour_ten() {
        return four_ten;
    }

    public void setFour_ten(boolean four_ten) {
        this.four_ten = four_ten;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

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

    public SxrEntity getKmhdata() {
        return kmhdata;
    }

    public void setKmhdata(SxrEntity kmhdata) {
        this.kmhdata = kmhdata;
    }

    public List<SxrEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<SxrEntity> datas) {
        this.datas = datas;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
