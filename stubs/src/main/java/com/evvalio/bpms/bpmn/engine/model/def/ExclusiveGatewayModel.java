/*
 * Stand-in for the platform's exclusive gateway of a process definition, which is not in this
 * repository: a plain bean. defaultSequenceFlow is the id of the line taken when no condition holds.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ExclusiveGatewayModel extends ProcessNode {

	private String defaultSequenceFlow = "";

	public ExclusiveGatewayModel() {
		setType("exclusiveGateway");
	}

	public String getDefaultSequenceFlow() {
		return defaultSequenceFlow;
	}

	public void setDefaultSequenceFlow(String defaultSequenceFlow) {
		this.defaultSequenceFlow = defaultSequenceFlow;
	}
}
