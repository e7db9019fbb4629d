/*
 * Stand-in for the platform's concurrent post of a user, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class UserMapModel {

	protected String id;
	protected String uid;
	protected String departmentId;
	protected String roleId;
	protected String reportTo;
	protected boolean manager;
	protected boolean show;
	protected int operationType;

	public String getId() {
		return id;
	}

	public String getUID() {
		return uid;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getReportTo() {
		return reportTo;
	}

	public boolean isManager() {
		return manager;
	}

	public boolean isShow() {
		return show;
	}

	public int getOperationType() {
		return operationType;
	}
}
