/*
 * JAXB binding for the getRoleId root element, which carries two strings; propOrder makes roleName
 * come before groupName in the marshalled XML.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "roleName", "groupName" })
@XmlRootElement(name = "getRoleId")
public class GetRoleId {

	// A string left null here is omitted from the marshalled element rather than sent empty.
	protected String roleName;
	// Renaming this field means updating propOrder too, because JAXB rejects a propOrder entry
	// that names no bound property.
	protected String groupName;

	public String getRoleName() {
		return this.roleName;
	}

	public void setRoleName(String value) {
		this.roleName = value;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String value) {
		this.groupName = value;
	}
}
