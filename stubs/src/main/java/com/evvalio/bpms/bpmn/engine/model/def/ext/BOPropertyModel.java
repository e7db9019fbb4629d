/*
 * Stand-in for the platform's setting of one BO field in a user task's form, which is not in this
 * repository: a plain bean naming the BO (boDefId) and the field.
 */
package com.evvalio.bpms.bpmn.engine.model.def.ext;

public class BOPropertyModel {

	private String boDefId = "";
	private String fieldName = "";

	public String getBoDefId() {
		return boDefId;
	}

	public void setBoDefId(String boDefId) {
		this.boDefId = boDefId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
