/*
 * Declares a chainable query over historical task records. Every filter and ordering method
 * returns HistoryTaskQueryAPI, so callers stack conditions one after another and then read rows,
 * for example through listPageNoSort. The detail methods take their key directly and return one
 * record, not the query. The two union methods break the chain's type: they return the concrete
 * HistoryTaskQueryAPIImpl, and each has a boolean is-method with a matching name.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.commons.query.Query;
import com.evvalio.sdk.local.api.internal.HistoryTaskQueryAPIImpl;

import java.util.Date;
import java.util.List;

public interface HistoryTaskQueryAPI extends Query<HistoryTaskQueryAPI, HistoryTaskInstance>, SADSupport<HistoryTaskQueryAPI> {
  /**
   * Takes only a task instance id and returns the record itself, so it can be called without
   * building any filters first.
   */
  HistoryTaskInstance detailById(String taskInstanceId);
  
  /**
   * Returns the EAITaskInstance type rather than HistoryTaskInstance, keyed by an application name
   * paired with an outer id.
   */
  EAITaskInstance detailByOuterId(String applicationName, String outerId);
  
  /**
   * Filters on a list of task instance ids, as processGroupIds and noneProcessGroupIds do for
   * process group ids.
   */
  HistoryTaskQueryAPI ids(List<String> taskInstIds);
  
  HistoryTaskQueryAPI processGroupId(String processGroupId);
  
  HistoryTaskQueryAPI processGroupIds(List<String> processGroupIds);
  
  HistoryTaskQueryAPI noneProcessGroupIds(List<String> processGroupIds);
  
  HistoryTaskQueryAPI parentTaskInstId(String parentTaskInstId);
  
  HistoryTaskQueryAPI scopeId(String scopeId);
  
  HistoryTaskQueryAPI activityDefId(String activityDefId);
  
  HistoryTaskQueryAPI processInstId(String processInstId);
  
  HistoryTaskQueryAPI processBusinessKey(String processBusinessKey);
  
  HistoryTaskQueryAPI processDefId(String processDefId);
  
  HistoryTaskQueryAPI processDefVerId(String processDefVerId);
  
  HistoryTaskQueryAPI title(String title);
  
  HistoryTaskQueryAPI titleLike(String title);
  
  HistoryTaskQueryAPI activityType(String activityType);
  
  /**
   * userTask, nonUserTask and eaiTask fix the kind by name, while activityType takes the type as a
   * free string.
   */
  HistoryTaskQueryAPI userTask();
  
  HistoryTaskQueryAPI nonUserTask();
  
  HistoryTaskQueryAPI eaiTask();
  
  HistoryTaskQueryAPI controlState(String controlState);
  
  /**
   * These state shortcuts take no argument; taskState instead accepts the state as a raw int.
   */
  HistoryTaskQueryAPI completedTask();
  
  HistoryTaskQueryAPI canceledTask();
  
  HistoryTaskQueryAPI compensatedTask();
  
  HistoryTaskQueryAPI deletedTask();
  
  HistoryTaskQueryAPI terminatedTask();
  
  HistoryTaskQueryAPI erroredTask();
  
  HistoryTaskQueryAPI userTaskOfWorking();
  
  HistoryTaskQueryAPI userTaskOfNotification();
  
  HistoryTaskQueryAPI taskState(int state);
  
  HistoryTaskQueryAPI target(String userId);
  
  /**
   * owner is overloaded for a single user id or a list of ids.
   */
  HistoryTaskQueryAPI owner(String userId);
  
  HistoryTaskQueryAPI owner(List<String> userIds);
  
  HistoryTaskQueryAPI claimToDepartment(String departmentId);
  
  HistoryTaskQueryAPI claimToRole(String roleId);
  
  HistoryTaskQueryAPI claimToTeam(String teamId);
  
  HistoryTaskQueryAPI priority(int priority);
  
  /**
   * beginBefore and beginAfter each take one Date bound; calling both gives a window on the begin
   * time.
   */
  HistoryTaskQueryAPI beginBefore(Date date);
  
  HistoryTaskQueryAPI beginAfter(Date date);
  
  HistoryTaskQueryAPI monitorTask();
  
  HistoryTaskQueryAPI asyncTask();
  
  HistoryTaskQueryAPI remindTask();
  
  HistoryTaskQueryAPI delayTask();
  
  HistoryTaskQueryAPI beginEngineNodeTask(String beginEngineNode);
  
  HistoryTaskQueryAPI endEngineNodeTask(String endEngineNode);
  
  /**
   * The cost-time bounds take a long and are named as inclusive at both ends.
   */
  HistoryTaskQueryAPI costTimeGreaterThanOrEqual(long costTime);
  
  HistoryTaskQueryAPI costTimeLessThanOrEqual(long costTime);
  
  HistoryTaskQueryAPI IOBD(String valueId);
  
  HistoryTaskQueryAPI IOR(String valueId);
  
  HistoryTaskQueryAPI IOS(String valueId);
  
  HistoryTaskQueryAPI IOC(String valueId);
  
  /**
   * Each of ext1 to ext6 has an exact-match form and a Like form.
   */
  HistoryTaskQueryAPI ext1(String value);
  
  HistoryTaskQueryAPI ext1Like(String value);
  
  HistoryTaskQueryAPI ext2(String value);
  
  HistoryTaskQueryAPI ext2Like(String value);
  
  HistoryTaskQueryAPI ext3(String value);
  
  HistoryTaskQueryAPI ext3Like(String value);
  
  HistoryTaskQueryAPI ext4(String value);
  
  HistoryTaskQueryAPI ext4Like(String value);
  
  HistoryTaskQueryAPI ext5(String value);
  
  HistoryTaskQueryAPI ext5Like(String value);
  
  HistoryTaskQueryAPI ext6(String value);
  
  HistoryTaskQueryAPI ext6Like(String value);
  
  HistoryTaskQueryAPI securityLevel(int securityLevel);
  
  /**
   * Pairs with securityLevel: one matches an exact level, the other a bound below the given level.
   */
  HistoryTaskQueryAPI lessThanSecurityLevel(int securityLevel);
  
  /**
   * The ordering methods take no direction argument.
   */
  HistoryTaskQueryAPI orderByEndTime();
  
  HistoryTaskQueryAPI orderByBeginTime();
  
  HistoryTaskQueryAPI orderByPriority();
  
  HistoryTaskQueryAPI orderByTitle();
  
  /**
   * Takes an array of partition names and the name of the field to order by, and returns the
   * implementation type rather than the interface.
   */
  HistoryTaskQueryAPIImpl supportPartitionUnion(String[] partitions, String orderField);
  
  boolean isSupportPartitionUnion();
  
  HistoryTaskQueryAPIImpl supportUnion();
  
  boolean isSupportUnion();
  
  /**
   * Pages by a starting row and a row count.
   */
  List<HistoryTaskInstance> listPageNoSort(int firstRow, int rowCount);
}
