/*
 * Request wrapper for Security.getNavTreeBySession, holding only the session id, the isClose flag
 * and lang, which JAXB binds field by field in propOrder order.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNavTreeBySession", propOrder = { "sessionId", "isClose", "lang" })
public class GetNavTreeBySession {

	protected String sessionId;
	// Primitive boolean, so it defaults to false and is always sent.
	protected boolean isClose;
	protected String lang;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String value) {
		this.sessionId = value;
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
