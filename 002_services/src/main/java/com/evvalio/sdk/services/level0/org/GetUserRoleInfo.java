/*
 * JAXB binding for the getUserRoleInfo root element, which carries a single string userId.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId" })
@XmlRootElement(name = "getUserRoleInfo")
public class GetUserRoleInfo {

	// When null, this element is left out of the marshalled XML entirely.
	protected String userId;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}
}
