/*
 * JAXB binding for the getDepartmentInfo root element, which carries one int departmentId that
 * JAXB binds through the field rather than the accessors.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "departmentId" })
@XmlRootElement(name = "getDepartmentInfo")
public class GetDepartmentInfo {

	// A primitive, so an incoming message without this element leaves it at 0, and it is always
	// written when marshalling.
	protected int departmentId;

	public int getDepartmentId() {
		return this.departmentId;
	}

	public void setDepartmentId(int value) {
		this.departmentId = value;
	}
}
