/*
 * JAXB binding of the changeUserPWDResponse element to an object that holds its single boolean
 * child, return, read straight from the field.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "changeUserPWDResponse")
public class ChangeUserPWDResponse {

	// Named _return because return is a Java keyword; if the element is absent the value stays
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
