/*
 * JAXB binding of the getCompanyInfo request element, whose only child, companyId, is an int bound
 * straight to the field.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "companyId" })
@XmlRootElement(name = "getCompanyInfo")
public class GetCompanyInfo {

	// A primitive, so a missing companyId element reads 0.
	protected int companyId;

	public int getCompanyId() {
		return this.companyId;
	}

	public void setCompanyId(int value) {
		this.companyId = value;
	}
}
