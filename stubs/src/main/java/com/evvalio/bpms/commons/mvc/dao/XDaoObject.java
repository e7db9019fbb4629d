/*
 * Stand-in for the platform's data access base, which is not in this repository.
 */
package com.evvalio.bpms.commons.mvc.dao;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;

public class XDaoObject {

	/** A resource folder of an app, such as its i18n folder. */
	public static String getResourceRealPath(String appId, String resource) {
		return AppsAPIManager.getInstance().getResourceRealpath(appId, resource);
	}
}
