/*
 * Stand-in for the platform's delegation scope entry, which is not in this repository: a plain
 * bean naming one process, department or activity that a delegation covers.
 */
package com.evvalio.bpms.commons.security.delegation.model;

public class DelegationScopeModel {

	private String resourceId;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}
