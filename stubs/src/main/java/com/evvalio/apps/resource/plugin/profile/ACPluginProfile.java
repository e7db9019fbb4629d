/*
 * Stand-in for the platform's access-control plugin profile, which is not in this repository: a
 * plain bean naming a kind of resource whose access is controlled.
 */
package com.evvalio.apps.resource.plugin.profile;

public class ACPluginProfile {

	private String resourceType;
	private String resourceName;
	private String clazzName;
	private String assignmentTypes;
	private String desc;
	private boolean common;
	private boolean isolationCompany;
	private boolean orgAdminSecurity;

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getClazzName() {
		return clazzName;
	}

	public void setClazzName(String clazzName) {
		this.clazzName = clazzName;
	}

	public String getAssignmentTypes() {
		return assignmentTypes;
	}

	public void setAssignmentTypes(String assignmentTypes) {
		this.assignmentTypes = assignmentTypes;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean isCommon() {
		return common;
	}

	public void setCommon(boolean common) {
		this.common = common;
	}

	public boolean isIsolationCompany() {
		return isolationCompany;
	}

	public void setIsolationCompany(boolean isolationCompany) {
		this.isolationCompany = isolationCompany;
	}

	public boolean isOrgAdminSecurity() {
		return orgAdminSecurity;
	}

	public void setOrgAdminSecurity(boolean orgAdminSecurity) {
		this.orgAdminSecurity = orgAdminSecurity;
	}
}
