/*
 * Manpower report for one organisation: the BaseEntity fields plus a last run time and a MySubList
 * of figures.
 */
package com.talsaria.ui.entity;

/**
 * 人力报表：一个机构的人力数据，subList为各项人数和比率
 */
public class ManPowerEntity extends BaseEntity {
	private String lastRunTime;
	private MySubList subList;

	public String getLastRunTime() {
		return lastRunTime;
	}

	public MySubList getSubList() {
		return subList;
	}
}
