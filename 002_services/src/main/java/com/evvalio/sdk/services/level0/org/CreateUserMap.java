/*
 * JAXB binding of the createUserMap request element, which links a userId to a department and a
 * role and carries a manager flag.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "departmentId", "roleId", "isManager" })
@XmlRootElement(name = "createUserMap")
public class CreateUserMap {

	protected String userId;
	// A missing departmentId or roleId reads 0 and a missing isManager reads false, because the
	// fields are primitives.
	protected int departmentId;
	protected int roleId;
	protected boolean isManager;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public int getDepartmentId() {
		return this.departmentId;
	}

	public void setDepartmentId(int value) {
		this.departmentId = value;
	}

	public int getRoleId() {
		return this.roleId;
	}

	public void setRoleId(int value) {
		this.roleId = value;
	}

	// Named isIsManager because JavaBeans puts is before the capitalised name of the boolean field
	// isManager.
	public boolean isIsManager() {
		return this.isManager;
	}

	public void setIsManager(boolean value) {
		this.isManager = value;
	}
}
