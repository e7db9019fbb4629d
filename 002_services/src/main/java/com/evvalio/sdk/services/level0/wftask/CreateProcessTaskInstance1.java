/*
 * Binds createProcessTaskInstance1 to nine values, three strings, five ints and one boolean,
 * marshalled as same-named child elements in the propOrder sequence.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every field and fixes the element order in the XML, so a new field needs an
 * entry at the matching spot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ownerId", "processInstanceId", "synType", "priorityType", "activityNo", "participantId", "title", "isShortMessage", "localDepartmentId" })
@XmlRootElement(name = "createProcessTaskInstance1")
public class CreateProcessTaskInstance1 {

	protected String ownerId;
	protected int processInstanceId;
	// synType, priorityType and activityNo are plain ints with no checks on their values here;
	// each marshals as 0 if never set.
	protected int synType;
	protected int priorityType;
	protected int activityNo;
	protected String participantId;
	protected String title;
	// A primitive boolean, so it always goes out, as false by default.
	protected boolean isShortMessage;
	// Also always marshalled, as 0 when unset.
	protected int localDepartmentId;

	public String getOwnerId() {
		return this.ownerId;
	}

	public void setOwnerId(String value) {
		this.ownerId = value;
	}

	public int getProcessInstanceId() {
		return this.processInstanceId;
	}

	public void setProcessInstanceId(int value) {
		this.processInstanceId = value;
	}

	public int getSynType() {
		return this.synType;
	}

	public void setSynType(int value) {
		this.synType = value;
	}

	public int getPriorityType() {
		return this.priorityType;
	}

	public void setPriorityType(int value) {
		this.priorityType = value;
	}

	public int getActivityNo() {
		return this.activityNo;
	}

	public void setActivityNo(int value) {
		this.activityNo = value;
	}

	public String getParticipantId() {
		return this.participantId;
	}

	public void setParticipantId(String value) {
		this.participantId = value;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String value) {
		this.title = value;
	}

	// The boolean getter adds the is prefix to a property already named isShortMessage, giving
	// this doubled name.
	public boolean isIsShortMessage() {
		return this.isShortMessage;
	}

	public void setIsShortMessage(boolean value) {
		this.isShortMessage = value;
	}

	public int getLocalDepartmentId() {
		return this.localDepartmentId;
	}

	public void setLocalDepartmentId(int value) {
		this.localDepartmentId = value;
	}
}
