/*
 * Salesperson record whose details list holds rows of the same type; DialogAdapter shows each
 * row's name and work number.
 */
package com.talsaria.ui.entity;

import java.util.List;

/**
 * 营销员明细：顶层带错误信息和details列表，每行一个营销员
 */
public class AxbttkEntity extends BaseEntity {
	private String salesmanName;
	private String workNumber;
	private List<AxbttkEntity> details;

	public String getSalesmanName() {
		return salesmanName;
	}

	public String getWorkNumber() {
		return workNumber;
	}

	public List<AxbttkEntity> getDetails() {
		return details;
	}
}
