/*
 * Stand-in for the platform's cache of concurrent posts, which is not in this repository: the one
 * store of the posts a user holds besides the main one, in memory.
 */
package com.evvalio.bpms.org.cache;

import java.util.List;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.model.UserMapModel;

public class UserMapCache extends Cache<String, UserMapModel> {

	private static final UserMapCache CACHE = new UserMapCache();

	public static UserMapCache getCache() {
		return CACHE;
	}

	public static UserMapModel getModel(String id) {
		return CACHE.get(id);
	}

	public static List<UserMapModel> getMapListOfUser(String uid) {
		return CACHE.list(m -> m.getUID().equals(uid));
	}

	public static List<UserMapModel> getMapListOfDepartment(String departmentId) {
		return CACHE.list(m -> m.getDepartmentId().equals(departmentId));
	}

	public static List<UserMapModel> getMapListOfRole(String roleId) {
		return CACHE.list(m -> m.getRoleId().equals(roleId));
	}
}
