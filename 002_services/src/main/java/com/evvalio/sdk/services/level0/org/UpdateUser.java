/*
 * JAXB binding for the updateUser root element: ten string fields, starting with userId and
 * followed by name, number, email, mobile number and extend1 through extend5, marshalled in that
 * propOrder sequence.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "userName", "userNo", "email", "mobileNo", "extend1", "extend2", "extend3", "extend4", "extend5" })
@XmlRootElement(name = "updateUser")
public class UpdateUser {

	// Every field here is a string, so unlike the int-keyed update messages nothing defaults to 0;
	// each unset field stays null and is left out of the marshalled XML.
	protected String userId;
	protected String userName;
	protected String userNo;
	// Neither email nor mobileNo is format-checked here; whatever string is set is written as is.
	protected String email;
	protected String mobileNo;
	// The five extend fields are carried as plain strings with no structure imposed by this class.
	protected String extend1;
	protected String extend2;
	protected String extend3;
	protected String extend4;
	// Renaming, adding or reordering these fields means editing propOrder as well, because JAXB
	// refuses to build a context when propOrder names a property that is not bound or leaves a
	// bound one out.
	protected String extend5;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String value) {
		this.userName = value;
	}

	public String getUserNo() {
		return this.userNo;
	}

	public void setUserNo(String value) {
		this.userNo = value;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public String getMobileNo() {
		return this.mobileNo;
	}

	public void setMobileNo(String value) {
		this.mobileNo = value;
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

	public String getExtend3() {
		return this.extend3;
	}

	public void setExtend3(String value) {
		this.extend3 = value;
	}

	public String getExtend4() {
		return this.extend4;
	}

	public void setExtend4(String value) {
		this.extend4 = value;
	}

	public String getExtend5() {
		return this.extend5;
	}

	public void setExtend5(String value) {
		this.extend5 = value;
	}
}
