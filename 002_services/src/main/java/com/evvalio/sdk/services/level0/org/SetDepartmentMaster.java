/*
 * JAXB binding for the setDepartmentMaster root element, with the same int departmentId and string
 * userId layout as the matching remove message, in propOrder sequence.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "departmentId", "userId" })
@XmlRootElement(name = "setDepartmentMaster")
public class SetDepartmentMaster {

	// The int is always marshalled, as 0 if never set, while a null userId is left out of the XML.
	protected int departmentId;
	protected String userId;

	public int getDepartmentId() {
		return this.departmentId;
	}

	public void setDepartmentId(int value) {
		this.departmentId = value;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}
}
