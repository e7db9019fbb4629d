/*
 * Stand-in for the platform's process instance interface of the same name, which is not in this
 * repository. ProcessInstanceModel (a row of WFC_PROCESS) implements it.
 */
package com.evvalio.bpms.bpmn.engine.model.run.delegate;

public interface ProcessInstance {

	String getId();

	String getProcessDefId();

	boolean isEnd();
}
