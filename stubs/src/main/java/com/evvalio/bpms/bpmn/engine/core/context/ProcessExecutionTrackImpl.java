/*
 * Stand-in for the platform class of the same name, which is not in this repository: one step of
 * an execution, a description and the objects it touched.
 */
package com.evvalio.bpms.bpmn.engine.core.context;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;

public class ProcessExecutionTrackImpl implements ProcessExecutionTrack {

	private String description;
	private final List<Object> objectList = new ArrayList<Object>();

	public ProcessExecutionTrackImpl() {
	}

	public ProcessExecutionTrackImpl(String description, List<?> objects) {
		this.description = description;
		this.objectList.addAll(objects);
	}

	public String getDescription() {
		return description;
	}

	public List<Object> getObjectList() {
		return objectList;
	}

	/** One line per step: its description, then its objects. */
	public String getWellDescription(List<ProcessExecutionTrack> tracks) {
		StringBuilder sb = new StringBuilder();
		if (tracks != null) {
			for (ProcessExecutionTrack track : tracks) {
				sb.append(track.getDescription());
				for (Object o : track.getObjectList()) {
					sb.append(' ').append(o);
				}
				sb.append('\n');
			}
		}
		return sb.toString();
	}
}
