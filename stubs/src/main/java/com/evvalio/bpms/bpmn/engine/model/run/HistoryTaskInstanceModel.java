/*
 * Stand-in for the platform's history task model, which is not in this repository: one row of
 * WFH_TASK, a task that has been completed (or closed), with the same properties as an active one.
 */
package com.evvalio.bpms.bpmn.engine.model.run;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;

public class HistoryTaskInstanceModel extends TaskInstanceModel implements HistoryTaskInstance {
}
