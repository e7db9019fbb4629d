/*
 * Mutable record of one company with free extension slots, an ordering number, a validity period
 * and a closed flag; every field is set separately and nothing is validated.
 */
package com.evvalio.sdk.service.model;

import java.util.Date;

/**
 * Service-side company, copied from the platform company by ModelUtil.
 */
public class CompanyModel {
	private String id;
	private String name;
	private String no;
	private String desc;
	private String type;
	/**
	 * Five extension slots; this class gives them no meaning, and any string fits.
	 */
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;
	/**
	 * Primitive int, 0 until set, so companies that were never given an order share the same
	 * position.
	 */
	private int orderIndex;
	/**
	 * Stored by reference: the getter and setter pass the same Date object, so mutating it
	 * elsewhere changes this company too.
	 */
	private Date beginDate;
	private Date endDate;
	/**
	 * False until set, so a newly built model reports isClosed() as false.
	 */
	private boolean closed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}
}
