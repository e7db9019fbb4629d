/*
 * Stand-in for the platform's interface of the same name, which is not in this repository: where
 * an execution stands (the user, the process instance and the task).
 */
package com.evvalio.bpms.bpmn.engine.core.delegate;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;

public interface ProcessExecutionContext {

	UserContext getUserContext();

	ProcessInstance getProcessInstance();

	TaskInstance getTaskInstance();
}
