/*
 * Stand-in for the platform's BPMN exclusive gateway, which is not in this repository: a gateway
 * with the id of its default line.
 */
package com.evvalio.bpms.bpmn.modeler.model.node.gateway.imp;

import com.evvalio.bpms.bpmn.modeler.model.node.gateway.Gateway;

public class ExclusiveGateway extends Gateway {

	private String defaultSequenceFlow = "";

	public ExclusiveGateway(String id, String properties) {
		super(id, properties);
	}

	public void setDefaultSequenceFlow(String defaultSequenceFlow) {
		this.defaultSequenceFlow = defaultSequenceFlow;
	}
}
