/*
 * Part of the stand-in for the platform's organization store, which is not in this repository: the
 * departments, rows of the table ORGDEPARTMENT of the embedded database.
 */
package com.evvalio.bpms.org.dao;

import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.impl.DepartmentModelImpl;
import com.evvalio.bpms.util.UtilString;

public class DepartmentDao extends OrgTable<DepartmentModelImpl> {

	DepartmentDao() {
		super("ORGDEPARTMENT", DepartmentModelImpl.class);
	}

	/**
	 * Stores a new department one layer below its parent (parent "0" or none: layer 1) and after
	 * its siblings.
	 */
	@Override
	public int insert(DepartmentModelImpl model) {
		if (UtilString.isEmpty(model.getParentDepartmentId())) {
			model.setParentDepartmentId("0");
		}
		DepartmentModel parent = get(model.getParentDepartmentId());
		model.setLayer(parent == null ? 1 : parent.getLayer() + 1);
		model.setOrderIndex(max("ORDERINDEX", "COMPANYID=? AND PARENTDEPARTMENTID=?", model.getCompanyId(), model.getParentDepartmentId()) + 1);
		return super.insert(model);
	}

	public DepartmentModel getModel(String id) {
		return get(id);
	}

	public int closeDepartment(String id) {
		return set("CLOSED", true, "ID=?", id);
	}

	public int activeDepartment(String id) {
		return set("CLOSED", false, "ID=?", id);
	}

	/** The highest order index among the departments of the company. */
	public int getCompanyMaxIndex(String companyId) {
		return max("ORDERINDEX", "COMPANYID=?", companyId);
	}
}
