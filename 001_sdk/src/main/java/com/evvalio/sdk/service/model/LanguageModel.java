package com.evvalio.sdk.service.model;

/**
 * Service-side language of the portal, copied from the platform language by ModelUtil.
 */
public class LanguageModel {
	private String name;
	private String title;
	private boolean isDefault;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
