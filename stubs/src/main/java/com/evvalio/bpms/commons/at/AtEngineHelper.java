/*
 * Stand-in for the platform's @-expression helper, which is not in this repository: builds the
 * context of a process instance and task. Its variables are those of the instance (no scope),
 * overridden by the ones given.
 */
package com.evvalio.bpms.commons.at;

import java.util.Map;

import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;

public class AtEngineHelper {

	private static final AtEngineHelper INSTANCE = new AtEngineHelper();

	public static AtEngineHelper getInstance() {
		return INSTANCE;
	}

	public ExpressionContext processInst2Context(UserContext me, String processInstId, String taskInstId, Map<String, Object> variables) {
		ExpressionContextImpl context = new ExpressionContextImpl();
		context.setUserContext(me);
		context.setProcessInstId(processInstId);
		context.setTaskInstId(taskInstId);
		ProcessInstance processInst = processInstId == null ? null : ProcessAPIManager.getInstance().getInstance(processInstId);
		if (processInst != null) {
			context.getVariables().putAll(ProcessAPIManager.getInstance().getVariables(processInst, null));
		}
		if (variables != null) {
			context.getVariables().putAll(variables);
		}
		return context;
	}

	public ExpressionContext processInst2Context(UserContext me, ProcessInstance processInst, TaskInstance taskInst, Map<String, Object> variables) {
		return processInst2Context(me, processInst == null ? null : processInst.getId(), taskInst == null ? null : taskInst.getId(), variables);
	}
}
