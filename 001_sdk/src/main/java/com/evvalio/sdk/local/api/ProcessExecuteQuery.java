package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;

import java.util.List;

/**
 * 流程引擎执行后返回的流程数据引擎执行及查询接口
 * 
 * 
 */
public abstract interface ProcessExecuteQuery {

	/**
	 * 返回流程日志数据
	 * 
	 * @return
	 */
	public List<ProcessExecutionTrack> fetch();
	
	/**
	 * 返回当前活动的任务（不包括自动任务）
	 * 
	 * @return
	 */
	public List<TaskInstance> fetchActiveTasks();
	
	/**
	 * 返回所有任务
	 * 
	 * @return
	 */
	public List<TaskInstance> fetchAllTasks();
	
	/**
	 * 返回当前的历史任务
	 * 
	 * @return
	 */
	public List<HistoryTaskInstance> fetchHistoryTasks();
	
	/**
	 * 流程是否已结束
	 * 
	 * @return true 相反 false
	 */
	public boolean isProcessEnd();
	
	/**
	 * 转换为Json格式串
	 */
	@Override
	public String toString();
}
