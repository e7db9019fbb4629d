/*
 * Stand-in for the platform's web request dispatcher, which is not in this repository. It holds
 * the context of the web request that the current thread serves; no web request reaches this
 * stand-in (the OpenAPI runner calls handlers directly), so no thread has one.
 */
package com.evvalio.bpms.server;

public class DispatcherRequest {

	public static RequestContext getContext() {
		return null;
	}

	public static UserContext getUserContext() {
		RequestContext c = getContext();
		return c == null ? null : c.getUserContext();
	}
}
