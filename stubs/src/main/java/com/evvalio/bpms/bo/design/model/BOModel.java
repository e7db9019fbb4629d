/*
 * Stand-in for the platform's BO definition, which is not in this repository: a plain bean, read
 * by BOCache from the seed file bo-models.json. Its records live in the H2 table of its name.
 */
package com.evvalio.bpms.bo.design.model;

import java.util.ArrayList;
import java.util.List;

public class BOModel {

	private String id;
	private String appId;
	/** The entity name, which is the table name. */
	private String name;
	/** TABLE or VIEW. */
	private String entityType = "TABLE";
	private String viewType = "";
	/** The data source; empty for the platform's own database. */
	private String target = "";
	private List<BOItemModel> boItems = new ArrayList<BOItemModel>();

	/** The fields whose extended property prop has the value val. */
	public List<BOItemModel> getItemsOfProp(String prop, String val) {
		List<BOItemModel> list = new ArrayList<BOItemModel>();
		for (BOItemModel item : boItems) {
			if (val == null ? item.getPropVal(prop) == null : val.equals(item.getPropVal(prop))) {
				list.add(item);
			}
		}
		return list;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public List<BOItemModel> getBoItems() {
		return boItems;
	}

	public void setBoItems(List<BOItemModel> boItems) {
		this.boItems = boItems;
	}
}
