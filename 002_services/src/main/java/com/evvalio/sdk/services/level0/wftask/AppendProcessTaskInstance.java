/*
 * Holds the five arguments of the appendProcessTaskInstance request as a JAXB root element: an
 * owner id, a process and a task instance id, a participant and a title. The caller sets them all,
 * and JAXB writes them out in propOrder sequence.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ownerId", "processInstanceId", "processTaskInstanceId", "participant", "title" })
@XmlRootElement(name = "appendProcessTaskInstance")
public class AppendProcessTaskInstance {

	protected String ownerId;
	// Both ids are primitive ints, so they are always written, as 0 if never set. String fields
	// left null are left out of the XML instead.
	protected int processInstanceId;
	protected int processTaskInstanceId;
	protected String participant;
	protected String title;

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

	public int getProcessTaskInstanceId() {
		return this.processTaskInstanceId;
	}

	public void setProcessTaskInstanceId(int value) {
		this.processTaskInstanceId = value;
	}

	public String getParticipant() {
		return this.participant;
	}

	public void setParticipant(String value) {
		this.participant = value;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String value) {
		this.title = value;
	}
}
