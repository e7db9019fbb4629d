/*
 * Stand-in for the platform's department, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

import java.sql.Timestamp;

public abstract class DepartmentModel {

	protected String id;
	protected String companyId;
	protected String parentDepartmentId;
	protected String name;
	protected String no;
	protected String zone;
	protected String type;
	protected String outerId;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;
	protected int layer;
	protected int orderIndex;
	protected Timestamp beginDate;
	protected Timestamp endDate;
	protected boolean closed;

	public String getId() {
		return id;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getParentDepartmentId() {
		return parentDepartmentId;
	}

	public String getName() {
		return name;
	}

	public String getNo() {
		return no;
	}

	public String getZone() {
		return zone;
	}

	public String getType() {
		return type;
	}

	public String getOuterId() {
		return outerId;
	}

	public String getExt1() {
		return ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public int getLayer() {
		return layer;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public Timestamp getBeginDate() {
		return beginDate;
	}

	public Timestamp getEndDate() {
		return endDate;
	}

	public boolean isClosed() {
		return closed;
	}

	/** The name; the stand-in keeps one name for all languages. */
	public String getNameI18N() {
		return name;
	}

	/** A department right under its company (parent "0" or none). */
	public boolean isRoot() {
		return parentDepartmentId == null || parentDepartmentId.isEmpty() || "0".equals(parentDepartmentId);
	}
}
