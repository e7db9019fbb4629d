/*
 * Stand-in for the platform's department cache, which is not in this repository. The departments
 * live in the table ORGDEPARTMENT of the embedded database (see OrgDaoFactory.createDepartment);
 * this cache reads them there on each call, so there is nothing to update or reload.
 */
package com.evvalio.bpms.org.cache;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.org.dao.OrgDaoFactory;
import com.evvalio.bpms.org.model.DepartmentModel;

public class DepartmentCache extends Cache<String, DepartmentModel> {

	private static final DepartmentCache CACHE = new DepartmentCache();

	public static DepartmentCache getCache() {
		return CACHE;
	}

	@Override
	public DepartmentModel get(String id) {
		return id == null ? null : OrgDaoFactory.createDepartment().get(id);
	}

	public static DepartmentModel getModel(String id) {
		return CACHE.get(id);
	}

	/** The departments right under a department, in order. */
	public static List<DepartmentModel> getSubDepartments(String id) {
		return list("PARENTDEPARTMENTID=?", id);
	}

	public static boolean isExistSubModel(String id) {
		return !getSubDepartments(id).isEmpty();
	}

	/** The departments of a company at a layer (1: right under the company), in order. */
	public static List<DepartmentModel> getDepartmentListOfLayer(int layer, String companyId) {
		return list("LAYER=? AND COMPANYID=?", layer, companyId);
	}

	/** The zone of a department, "" when the department is unknown. */
	public static String getDepartmentZone(String id) {
		DepartmentModel model = getModel(id);
		return model == null || model.getZone() == null ? "" : model.getZone();
	}

	/** The row in the database is the department itself: nothing to update. */
	public static void updateModel(DepartmentModel model) {
	}

	private static List<DepartmentModel> list(String where, Object... args) {
		return new ArrayList<DepartmentModel>(OrgDaoFactory.createDepartment().query(where, args));
	}
}
