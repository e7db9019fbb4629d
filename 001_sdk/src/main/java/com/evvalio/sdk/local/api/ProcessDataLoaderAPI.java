package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.BPMNError;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * 工作流程数据加载服务接口
 * 
 * 
 */
public abstract interface ProcessDataLoaderAPI {

	/**
	 * 从已导出的流程数据文件包中导入数据
	 * 
	 * @param processDefId
	 *            导入到的流程定义ID
	 * @param dataFile
	 *            导出的mpk数据文件
	 * @param attachmentDir
	 *            导出的附件文件目录（非ZIP格式的原始附件文件目录
	 * @param clear
	 *            是否在导入前清空流程的数据以及附件
	 */
	void imp(String processDefId, File dataFile, File attachmentDir, boolean clear) throws IOException;

	/**
	 * 流程数据导出
	 * 
	 * @param processDefId
	 *            预处理的流程数据定义ID
	 * @param wheres
	 * @param closeAttCompress
	 * @param targetFile
	 * @return
	 */
	File exp(String processDefId, Map<String, List<?>> wheres, boolean closeAttCompress, File targetFile)
			throws IOException;

	/***
	 * 回删型数据迁移，创建一个未启动流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 如需启动该流程实例，请使用ProcessExecuteQuery.start()方法启动<br/>
	 * 
	 * @param processDefId
	 *            流程定义ID
	 * @param userId
	 *            创建人
	 * @param title
	 *            流程标题，默认为processDefName+processInstanceId
	 * @param createTime
	 *            流程实例创建时间
	 * @param variables
	 *            该流程在启动前需要被初始化的一组流程变量
	 * @return 已创建的流程实例（未启动）
	 */
	ProcessInstance createShortProcessInstance(String processDefId, String userId, String title, Timestamp createTime,
			Map<String, Object> variables) throws AWSAPIException, BPMNError;

	/***
	 * 迁移数据，创建一个未启动流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 如需启动该流程实例，请使用ProcessExecuteQuery.start()方法启动<br/>
	 * 
	 * @param processDefId
	 *            流程定义ID
	 * @param userId
	 *            创建人
	 * @param title
	 *            流程标题，默认为processDefName+processInstanceId
	 * @param createTime
	 *            流程实例创建时间
	 * @param variables
	 *            该流程在启动前需要被初始化的一组流程变量
	 * @return 已创建的流程实例（未启动）
	 */
	ProcessInstance createProcessInstance(String processDefId, String processDefVerId, String userId, String title,
			String businessKeyField, String supProcInstId, Timestamp createTime, Map<String, Object> variables)
			throws AWSAPIException, BPMNError;

	/***
	 * 迁移数据，创建一个未启动子流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 如需启动该流程实例，请使用ProcessExecuteQuery.start()方法启动<br/>
	 * 
	 * @param processDefId
	 *            流程定义ID
	 * @param supProcInstId
	 *            父流程实例ID
	 * @param userId
	 *            创建人
	 * @param createTime
	 *            流程实例创建时间
	 * @param variables
	 *            该流程在启动前需要被初始化的一组流程变量
	 * @return 已创建的流程实例（未启动）
	 */
	ProcessInstance createSubProcessInstance(String processDefId, String supProcInstId, String userId,
			Timestamp createTime, Map<String, Object> variables);

	/***
	 * 迁移数据，创建一个未启动流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 如需启动该流程实例，请使用ProcessExecuteQuery.start()方法启动<br/>
	 * 
	 * @param processDefId
	 *            流程定义ID
	 * @param supProcInstId
	 *            父流程实例ID
	 * @param supTaskInstId
	 *            父任务实例ID
	 * @param userId
	 *            创建人
	 * @param createTime
	 *            流程实例创建时间
	 * @param variables
	 *            该流程在启动前需要被初始化的一组流程变量
	 * @return 已创建的流程实例（未启动）
	 */
	ProcessInstance createSubProcessInstance(String processDefId, String supProcInstId, String supTaskInstId,
			String userId, Timestamp createTime, Map<String, Object> variables);

	/**
	 * 启动此流程（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP）
	 * 
	 * @param  processInstance        流程实例
	 * @param  time        流程启动时间
	 * @return ProcessExecuteQuery 返回流程引擎执行数据对象
	 */
	ProcessExecuteQuery start(ProcessInstance processInstance, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据ID启动此流程（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP）
	 * 
	 * @param  processInstId        流程实例ID
	 * @param  time        流程启动时间
	 * @return ProcessExecuteQuery 返回流程引擎执行数据对象
	 */
	ProcessExecuteQuery startById(String processInstId, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据关键字启动此流程（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP）
	 * 
	 * @param  businessKeyField        关键字
	 * @param  time        流程启动时间
	 * @return ProcessExecuteQuery 返回流程引擎执行数据对象
	 */
	ProcessExecuteQuery startByBusinessKey(String businessKeyField, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据流程实例ID终止此流程（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP）
	 * 
	 * @param  processInstId        流程实例ID
	 * @param  userId        流程终止者ID
	 * @param  time        流程终止时间
	 */
	void terminateById(String processInstId, String userId, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据关键字终止此流程（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP）
	 * 
	 * @param  businessKeyField        关键字
	 * @param  userId        流程终止者ID
	 * @param  time        流程终止时间
	 */
	void terminateByBusinessKey(String businessKeyField, String userId, Timestamp time)
			throws AWSAPIException, BPMNError;

	/**
	 * 创建用户任务实例（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP,仅适用于非加签、改派类任务）
	 * 
	 * @param  processInstance        流程实例
	 * @param  fromTaskInst        发起任务实例
	 * @param  uc        用户上下文
	 * @param  taskDefId        任务定义ID
	 * @param  userId        任务执行者节点变量/节点用户ID/部门ID/角色ID/组织ID/ALL（所有用户）
	 * @param  title        任务标题
	 * @param  priority      优先级（0：继承父任务等级 1：普通 2：急办 3：特急，其他：按任务类型配置）
	 * @param  time        任务创建时间
	 * @return 任务实例列表
	 */
	List<TaskInstance> createUserTaskInstance(ProcessInstance processInstance, TaskInstance fromTaskInst,
			UserContext uc, String taskDefId, String userId, String title, int priority, Timestamp time)
			throws AWSAPIException, BPMNError;

	/**
	 * 根据实例ID创建用户任务（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP,仅适用于非加签、改派类任务）
	 * 
	 * @param  processInstId        流程实例ID
	 * @param  taskDefId        任务定义ID
	 * @param  priority        优先级（0：继承父任务等级 1：普通 2：急办 3：特急，其他：按任务类型配置）
	 * @param  createUser        任务创建者用户ID
	 * @param  firstTaskInstId        首任务实例ID
	 * @param  title        任务标题
	 * @param  term        任务处理期限
	 * @param  time        任务创建时间
	 * @return 任务实例列表
	 */
	List<TaskInstance> createUserTaskInstanceById(String processInstId, String taskDefId, String createUser,
			String firstTaskInstId, String title, String term, int priority, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据关键字创建用户任务实例（迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP,仅适用于非加签、改派类任务）
	 * 
	 * @param  businessKeyField        关键字
	 * @param  taskDefId        任务定义ID
	 * @param  priority        优先级（0：继承父任务等级 1：普通 2：急办 3：特急，其他：按任务类型配置）
	 * @param  createUser        任务创建者用户ID
	 * @param  firstTaskInstId       首任务实例ID
	 * @param  title      任务标题
	 * @param  term      任务处理期限
	 * @param  time    任务创建时间
	 * @return 任务实例列表
	 */
	List<TaskInstance> createUserTaskInstanceByBusinessKey(String businessKeyField, String taskDefId, String createUser,
			String firstTaskInstId, String title, String term, int priority, Timestamp time)
			throws AWSAPIException, BPMNError;

	/**
	 * 创建任务实例(迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP,仅适用于子流程任务，生成的子任务将继承其逻辑父任务的部分特征）
	 * 
	 * @param  processInstance        流程实例
	 * @param  fromTaskInst        发起任务实例
	 * @param  taskDefId        任务定义ID
	 * @param  createUser        任务发起者用户ID
	 * @param  time        任务创建时间
	 * @return 任务实例
	 */
	TaskInstance createCallActivityTaskInstance(ProcessInstance processInstance, TaskInstance fromTaskInst,
			String taskDefId, String createUser, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据实例ID创建子流程的任务实例(迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP,仅适用于子流程任务，生成的子任务将继承其逻辑父任务的部分特征）
	 * 
	 * @param  processInstId        流程实例ID
	 * @param  taskDefId        任务定义ID
	 * @param  createUser        任务发起者用户ID
	 * @param  firstTaskInstId        首任务实例ID
	 * @param  time        任务创建时间
	 * @return 任务实例
	 */
	TaskInstance createCallActivityTaskInstanceById(String processInstId, String taskDefId, String createUser,
			String firstTaskInstId, Timestamp time) throws AWSAPIException, BPMNError;

	/**
	 * 根据实例关键字创建子流程的任务实例(迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP,仅适用于子流程任务，生成的子任务将继承其逻辑父任务的部分特征）
	 * 
	 * @param  businessKeyField        流程实例关键字
	 * @param  taskDefId        任务定义ID
	 * @param  createUser        任务发起者用户ID
	 * @param  firstTaskInstId        首任务实例ID
	 * @param  time        任务创建时间
	 * @return 任务实例
	 */
	TaskInstance createCallActivityTaskInstanceByBusinessKey(String businessKeyField, String taskDefId,
			String createUser, String firstTaskInstId, Timestamp time)
			throws AWSAPIException, BPMNError;

	/**
	 * 完成处理任务(迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP，只能指定一个任务实例，不能强制处理)
	 * 
	 * @param  taskInstId        任务实例ID
	 * @param  variables        变量
	 * @param  userId        处理者用户ID
	 * @param  time        处理完成时间
	 * @return ProcessExecuteQuery 流程引擎执行数据对象
	 */
	 ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> variables, String userId,
			Timestamp time)throws AWSAPIException, BPMNError;

	/**
	 * 完成处理任务(迁移数据，无需通知监听，无需邮件通知，无附件流程数据ZIP，可设置为强制处理）
	 * 
	 * @param  taskInstId        任务实例ID
	 * @param  variables        变量
	 * @param  userId        处理者用户ID
	 * @param  force        是否强制执行
	 * @param  time        处理完成时间
	 * @return ProcessExecuteQuery 流程引擎执行数据对象
	 */
	 ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> variables, String userId,
			boolean force, Timestamp time) throws AWSAPIException, BPMNError;
}
