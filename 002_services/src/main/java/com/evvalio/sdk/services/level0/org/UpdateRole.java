/*
 * JAXB binding for the updateRole root element: an int roleId followed by roleName and groupName
 * strings, in the propOrder sequence.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "roleId", "roleName", "groupName" })
@XmlRootElement(name = "updateRole")
public class UpdateRole {

	// Always marshalled, and sent as 0 when never set.
	protected int roleId;
	// A null name is omitted from the XML rather than sent as an empty element, so a receiver sees
	// a missing element, not a blank value.
	protected String roleName;
	// This field must stay listed in propOrder under the same name, or JAXB fails when it builds
	// its context for this class.
	protected String groupName;

	public int getRoleId() {
		return this.roleId;
	}

	public void setRoleId(int value) {
		this.roleId = value;
	}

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
