/*
 * JAXB binding for the getRoleList root element, whose only content is a groupName string.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "groupName" })
@XmlRootElement(name = "getRoleList")
public class GetRoleList {

	// If left null, the field is omitted from the marshalled XML instead of being written as an
	// empty element.
	protected String groupName;

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String value) {
		this.groupName = value;
	}
}
