/*
 * Stand-in for the platform's interface of the same name, which is not in this repository: one
 * step the engine took (a description such as "[task complete]" and the objects it touched).
 */
package com.evvalio.bpms.bpmn.engine.core.delegate;

import java.util.List;

public interface ProcessExecutionTrack {

	String getDescription();

	List<Object> getObjectList();
}
