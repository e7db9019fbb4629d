/*
 * Stand-in for the platform's inclusive gateway of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class InclusiveGatewayModel extends ProcessNode {

	public InclusiveGatewayModel() {
		setType("inclusiveGateway");
	}
}
