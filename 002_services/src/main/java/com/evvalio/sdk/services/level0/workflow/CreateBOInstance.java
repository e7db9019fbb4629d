/*
 * Request bean for createBOInstance, carrying the workflowDefUUID, userId and title strings that
 * JAXB marshals in that order under one root element.
 */
package com.evvalio.sdk.services.level0.workflow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "workflowDefUUID", "userId", "title" })
@XmlRootElement(name = "createBOInstance")
public class CreateBOInstance {

	// All three fields are Strings with no defaults, so any left null are dropped from the
	// marshalled XML.
	protected String workflowDefUUID;
	protected String userId;
	protected String title;

	public String getWorkflowDefUUID() {
		return this.workflowDefUUID;
	}

	public void setWorkflowDefUUID(String value) {
		this.workflowDefUUID = value;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String value) {
		this.title = value;
	}
}
