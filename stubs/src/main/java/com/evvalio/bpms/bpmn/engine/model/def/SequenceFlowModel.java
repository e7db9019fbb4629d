/*
 * Stand-in for the platform's sequence flow of a process definition, which is not in this
 * repository: a plain bean. The line leads from the node sourceRef to the node targetRef; it may be
 * taken when its condition items hold (none: always).
 */
package com.evvalio.bpms.bpmn.engine.model.def;

import java.util.ArrayList;
import java.util.List;

public class SequenceFlowModel extends ProcessNode {

	private String sourceRef = "";
	private String targetRef = "";
	private List<ConditionItem> conditionItem = new ArrayList<ConditionItem>();

	public SequenceFlowModel() {
		setType("sequenceFlow");
	}

	public SequenceFlowModel(String id) {
		this();
		setId(id);
	}

	public String getSourceRef() {
		return sourceRef;
	}

	public void setSourceRef(String sourceRef) {
		this.sourceRef = sourceRef;
	}

	public String getTargetRef() {
		return targetRef;
	}

	public void setTargetRef(String targetRef) {
		this.targetRef = targetRef;
	}

	public List<ConditionItem> getConditionItem() {
		return conditionItem;
	}

	public void setConditionItem(List<ConditionItem> conditionItem) {
		this.conditionItem = conditionItem;
	}
}
