/*
 * Binds the updateRoleResponse root element, whose single return child carries an int.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "updateRoleResponse")
public class UpdateRoleResponse {

	// The annotation maps the keyword-safe _return field to the element return; a missing element
	// unmarshals as 0.
	@XmlElement(name = "return")
	protected int _return;

	public int getReturn() {
		return this._return;
	}

	public void setReturn(int value) {
		this._return = value;
	}
}
