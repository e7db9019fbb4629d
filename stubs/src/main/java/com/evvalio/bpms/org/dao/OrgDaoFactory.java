/*
 * Stand-in for the platform's organization DAO factory, which is not in this repository. Users,
 * departments and team members are rows of the embedded database (the SDK reads them by SQL);
 * companies, roles, concurrent posts and teams are kept in memory, in their caches.
 */
package com.evvalio.bpms.org.dao;

import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.TeamCache;
import com.evvalio.bpms.org.cache.UserMapCache;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.TeamModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.impl.RoleModelImpl;
import com.evvalio.bpms.org.model.impl.TeamMemberModelImpl;
import com.evvalio.bpms.org.model.impl.TeamModelImpl;
import com.evvalio.bpms.org.model.impl.UserMapModelImpl;

public class OrgDaoFactory {

	private static final UserDao USER = new UserDao();
	private static final DepartmentDao DEPARTMENT = new DepartmentDao();
	private static final OrgTable<TeamMemberModelImpl> TEAM_MEMBER = new OrgTable<TeamMemberModelImpl>("ORGTEAM_MEMBER", TeamMemberModelImpl.class);
	private static final CompanyDao COMPANY = new CompanyDao();
	private static final MemoryDao<RoleModel, RoleModelImpl> ROLE = new MemoryDao<RoleModel, RoleModelImpl>(RoleCache.getCache(), RoleModelImpl::getId, RoleModelImpl::setId);
	private static final MemoryDao<UserMapModel, UserMapModelImpl> USER_MAP = new MemoryDao<UserMapModel, UserMapModelImpl>(UserMapCache.getCache(), UserMapModelImpl::getId, UserMapModelImpl::setId);
	private static final MemoryDao<TeamModel, TeamModelImpl> TEAM = new MemoryDao<TeamModel, TeamModelImpl>(TeamCache.getInstance(), TeamModelImpl::getId, TeamModelImpl::setId);

	public static UserDao createUser() {
		return USER;
	}

	public static DepartmentDao createDepartment() {
		return DEPARTMENT;
	}

	public static OrgTable<TeamMemberModelImpl> createTeamMember() {
		return TEAM_MEMBER;
	}

	public static CompanyDao createCompany() {
		return COMPANY;
	}

	public static MemoryDao<RoleModel, RoleModelImpl> createRole() {
		return ROLE;
	}

	public static MemoryDao<UserMapModel, UserMapModelImpl> createUserMap() {
		return USER_MAP;
	}

	public static MemoryDao<TeamModel, TeamModelImpl> createTeam() {
		return TEAM;
	}
}
