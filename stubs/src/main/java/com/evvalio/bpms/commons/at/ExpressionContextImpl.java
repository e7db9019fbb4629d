/*
 * Stand-in for the platform's @-expression context bean, which is not in this repository.
 */
package com.evvalio.bpms.commons.at;

import java.util.HashMap;
import java.util.Map;

import com.evvalio.bpms.server.UserContext;

public class ExpressionContextImpl implements ExpressionContext {

	private UserContext userContext;
	private String processInstId;
	private String taskInstId;
	private Map<String, Object> variables = new HashMap<String, Object>();

	public UserContext getUserContext() {
		return userContext;
	}

	public void setUserContext(UserContext userContext) {
		this.userContext = userContext;
	}

	public String getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public String getTaskInstId() {
		return taskInstId;
	}

	public void setTaskInstId(String taskInstId) {
		this.taskInstId = taskInstId;
	}

	public Map<String, Object> getVariables() {
		return variables;
	}
}
