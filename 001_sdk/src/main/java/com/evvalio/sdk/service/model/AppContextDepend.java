package com.evvalio.sdk.service.model;

/**
 * The app an app depends on, and the versions of it that it accepts.
 */
public class AppContextDepend {
	private String appId;
	private String versions;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getVersions() {
		return versions;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}
}
