/*
 * Request bean for removeProcessInstanceBOData, bound field by field with boTableName before
 * processInstanceId. Because the instance id is a primitive int, it always appears in the XML and
 * stays 0 if the element is missing on read.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeProcessInstanceBOData", propOrder = { "boTableName", "processInstanceId" })
public class RemoveProcessInstanceBOData {

	protected String boTableName;
	protected int processInstanceId;

	public String getBoTableName() {
		return boTableName;
	}

	public void setBoTableName(String value) {
		this.boTableName = value;
	}

	public int getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(int value) {
		this.processInstanceId = value;
	}

}
