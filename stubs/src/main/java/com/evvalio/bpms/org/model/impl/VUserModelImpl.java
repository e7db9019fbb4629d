/*
 * Stand-in for the platform's writable virtual organization user, which is not in this repository.
 */
package com.evvalio.bpms.org.model.impl;

import com.evvalio.bpms.cc.util.BeanUtil;
import com.evvalio.bpms.org.model.VUserModel;

public class VUserModelImpl extends VUserModel {

	/** Takes every value of the given model. */
	public void setModel(VUserModel model) {
		BeanUtil.copyFields(model, this);
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setManager(boolean manager) {
		this.manager = manager;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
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
