/*
 * JAXB request for the refreshSession element, carrying sid as its only child element.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sid" })
@XmlRootElement(name = "refreshSession")
public class RefreshSession {

	// A null sid sends an empty refreshSession element with no children.
	protected String sid;

	public String getSid() {
		return this.sid;
	}

	public void setSid(String value) {
		this.sid = value;
	}
}
