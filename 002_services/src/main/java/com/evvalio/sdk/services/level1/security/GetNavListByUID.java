/*
 * Request wrapper for Security.getNavListByUID, the same five-field layout as GetNavListBySession
 * with userId in place of sessionId, bound by JAXB through the fields in propOrder order.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNavListByUID", propOrder = { "userId", "parentId", "type", "isClose", "lang" })
public class GetNavListByUID {

	protected String userId;
	// Primitive fields: parentId defaults to 0 and isClose to false when never set, so both always
	// appear in the marshalled request.
	protected int parentId;
	protected String type;
	protected boolean isClose;
	protected String lang;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String value) {
		this.userId = value;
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
