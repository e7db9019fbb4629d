/*
 * Stand-in for the platform's schedule engine, which is not in this repository: a Quartz scheduler
 * with an in-memory job store, started on first use. A job runs the class named by the model
 * (an org.quartz.Job) with the model id in its data map (aws_schedule_model_id).
 */
package com.evvalio.bpms.schedule;

import java.util.Properties;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.spi.MutableTrigger;

import com.evvalio.bpms.schedule.cache.AWSScheduleCache;
import com.evvalio.bpms.schedule.model.AWSScheduleModel;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSIllegalArgumentException;

public class AWSScheduleEngine {

	private static final AWSScheduleEngine INSTANCE = new AWSScheduleEngine();

	private Scheduler scheduler;

	public static AWSScheduleEngine getInstance() {
		return INSTANCE;
	}

	public synchronized Scheduler getScheduler() {
		if (scheduler == null) {
			Properties p = new Properties();
			p.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, "evvalio");
			p.setProperty(StdSchedulerFactory.PROP_SCHED_MAKE_SCHEDULER_THREAD_DAEMON, "true");
			p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
			p.setProperty(StdSchedulerFactory.PROP_THREAD_POOL_CLASS, "org.quartz.simpl.SimpleThreadPool");
			p.setProperty("org.quartz.threadPool.threadCount", "2");
			p.setProperty("org.quartz.threadPool.makeThreadsDaemons", "true");
			p.setProperty(StdSchedulerFactory.PROP_JOB_STORE_CLASS, "org.quartz.simpl.RAMJobStore");
			try {
				scheduler = new StdSchedulerFactory(p).getScheduler();
				scheduler.start();
			} catch (SchedulerException e) {
				throw new AWSException("The schedule engine could not start", e);
			}
		}
		return scheduler;
	}

	/** The trigger of a job's rule, keyed by the job's id and group. */
	public static Trigger parseTrigger(AWSScheduleModel s) {
		String[] rule = s.getTriggerRule().split(":");
		TriggerBuilder<Trigger> builder = TriggerBuilder.newTrigger().withIdentity(s.getId(), s.getGroup());
		Trigger t;
		if (rule[0].equals("6") && rule.length >= 3) {
			t = builder.withSchedule(SimpleScheduleBuilder.simpleSchedule().withIntervalInMilliseconds(Long.parseLong(rule[1])).withRepeatCount(Integer.parseInt(rule[2])))
					.startNow().build();
		} else if (rule[0].equals("5") && rule.length >= 2) {
			t = builder.withSchedule(CronScheduleBuilder.cronSchedule(rule[1])).build();
		} else {
			throw new AWSIllegalArgumentException("调度规则不正确：" + s.getTriggerRule());
		}
		int misfire = rule[0].equals("6") ? 3 : 2;
		if (rule.length > misfire) {
			((MutableTrigger) t).setMisfireInstruction(Integer.parseInt(rule[misfire]));
		}
		return t;
	}

	@SuppressWarnings("unchecked")
	public void schedule(AWSScheduleModel s) {
		Class<? extends Job> clazz;
		try {
			clazz = (Class<? extends Job>) Class.forName(s.getClassz()).asSubclass(Job.class);
		} catch (ClassNotFoundException | ClassCastException e) {
			throw new AWSIllegalArgumentException("调度任务类不正确：" + s.getClassz());
		}
		try {
			getScheduler().scheduleJob(JobBuilder.newJob(clazz).withIdentity(s.getId(), s.getGroup()).usingJobData("aws_schedule_model_id", s.getId()).build(), parseTrigger(s));
		} catch (SchedulerException e) {
			throw new AWSException(e.getMessage(), e);
		}
	}

	public Trigger.TriggerState getTriggerState(String id, String group) {
		try {
			return getScheduler().getTriggerState(TriggerKey.triggerKey(id, group));
		} catch (SchedulerException e) {
			throw new AWSException(e.getMessage(), e);
		}
	}

	/** Deletes the job of a stored model; false when there is none. */
	public boolean deleteJob(String id) {
		AWSScheduleModel s = AWSScheduleCache.getInstance().getModel(id);
		if (s == null) {
			return false;
		}
		try {
			return getScheduler().deleteJob(JobKey.jobKey(id, s.getGroup()));
		} catch (SchedulerException e) {
			throw new AWSException(e.getMessage(), e);
		}
	}
}
