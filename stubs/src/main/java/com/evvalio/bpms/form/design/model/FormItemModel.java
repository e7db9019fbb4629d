/*
 * Stand-in for the platform's form component definition, which is not in this repository: a plain
 * bean; a sub-table component names the BO of its rows.
 */
package com.evvalio.bpms.form.design.model;

public class FormItemModel {

	private String id;
	private String boModelId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBoModelId() {
		return boModelId;
	}

	public void setBoModelId(String boModelId) {
		this.boModelId = boModelId;
	}
}
