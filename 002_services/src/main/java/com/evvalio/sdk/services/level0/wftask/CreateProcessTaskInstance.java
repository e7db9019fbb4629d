/*
 * Binds createProcessTaskInstance to five positional values, arg0 through arg4, sent as child
 * elements with those same names in that order.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML names are the field names, so renaming a field here renames its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "arg0", "arg1", "arg2", "arg3", "arg4" })
@XmlRootElement(name = "createProcessTaskInstance")
public class CreateProcessTaskInstance {

	protected String arg0;
	// arg1 and arg2 are primitive ints and always marshal, 0 if unset; the three strings are
	// omitted when null.
	protected int arg1;
	protected int arg2;
	protected String arg3;
	protected String arg4;

	public String getArg0() {
		return this.arg0;
	}

	public void setArg0(String value) {
		this.arg0 = value;
	}

	public int getArg1() {
		return this.arg1;
	}

	public void setArg1(int value) {
		this.arg1 = value;
	}

	public int getArg2() {
		return this.arg2;
	}

	public void setArg2(int value) {
		this.arg2 = value;
	}

	public String getArg3() {
		return this.arg3;
	}

	public void setArg3(String value) {
		this.arg3 = value;
	}

	public String getArg4() {
		return this.arg4;
	}

	public void setArg4(String value) {
		this.arg4 = value;
	}
}
