/*
 * Stand-in for the platform's business rule task of a process definition, which is not in this repository: a
 * plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class BusinessRuleTaskModel extends ActivityModel {

	public BusinessRuleTaskModel() {
		setType("businessRuleTask");
	}
}
