/*
 * Stand-in for the platform's send task of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class SendTaskModel extends ActivityModel {

	public SendTaskModel() {
		setType("sendTask");
	}
}
