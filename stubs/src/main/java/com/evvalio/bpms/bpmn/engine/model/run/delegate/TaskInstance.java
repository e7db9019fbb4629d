/*
 * Stand-in for the platform's task instance interface of the same name, which is not in this
 * repository. TaskInstanceModel (a row of WFC_TASK) implements it.
 */
package com.evvalio.bpms.bpmn.engine.model.run.delegate;

public interface TaskInstance {

	String getId();

	String getProcessInstId();

	/** The same task seen as a task of an outer (EAI) system. */
	EAITaskInstance toEAITask();
}
