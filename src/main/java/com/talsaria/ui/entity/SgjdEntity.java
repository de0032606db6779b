/*
 * Carries a channel's ratio, count and last run time as strings on top of the BaseEntity fields,
 * and list lets one instance wrap further instances of the same type.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class SgjdEntity  extends BaseEntity{
    private String channel;

    private String q4standardRatio;

    /**
     * Kept as text, so counting or sorting numerically needs parsing.
     */
    private String num;
    private String lastRunTime;

    /**
     * Stored by reference through setList, and null until set.
     */
    private List<SgjdEntity> list;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getQ4standardRatio() {
        return q4standardRatio;
    }

    public void setQ4standardRatio(String q4standardRatio) {
        this.q4standardRatio = q4standardRatio;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLastRunTime() {
        return lastRunTime;
    }

    public void setLastRunTime(String lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    public List<SgjdEntity> getList() {
        return list;
    }

    public void setList(List<SgjdEntity> list) {
        this.list = list;
    }
}
