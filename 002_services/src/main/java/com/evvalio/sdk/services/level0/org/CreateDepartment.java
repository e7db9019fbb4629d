/*
 * JAXB binding of the createDepartment request element: two int ids and five strings, bound
 * straight to the fields, with no checks.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "companyId", "departmentName", "departmentNo", "departmentZone", "parentDepartmentId", "extend1", "extend2" })
@XmlRootElement(name = "createDepartment")
public class CreateDepartment {

	// As a primitive int, companyId reads 0 when its element is absent, so a missing id cannot be
	// told apart from an explicit 0.
	protected int companyId;
	protected String departmentName;
	protected String departmentNo;
	protected String departmentZone;
	// Also a primitive int, so a missing parentDepartmentId reads 0, just as an explicit 0 does.
	protected int parentDepartmentId;
	// extend1 and extend2 are plain strings that pass through without any checks here.
	protected String extend1;
	protected String extend2;

	public int getCompanyId() {
		return this.companyId;
	}

	public void setCompanyId(int value) {
		this.companyId = value;
	}

	public String getDepartmentName() {
		return this.departmentName;
	}

	public void setDepartmentName(String value) {
		this.departmentName = value;
	}

	public String getDepartmentNo() {
		return this.departmentNo;
	}

	public void setDepartmentNo(String value) {
		this.departmentNo = value;
	}

	public String getDepartmentZone() {
		return this.departmentZone;
	}

	public void setDepartmentZone(String value) {
		this.departmentZone = value;
	}

	public int getParentDepartmentId() {
		return this.parentDepartmentId;
	}

	public void setParentDepartmentId(int value) {
		this.parentDepartmentId = value;
	}

	public String getExtend1() {
		return this.extend1;
	}

	public void setExtend1(String value) {
		this.extend1 = value;
	}

	public String getExtend2() {
		return this.extend2;
	}

	public void setExtend2(String value) {
		this.extend2 = value;
	}
}
