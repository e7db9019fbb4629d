/*
 * Request bean for the removeBOData element. JAXB binds its fields directly, table name first and
 * then the int id, and sends the id as 0 when it was never set.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeBOData", propOrder = { "boTableName", "boId" })
public class RemoveBOData {

	protected String boTableName;
	protected int boId;

	public String getBoTableName() {
		return boTableName;
	}

	public void setBoTableName(String value) {
		this.boTableName = value;
	}

	public int getBoId() {
		return boId;
	}

	public void setBoId(int value) {
		this.boId = value;
	}

}
