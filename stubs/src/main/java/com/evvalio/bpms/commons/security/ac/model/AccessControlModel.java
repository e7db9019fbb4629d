/*
 * Stand-in for the platform's access control entry, which is not in this repository: a plain bean
 * that grants an access mode on a resource to an assignment (type "user", "role", "department" or
 * "company", and the id of that user, role, department or company).
 */
package com.evvalio.bpms.commons.security.ac.model;

public class AccessControlModel {

	public String _id;
	private final String resourceType;
	private final String resourceId;
	private final int accessMode;
	private final String assignmentType;
	private final String assignmentId;

	public AccessControlModel(String resourceType, String resourceId, int accessMode, String assignmentType, String assignmentId) {
		this.resourceType = resourceType;
		this.resourceId = resourceId;
		this.accessMode = accessMode;
		this.assignmentType = assignmentType;
		this.assignmentId = assignmentId;
	}

	public String getId() {
		return _id;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getResourceId() {
		return resourceId;
	}

	public int getAccessMode() {
		return accessMode;
	}

	public String getAssignmentType() {
		return assignmentType;
	}

	public String getAssignmentId() {
		return assignmentId;
	}
}
