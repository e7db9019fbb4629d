/*
 * Stand-in for the platform's writable company, which is not in this repository.
 */
package com.evvalio.bpms.org.model.impl;

import com.evvalio.bpms.cc.util.BeanUtil;
import com.evvalio.bpms.org.model.CompanyModel;
import java.sql.Timestamp;

public class CompanyModelImpl extends CompanyModel {

	/** Takes every value of the given model. */
	public void setModel(CompanyModel model) {
		BeanUtil.copyFields(model, this);
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setBeginDate(Timestamp beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(Timestamp endDate) {
		this.endDate = endDate;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}
}
