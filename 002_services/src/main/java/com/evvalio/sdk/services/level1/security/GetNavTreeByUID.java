/*
 * Request wrapper for Security.getNavTreeByUID, the three-field tree request keyed by userId,
 * bound by JAXB through its fields in propOrder order.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNavTreeByUID", propOrder = { "userId", "isClose", "lang" })
public class GetNavTreeByUID {

	protected String userId;
	// Primitive boolean defaulting to false; it is always sent.
	protected boolean isClose;
	protected String lang;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public boolean isIsClose() {
		return isClose;
	}

	public void setIsClose(boolean value) {
		this.isClose = value;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String value) {
		this.lang = value;
	}

}
