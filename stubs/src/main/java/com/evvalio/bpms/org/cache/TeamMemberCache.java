/*
 * Stand-in for the platform's team member cache, which is not in this repository. The members live
 * in the table ORGTEAM_MEMBER of the embedded database (see OrgDaoFactory.createTeamMember).
 */
package com.evvalio.bpms.org.cache;

import java.util.ArrayList;
import java.util.Iterator;

import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.TeamMemberModel;

public class TeamMemberCache {

	public static Iterator<TeamMemberModel> getListOfMember(String teamId) {
		return new ArrayList<TeamMemberModel>(OrgDaoFactory.createTeamMember().query("TEAMID=?", teamId)).iterator();
	}
}
