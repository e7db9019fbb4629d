/*
 * Stand-in for the platform's node of a process definition, which is not in this repository: a
 * plain bean. type is the BPMN element name: startEvent, endEvent, intermediateCatchEvent,
 * intermediateThrowEvent, boundaryEvent, userTask, serviceTask, scriptTask, manualTask, sendTask,
 * receiveTask, businessRuleTask, callActivity, exclusiveGateway, parallelGateway, inclusiveGateway,
 * complexGateway, eventBasedGateway or sequenceFlow.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ProcessNode {

	private String id;
	private String name = "";
	private String type;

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
}
