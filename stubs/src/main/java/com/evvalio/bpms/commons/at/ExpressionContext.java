/*
 * Stand-in for the platform's @-expression context, which is not in this repository: what an
 * expression can read about the user, the process instance and the task it runs for.
 */
package com.evvalio.bpms.commons.at;

import java.util.Map;

import com.evvalio.bpms.server.UserContext;

public interface ExpressionContext {

	/** The user; null when there is none. */
	UserContext getUserContext();

	String getProcessInstId();

	String getTaskInstId();

	/** Values by name, read by @processvar. */
	Map<String, Object> getVariables();
}
