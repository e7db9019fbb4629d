/*
 * Mutable bean linking one account, by uid, to a department, a role and a reportTo value, with two
 * flags; its own id is a separate field from uid. Setters store values unchanged and getters
 * return them.
 */
package com.evvalio.sdk.service.model;

/**
 * Service-side user map (a further department and role of one user), copied by ModelUtil.
 */
public class UserMapModel {
	private String id;
	private String uid;
	private String departmentId;
	private String roleId;
	private String reportTo;
	/**
	 * Both flags are primitive booleans, so a new map reads false for manager and show until set,
	 * never null.
	 */
	private boolean manager;
	private boolean show;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getReportTo() {
		return reportTo;
	}

	public void setReportTo(String reportTo) {
		this.reportTo = reportTo;
	}

	public boolean isManager() {
		return manager;
	}

	public void setManager(boolean manager) {
		this.manager = manager;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
