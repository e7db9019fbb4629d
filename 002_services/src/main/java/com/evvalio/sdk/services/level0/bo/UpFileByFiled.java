/*
 * Request bean for upFileByFiled, bound through its fields in the order boId, bytes, fieldUUID,
 * fileName. JAXB writes the byte array as base64 text. The setter keeps the caller's array
 * reference, so editing that array later changes what is sent.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "upFileByFiled", propOrder = { "boId", "bytes", "fieldUUID", "fileName" })
public class UpFileByFiled {

	protected int boId;
	protected byte[] bytes;
	protected String fieldUUID;
	protected String fileName;

	public int getBoId() {
		return boId;
	}

	public void setBoId(int value) {
		this.boId = value;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] value) {
		this.bytes = value;
	}

	public String getFieldUUID() {
		return fieldUUID;
	}

	public void setFieldUUID(String value) {
		this.fieldUUID = value;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String value) {
		this.fileName = value;
	}

}
