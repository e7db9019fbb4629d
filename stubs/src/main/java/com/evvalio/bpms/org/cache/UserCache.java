/*
 * Stand-in for the platform's user cache, which is not in this repository. The accounts live in the
 * table ORGUSER of the embedded database (see OrgDaoFactory.createUser); this cache reads them there
 * on each call, so there is nothing to update or reload.
 */
package com.evvalio.bpms.org.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.UserModel;

public class UserCache extends Cache<String, UserModel> {

	private static final UserCache CACHE = new UserCache();

	public static UserCache getCache() {
		return CACHE;
	}

	/** The account of a uid, or null. */
	@Override
	public UserModel get(String uid) {
		return uid == null ? null : OrgDaoFactory.createUser().queryBy("USERID=?", new Object[] { uid });
	}

	@Override
	protected Collection<UserModel> values() {
		return list("1=1");
	}

	public static UserModel getModel(String uid) {
		return CACHE.get(uid);
	}

	public static UserModel getModelOfUniqueId(String uniqueId) {
		return uniqueId == null ? null : OrgDaoFactory.createUser().get(uniqueId);
	}

	/** The main members of a department, in order. */
	public static Iterator<UserModel> getUserListOfDepartment(String departmentId) {
		return list("DEPARTMENTID=?", departmentId).iterator();
	}

	/** The accounts whose main role is the role, in order. */
	public static List<UserModel> getUserListOfRole(String roleId) {
		return list("ROLEID=?", roleId);
	}

	/** The row in the database is the account itself: nothing to update. */
	public static void updateModel(UserModel model) {
	}

	private static List<UserModel> list(String where, Object... args) {
		return new ArrayList<UserModel>(OrgDaoFactory.createUser().query(where, args));
	}
}
