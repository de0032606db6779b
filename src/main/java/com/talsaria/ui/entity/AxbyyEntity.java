/*
 * Mutable record of text-valued metrics per channel, built on BaseEntity. axb holds one nested
 * record of the same class and axbList a list of them, so a single object can carry one record
 * alongside many. createDate is kept as a plain string.
 */
package com.talsaria.ui.entity;

import java.util.List;

public class AxbyyEntity extends BaseEntity{
	private String accuEmpnoToday;  //累计当日不重复用户数
	private String guestToday;		//录入来访人数(人数)
	private String accuGuestToday;	//累计录入来访数
	private String psnRatio;		//员工人均来访量
	private String guestRatio;		//来访达成率
	/**
	 * Has no label. Like the other fields it is plain text, with no check on allowed values.
	 */
	private String channel;
	
	/**
	 * Null until setAxb is called; the setter keeps the given reference, not a copy.
	 */
	private AxbyyEntity axb; // 对象封装
	private List<AxbyyEntity> axbList; //对象封装
	private String createDate;
	
	public String getAccuEmpnoToday() {
		return accuEmpnoToday;
	}
	public void setAccuEmpnoToday(String accuEmpnoToday) {
		this.accuEmpnoToday = accuEmpnoToday;
	}
	public String getGuestToday() {
		return guestToday;
	}
	public void setGuestToday(String guestToday) {
		this.guestToday = guestToday;
	}
	public String getAccuGuestToday() {
		return accuGuestToday;
	}
	public void setAccuGuestToday(String accuGuestToday) {
		this.accuGuestToday = accuGuestToday;
	}
	public String getPsnRatio() {
		return psnRatio;
	}
	public void setPsnRatio(String psnRatio) {
		this.psnRatio = psnRatio;
	}
	public String getGuestRatio() {
		return guestRatio;
	}
	public void setGuestRatio(String guestRatio) {
		this.guestRatio = guestRatio;
	}
	
  public String getChannel() {
    return channel;
  }
  public void setChannel(String channel) {
    this.channel = channel;
  }
  public AxbyyEntity getAxb() {
    return axb;
  }
  public void setAxb(AxbyyEntity axb) {
    this.axb = axb;
  }
  public List<AxbyyEntity> getAxbList() {
    return axbList;
  }
  public void setAxbList(List<AxbyyEntity> axbList) {
    this.axbList = axbList;
  }
  public String getCreateDate() {
    return createDate;
  }
  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }
	
}
