/*
 * Answers and edits PAL permissions by delegating to two singletons. Team method and repository
 * checks, team member actions and permission removal go to TeamPermAPIManager. Read checks by
 * group code, user or role go to PublishAPIManager. removePermsByTeam and setTeamMemberAction
 * catch AWSDataAccessException and rethrow it wrapped in AWSAPIException.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.coe.pal.manage.publish.PublishAPIManager;
import com.evvalio.coe.teamwork.TeamPermAPIManager;
import com.evvalio.coe.teamwork.model.TeamMemberPermModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.sdk.local.api.PALPermAPI;

import java.util.Iterator;
import java.util.List;

public final class PALPermAPIImpl implements PALPermAPI {

	@Override
	public boolean havingPALMethodPermissionByTeam(String teamId, String wsId, String methodCategary) {
		return TeamPermAPIManager.getInstance().havingPALMethodPermission(teamId, wsId, methodCategary);
	}

	@Override
	public boolean havingPALRepositoryPermissionByTeam(String teamId, String wsId, String repositoryId) {
		return TeamPermAPIManager.getInstance().havingPALRepositoryPermission(teamId, wsId, repositoryId);
	}

	@Override
	public void removePermsByTeam(String teamId) throws AWSAPIException {
		try {
			TeamPermAPIManager.getInstance().removePermsByTeam(teamId);
		} catch (AWSDataAccessException de) {
			// Wrapping keeps the data-access failure as the cause while matching the
			// AWSAPIException this method declares.
			throw new AWSAPIException(de);
		}
	}

	@Override
	public void removeAllPerms() throws AWSAPIException {
		// There is no catch here, so whatever the manager throws reaches the caller unwrapped.
		TeamPermAPIManager.getInstance().removeAllPerms();
	}

	@Override
	public Iterator<TeamMemberPermModel> getTeamMemberActions(String teamId) {
		// An iterator is returned rather than a list, so the members can be walked only once.
		return TeamPermAPIManager.getInstance().getTeamMemberActions(teamId);
	}

	@Override
	public TeamMemberPermModel getTeamMemberAction(String teamId, String userId) {
		return TeamPermAPIManager.getInstance().getTeamMemberAction(teamId, userId);
	}

	@Override
	public void setTeamMemberAction(List<TeamMemberPermModel> list) throws AWSAPIException {
		try {
			// The whole list goes to the manager in one call, and a data-access failure surfaces
			// as AWSAPIException.
			TeamPermAPIManager.getInstance().setTeamMemberAction(list);
		} catch (AWSDataAccessException de) {
			throw new AWSAPIException(de);
		}
	}

	@Override
	public boolean havingReadPALRepositoryPermissionByGroupCode(List<String> groupCodes, String wsId,
			String repositoryId) {
		// This overload checks a list of group codes in one call; the overload below checks a
		// single code.
		return PublishAPIManager.getInstance().havingReadPALRepositoryPermissionByGroupCode(groupCodes, wsId,
				repositoryId);
	}

	@Override
	public boolean havingReadPALRepositoryPermissionByGroupCode(String groupCode, String wsId, String repositoryId) {
		return PublishAPIManager.getInstance().havingReadPALRepositoryPermissionByGroupCode(groupCode, wsId,
				repositoryId);
	}

	@Override
	public boolean havingReadPALRepositoryPermissionByUserId(String userId, String wsId, String repositoryId) {
		return PublishAPIManager.getInstance().havingReadPALRepositoryPermissionByUserId(userId, wsId, repositoryId);
	}

	@Override
	public boolean havingReadPALRepositoryPermissionByRoleId(String roleId, String wsId, String repositoryId) {
		return PublishAPIManager.getInstance().havingReadPALRepositoryPermissionByRoleId(roleId, wsId, repositoryId);
	}
}
