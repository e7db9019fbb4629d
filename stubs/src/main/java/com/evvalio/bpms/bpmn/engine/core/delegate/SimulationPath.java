/*
 * Stand-in for the platform class of the same name, which is not in this repository: a plain
 * bean, an activity the process would reach next and who would take its task.
 */
package com.evvalio.bpms.bpmn.engine.core.delegate;

public class SimulationPath {

	private String activityDefId;
	private String activityName;
	private String participants;

	public String getActivityDefId() {
		return activityDefId;
	}

	public void setActivityDefId(String activityDefId) {
		this.activityDefId = activityDefId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getParticipants() {
		return participants;
	}

	public void setParticipants(String participants) {
		this.participants = participants;
	}
}
