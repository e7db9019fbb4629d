/*
 * Creates, looks up and controls scheduled jobs whose settings are held in AWSScheduleModel
 * records. Each schedule overload fills a model and encodes its trigger as a colon-joined rule
 * string. It then stores the model through the schedule DAO and registers it with the schedule
 * engine. The remaining methods fetch a model from AWSScheduleCache by id and pass its id and
 * group to the engine or the job manager.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.JobAPIManager;
import com.evvalio.bpms.schedule.AWSScheduleEngine;
import com.evvalio.bpms.schedule.cache.AWSScheduleCache;
import com.evvalio.bpms.schedule.dao.AWSScheduleDaoFactory;
import com.evvalio.bpms.schedule.model.AWSScheduleModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.JobAPI;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import org.quartz.JobExecutionContext;
import org.quartz.Trigger;

public class JobAPIImpl implements JobAPI {

	@Override
	public AWSScheduleModel getJobModel(JobExecutionContext jobExecutionContext) {
		// The model id travels in the merged job data map under aws_schedule_model_id; the model
		// itself comes from the schedule cache.
		String id = (String)jobExecutionContext.getMergedJobDataMap().get("aws_schedule_model_id");
		AWSScheduleModel sm = (AWSScheduleModel)AWSScheduleCache.getInstance().getModel(id);
		return sm;
	}
	
	@Override
	public String getJobParameter(JobExecutionContext jobExecutionContext) {
		AWSScheduleModel sm = this.getJobModel(jobExecutionContext);
		// Returns an empty string when no model is found or its user parameter is null. Otherwise
		// the parameter text is passed through the rule API's executeAtScript before it is
		// returned.
		String param = "";
		if(sm != null) {
			param = sm.getUserParam();
			if(param == null){
				param= "";
			}
			param = SDK.getRuleAPI().executeAtScript(param);
		}
		return param;
	}

	
	@Override
	public String schedule(String createUser,String appId,String clazz,String name,String desc,int repeatCount,long repeatInterval){
		AWSScheduleModel s = new AWSScheduleModel();
		s.setCreateUser(createUser);
		s.setAppId(appId);
		s.setClassz(clazz);
		s.setName(name);
		s.setDesc(desc);
		// The rule for a repeating trigger is prefix 6, then the interval, then the count. For
		// example, repeatInterval 60000 and repeatCount 3 give 6:60000:3.
		s.setTriggerRule(UtilString.join(Arrays.asList(new Serializable[]{"6",repeatInterval,repeatCount}), ":"));
		// The model is stored before it is handed to the engine, and its id is read only after
		// both steps.
		AWSScheduleDaoFactory.creatAWSSchedule().create(s);
		schedule(s);
		return s.getId();
	}
	
	@Override
	public String schedule(String createUser,String appId,String clazz,String name,String desc,int repeatCount,long repeatInterval,int misfireInstruction){
		AWSScheduleModel s = new AWSScheduleModel();
		s.setCreateUser(createUser);
		s.setAppId(appId);
		s.setClassz(clazz);
		s.setName(name);
		s.setDesc(desc);
		// The same rule with the misfire instruction appended, e.g. 6:60000:3:1.
		s.setTriggerRule(UtilString.join(Arrays.asList(new Serializable[]{"6",repeatInterval,repeatCount,misfireInstruction}), ":"));
		AWSScheduleDaoFactory.creatAWSSchedule().create(s);
		schedule(s);
		return s.getId();
	}
	
	@Override
	public String schedule(String createUser,String appId,String clazz,String name,String desc,String cronExpression){
		AWSScheduleModel s = new AWSScheduleModel();
		s.setCreateUser(createUser);
		s.setAppId(appId);
		s.setClassz(clazz);
		s.setName(name);
		s.setDesc(desc);
		// Cron rules use prefix 5 with the expression joined unchanged, e.g. 5:0 0 12 * * ?.
		s.setTriggerRule(UtilString.join(Arrays.asList(new String[]{"5",cronExpression}), ":"));
		AWSScheduleDaoFactory.creatAWSSchedule().create(s);
		schedule(s);
		return s.getId();
	}
	
	@Override
	public String schedule(String createUser,String appId,String clazz,String name,String desc,String cronExpression,int misfireInstruction){
		AWSScheduleModel s = new AWSScheduleModel();
		s.setCreateUser(createUser);
		s.setAppId(appId);
		s.setClassz(clazz);
		s.setName(name);
		s.setDesc(desc);
		// The misfire instruction follows the expression, e.g. 5:0 0 12 * * ?:2.
		s.setTriggerRule(UtilString.join(Arrays.asList(new Serializable[]{"5",cronExpression,misfireInstruction}), ":"));
		AWSScheduleDaoFactory.creatAWSSchedule().create(s);
		schedule(s);
		return s.getId();
	}

	@Override
	public Map<String, Map<String, AWSScheduleModel>> getList() {
		return AWSScheduleCache.getInstance().getList();
	}

	@Override
	public Trigger.TriggerState getState(String id) {
		AWSScheduleModel s = (AWSScheduleModel)AWSScheduleCache.getInstance().getModel(id);
		// The engine is queried by the id and group of the cached model.
		return AWSScheduleEngine.getInstance().getTriggerState(s.getId(), s.getGroup());
	}

	private void schedule(AWSScheduleModel s) {
		AWSScheduleEngine.getInstance().schedule(s);
	}

	@Override
	public void reschedule(String id) {
		AWSScheduleModel s = (AWSScheduleModel)AWSScheduleCache.getInstance().getModel(id);
		try {
			// RuntimeExceptions from parsing or rescheduling pass through unchanged. Checked
			// exceptions are printed and wrapped in AWSAPIException.
			Trigger t = AWSScheduleEngine.parseTrigger(s);
			JobAPIManager.getInstance().rescheduleJob(s.getId(), s.getGroup(), t);
		} catch (Exception e) {
			if(e instanceof RuntimeException) {
				throw (RuntimeException)e;
			}
			e.printStackTrace();
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void pause(String id) {
		AWSScheduleModel s = (AWSScheduleModel)AWSScheduleCache.getInstance().getModel(id);
		JobAPIManager.getInstance().pauseJob(s.getId(), s.getGroup());
	}

	@Override
	public void resume(String id) {
		AWSScheduleModel s = (AWSScheduleModel)AWSScheduleCache.getInstance().getModel(id);
		JobAPIManager.getInstance().resumeJob(s.getId(), s.getGroup());
	}

	@Override
	public void unschedule(String id) {
		// The job is removed from the engine before its stored record is deleted, both by the same
		// id.
		AWSScheduleEngine.getInstance().deleteJob(id);
		AWSScheduleDaoFactory.creatAWSSchedule().remove(id);
	}

}
