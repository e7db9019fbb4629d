/*
 * Stand-in for the platform's writable concurrent post of a user, which is not in this repository.
 */
package com.evvalio.bpms.org.model.impl;

import com.evvalio.bpms.cc.util.BeanUtil;
import com.evvalio.bpms.org.model.UserMapModel;

public class UserMapModelImpl extends UserMapModel {

	/** Takes every value of the given model. */
	public void setModel(UserMapModel model) {
		BeanUtil.copyFields(model, this);
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setReportTo(String reportTo) {
		this.reportTo = reportTo;
	}

	public void setManager(boolean manager) {
		this.manager = manager;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}
}
