/*
 * Declares script evaluation and working-calendar time arithmetic. The executeAtScript overloads
 * evaluate a script String and return a String; they differ only in the context object supplied,
 * and every one declares AWSExpressionException. The time methods compute durations, day counts
 * and end times. Each comes in a form with a calendarId and one without, and in long or
 * java.sql.Timestamp variants. The interface has no fields and no required call order.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionContext;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.at.ExpressionContext;
import com.evvalio.bpms.form.engine.FormEngineContext;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.ui.base.UIContext;
import com.evvalio.exception.AWSExpressionException;

import java.sql.Timestamp;
import java.util.Map;

public abstract interface RuleAPI
{
  /**
   * This overload supplies no context at all. The later overloads add a user, an expression, form,
   * UI or process-execution context, or explicit process and task data plus a params map.
   */
  public abstract String executeAtScript(String script)
    throws AWSExpressionException;
  
  public abstract String executeAtScript(String script, UserContext userContext)
    throws AWSExpressionException;
  
  public abstract String executeAtScript(String script, ExpressionContext expressionContext)
    throws AWSExpressionException;
  
  public abstract String executeAtScript(String script, FormEngineContext formEngineContext)
    throws AWSExpressionException;
  
  public abstract String executeAtScript(String script, UIContext uiContext)
    throws AWSExpressionException;
  
  public abstract String executeAtScript(String script, ProcessExecutionContext processExecutionContext)
    throws AWSExpressionException;
  
  /**
   * Identifies the process and task by String ids, while the next overload passes ProcessInstance
   * and TaskInstance objects directly.
   */
  public abstract String executeAtScript(String script, UserContext userContext, String processInstId, String taskInstId, Map<String, Object> params)
    throws AWSExpressionException;
  
  public abstract String executeAtScript(String script, UserContext userContext, ProcessInstance processInstance, TaskInstance taskInstance, Map<String, Object> params)
    throws AWSExpressionException;
  
  /**
   * With only a begin time, the result is a long duration, and no end time is passed in; the
   * four-argument forms take an explicit end time.
   */
  public abstract long executeDurationTime(String calendarId, String uid, long beginTime);
  
  public abstract long executeDurationTime(String calendarId, String uid, Timestamp beginTime);
  
  public abstract long executeDurationTime(String calendarId, String uid, long beginTime, long endTime);
  
  public abstract long executeDurationTime(String calendarId, String uid, Timestamp beginTime, Timestamp endTime);
  
  /**
   * Returns the span between two long times as a float day count rather than a long.
   */
  public abstract float executeDurationDay(String calendarId, String uid, long beginTime, long endTime);
  
  /**
   * Takes both a float number of days and a long duration and returns the end time as a long; the
   * Timestamp overloads below return a Timestamp.
   */
  public abstract long executeEndTime(String calendarId, String uid, long beginTime, float days, long duration);
  
  public abstract long executeEndTime(String calendarId, String uid, long beginTime, long duration);
  
  public abstract Timestamp executeEndTime(String calendarId, String uid, Timestamp beginTime, long duration);
  
  public abstract Timestamp executeEndTime(String calendarId, String uid, Timestamp beginTime, float days, long duration);
  
  /**
   * Here the duration is a String expression instead of days and a numeric duration.
   */
  public abstract Timestamp executeEndTime(String calendarId, String uid, Timestamp beginTime, String durationExpression);
  
  /**
   * These overloads repeat the calendar methods above without the calendarId parameter, keyed by
   * uid alone.
   */
  public abstract long executeDurationTime(String uid, long beginTime);
  
  public abstract long executeDurationTime(String uid, Timestamp beginTime);
  
  public abstract long executeDurationTime(String uid, long beginTime, long endTime);
  
  public abstract long executeDurationTime(String uid, Timestamp beginTime, Timestamp endTime);
  
  public abstract float executeDurationDay(String uid, long beginTime, long endTime);
  
  public abstract long executeEndTime(String uid, long beginTime, float days, long duration);
  
  public abstract long executeEndTime(String uid, long beginTime, long duration);
  
  public abstract Timestamp executeEndTime(String uid, Timestamp beginTime, long duration);
  
  public abstract Timestamp executeEndTime(String uid, Timestamp beginTime, float days, long duration);
  
  public abstract Timestamp executeEndTime(String uid, Timestamp beginTime, String durationExpression);
}
