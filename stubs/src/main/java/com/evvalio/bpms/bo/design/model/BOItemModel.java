/*
 * Stand-in for the platform's BO field definition, which is not in this repository: a plain bean,
 * read by BOCache from the seed file bo-models.json.
 */
package com.evvalio.bpms.bo.design.model;

import java.util.HashMap;
import java.util.Map;

public class BOItemModel {

	private String id;
	private String boModelId;
	private String name;
	/** TEXT, NUMBER or DATE. */
	private String columnType = "TEXT";
	/** The column length; "10,2" for a number with two decimals. */
	private String length = "";
	/** The form component, such as AWSUI.Text, AWSUI.Date, AWSUI.DateTime, AWSUI.File. */
	private String componentId = "";
	/** The component's settings, a JSON object. */
	private String componentSetting = "{}";
	/** VIRTUAL for a field that has no column. */
	private String persistenceType = "";
	/** A stored value or an @-expression that gives a new record its value. */
	private String defaultValue = "";
	private boolean fileStorage;
	private boolean copy;
	/** Extended properties of the field. */
	private Map<String, String> props = new HashMap<String, String>();

	public String getPropVal(String prop) {
		return props.get(prop);
	}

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getComponentSetting() {
		return componentSetting;
	}

	public void setComponentSetting(String componentSetting) {
		this.componentSetting = componentSetting;
	}

	public String getPersistenceType() {
		return persistenceType;
	}

	public void setPersistenceType(String persistenceType) {
		this.persistenceType = persistenceType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isFileStorage() {
		return fileStorage;
	}

	public void setFileStorage(boolean fileStorage) {
		this.fileStorage = fileStorage;
	}

	public boolean isCopy() {
		return copy;
	}

	public void setCopy(boolean copy) {
		this.copy = copy;
	}

	public Map<String, String> getProps() {
		return props;
	}

	public void setProps(Map<String, String> props) {
		this.props = props;
	}
}
