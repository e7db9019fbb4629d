/*
 * Stand-in for the platform's parallel gateway of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ParallelGatewayModel extends ProcessNode {

	public ParallelGatewayModel() {
		setType("parallelGateway");
	}
}
