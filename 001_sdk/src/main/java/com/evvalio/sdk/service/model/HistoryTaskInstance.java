package com.evvalio.sdk.service.model;

import java.util.Date;

/**
 * Service-side history task: a task instance that has ended. ModelUtil turns every engine
 * history task into this class, also where a TaskInstance is asked for.
 */
public class HistoryTaskInstance extends TaskInstance {
	private Date endTime;

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
