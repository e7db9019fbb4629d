/*
 * Stand-in for the platform's company, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

import java.sql.Timestamp;

public abstract class CompanyModel {

	protected String id;
	protected String name;
	protected String no;
	protected String desc;
	protected String type;
	protected String ext1;
	protected String ext2;
	protected String ext3;
	protected String ext4;
	protected String ext5;
	protected int orderIndex;
	protected Timestamp beginDate;
	protected Timestamp endDate;
	protected boolean closed;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNo() {
		return no;
	}

	public String getDesc() {
		return desc;
	}

	public String getType() {
		return type;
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
}
