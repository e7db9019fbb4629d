/*
 * Manages database partitions: it checks support, lists partitions and reads one as untyped maps,
 * and finds the partition of a process or task instance. It also creates, runs SQL against,
 * removes and reloads partitions. Each lookup by instance id returns a String.
 */
package com.evvalio.sdk.local.api;

import java.util.List;
import java.util.Map;

public abstract interface SADAPI
{
  public abstract boolean isSupportSAD();
  
  public abstract List<Map<String, Object>> listPartitions();
  
  public abstract Map<String, Object> getPartition(String partitionId);
  
  public abstract String queryPartitionIndexByProcessInstId(String processInstId);
  
  public abstract String queryPartitionIdByProcessInstId(String processInstId);
  
  public abstract String queryPartitionIndexByTaskInstId(String taskInstId);
  
  /**
   * Takes a connection url, user, password and an int index, and returns the new partition as a
   * String.
   */
  public abstract String createPartition(String partitionName, String url, String user, String password, int index, String description);
  
  public abstract void executePartition(String partitionId, String sql);
  
  public abstract void removePartition(String partitionId);
  
  public abstract void reloadGlobalLinkOfPartition(String partitionId);
}
