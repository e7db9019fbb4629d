/*
 * Stand-in for the platform's web request context, which is not in this repository: the app,
 * user and client address of a web request (see DispatcherRequest).
 */
package com.evvalio.bpms.server;

import com.evvalio.apps.resource.AppContext;

public interface RequestContext {

	AppContext getAppContext();

	UserContext getUserContext();

	String getIp();
}
