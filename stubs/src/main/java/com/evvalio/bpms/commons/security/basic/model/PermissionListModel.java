/*
 * Stand-in for the platform's permission list entry, which is not in this repository: a plain bean,
 * one resource (type and id) that a permission covers.
 */
package com.evvalio.bpms.commons.security.basic.model;

public class PermissionListModel {

	private final String id;
	private final String permId;
	private final String resourceType;
	private final String resourceId;

	public PermissionListModel(String id, String permId, String resourceType, String resourceId) {
		this.id = id;
		this.permId = permId;
		this.resourceType = resourceType;
		this.resourceId = resourceId;
	}

	public String getId() {
		return id;
	}

	public String getPermId() {
		return permId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getResourceId() {
		return resourceId;
	}
}
