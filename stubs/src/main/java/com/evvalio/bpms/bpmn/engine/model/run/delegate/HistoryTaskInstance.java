/*
 * Stand-in for the platform's history task interface of the same name, which is not in this
 * repository. HistoryTaskInstanceModel (a row of WFH_TASK) implements it.
 */
package com.evvalio.bpms.bpmn.engine.model.run.delegate;

public interface HistoryTaskInstance extends TaskInstance {
}
