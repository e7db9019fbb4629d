/*
 * Stand-in for the platform's document center (DC) repository profile, which is not in this
 * repository: the app and the repository name that a stored file belongs to.
 */
package com.evvalio.apps.resource.plugin.profile;

public class DCPluginProfile {

	private final String appId;
	private final String repositoryName;

	public DCPluginProfile(String appId, String repositoryName) {
		this.appId = appId;
		this.repositoryName = repositoryName;
	}

	public String getAppId() {
		return appId;
	}

	public String getRepositoryName() {
		return repositoryName;
	}
}
