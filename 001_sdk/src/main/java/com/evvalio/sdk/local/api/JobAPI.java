package com.evvalio.sdk.local.api;

import com.evvalio.bpms.schedule.model.AWSScheduleModel;

import java.util.Map;

import org.quartz.JobExecutionContext;
import org.quartz.Trigger;

/**
 * getState hands back Quartz's own Trigger.TriggerState, so callers of this interface depend on
 * that Quartz enum.
 */
public interface JobAPI {
  AWSScheduleModel getJobModel(JobExecutionContext paramJobExecutionContext);
  
  String getJobParameter(JobExecutionContext paramJobExecutionContext);
  
  String schedule(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt, long paramLong);
  
  /**
   * Same as the overload above with one extra trailing int.
   */
  String schedule(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, long paramLong, int paramInt2);
  
  String schedule(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6);
  
  /**
   * Same as the overload above with one extra trailing int.
   */
  String schedule(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt);
  
  void unschedule(String paramString);
  
  void reschedule(String paramString);
  
  /**
   * Nested map in which two string keys lead to each AWSScheduleModel.
   */
  Map<String, Map<String, AWSScheduleModel>> getList();
  
  Trigger.TriggerState getState(String paramString);
  
  void pause(String paramString);
  
  void resume(String paramString);
}
