/*
 * Stand-in for the platform's form definition DAO, which is not in this repository: writes to the
 * one store of forms, FormCache.
 */
package com.evvalio.bpms.form.design.dao;

import com.evvalio.bpms.form.design.cache.FormCache;
import com.evvalio.bpms.form.design.model.FormModel;
import com.evvalio.exception.AWSDataAccessException;

public class FormDao {

	/** Saves the form; one without an id is refused. */
	public void store(FormModel model) {
		if (model.getId() == null || model.getId().isEmpty()) {
			throw new AWSDataAccessException("A form without an id cannot be stored");
		}
		FormCache.getInstance().put(model);
	}

	/** Removes the form; false when there was none of that id. */
	public boolean remove(String id) {
		return FormCache.getInstance().remove(id) != null;
	}
}
