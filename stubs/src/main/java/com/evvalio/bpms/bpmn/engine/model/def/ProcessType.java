/*
 * Stand-in for the platform's process type, which is not in this repository: a plain bean naming a
 * process group of an app (its id and name).
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ProcessType {

	private String appId;
	private String id;
	private String name;

	public ProcessType(String appId, String id, String name) {
		this.appId = appId;
		this.id = id;
		this.name = name;
	}

	public String getAppId() {
		return appId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
