/*
 * JAXB wrapper for the refreshSessionResponse element, holding one boolean result in a child
 * element named return.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "refreshSessionResponse")
public class RefreshSessionResponse {

	// A primitive boolean, so an absent return element reads as false, the same as an explicit
	// false.
	@XmlElement(name = "return")
	protected boolean _return;

	public boolean isReturn() {
		return this._return;
	}

	public void setReturn(boolean value) {
		this._return = value;
	}
}
