/*
 * Mutable record of daily and accumulated entry counts per channel, extending BaseEntity.
 * eastEffective nests one record of the same class and datas holds a list of them, so a single
 * object can carry one record alongside a list. dfhtime is kept as a text stamp.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class DfhsxrEntity extends BaseEntity{
	
	private String recordToday; //当日录单量
	private String tallyToday;  //当日录台量
	private String recordAccu; //新单累计录单
	private String tallyAccu;  //新单累计录台
	private String tallyAccuStandard; //标准录台
	private String dfhPerRatio; //人均达成率
	/**
	 * Has no label; it is plain text with no check on allowed values.
	 */
	private String channel;
	
	private DfhsxrEntity eastEffective; // 刷新板块对象封装
	/**
	 * Null until setDatas is called. The stored list is the caller's own, not a copy.
	 */
	private List<DfhsxrEntity> datas;
	/**
	 * Kept as text, so no date format is enforced; the caller decides the layout.
	 */
	private String dfhtime;
	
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
	public String getTallyAccuStandard() {
		return tallyAccuStandard;
	}
	public void setTallyAccuStandard(String tallyAccuStandard) {
		this.tallyAccuStandard = tallyAccuStandard;
	}
	public String getDfhPerRatio() {
		return dfhPerRatio;
	}
	public void setDfhPerRatio(String dfhPerRatio) {
		this.dfhPerRatio = dfhPerRatio;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public DfhsxrEntity getEastEffective() {
		return eastEffective;
	}
	public void setEastEffective(DfhsxrEntity eastEffective) {
		this.eastEffective = eastEffective;
	}
	public List<DfhsxrEntity> getDatas() {
		return datas;
	}
	public void setDatas(List<DfhsxrEntity> datas) {
		this.datas = datas;
	}
	public String getDfhtime() {
		return dfhtime;
	}
	public void setDfhtime(String dfhtime) {
		this.dfhtime = dfhtime;
	}
	
	
	

}
