/*
 * JAXB request for getHistoryTaskList3 that combines the start and limit fields of
 * getHistoryTaskList2 with the bpmPortalHost and sid fields of getHistoryTaskList1, so all eight
 * fields marshal in propOrder sequence by field access.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "taskType", "workflowGroupName", "workflowDefUUID", "start", "limit", "bpmPortalHost", "sid" })
@XmlRootElement(name = "getHistoryTaskList3")
public class GetHistoryTaskList3 {

	// Each setter stores its value as given, with no trimming or null check before marshalling.
	protected String userId;
	protected int taskType;
	protected String workflowGroupName;
	protected String workflowDefUUID;
	// Both are primitives, so they always appear in the output and unmarshal to 0 when missing.
	protected int start;
	protected int limit;
	// These two strings are omitted from the output when null, unlike the int fields above them.
	protected String bpmPortalHost;
	protected String sid;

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

	public int getStart() {
		return this.start;
	}

	public void setStart(int value) {
		this.start = value;
	}

	public int getLimit() {
		return this.limit;
	}

	public void setLimit(int value) {
		this.limit = value;
	}

	public String getBpmPortalHost() {
		return this.bpmPortalHost;
	}

	public void setBpmPortalHost(String value) {
		this.bpmPortalHost = value;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String value) {
		this.sid = value;
	}
}
