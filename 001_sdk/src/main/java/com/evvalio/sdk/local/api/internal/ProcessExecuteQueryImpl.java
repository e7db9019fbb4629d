/*
 * Answers questions about the execution tracks produced for one process instance: which task
 * instances they carry, which are history records, and whether the instance has ended. Each fetch
 * method walks every track's object list and keeps objects by runtime type. isProcessEnd first
 * looks for a "[process end]" track that carries the matching ProcessInstance. Only when that
 * search finds nothing does it ask the SDK process API. toString uses both fetchActiveTasks and
 * isProcessEnd.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessExecuteQuery;

import java.util.ArrayList;
import java.util.List;

public class ProcessExecuteQueryImpl implements ProcessExecuteQuery {

	/**
	 * May be null; every fetch method then returns an empty list instead of failing.
	 */
	private List<ProcessExecutionTrack> tracks = null;
	/**
	 * Used only by isProcessEnd to pick the right ProcessInstance out of the tracks, or to look it
	 * up remotely.
	 */
	private String processInstId;
	
	public ProcessExecuteQueryImpl(List<ProcessExecutionTrack> tracks, String processInstId) {
		this.tracks = tracks;
		this.processInstId = processInstId;
	}

	@Override
	public List<ProcessExecutionTrack> fetch() {
		return tracks;
	}

	@Override
	public List<TaskInstance> fetchActiveTasks() {
		List<TaskInstance> list = new ArrayList<TaskInstance>();
		if(tracks == null){
			return list;
		}
		for (ProcessExecutionTrack track : tracks) {
			if (track.getObjectList() != null) {
				for (Object obj : track.getObjectList()) {
					// An object passes only if it is a TaskInstance and not also a
					// HistoryTaskInstance, so finished tasks are left out.
					if (obj instanceof TaskInstance) {
						if (!(obj instanceof HistoryTaskInstance)) {
							list.add((TaskInstance) obj);
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	public List<TaskInstance> fetchAllTasks() {
		List<TaskInstance> list = new ArrayList<TaskInstance>();
		if(tracks == null){
			return list;
		}
		for (ProcessExecutionTrack track : tracks) {
			if (track.getObjectList() != null) {
				for (Object obj : track.getObjectList()) {
					// No HistoryTaskInstance exclusion here, so the result holds active tasks
					// together with any history task objects that are also TaskInstance.
					if (obj instanceof TaskInstance) {
						list.add((TaskInstance) obj);
					}
				}
			}
		}
		return list;
	}

	@Override
	public List<HistoryTaskInstance> fetchHistoryTasks() {
		List<HistoryTaskInstance> list = new ArrayList<HistoryTaskInstance>();
		if(tracks == null){
			return list;
		}
		for (ProcessExecutionTrack track : tracks) {
			if (track.getObjectList() != null) {
				for (Object obj : track.getObjectList()) {
					if (obj instanceof HistoryTaskInstance) {
						list.add((HistoryTaskInstance) obj);
					}
				}
			}
		}
		return list;
	}

	@Override
	public boolean isProcessEnd() {
		// Without an instance id there is nothing to match, so the answer is false and no API call
		// is made.
		if(processInstId == null){
			return false;
		}
		// A null track list is treated as empty, so the method goes straight to the API lookup.
		for (ProcessExecutionTrack track : tracks == null ? new ArrayList<ProcessExecutionTrack>() : tracks) {
			if (track.getDescription() != null) {
				// The match ignores case, so "[Process End]" counts too; a track without an object
				// list is skipped.
				if (track.getDescription().equalsIgnoreCase("[process end]") && track.getObjectList() != null) {
					for (Object obj : track.getObjectList()) {
						if (obj instanceof ProcessInstance) {
							ProcessInstance pm = (ProcessInstance) obj;
							if (pm.getId().equals(this.processInstId)) {
								return pm.isEnd();
							}
						}
					}
				}
			}
		}
		//三方调用接口进行判断
		try {
			// Reached when no end track names this instance; any exception here is printed and
			// reported as not ended.
			return SDK.getProcessAPI().query().detailById(processInstId).isEnd();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		List<TaskInstance> list = this.fetchActiveTasks();
		if (list != null && !list.isEmpty()) {
			for (TaskInstance task:list) {
				sb.append(task).append(",");
			}
		}
		// This may call the SDK process API, so toString is not a pure in-memory operation.
		if (this.isProcessEnd()) {
			sb.append("[Process End]");
		} else {
			sb.append("[Process Active]");
		}
		return sb.toString();
	}
}
