/*
 * Stand-in for the platform's behaviour of an activity (not in this repository): what the engine
 * does when it runs the task of the context.
 */
package com.evvalio.bpms.bpmn.engine.core.delegate;

public interface ActivityBehaviorInterface {

	void execute(TaskBehaviorContext ctx);
}
