/*
 * Schedules and controls Quartz jobs. Each schedule overload registers a class name for an
 * application, either as a repeating job (count and long interval) or by cron expression,
 * optionally with a Quartz misfire instruction, and returns a String. unschedule, reschedule,
 * pause, resume and getState then take a String id.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.schedule.model.AWSScheduleModel;

import java.util.Map;

import org.quartz.JobExecutionContext;
import org.quartz.Trigger;

public interface JobAPI {
  /**
   * Both job getters read from the JobExecutionContext that Quartz hands to a running job.
   */
  AWSScheduleModel getJobModel(JobExecutionContext jobExecutionContext);
  
  String getJobParameter(JobExecutionContext jobExecutionContext);
  
  String schedule(String createUser, String appId, String clazz, String name, String desc, int repeatCount, long repeatInterval);
  
  String schedule(String createUser, String appId, String clazz, String name, String desc, int repeatCount, long repeatInterval, int misfireInstruction);
  
  String schedule(String createUser, String appId, String clazz, String name, String desc, String cronExpression);
  
  String schedule(String createUser, String appId, String clazz, String name, String desc, String cronExpression, int misfireInstruction);
  
  void unschedule(String id);
  
  void reschedule(String id);
  
  /**
   * The result nests two maps of String keys down to AWSScheduleModel entries.
   */
  Map<String, Map<String, AWSScheduleModel>> getList();
  
  Trigger.TriggerState getState(String id);
  
  void pause(String id);
  
  void resume(String id);
}
