/*
 * Stand-in for the platform's access control DAO factory, which is not in this repository: the one
 * store of the access control entries, in memory.
 */
package com.evvalio.bpms.commons.security.ac.dao;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.security.ac.model.AccessControlModel;
import com.evvalio.bpms.org.dao.MemoryDao;

public class AccessControlDaoFactory {

	private static final MemoryDao<AccessControlModel, AccessControlModel> DAO = new MemoryDao<AccessControlModel, AccessControlModel>(
			new Cache<String, AccessControlModel>(), m -> m._id, (m, id) -> m._id = id);

	public static MemoryDao<AccessControlModel, AccessControlModel> creatAccessControl() {
		return DAO;
	}
}
