/*
 * Binds the appendOpinionHistory element to two int ids and two strings; JAXB writes them as child
 * elements in exactly the propOrder sequence, each named after its field.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reordering propOrder reorders the elements in the XML, and every bound field must be listed
 * there or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "processInstanceId", "processTaskInstanceId", "opinionTitle", "opinionContent" })
@XmlRootElement(name = "appendOpinionHistory")
public class AppendOpinionHistory {

	// Primitive ints always marshal, as 0 when never set.
	protected int processInstanceId;
	protected int processTaskInstanceId;
	// A null String is left out of the marshalled XML rather than sent empty.
	protected String opinionTitle;
	protected String opinionContent;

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

	public String getOpinionTitle() {
		return this.opinionTitle;
	}

	public void setOpinionTitle(String value) {
		this.opinionTitle = value;
	}

	public String getOpinionContent() {
		return this.opinionContent;
	}

	public void setOpinionContent(String value) {
		this.opinionContent = value;
	}
}
