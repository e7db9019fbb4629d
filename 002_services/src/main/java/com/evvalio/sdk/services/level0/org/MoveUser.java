/*
 * JAXB binding for the moveUser root element, which pairs a string userId with an int
 * targetDepartmentId, written in that propOrder sequence.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "targetDepartmentId" })
@XmlRootElement(name = "moveUser")
public class MoveUser {

	// A null userId is omitted on marshalling, while targetDepartmentId is a primitive and is
	// always written, as 0 if unset.
	protected String userId;
	protected int targetDepartmentId;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public int getTargetDepartmentId() {
		return this.targetDepartmentId;
	}

	public void setTargetDepartmentId(int value) {
		this.targetDepartmentId = value;
	}
}
