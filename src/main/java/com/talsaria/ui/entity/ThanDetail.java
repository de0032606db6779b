/*
 * Holds one entry of the nested lists kept in ReportEntity.datas: an organisation code, a name and
 * several rates and flags, all as strings, plus a display switch. Instances are serializable, and
 * toString prints every field.
 */
package com.talsaria.ui.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so every field, currently strings and one boolean, must stay
 * serializable for an instance to be written out.
 */
public class ThanDetail  implements Serializable {
    private String orgCode;
    private String name;
    private String flag;
    private String standard;
    private String rate;
    private String standardSr;
    private String bbtb;
    private String rateCompare;
    /**
     * The only field with an initializer: it reads true until a caller sets it false, whereas the
     * string fields start null.
     */
    private  boolean disPlay=true;

    private String rate1;
    private String ydcRatio1;
    private String ydcRatio;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getStandardSr() {
        return standardSr;
    }

    public void setStandardSr(String standardSr) {
        this.standardSr = standardSr;
    }

    public String getBbtb() {
        return bbtb;
    }

    public void setBbtb(String bbtb) {
        this.bbtb = bbtb;
    }

    public String getRateCompare() {
        return rateCompare;
    }

    public void setRateCompare(String rateCompare) {
        this.rateCompare = rateCompare;
    }

    public boolean isDisPlay() {
        return disPlay;
    }

    public void setDisPlay(boolean disPlay) {
        this.disPlay = disPlay;
    }

    public String getRate1() {
        return rate1;
    }

    public void setRate1(String rate1) {
        this.rate1 = rate1;
    }

    public String getYdcRatio1() {
        return ydcRatio1;
    }

    public void setYdcRatio1(String ydcRatio1) {
        this.ydcRatio1 = ydcRatio1;
    }

    public String getYdcRatio() {
        return ydcRatio;
    }

    public void setYdcRatio(String ydcRatio) {
        this.ydcRatio = ydcRatio;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, quoting the strings and leaving disPlay
        // bare. A null field prints as the text null inside quotes, so an instance with only name
        // set to A gives ThanDetail{orgCode='null', name='A', ..., disPlay=true, ...}. A field
        // added to the class must be added here by hand for it to appear.
        return "ThanDetail{" +
                "orgCode='" + orgCode + '\'' +
                ", name='" + name + '\'' +
                ", flag='" + flag + '\'' +
                ", standard='" + standard + '\'' +
                ", rate='" + rate + '\'' +
                ", standardSr='" + standardSr + '\'' +
                ", bbtb='" + bbtb + '\'' +
                ", rateCompare='" + rateCompare + '\'' +
                ", disPlay=" + disPlay +
                ", rate1='" + rate1 + '\'' +
                ", ydcRatio1='" + ydcRatio1 + '\'' +
                ", ydcRatio='" + ydcRatio + '\'' +
                '}';
    }
}
