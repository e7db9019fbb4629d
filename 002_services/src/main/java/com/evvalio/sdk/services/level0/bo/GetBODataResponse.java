/*
 * JAXB binding of the getBODataResponse element to an object that holds its single string child,
 * return, read straight from the field.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "getBODataResponse")
public class GetBODataResponse {

	// Java cannot name a field return, hence _return; if the element is absent the value stays
	// null.
	@XmlElement(name = "return")
	protected String _return;

	public String getReturn() {
		return this._return;
	}

	public void setReturn(String value) {
		this._return = value;
	}
}
