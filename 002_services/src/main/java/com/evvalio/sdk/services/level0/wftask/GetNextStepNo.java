/*
 * Request bean for getNextStepNo. It has the same three fields and element order as
 * AppendAuditMenuHistory and CloseProcessTaskInstance, so it differs from them only in its root
 * element name.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "processInstanceId", "processTaskInstanceId" })
@XmlRootElement(name = "getNextStepNo")
public class GetNextStepNo {

	// Stays null until set, and a null user id is omitted from the XML rather than sent empty.
	protected String userId;
	protected int processInstanceId;
	protected int processTaskInstanceId;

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
}
