/*
 * JAXB request body for the getHistoryTaskCount element, made of four fields that marshal as child
 * elements in the order userId, taskType, workflowGroupName, workflowDefUUID, read straight from
 * the fields because access is FIELD.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID" })
@XmlRootElement(name = "getHistoryTaskCount")
public class GetHistoryTaskCount {

	protected String userId;
	// A primitive int, so it is always written, reads back as 0 when the element is missing, and
	// cannot express an absent value.
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public int getTaskType() {
		return this.taskType;
	}

	public void setTaskType(int value) {
		this.taskType = value;
	}

	public String getWorkflowGroupName() {
		return this.workflowGroupName;
	}

	public void setWorkflowGroupName(String value) {
		this.workflowGroupName = value;
	}

	public String getWorkflowDefUUID() {
		return this.workflowDefUUID;
	}

	public void setWorkflowDefUUID(String value) {
		this.workflowDefUUID = value;
	}
}
