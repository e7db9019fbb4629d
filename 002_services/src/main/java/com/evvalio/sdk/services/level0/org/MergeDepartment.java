/*
 * JAXB binding for the mergeDepartment root element, which carries two int ids; propOrder writes
 * sourceDepartmentId before targetDepartmentId.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sourceDepartmentId", "targetDepartmentId" })
@XmlRootElement(name = "mergeDepartment")
public class MergeDepartment {

	// Both ids are primitives, so each defaults to 0 and is always marshalled; an id that was
	// never set is sent as 0, not left out.
	protected int sourceDepartmentId;
	protected int targetDepartmentId;

	public int getSourceDepartmentId() {
		return this.sourceDepartmentId;
	}

	public void setSourceDepartmentId(int value) {
		this.sourceDepartmentId = value;
	}

	public int getTargetDepartmentId() {
		return this.targetDepartmentId;
	}

	public void setTargetDepartmentId(int value) {
		this.targetDepartmentId = value;
	}
}
