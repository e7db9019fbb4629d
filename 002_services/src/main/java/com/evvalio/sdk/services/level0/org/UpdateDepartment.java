/*
 * JAXB binding for the updateDepartment root element: an int departmentId followed by five strings
 * (name, number, zone, extend1 and extend2), written as child elements in exactly the propOrder
 * sequence.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "departmentId", "departmentName", "departmentNo", "departmentZone", "extend1", "extend2" })
@XmlRootElement(name = "updateDepartment")
public class UpdateDepartment {

	// Primitive, so it is sent as 0 if never set and can never be omitted.
	protected int departmentId;
	// A null string is left out of the marshalled XML, while an empty string becomes an empty
	// element, so a receiver can tell the two cases apart.
	protected String departmentName;
	protected String departmentNo;
	protected String departmentZone;
	// These two fields are plain strings that this class carries without checking or interpreting
	// them.
	protected String extend1;
	// Adding, removing or renaming a field requires the same change in propOrder, because JAXB
	// rejects a mismatch between the two when it builds the context.
	protected String extend2;

	public int getDepartmentId() {
		return this.departmentId;
	}

	public void setDepartmentId(int value) {
		this.departmentId = value;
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
