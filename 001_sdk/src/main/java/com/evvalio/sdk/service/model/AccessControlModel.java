/*
 * Plain mutable record of one access-control entry; nothing links the type fields to their id
 * fields, so any pair can be stored.
 */
package com.evvalio.sdk.service.model;

/**
 * Service-side access-control entry, copied from the platform entry by ModelUtil.
 */
public class AccessControlModel {
	/**
	 * Null until set; there is no constructor that takes values.
	 */
	private String id;
	private String resourceType;
	private String resourceId;
	/**
	 * Primitive int, so it reads 0 until setAccessMode is called; what each number means is
	 * decided outside this class.
	 */
	private int accessMode;
	private String assignmentType;
	private String assignmentId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public int getAccessMode() {
		return accessMode;
	}

	public void setAccessMode(int accessMode) {
		this.accessMode = accessMode;
	}

	public String getAssignmentType() {
		return assignmentType;
	}

	public void setAssignmentType(String assignmentType) {
		this.assignmentType = assignmentType;
	}

	public String getAssignmentId() {
		return assignmentId;
	}

	public void setAssignmentId(String assignmentId) {
		this.assignmentId = assignmentId;
	}
}
