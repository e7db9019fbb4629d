package com.evvalio.sdk.service.model;

/**
 * Service-side team member, copied from the platform team member by ModelUtil.
 */
public class TeamMemberModel {
	private String id;
	private String teamId;
	private String userId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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
}
