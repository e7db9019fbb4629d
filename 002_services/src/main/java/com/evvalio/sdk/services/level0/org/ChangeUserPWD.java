/*
 * JAXB binding of the changeUserPWD request element, whose three string children are bound
 * straight to the fields, with no checks.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "oldPassword", "newPassword" })
@XmlRootElement(name = "changeUserPWD")
public class ChangeUserPWD {

	protected String userId;
	protected String oldPassword;
	protected String newPassword;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getOldPassword() {
		return this.oldPassword;
	}

	public void setOldPassword(String value) {
		this.oldPassword = value;
	}

	public String getNewPassword() {
		return this.newPassword;
	}

	public void setNewPassword(String value) {
		this.newPassword = value;
	}
}
