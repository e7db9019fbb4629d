/*
 * Stand-in for the platform's event-based gateway of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class EventBasedGatewayModel extends ProcessNode {

	public EventBasedGatewayModel() {
		setType("eventBasedGateway");
	}
}
