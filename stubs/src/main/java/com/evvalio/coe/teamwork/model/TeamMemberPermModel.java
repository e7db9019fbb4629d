/*
 * Stand-in for the platform's permission of a process asset team member, which is not in this
 * repository: a plain bean. It lets the member of the team use one resource (a modelling method
 * category or a repository) of a workspace.
 */
package com.evvalio.coe.teamwork.model;

public class TeamMemberPermModel {

	private String teamId;
	private String userId;
	private String wsId;
	private String resourceId;

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWsId() {
		return wsId;
	}

	public void setWsId(String wsId) {
		this.wsId = wsId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}
