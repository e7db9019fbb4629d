/*
 * Stand-in for the platform's job manager, which is not in this repository: it changes the jobs of
 * AWSScheduleEngine's Quartz scheduler.
 */
package com.evvalio.bpms.bpmn.engine;

import org.quartz.JobKey;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerKey;

import com.evvalio.bpms.schedule.AWSScheduleEngine;
import com.evvalio.exception.AWSException;

public class JobAPIManager {

	private static final JobAPIManager INSTANCE = new JobAPIManager();

	public static JobAPIManager getInstance() {
		return INSTANCE;
	}

	public void rescheduleJob(String id, String group, Trigger trigger) {
		try {
			AWSScheduleEngine.getInstance().getScheduler().rescheduleJob(TriggerKey.triggerKey(id, group), trigger);
		} catch (SchedulerException e) {
			throw new AWSException(e.getMessage(), e);
		}
	}

	public void pauseJob(String id, String group) {
		try {
			AWSScheduleEngine.getInstance().getScheduler().pauseJob(JobKey.jobKey(id, group));
		} catch (SchedulerException e) {
			throw new AWSException(e.getMessage(), e);
		}
	}

	public void resumeJob(String id, String group) {
		try {
			AWSScheduleEngine.getInstance().getScheduler().resumeJob(JobKey.jobKey(id, group));
		} catch (SchedulerException e) {
			throw new AWSException(e.getMessage(), e);
		}
	}
}
