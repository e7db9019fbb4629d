/*
 * Stand-in for the platform's complex gateway of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ComplexGatewayModel extends ProcessNode {

	public ComplexGatewayModel() {
		setType("complexGateway");
	}
}
