/*
 * Request bean for updateBOData, written as boTableName, recordData and then boId. recordData is a
 * plain string passed through as it is, and boId goes out as 0 when unset.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateBOData", propOrder = { "boTableName", "recordData", "boId" })
public class UpdateBOData {

	protected String boTableName;
	protected String recordData;
	protected int boId;

	public String getBoTableName() {
		return boTableName;
	}

	public void setBoTableName(String value) {
		this.boTableName = value;
	}

	public String getRecordData() {
		return recordData;
	}

	public void setRecordData(String value) {
		this.recordData = value;
	}

	public int getBoId() {
		return boId;
	}

	public void setBoId(int value) {
		this.boId = value;
	}

}
