/*
 * Stand-in for the platform's form definition, which is not in this repository: a plain bean. A
 * form shows the records of its BO, or, as a URL form, the page of its URL.
 */
package com.evvalio.bpms.form.design.model;

import java.util.ArrayList;
import java.util.List;

public class FormModel {

	private String id;
	private String appId;
	private String categoryName;
	private String title;
	/** The BO whose records the form shows. */
	private String boModelId;
	/** For a URL form: a JSON object of the URL by client type, {"pc":"...","mobile":"..."}. */
	private String url;
	/** For a URL form: a JSON object of the frame height by client type. */
	private String urlHeight;
	private List<FormItemModel> items = new ArrayList<FormItemModel>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBoModelId() {
		return boModelId;
	}

	public void setBoModelId(String boModelId) {
		this.boModelId = boModelId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlHeight() {
		return urlHeight;
	}

	public void setUrlHeight(String urlHeight) {
		this.urlHeight = urlHeight;
	}

	public List<FormItemModel> getItems() {
		return items;
	}

	public void setItems(List<FormItemModel> items) {
		this.items = items;
	}
}
