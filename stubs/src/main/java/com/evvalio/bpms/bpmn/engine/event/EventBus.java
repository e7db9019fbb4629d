/*
 * Stand-in for the platform's event bus, which is not in this repository. Public events (task
 * created, task transferred, ...) go to the listeners apps register with the platform; no app
 * registers one on this machine, so publishing has no effect.
 */
package com.evvalio.bpms.bpmn.engine.event;

import com.evvalio.bpms.bpmn.engine.core.delegate.TaskBehaviorContext;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;

public class EventBus {

	private static final EventBus INSTANCE = new EventBus();

	public static EventBus getInstance() {
		return INSTANCE;
	}

	/** No listener is registered on this machine: nothing to call. */
	public void handlerPublicEvent(String eventName, TaskInstance taskInst, TaskBehaviorContext ctx) {
	}
}
