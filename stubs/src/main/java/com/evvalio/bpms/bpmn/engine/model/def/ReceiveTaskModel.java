/*
 * Stand-in for the platform's receive task of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ReceiveTaskModel extends ActivityModel {

	public ReceiveTaskModel() {
		setType("receiveTask");
	}
}
