/*
 * Mutable record of one department: its company, its parent department, a name, number and outer
 * id, a zone and type, five extension slots, a layer and order number, a validity period and a
 * closed flag. Each is set on its own with no checks.
 */
package com.evvalio.sdk.service.model;

import java.util.Date;

/**
 * Service-side department, copied from the platform department by ModelUtil.
 */
public class DepartmentModel {
	private String id;
	private String companyId;
	/**
	 * A string id rather than a DepartmentModel, so walking up the tree takes one lookup per
	 * level.
	 */
	private String parentDepartmentId;
	private String name;
	private String no;
	private String zone;
	private String type;
	private String outerId;
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;
	/**
	 * Both numbers are primitive ints that read 0 until set; the class does not keep layer in step
	 * with the parent's layer.
	 */
	private int layer;
	private int orderIndex;
	/**
	 * Dates are kept by reference, so a caller mutating the passed Date changes this model too.
	 */
	private Date beginDate;
	private Date endDate;
	/**
	 * Defaults to false, so a newly built model reports isClosed() as false.
	 */
	private boolean closed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getParentDepartmentId() {
		return parentDepartmentId;
	}

	public void setParentDepartmentId(String parentDepartmentId) {
		this.parentDepartmentId = parentDepartmentId;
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

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOuterId() {
		return outerId;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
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

	public int getLayer() {
		return layer;
	}

	public void setLayer(int layer) {
		this.layer = layer;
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
