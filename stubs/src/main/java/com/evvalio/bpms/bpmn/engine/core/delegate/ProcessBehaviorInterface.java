/*
 * Stand-in for the platform's interface of the same name, which is not in this repository: the
 * behaviour of a process instance.
 */
package com.evvalio.bpms.bpmn.engine.core.delegate;

public interface ProcessBehaviorInterface {

	boolean delete(TaskBehaviorContext ctx);
}
