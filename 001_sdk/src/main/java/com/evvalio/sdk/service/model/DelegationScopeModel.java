package com.evvalio.sdk.service.model;

/**
 * One resource (a process definition) a delegation is limited to.
 */
public class DelegationScopeModel {
	private String resourceId;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}
