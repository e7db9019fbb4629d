/*
 * Stand-in for the platform's i18n model, which is not in this repository: a resource key and its
 * value in each language.
 */
package com.evvalio.i18n.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class I18nModel {

	private String key;
	private final Map<String, String> languages = new LinkedHashMap<String, String>();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Map<String, String> getLanguages() {
		return languages;
	}
}
