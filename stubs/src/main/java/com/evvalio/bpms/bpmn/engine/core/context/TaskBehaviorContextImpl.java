/*
 * Stand-in for the platform class of the same name, which is not in this repository: a plain
 * holder of the user, process instance, task and named parameters of an execution.
 */
package com.evvalio.bpms.bpmn.engine.core.context;

import java.util.HashMap;
import java.util.Map;

import com.evvalio.bpms.bpmn.engine.core.delegate.TaskBehaviorContext;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;

public class TaskBehaviorContextImpl implements TaskBehaviorContext {

	private UserContext userContext;
	private ProcessInstance processInstance;
	private TaskInstance taskInstance;
	private final Map<String, Object> parameters = new HashMap<String, Object>();
	private boolean simulation;

	public UserContext getUserContext() {
		return userContext;
	}

	public void setUserContext(UserContext userContext) {
		this.userContext = userContext;
	}

	public ProcessInstance getProcessInstance() {
		return processInstance;
	}

	public void setProcessInstance(ProcessInstance processInstance) {
		this.processInstance = processInstance;
	}

	public TaskInstance getTaskInstance() {
		return taskInstance;
	}

	public void setTaskInstance(TaskInstance taskInstance) {
		this.taskInstance = taskInstance;
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public void setSimulation(boolean simulation) {
		this.simulation = simulation;
	}

	public boolean isSimulation() {
		return simulation;
	}

	/** A behaviour here always goes on along the flow, so there is nothing to keep. */
	public void setBranch(boolean branch) {
	}
}
