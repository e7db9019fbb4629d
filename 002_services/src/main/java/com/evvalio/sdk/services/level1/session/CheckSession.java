/*
 * JAXB request for the checkSession element, with two string fields marshalled as child elements
 * in the order userId then sid.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "sid" })
@XmlRootElement(name = "checkSession")
public class CheckSession {

	// Either string is left out of the XML when null, so an unset field sends no element at all.
	protected String userId;
	protected String sid;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String value) {
		this.sid = value;
	}
}
