/*
 * Stand-in for the platform's form binding of a user task, which is not in this repository: a
 * plain bean. uids lists (comma-separated) the users who may open the form, empty for everybody;
 * boProperties are the field settings of the form's BO fields.
 */
package com.evvalio.bpms.bpmn.engine.model.def.ext;

import java.util.ArrayList;
import java.util.List;

public class FormSetModel {

	private String formDefId = "";
	private String printTemplateFormDefId = "";
	private String uids = "";
	private List<BOPropertyModel> boProperties = new ArrayList<BOPropertyModel>();

	public String getFormDefId() {
		return formDefId;
	}

	public void setFormDefId(String formDefId) {
		this.formDefId = formDefId;
	}

	public String getPrintTemplateFormDefId() {
		return printTemplateFormDefId;
	}

	public void setPrintTemplateFormDefId(String printTemplateFormDefId) {
		this.printTemplateFormDefId = printTemplateFormDefId;
	}

	public String getUids() {
		return uids;
	}

	public void setUids(String uids) {
		this.uids = uids;
	}

	public List<BOPropertyModel> getBoProperties() {
		return boProperties;
	}

	public void setBoProperties(List<BOPropertyModel> boProperties) {
		this.boProperties = boProperties;
	}
}
