/*
 * Binds getFlowTrackURL to three strings and one int, sent as child elements in the order userId,
 * processInstanceId, bpmPortalHost, sid.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "processInstanceId", "bpmPortalHost", "sid" })
@XmlRootElement(name = "getFlowTrackURL")
public class GetFlowTrackURL {

	// Null string fields are left out of the marshalled XML.
	protected String userId;
	// The only primitive, so it always marshals, as 0 if never set.
	protected int processInstanceId;
	// Passed through as given; this class builds no URL itself.
	protected String bpmPortalHost;
	protected String sid;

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
