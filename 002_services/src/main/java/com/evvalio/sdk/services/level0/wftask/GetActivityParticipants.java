/*
 * Binds getActivityParticipants to a user id string and three int values, written as child
 * elements in the order userId, processInstanceId, processTaskInstanceId, activityNo.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element names come from the field names under FIELD access, so renaming a field changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "processInstanceId", "processTaskInstanceId", "activityNo" })
@XmlRootElement(name = "getActivityParticipants")
public class GetActivityParticipants {

	// Omitted from the XML when null.
	protected String userId;
	// The three ints always marshal, as 0 when never set.
	protected int processInstanceId;
	protected int processTaskInstanceId;
	protected int activityNo;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public int getProcessInstanceId() {
		return this.processInstanceId;
	}

	public void setProcessInstanceId(int value) {
		this.processInstanceId = value;
	}

	public int getProcessTaskInstanceId() {
		return this.processTaskInstanceId;
	}

	public void setProcessTaskInstanceId(int value) {
		this.processTaskInstanceId = value;
	}

	public int getActivityNo() {
		return this.activityNo;
	}

	public void setActivityNo(int value) {
		this.activityNo = value;
	}
}
