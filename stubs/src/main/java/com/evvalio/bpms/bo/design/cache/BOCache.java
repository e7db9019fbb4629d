/*
 * Stand-in for the platform's cache of BO definitions, which is not in this repository. The
 * definitions are read once from bo-models.json in the data folder (a JSON array of BOModel
 * beans); an entity name is matched without regard to case.
 */
package com.evvalio.bpms.bo.design.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.exception.AWSException;

public class BOCache {

	private static final BOCache INSTANCE = new BOCache();

	private Map<String, BOModel> models;

	public static BOCache getInstance() {
		return INSTANCE;
	}

	private synchronized Map<String, BOModel> models() {
		if (models == null) {
			Map<String, BOModel> map = new LinkedHashMap<String, BOModel>();
			File f = new File(AWSEngine.getDataDir(), "bo-models.json");
			if (f.exists()) {
				try {
					for (BOModel model : JSON.parseArray(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), BOModel.class)) {
						for (BOItemModel item : model.getBoItems()) {
							item.setBoModelId(model.getId());
						}
						map.put(model.getId(), model);
					}
				} catch (IOException e) {
					throw new AWSException("The BO definitions could not be read from " + f, e);
				}
			}
			models = map;
		}
		return models;
	}

	public BOModel getModel(String id) {
		return models().get(id);
	}

	public BOModel getModelByEntityName(String entityName) {
		for (BOModel model : models().values()) {
			if (model.getName().equalsIgnoreCase(entityName)) {
				return model;
			}
		}
		return null;
	}

	public List<BOItemModel> getBOItemList(BOModel model) {
		return model == null ? new ArrayList<BOItemModel>() : model.getBoItems();
	}

	public BOItemModel getBOItemModelByItemName(BOModel model, String itemName) {
		for (BOItemModel item : getBOItemList(model)) {
			if (item.getName().equalsIgnoreCase(itemName)) {
				return item;
			}
		}
		return null;
	}

	public BOItemModel getBOItemModelByBOName(String entityName, String itemName) {
		return getBOItemModelByItemName(getModelByEntityName(entityName), itemName);
	}
}
