/*
 * Holds an organisation's string figures and links to other QyjjEntity objects in two ways: a
 * single nested qyjjEntity and a list of them, in addition to what BaseEntity provides. Both links
 * start null and are stored and returned exactly as given. Walking the structure therefore means
 * following both the single link and the list, and stopping where either is null.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class QyjjEntity extends BaseEntity {

    /**
     * 机构 、入账时间 、覆盖率必达线、覆盖率挑战线
     */
    private String parcode;
    /**
     * reftime is held as a String, so parsing or comparing times happens outside this class.
     */
    private String reftime;
    private String perReach;
    private String perReachMust;
    private String perReachChallenge;

    /**
     * This field has the same type as the class that holds it, so a recursive walk over fields
     * ends only where qyjjEntity and list are null.
     */
    private QyjjEntity qyjjEntity;
    private List<QyjjEntity> list;


    public String getParcode() {
        return parcode;
    }

    public void setParcode(String parcode) {
        this.parcode = parcode;
    }

    public String getReftime() {
        return reftime;
    }

    public void setReftime(String reftime) {
        this.reftime = reftime;
    }

    public String getPerReach() {
        return perReach;
    }

    public void setPerReach(String perReach) {
        this.perReach = perReach;
    }

    public String getPerReachMust() {
        return perReachMust;
    }

    public void setPerReachMust(String perReachMust) {
        this.perReachMust = perReachMust;
    }

    public String getPerReachChallenge() {
        return perReachChallenge;
    }

    public void setPerReachChallenge(String perReachChallenge) {
        this.perReachChallenge = perReachChallenge;
    }

    public QyjjEntity getQyjjEntity() {
        return qyjjEntity;
    }

    public void setQyjjEntity(QyjjEntity qyjjEntity) {
        this.qyjjEntity = qyjjEntity;
    }

    public List<QyjjEntity> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<QyjjEntity> list) {
        this.list = list;
    }
}
