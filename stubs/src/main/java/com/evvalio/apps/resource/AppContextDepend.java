/*
 * Stand-in for the platform's app dependency, which is not in this repository: the app (and its
 * versions) that an app depends on.
 */
package com.evvalio.apps.resource;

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
