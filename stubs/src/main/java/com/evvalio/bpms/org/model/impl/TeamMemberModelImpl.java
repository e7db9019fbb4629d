/*
 * Stand-in for the platform's writable team member, which is not in this repository.
 */
package com.evvalio.bpms.org.model.impl;

import com.evvalio.bpms.org.model.TeamMemberModel;

public class TeamMemberModelImpl extends TeamMemberModel {

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
