/*
 * Stand-in for the platform's behaviour controller, which is not in this repository: it builds
 * the context a behaviour or an event runs in.
 */
package com.evvalio.bpms.bpmn.engine.core;

import java.util.Map;

import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.core.context.TaskBehaviorContextImpl;
import com.evvalio.bpms.bpmn.engine.core.delegate.TaskBehaviorContext;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;

public class BehaviorController {

	private static final BehaviorController INSTANCE = new BehaviorController();

	public static BehaviorController getInstance() {
		return INSTANCE;
	}

	/** A context of the values given; without a process instance, the task's own is used. */
	public TaskBehaviorContext initTaskContextFromValue(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, Map<String, Object> parameters) {
		TaskBehaviorContextImpl ctx = new TaskBehaviorContextImpl();
		ctx.setUserContext(userContext);
		ctx.setTaskInstance(taskInst);
		if (processInst == null && taskInst != null) {
			processInst = ProcessRuntimeDaoFactory.createProcessInstance().getInstance(taskInst.getProcessInstId());
		}
		ctx.setProcessInstance(processInst);
		if (parameters != null) {
			for (Map.Entry<String, Object> e : parameters.entrySet()) {
				ctx.setParameter(e.getKey(), e.getValue());
			}
		}
		return ctx;
	}

	public TaskBehaviorContext initTaskContextFromValue(UserContext userContext, TaskInstance taskInst, Map<String, Object> parameters) {
		return initTaskContextFromValue(userContext, null, taskInst, parameters);
	}
}
