/*
 * Binds the cancelOtherProcessTaskInstance element to a single int processTaskInstanceId, written
 * as one child element of that name.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "processTaskInstanceId" })
@XmlRootElement(name = "cancelOtherProcessTaskInstance")
public class CancelOtherProcessTaskInstance {

	// Primitive, so the element is always sent, as 0 if never set.
	protected int processTaskInstanceId;

	public int getProcessTaskInstanceId() {
		return this.processTaskInstanceId;
	}

	public void setProcessTaskInstanceId(int value) {
		this.processTaskInstanceId = value;
	}
}
