/*
 * JAXB binding of the createCompany request element, whose three string children are bound
 * straight to the fields, with no checks.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "companyName", "companyNo", "companyDesc" })
@XmlRootElement(name = "createCompany")
public class CreateCompany {

	protected String companyName;
	protected String companyNo;
	protected String companyDesc;

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String value) {
		this.companyName = value;
	}

	public String getCompanyNo() {
		return this.companyNo;
	}

	public void setCompanyNo(String value) {
		this.companyNo = value;
	}

	public String getCompanyDesc() {
		return this.companyDesc;
	}

	public void setCompanyDesc(String value) {
		this.companyDesc = value;
	}
}
