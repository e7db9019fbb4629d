/*
 * Stand-in for the platform's language model, which is not in this repository: a language of
 * the portal (name such as "cn", title, and whether it is the default).
 */
package com.evvalio.bpms.server.conf.portal;

public class LanguageModel {

	private String name;
	private String title;
	private boolean isDefault;

	public LanguageModel(String name, String title, boolean isDefault) {
		this.name = name;
		this.title = title;
		this.isDefault = isDefault;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDefault() {
		return isDefault;
	}
}
