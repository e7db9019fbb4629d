/*
 * Stand-in for the platform's permission manager of process asset teams, which is not in this
 * repository: the one store of the team members' permissions, in memory. A team may use a
 * resource of a workspace when a permission of one of its members names it.
 */
package com.evvalio.coe.teamwork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.evvalio.coe.teamwork.model.TeamMemberPermModel;

public class TeamPermAPIManager {

	private static final TeamPermAPIManager INSTANCE = new TeamPermAPIManager();

	private final List<TeamMemberPermModel> perms = new ArrayList<TeamMemberPermModel>();

	public static TeamPermAPIManager getInstance() {
		return INSTANCE;
	}

	public boolean havingPALMethodPermission(String teamId, String wsId, String methodCategory) {
		return having(teamId, wsId, methodCategory);
	}

	public boolean havingPALRepositoryPermission(String teamId, String wsId, String repositoryId) {
		return having(teamId, wsId, repositoryId);
	}

	public synchronized void removePermsByTeam(String teamId) {
		perms.removeIf(p -> p.getTeamId().equals(teamId));
	}

	public synchronized void removeAllPerms() {
		perms.clear();
	}

	public synchronized Iterator<TeamMemberPermModel> getTeamMemberActions(String teamId) {
		List<TeamMemberPermModel> list = new ArrayList<TeamMemberPermModel>();
		for (TeamMemberPermModel p : perms) {
			if (p.getTeamId().equals(teamId)) {
				list.add(p);
			}
		}
		return list.iterator();
	}

	/** The first permission of the member in the team, or null. */
	public synchronized TeamMemberPermModel getTeamMemberAction(String teamId, String userId) {
		for (TeamMemberPermModel p : perms) {
			if (p.getTeamId().equals(teamId) && p.getUserId().equals(userId)) {
				return p;
			}
		}
		return null;
	}

	/** Adds the permissions; one that is there already is kept once. */
	public synchronized void setTeamMemberAction(List<TeamMemberPermModel> list) {
		for (TeamMemberPermModel p : list) {
			perms.removeIf(o -> o.getTeamId().equals(p.getTeamId()) && o.getUserId().equals(p.getUserId()) && o.getWsId().equals(p.getWsId())
					&& o.getResourceId().equals(p.getResourceId()));
			perms.add(p);
		}
	}

	private synchronized boolean having(String teamId, String wsId, String resourceId) {
		for (TeamMemberPermModel p : perms) {
			if (p.getTeamId().equals(teamId) && p.getWsId().equals(wsId) && p.getResourceId().equals(resourceId)) {
				return true;
			}
		}
		return false;
	}
}
