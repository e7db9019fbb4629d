/*
 * Binds the closeEAITask element to one int, taskInstanceId, written as its single child element.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taskInstanceId" })
@XmlRootElement(name = "closeEAITask")
public class CloseEAITask {

	// Always marshalled; 0 if never set.
	protected int taskInstanceId;

	public int getTaskInstanceId() {
		return this.taskInstanceId;
	}

	public void setTaskInstanceId(int value) {
		this.taskInstanceId = value;
	}
}
