/*
 * Stand-in for the platform's interface of the same name, which is not in this repository: the
 * context a task behaviour runs in, with named parameters.
 */
package com.evvalio.bpms.bpmn.engine.core.delegate;

public interface TaskBehaviorContext extends ProcessExecutionContext {

	void setParameter(String name, Object value);

	Object getParameter(String name);

	/** A simulated run computes the path and changes nothing. */
	void setSimulation(boolean simulation);

	boolean isSimulation();

	void setBranch(boolean branch);
}
