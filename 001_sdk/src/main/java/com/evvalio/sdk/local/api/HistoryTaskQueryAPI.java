package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.commons.query.Query;
import com.evvalio.sdk.local.api.internal.HistoryTaskQueryAPIImpl;

import java.util.Date;
import java.util.List;

/**
 * Fluent filter builder over history tasks. Every filter and orderBy method returns this interface
 * so calls chain, and Query is parameterized with this interface and HistoryTaskInstance.
 */
public interface HistoryTaskQueryAPI extends Query<HistoryTaskQueryAPI, HistoryTaskInstance>, SADSupport<HistoryTaskQueryAPI> {
  HistoryTaskInstance detailById(String paramString);
  
  /**
   * Unlike detailById, this takes two strings and returns an EAITaskInstance rather than a
   * HistoryTaskInstance.
   */
  EAITaskInstance detailByOuterId(String paramString1, String paramString2);
  
  HistoryTaskQueryAPI ids(List<String> paramList);
  
  HistoryTaskQueryAPI processGroupId(String paramString);
  
  HistoryTaskQueryAPI processGroupIds(List<String> paramList);
  
  HistoryTaskQueryAPI noneProcessGroupIds(List<String> paramList);
  
  HistoryTaskQueryAPI parentTaskInstId(String paramString);
  
  HistoryTaskQueryAPI scopeId(String paramString);
  
  HistoryTaskQueryAPI activityDefId(String paramString);
  
  HistoryTaskQueryAPI processInstId(String paramString);
  
  HistoryTaskQueryAPI processBusinessKey(String paramString);
  
  HistoryTaskQueryAPI processDefId(String paramString);
  
  HistoryTaskQueryAPI processDefVerId(String paramString);
  
  HistoryTaskQueryAPI title(String paramString);
  
  HistoryTaskQueryAPI titleLike(String paramString);
  
  HistoryTaskQueryAPI activityType(String paramString);
  
  HistoryTaskQueryAPI userTask();
  
  HistoryTaskQueryAPI nonUserTask();
  
  HistoryTaskQueryAPI eaiTask();
  
  HistoryTaskQueryAPI controlState(String paramString);
  
  HistoryTaskQueryAPI completedTask();
  
  HistoryTaskQueryAPI canceledTask();
  
  HistoryTaskQueryAPI compensatedTask();
  
  HistoryTaskQueryAPI deletedTask();
  
  HistoryTaskQueryAPI terminatedTask();
  
  HistoryTaskQueryAPI erroredTask();
  
  HistoryTaskQueryAPI userTaskOfWorking();
  
  HistoryTaskQueryAPI userTaskOfNotification();
  
  HistoryTaskQueryAPI taskState(int paramInt);
  
  HistoryTaskQueryAPI target(String paramString);
  
  HistoryTaskQueryAPI owner(String paramString);
  
  HistoryTaskQueryAPI owner(List<String> paramList);
  
  HistoryTaskQueryAPI claimToDepartment(String paramString);
  
  HistoryTaskQueryAPI claimToRole(String paramString);
  
  HistoryTaskQueryAPI claimToTeam(String paramString);
  
  HistoryTaskQueryAPI priority(int paramInt);
  
  HistoryTaskQueryAPI beginBefore(Date paramDate);
  
  HistoryTaskQueryAPI beginAfter(Date paramDate);
  
  HistoryTaskQueryAPI monitorTask();
  
  HistoryTaskQueryAPI asyncTask();
  
  HistoryTaskQueryAPI remindTask();
  
  HistoryTaskQueryAPI delayTask();
  
  HistoryTaskQueryAPI beginEngineNodeTask(String paramString);
  
  HistoryTaskQueryAPI endEngineNodeTask(String paramString);
  
  HistoryTaskQueryAPI costTimeGreaterThanOrEqual(long paramLong);
  
  HistoryTaskQueryAPI costTimeLessThanOrEqual(long paramLong);
  
  HistoryTaskQueryAPI IOBD(String paramString);
  
  HistoryTaskQueryAPI IOR(String paramString);
  
  HistoryTaskQueryAPI IOS(String paramString);
  
  HistoryTaskQueryAPI IOC(String paramString);
  
  HistoryTaskQueryAPI ext1(String paramString);
  
  HistoryTaskQueryAPI ext1Like(String paramString);
  
  HistoryTaskQueryAPI ext2(String paramString);
  
  HistoryTaskQueryAPI ext2Like(String paramString);
  
  HistoryTaskQueryAPI ext3(String paramString);
  
  HistoryTaskQueryAPI ext3Like(String paramString);
  
  HistoryTaskQueryAPI ext4(String paramString);
  
  HistoryTaskQueryAPI ext4Like(String paramString);
  
  HistoryTaskQueryAPI ext5(String paramString);
  
  HistoryTaskQueryAPI ext5Like(String paramString);
  
  HistoryTaskQueryAPI ext6(String paramString);
  
  HistoryTaskQueryAPI ext6Like(String paramString);
  
  HistoryTaskQueryAPI securityLevel(int paramInt);
  
  HistoryTaskQueryAPI lessThanSecurityLevel(int paramInt);
  
  HistoryTaskQueryAPI orderByEndTime();
  
  HistoryTaskQueryAPI orderByBeginTime();
  
  HistoryTaskQueryAPI orderByPriority();
  
  HistoryTaskQueryAPI orderByTitle();
  
  /**
   * Returns the implementation class, not this interface, so a chain continued from here is typed
   * as HistoryTaskQueryAPIImpl. It pairs with isSupportPartitionUnion below.
   */
  HistoryTaskQueryAPIImpl supportPartitionUnion(String[] partitions, String orderField);
  
  boolean isSupportPartitionUnion();
  
  /**
   * Like supportPartitionUnion, this returns HistoryTaskQueryAPIImpl and pairs with isSupportUnion
   * below.
   */
  HistoryTaskQueryAPIImpl supportUnion();
  
  boolean isSupportUnion();
  
  /**
   * Returns a List instead of this interface, so it ends the chain.
   */
  List<HistoryTaskInstance> listPageNoSort(int paramInt1, int paramInt2);
}
