/*
 * Stand-in for the platform's condition of a sequence flow, which is not in this repository: a
 * plain bean, one item of the condition of a sequence flow.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ConditionItem {

	private String itemName;
	private String compareType;
	private String compareValue;
	private String contextScope;
	private String resourceSet;
	private String group;
	private int groupOrderIndex;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getCompareType() {
		return compareType;
	}

	public void setCompareType(String compareType) {
		this.compareType = compareType;
	}

	public String getCompareValue() {
		return compareValue;
	}

	public void setCompareValue(String compareValue) {
		this.compareValue = compareValue;
	}

	public String getContextScope() {
		return contextScope;
	}

	public void setContextScope(String contextScope) {
		this.contextScope = contextScope;
	}

	public String getResourceSet() {
		return resourceSet;
	}

	public void setResourceSet(String resourceSet) {
		this.resourceSet = resourceSet;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public int getGroupOrderIndex() {
		return groupOrderIndex;
	}

	public void setGroupOrderIndex(int groupOrderIndex) {
		this.groupOrderIndex = groupOrderIndex;
	}
}
