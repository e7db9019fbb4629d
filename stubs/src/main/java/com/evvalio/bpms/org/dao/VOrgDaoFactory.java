/*
 * Stand-in for the platform's DAO factory of the virtual organization, which is not in this
 * repository. Its users, departments and units are kept in memory, in their caches.
 */
package com.evvalio.bpms.org.dao;

import java.util.Iterator;

import com.evvalio.bpms.org.cache.VCompanyCache;
import com.evvalio.bpms.org.cache.VDeptCache;
import com.evvalio.bpms.org.cache.VUserCache;
import com.evvalio.bpms.org.model.VDeptModel;
import com.evvalio.bpms.org.model.VUnitModel;
import com.evvalio.bpms.org.model.VUserModel;
import com.evvalio.bpms.org.model.impl.VDeptModelImpl;
import com.evvalio.bpms.org.model.impl.VUnitModelImpl;
import com.evvalio.bpms.org.model.impl.VUserModelImpl;

public class VOrgDaoFactory {

	/** The users of the virtual organization. */
	public static class VUserDao extends MemoryDao<VUserModel, VUserModelImpl> {

		VUserDao() {
			super(VUserCache.getCache(), VUserModelImpl::getId, VUserModelImpl::setId);
		}

		/** Removes every entry of the account; the number removed. */
		public int remove2(String uid) {
			int n = 0;
			for (Iterator<VUserModel> it = iterator(); it.hasNext();) {
				VUserModel m = it.next();
				if (m.getUID().equals(uid)) {
					n += delete(m.getId());
				}
			}
			return n;
		}
	}

	private static final VUserDao USER = new VUserDao();
	private static final MemoryDao<VDeptModel, VDeptModelImpl> DEPARTMENT = new MemoryDao<VDeptModel, VDeptModelImpl>(VDeptCache.getCache(), VDeptModelImpl::getId, VDeptModelImpl::setId);
	private static final MemoryDao<VUnitModel, VUnitModelImpl> UNIT = new MemoryDao<VUnitModel, VUnitModelImpl>(VCompanyCache.getCache(), VUnitModelImpl::getId, VUnitModelImpl::setId);

	public static VUserDao createUser() {
		return USER;
	}

	public static MemoryDao<VDeptModel, VDeptModelImpl> createDepartment() {
		return DEPARTMENT;
	}

	public static MemoryDao<VUnitModel, VUnitModelImpl> createUnit() {
		return UNIT;
	}
}
