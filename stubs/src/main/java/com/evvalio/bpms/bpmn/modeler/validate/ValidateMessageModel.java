/*
 * Stand-in for the platform's BPMN validation message, which is not in this repository: the id
 * of the element at fault and the message; messages sort by element id, then text.
 */
package com.evvalio.bpms.bpmn.modeler.validate;

public class ValidateMessageModel implements Comparable<ValidateMessageModel> {

	private final String elementId;
	private final String msg;

	public ValidateMessageModel(String elementId, String msg) {
		this.elementId = elementId;
		this.msg = msg;
	}

	public String getElementId() {
		return elementId;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public int compareTo(ValidateMessageModel o) {
		int r = elementId.compareTo(o.elementId);
		return r != 0 ? r : msg.compareTo(o.msg);
	}
}
