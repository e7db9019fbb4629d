/*
 * Stand-in for the platform's form engine context, which is not in this repository: the
 * @-expression context of a form opened for a process instance and task, with the BO record the
 * form shows.
 */
package com.evvalio.bpms.form.engine;

import java.util.Map;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.commons.at.AtEngineHelper;
import com.evvalio.bpms.commons.at.ExpressionContext;
import com.evvalio.bpms.server.UserContext;

public class FormEngineContext implements ExpressionContext {

	private final ExpressionContext context;
	private final BO boData;

	public FormEngineContext(UserContext me, String processInstId, String taskInstId, BO boData) {
		this.context = AtEngineHelper.getInstance().processInst2Context(me, processInstId, taskInstId, null);
		this.boData = boData;
	}

	public BO getBoData() {
		return boData;
	}

	public UserContext getUserContext() {
		return context.getUserContext();
	}

	public String getProcessInstId() {
		return context.getProcessInstId();
	}

	public String getTaskInstId() {
		return context.getTaskInstId();
	}

	public Map<String, Object> getVariables() {
		return context.getVariables();
	}
}
