/*
 * Stand-in for the platform's BPMN process, which is not in this repository. It keeps the designer
 * JSON it was read from: the process properties (a JSON object text) and the elements by id, and
 * the gateways read from them.
 */
package com.evvalio.bpms.bpmn.modeler.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.modeler.model.node.gateway.Gateway;

public class Process {

	private final String id;
	private String properties;
	private final JSONObject elements;
	private final List<Gateway> gateways = new ArrayList<Gateway>();

	public Process(String id, String properties, JSONObject elements) {
		this.id = id;
		this.properties = properties;
		this.elements = elements;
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

	public JSONObject getElements() {
		return elements;
	}

	public List<Gateway> getGateways() {
		return gateways;
	}

	public ProcessExtensionModel getProcessExtensionModel() {
		return new ProcessExtensionModel(this);
	}

	/** The designer JSON of the process as it now stands. */
	public JSONObject toDesignerJSON() {
		JSONObject jo = new JSONObject(true);
		jo.put("id", id);
		jo.put("processProperties", JSON.parseObject(properties));
		jo.put("elements", elements);
		return jo;
	}
}
