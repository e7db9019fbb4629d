/*
 * Stand-in for the platform's writable virtual organization department, which is not in this repository.
 */
package com.evvalio.bpms.org.model.impl;

import com.evvalio.bpms.cc.util.BeanUtil;
import com.evvalio.bpms.org.model.VDeptModel;

public class VDeptModelImpl extends VDeptModel {

	/** Takes every value of the given model. */
	public void setModel(VDeptModel model) {
		BeanUtil.copyFields(model, this);
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(String no) {
		this.no = no;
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
}
