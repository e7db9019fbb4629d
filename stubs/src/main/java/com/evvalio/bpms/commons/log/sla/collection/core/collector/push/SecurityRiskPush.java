/*
 * Stand-in for the platform's security risk notifier, which is not in this repository.
 */
package com.evvalio.bpms.commons.log.sla.collection.core.collector.push;

import com.evvalio.bpms.server.UserContext;

public class SecurityRiskPush {

	private static final SecurityRiskPush INSTANCE = new SecurityRiskPush();

	public static SecurityRiskPush getInstance() {
		return INSTANCE;
	}

	/** Pushes an unauthorized access to the platform's risk metrics: a metric push has no effect on this machine. */
	public void unauthorizedAccess(UserContext user, String msg) {
	}
}
