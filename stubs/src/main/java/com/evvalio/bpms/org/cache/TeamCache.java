/*
 * Stand-in for the platform's team cache, which is not in this repository: the one store of the
 * teams, in memory.
 */
package com.evvalio.bpms.org.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.TeamModel;

public class TeamCache extends Cache<String, TeamModel> {

	private static final TeamCache CACHE = new TeamCache();

	public static TeamCache getInstance() {
		return CACHE;
	}

	public static TeamModel getModel(String id) {
		return CACHE.get(id);
	}

	/** The teams the user created or is a member of. */
	public static List<TeamModel> getListByUser(String uid) {
		List<TeamModel> list = new ArrayList<TeamModel>();
		for (Iterator<TeamModel> it = CACHE.iterator(); it.hasNext();) {
			TeamModel team = it.next();
			if (uid.equals(team.getCreateUser()) || !OrgDaoFactory.createTeamMember().query("TEAMID=? AND USERID=?", team.getId(), uid).isEmpty()) {
				list.add(team);
			}
		}
		return list;
	}
}
