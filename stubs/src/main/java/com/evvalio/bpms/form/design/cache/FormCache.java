/*
 * Stand-in for the platform's cache of form definitions, which is not in this repository: the one
 * store of forms, filled first from form-models.json in the data folder (a JSON array of FormModel
 * beans) and then by FormDao.
 */
package com.evvalio.bpms.form.design.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.form.design.model.FormItemModel;
import com.evvalio.bpms.form.design.model.FormModel;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.exception.AWSException;

public class FormCache {

	private static final FormCache INSTANCE = new FormCache();

	private Map<String, FormModel> models;

	public static FormCache getInstance() {
		return INSTANCE;
	}

	private synchronized Map<String, FormModel> models() {
		if (models == null) {
			models = new LinkedHashMap<String, FormModel>();
			File f = new File(AWSEngine.getDataDir(), "form-models.json");
			if (f.exists()) {
				try {
					for (FormModel model : JSON.parseArray(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), FormModel.class)) {
						models.put(model.getId(), model);
					}
				} catch (IOException e) {
					throw new AWSException("The form definitions could not be read from " + f, e);
				}
			}
		}
		return models;
	}

	public FormModel getModel(String id) {
		return models().get(id);
	}

	public Collection<FormModel> getModels() {
		return models().values();
	}

	/** The form component of that id, among the components of every form. */
	public FormItemModel getItemModel(String id) {
		for (FormModel model : models().values()) {
			for (FormItemModel item : model.getItems()) {
				if (item.getId().equals(id)) {
					return item;
				}
			}
		}
		return null;
	}

	public void put(FormModel model) {
		models().put(model.getId(), model);
	}

	public FormModel remove(String id) {
		return models().remove(id);
	}
}
