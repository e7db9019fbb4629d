/*
 * Binds createProcessTaskInstance1Response to a list of ints, one per return child element.
 */
package com.evvalio.sdk.services.level0.wftask;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "createProcessTaskInstance1Response")
public class CreateProcessTaskInstance1Response {

	@XmlElement(name = "return")
	protected List<Integer> _return;

	// Lazily creates the list so callers never see null; it is the live backing list, and no
	// setter exists to replace it.
	public List<Integer> getReturn() {
		if (this._return == null) {
			this._return = new ArrayList<Integer>();
		}
		return this._return;
	}
}
