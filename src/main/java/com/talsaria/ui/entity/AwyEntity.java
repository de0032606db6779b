/*
 * Mutable data holder whose values are all kept as text, so any number or ratio arrives already
 * formatted by whoever fills it and is passed on unparsed. Two fields of its own type let one
 * instance act as a wrapper: reportpo carries a single record and list carries many records. The
 * same class can therefore describe both the wrapper and the records inside it.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class AwyEntity extends BaseEntity{
     private String dfhPreTodayZb;
     private String dfhCunMonth;
     private String dfhPreYear;
     private String preRatio;
     private String newCustomers;
     private String newCustomersRatio;
     private String dfhPreTmp;
     /**
      * Records of the same type, null until setList is called. The getter hands back the stored
      * reference, so changes made through it show up here.
      */
     private List<AwyEntity> list;
     /**
      * A single nested record of the same type, null until setReportpo is called; the setter keeps
      * the caller's reference.
      */
     private AwyEntity reportpo;

    public AwyEntity getReportpo() {
        return reportpo;
    }

    public void setReportpo(AwyEntity reportpo) {
        this.reportpo = reportpo;
    }

    public List<AwyEntity> getList() {
        return list;
    }

    public void setList(List<AwyEntity> list) {
        this.list = list;
    }

    public String getDfhPreTodayZb() {
        return dfhPreTodayZb;
    }

    public void setDfhPreTodayZb(String dfhPreTodayZb) {
        this.dfhPreTodayZb = dfhPreTodayZb;
    }

    public String getDfhCunMonth() {
        return dfhCunMonth;
    }

    public void setDfhCunMonth(String dfhCunMonth) {
        this.dfhCunMonth = dfhCunMonth;
    }

    public String getDfhPreYear() {
        return dfhPreYear;
    }

    public void setDfhPreYear(String dfhPreYear) {
        this.dfhPreYear = dfhPreYear;
    }

    public String getPreRatio() {
        return preRatio;
    }

    public void setPreRatio(String preRatio) {
        this.preRatio = preRatio;
    }

    public String getNewCustomers() {
        return newCustomers;
    }

    public void setNewCustomers(String newCustomers) {
        this.newCustomers = newCustomers;
    }

    public String getNewCustomersRatio() {
        return newCustomersRatio;
    }

    public void setNewCustomersRatio(String newCustomersRatio) {
        this.newCustomersRatio = newCustomersRatio;
    }

    public String getDfhPreTmp() {
        return dfhPreTmp;
    }

    public void setDfhPreTmp(String dfhPreTmp) {
        this.dfhPreTmp = dfhPreTmp;
    }
}
