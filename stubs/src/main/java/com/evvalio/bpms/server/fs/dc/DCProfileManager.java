/*
 * Stand-in for the platform's registry of document center repositories, which is not in this
 * repository. Every repository name is served, from the one DC folder of DCContext.
 */
package com.evvalio.bpms.server.fs.dc;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;

public class DCProfileManager {

	public static DCPluginProfile getDCProfile(String appId, String repositoryName) {
		return new DCPluginProfile(appId, repositoryName);
	}
}
