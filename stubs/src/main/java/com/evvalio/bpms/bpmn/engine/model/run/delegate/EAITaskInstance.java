/*
 * Stand-in for the platform's interface of the same name, which is not in this repository: a task
 * that stands for a task of an outer system (its application name and outer id).
 */
package com.evvalio.bpms.bpmn.engine.model.run.delegate;

public interface EAITaskInstance extends TaskInstance {
}
