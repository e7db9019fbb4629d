/*
 * Stand-in for the platform's form definition DAO, which is not in this repository: writes to the
 * one store of forms, FormCache.
 */
package com.evvalio.bpms.form.design.dao;

import com.evvalio.bpms.form.design.cache.FormCache;
import com.evvalio.bpms.form.design.model.FormModel;

public class FormDao {

	public void store(FormModel model) {
		FormCache.getInstance().put(model);
	}

	/** Removes the form; false when there was none of that id. */
	public boolean remove(String id) {
		return FormCache.getInstance().remove(id) != null;
	}
}
