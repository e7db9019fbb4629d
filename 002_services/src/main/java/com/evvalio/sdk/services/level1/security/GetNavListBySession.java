/*
 * Request wrapper for Security.getNavListBySession; JAXB binds the five fields directly through
 * field access and writes them as child elements in propOrder order, and the getters and setters
 * serve Java callers only.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNavListBySession", propOrder = { "sessionId", "parentId", "type", "isClose", "lang" })
public class GetNavListBySession {

	protected String sessionId;
	// Primitive, so an unset parentId goes on the wire as 0 rather than being left out.
	protected int parentId;
	protected String type;
	// Also primitive, so it defaults to false; its getter is isIsClose.
	protected boolean isClose;
	protected String lang;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String value) {
		this.sessionId = value;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int value) {
		this.parentId = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		this.type = value;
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
