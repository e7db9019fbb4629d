/*
 * Stand-in for the platform's BPMN gateway, which is not in this repository: its id, its
 * properties (the designer's dataAttributes as a JSON array text) and the ids of its incoming and
 * outgoing lines.
 */
package com.evvalio.bpms.bpmn.modeler.model.node.gateway;

import java.util.ArrayList;
import java.util.List;

public class Gateway {

	private final String id;
	private String properties;
	private final List<String> inComming = new ArrayList<String>();
	private final List<String> outGoing = new ArrayList<String>();

	public Gateway(String id, String properties) {
		this.id = id;
		this.properties = properties;
	}

	public String getId() {
		return id;
	}

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}

	public List<String> getInComming() {
		return inComming;
	}

	public List<String> getOutGoing() {
		return outGoing;
	}
}
