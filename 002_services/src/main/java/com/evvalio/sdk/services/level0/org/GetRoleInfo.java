/*
 * JAXB binding for the getRoleInfo root element, which carries one int roleId accessed by field.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "roleId" })
@XmlRootElement(name = "getRoleInfo")
public class GetRoleInfo {

	// Defaults to 0 when never set and is always marshalled, since a primitive cannot be null.
	protected int roleId;

	public int getRoleId() {
		return this.roleId;
	}

	public void setRoleId(int value) {
		this.roleId = value;
	}
}
