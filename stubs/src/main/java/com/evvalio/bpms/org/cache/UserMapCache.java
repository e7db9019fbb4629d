/*
 * Stand-in for the platform's cache of concurrent posts, which is not in this repository: the one
 * store of the posts a user holds besides the main one, in memory.
 */
package com.evvalio.bpms.org.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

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
		return list(m -> m.getUID().equals(uid));
	}

	public static List<UserMapModel> getMapListOfDepartment(String departmentId) {
		return list(m -> m.getDepartmentId().equals(departmentId));
	}

	public static List<UserMapModel> getMapListOfRole(String roleId) {
		return list(m -> m.getRoleId().equals(roleId));
	}

	private static List<UserMapModel> list(Predicate<UserMapModel> filter) {
		List<UserMapModel> list = new ArrayList<UserMapModel>();
		for (Iterator<UserMapModel> it = CACHE.iterator(); it.hasNext();) {
			UserMapModel m = it.next();
			if (filter.test(m)) {
				list.add(m);
			}
		}
		return list;
	}
}
