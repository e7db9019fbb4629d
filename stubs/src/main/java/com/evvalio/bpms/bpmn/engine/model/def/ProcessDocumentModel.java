/*
 * Stand-in for the platform's documentation entry of a process definition, which is not in this
 * repository: a plain bean.
 */
package com.evvalio.bpms.bpmn.engine.model.def;

public class ProcessDocumentModel {

	private String document = "";

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}
}
