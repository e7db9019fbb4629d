/*
 * Stand-in for the platform's connection profile (a CC model), which is not in this repository.
 * A plain bean: the profile's settings by name (props), and its custom tables of extra settings
 * by group (diy; see CCUtil.getDiyData).
 */
package com.evvalio.bpms.cc.model;

import java.util.HashMap;
import java.util.Map;

public class CCModel {

	private String id;
	private String name;
	private String type;
	private String appId;
	private String desc;
	private Map<String, String> props = new HashMap<String, String>();
	private Map<String, Map<String, String>> diy = new HashMap<String, Map<String, String>>();

	/** The setting of that name, as written in the profile; null when it has none. */
	public String getString(String key) {
		return props.get(key);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Map<String, String> getProps() {
		return props;
	}

	public void setProps(Map<String, String> props) {
		this.props = props;
	}

	public Map<String, Map<String, String>> getDiy() {
		return diy;
	}

	public void setDiy(Map<String, Map<String, String>> diy) {
		this.diy = diy;
	}

	@Override
	public String toString() {
		return name + "(" + id + ")";
	}
}
