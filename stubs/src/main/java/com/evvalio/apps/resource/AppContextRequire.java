/*
 * Stand-in for the platform's app requirement, which is not in this repository: an app that
 * another app needs.
 */
package com.evvalio.apps.resource;

public class AppContextRequire {

	private String appId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
