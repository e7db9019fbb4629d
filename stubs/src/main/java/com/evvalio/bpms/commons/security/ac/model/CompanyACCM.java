/*
 * Stand-in for the platform's access control of companies, which is not in this repository: the
 * resource type of a company and its access modes.
 */
package com.evvalio.bpms.commons.security.ac.model;

public enum CompanyACCM {

	VISIT(1);

	public static final String resourceType = "platform.company";

	private final int type;

	CompanyACCM(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
