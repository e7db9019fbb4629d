/*
 * Stand-in for the platform's registry of organization export tasks, which is not in this
 * repository: the tasks in memory, by id.
 */
package com.evvalio.bpms.org.expimp.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.security.basic.PermAPIManager;
import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.expimp.exp.OrgExport;

public class ExportManager extends Cache<String, OrgExport> {

	private static final ExportManager INSTANCE = new ExportManager();

	public static ExportManager getInstance() {
		return INSTANCE;
	}

	public static OrgExport createDepartmentExport(String exportPath) {
		return create(exportPath, () -> OrgDaoFactory.createDepartment().query("1=1"));
	}

	public static OrgExport createRoleExport(String exportPath) {
		return create(exportPath, () -> iteratorToList(RoleCache.getCache().iterator()));
	}

	public static OrgExport createUserExport(String exportPath) {
		return create(exportPath, () -> iteratorToList(UserCache.getCache().iterator()));
	}

	/** The permission assignments (to roles and users). */
	public static OrgExport createPermissionExport(String exportPath) {
		return create(exportPath, () -> new ArrayList<Object>(PermAPIManager.getInstance().getAssignments()));
	}

	public static void removeExport(String exportId) {
		INSTANCE.remove(exportId);
	}

	private static OrgExport create(String exportPath, Supplier<List<?>> rows) {
		OrgExport export = new OrgExport(exportPath, rows);
		INSTANCE.put(export.getId(), export);
		return export;
	}
}
