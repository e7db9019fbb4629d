package com.evvalio.sdk.service.model;

/**
 * One step of a simulated route: the next activity and who would take it.
 */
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
