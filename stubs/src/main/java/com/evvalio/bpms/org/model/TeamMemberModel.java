/*
 * Stand-in for the platform's team member, which is not in this repository: a plain bean.
 */
package com.evvalio.bpms.org.model;

public abstract class TeamMemberModel {

	protected String id;
	protected String teamId;
	protected String userId;

	public String getId() {
		return id;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getUserId() {
		return userId;
	}
}
