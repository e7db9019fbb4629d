package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.BPMNError;

import java.util.List;
import java.util.Map;

/**
 * AWS流程数据服务接口
 * 
 * 
 */
public abstract interface ProcessAPI {
	
	/**
	 * 使用默认用户创建一个流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 当调用此流程既可以创建一个新的流程，同时也会强制创建一个预填写流程。
	 * <p>
	 * 如果调用该API的上下文客户端是PC端且能获取到用户信息，那么创建的流程默认会追踪到当前用户。<br/>
	 * 在未设定流程定义默认Title的情况下，可以通过注册Expression表达式设置流程标题。<br/>
	 * 在未注册Expression表达式的情况下，流程标题默认取“流程定义名称-流水号”。
	 * </p>
	 * @param processDefId 流程定义ID
	 * @param variables 
	 * @return 已创建的流程实例
	 */
	public ProcessInstance createShortProcessInstance(String processDefId,Map<String,Object> variables)
			throws AWSAPIException, BPMNError;
	
	/**
	 * 使用默认用户创建一个流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 当调用此流程既可以创建一个新的流程，同时也会强制创建一个预填写流程。
	 * <p>
	 * 如果调用该API的上下文客户端是PC端且能获取到用户信息，那么创建的流程默认会追踪到当前用户。<br/>
	 * 在未设定流程定义默认Title的情况下，可以通过注册Expression表达式设置流程标题。<br/>
	 * 在未注册Expression表达式的情况下，流程标题默认取“流程定义名称-流水号”。
	 * </p>
	 * @param processDefId 流程定义ID
	 * @return 已创建的流程实例
	 */
	public ProcessInstance createShortProcessInstance(String processDefId) throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户创建一个流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。
	 * 
	 * @param processDefId 流程定义ID
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param title 流程名称（会覆盖掉根据ID计算出来的默认流程名称）
	 * @param variables 该流程在启动前需要被初始化+的一组参数
	 * @return 已创建的流程实例
	 */
	public ProcessInstance createShortProcessInstance(String processDefId, String userId,String title, Map<String,Object> variables) throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户创建一个流程实例。注意：此流程未启动，没有产生实际的流程数据。
	 * 
	 * @param processDefId 流程定义ID
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param title 流程名称（会覆盖掉根据ID计算出来的默认流程名称）
	 * @return 已创建的流程实例
	 */
	public ProcessInstance createProcessInstance(String processDefId, String userId,String title) throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户创建一个流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 
	 * @param processDefId 流程定义ID
	 * @param processDefVerId 流程版本号（或流程定义版式ID）
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param title 流程名称（会覆盖掉根据ID计算出来的默认流程名称）
	 * @param businessKey 业务主键
	 * @param variables 该流程在启动前需要被初始化的一组参数
	 * @return 已创建的流程实例
	 */
	public ProcessInstance createProcessInstance(String processDefId,String processDefVerId, String userId,String title,String businessKey,Map<String, Object> variables) throws AWSAPIException, BPMNError;

	/**
	 * 使用指定用户创建一个流程实例，并使用指定的一组变量初始化该流程实例。注意：此流程未启动，没有产生实际的流程数据。<br/>
	 * 
	 * @param processDefId 流程定义ID
	 * @param processDefVerId 流程版本号（或流程定义版式ID）
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param title 流程名称（会覆盖掉根据ID计算出来的默认流程名称）
	 * @param businessKey 业务主键
	 * @param parentProcessInstId 父流程实例ID
	 * @param variables 该流程在启动前需要被初始化的一组参数
	 * @return 已创建的流程实例
	 */
	public ProcessInstance createProcessInstance(String processDefId,String processDefVerId, String userId,String title,String businessKey,String parentProcessInstId,Map<String, Object> variables) throws AWSAPIException, BPMNError;

	/**
	 * 使用指定用户创建一个子流程实例
	 * 
	 * @param processDefId 子流程定义ID
	 * @param parentProcessInstId 父流程实例ID
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param variables  该流程在启动前需要被初始化的一组参数
	 * @return
	 */
	public ProcessInstance createSubProcessInstance(String processDefId,String parentProcessInstId, String userId,Map<String, Object> variables);
	
	/**
	 * 使用指定用户创建一个子流程实例
	 * 
	 * @param processDefId 子流程定义ID
	 * @param parentProcessInstId 父流程实例ID
	 * @param parentTaskInstId 父流程任务ID
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param variables
	 * @return
	 */
	public ProcessInstance createSubProcessInstance(String processDefId,String parentProcessInstId,String parentTaskInstId,String userId,Map<String,Object> variables);
	
	/**
	 * 创建该业务对象（意义等同于Special流程）的流程实例
	 * 
	 * @param boId 业务对象（BO2.0）ID
	 * @param userId 创建人（关联用户的USER_ID字段）
	 * @param businessKey 业务主键（通常是业务表记录ID）
	 * @return
	 */
	public ProcessInstance createBOProcessInstance(String boId, String userId, String businessKey)
			throws AWSAPIException, BPMNError;

	/**
	 * 启动此流程
	 * 
	 * @param processInstance 已创建的流程实例
	 * @return 流程日志查询API
	 */
	public ProcessExecuteQuery start(ProcessInstance processInstance) throws AWSAPIException, BPMNError;
	
	/**
	 * 启动此流程
	 * 
	 * @param processInstance 已创建的流程实例
	 * @param userId 实例创建人（关联用户的USER_ID字段）
	 * @return 流程日志查询API
	 */
	public ProcessExecuteQuery start(ProcessInstance processInstance,String userId) throws AWSAPIException, BPMNError;
	
	/**
	 * <p>根据业务主键加载流程实例并启动</p>
	 * <p><strong>注意：</strong>请勿在没有业务主键指定且业务上无法确定唯一性的情况看调用此API！如确需处理，可用startById</p>
	 * 
	 * @param businessKey 业务主键
	 */
	public ProcessExecuteQuery startByBusinessKey(String businessKey) throws AWSAPIException, BPMNError;
	
	/**
	 * 根据流程实例ID加载实例并启动
	 * 
	 * @param processInstId 流程实例ID
	 */
	public ProcessExecuteQuery startById(String processInstId) throws AWSAPIException, BPMNError;
	
	/**
	 * <p>根据业务主键加载流程实例并启动</p>
	 * <p><strong>注意：</strong>请勿在没有业务主键指定且业务上无法确定唯一性的情况看调用此API！如确需处理，可用startById</p>
	 * 
	 * @param businessKey 业务主键
	 * @param userId 实例创建人（关联用户的USER_ID字段）
	 */
	public ProcessExecuteQuery startByBusinessKey(String businessKey,String userId) throws AWSAPIException, BPMNError;
	
	/**
	 * 根据流程实例ID加载实例并启动
	 * 
	 * 
	 * @param processInstId 流程实例ID
	 * @param userId 实例创建人（关联用户的USER_ID字段）
	 */
	public ProcessExecuteQuery startById(String processInstId,String userId) throws AWSAPIException, BPMNError;
	
	/**
	 * 删除未启动流程实例，如果该流程已启动，则什么都不做，返回false
	 * 
	 * @param processInstance 流程实例
	 * @param uc 操作相关的用户上下文
	 * @return true 删除成功 false 删除失败
	 */
	public boolean delete(ProcessInstance processInstance, UserContext uc)
			throws AWSAPIException, BPMNError;

	/**
	 * 删除未启动流程实例，如果该流程已启动，则什么都不做，返回false
	 * 
	 * @param processInstId 流程实例ID
	 * @param userId 操作人
	 * @return true 删除成功 false 删除失败
	 */
	public boolean deleteById(String processInstId,String userId)
			throws AWSAPIException, BPMNError;
	
	/**
	 * 删除未启动流程实例，如果该流程已启动，则什么都不做，返回false<br/>
	 * 
	 * @param businessKey 业务主键
	 * @param userId 操作人
	 * @return true 删除成功 false 删除失败
	 */
	public boolean deleteByBusinessKey(String businessKey,String userId)
			throws AWSAPIException, BPMNError;
	
	/**
	 * 终止流程<br/>
	 * <p><strong>注意：</strong>此操作是不可逆的</p>
	 * 
	 * @param processInstance 流程实例
	 * @param uc 操作相关的用户上下文
	 */
	public void terminate(ProcessInstance processInstance, UserContext uc)
			throws AWSAPIException, BPMNError;

	/**
	 * 终止流程<br/>
	 * <p><strong>注意：</strong>此操作是不可逆的（被终止的流程不可重新恢复）</p>
	 * 
	 * @param processInstId 流程实例ID
	 * @param userId 操作人
	 */
	public void terminateById(String processInstId,String userId)
			throws AWSAPIException, BPMNError;

	/**
	 * 终止流程<br/>
	 * <p><strong>注意：</strong>此操作是不可逆的（被终止的流程不可重新恢复）</p>
	 * 
	 * @param businessKey 业务主键
	 * @param userId 操作人
	 */
	public void terminateByBusinessKey(String businessKey,String userId)
			throws AWSAPIException, BPMNError;
	
	/**
	 * 取消流程
	 * @param processInstance
	 * @param uc 操作相关的用户上下文
	 */
	public void cancel(ProcessInstance processInstance,UserContext uc)throws AWSAPIException, BPMNError;
	
	/**
	 * 取消流程
	 * @param processInstId 流程实例ID
	 * @param userId 操作人
	 */
	public void cancelById(String processInstId,String userId)throws AWSAPIException, BPMNError;
	
	/**
	 * 取消流程
	 * @param businessKey 业务主键
	 * @param userId 操作人
	 */
	public void cancelByBusinessKey(String businessKey,String userId)throws AWSAPIException, BPMNError;
	
	/**
	 * 判断指定流程的状态是否已经为终止
	 * 
	 * @param processInstId 流程实例ID
	 * @return true 已是终止状态 false 还在终止状态
	 */
	public boolean isEndById(String processInstId)throws AWSAPIException;
	
	/**
	 * 判断指定流程的状态是否已经为终止
	 * 
	 * @param businessKey 业务主键
	 * @return true 已是终止状态 false 还在终止状态
	 */
	public boolean isEndByBusinessKey(String businessKey)throws AWSAPIException;
	
	/**
	 * 判断流程是否为挂起状态
	 * 
	 * @param processInstId 流程实例ID
	 * @return true 是 false 否
	 */
	public boolean isSuspendById(String processInstId)throws AWSAPIException;
	
	/**
	 * 判断流程是否为挂起状态
	 * 
	 * @param businessKey 业务主键
	 * @return true 是 false 否
	 */
	public boolean isSuspendByBusinessKey(String businessKey)throws AWSAPIException;
	
	/**
	 * 暂停流程的运行，如未运行则跳出，并返回false
	 * 
	 * @param processInstance 流程实例
	 * @return true 暂停成功 false 暂停失败
	 */
	public boolean suspend(ProcessInstance processInstance)throws AWSAPIException, BPMNError;
	
	/**
	 * 暂停流程的运行，如未运行则跳出，并返回false
	 * 
	 * @param processInstId 流程实例ID
	 * @return true 暂停成功 false 暂停失败
	 */
	public boolean suspend(String processInstId)throws AWSAPIException, BPMNError;
	
	/**
	 * 暂停流程的运行，如未运行则跳出，并返回false
	 * 
	 * @param businessKey 业务主键
	 * @return true 暂停成功 false 暂停失败
	 */
	public boolean suspendByBusinessKey(String businessKey)throws AWSAPIException, BPMNError;
	
	/**
	 * 恢复流程的运行,如果未运行则跳出，并返回false
	 * 
	 * @param processInstance 流程实例
	 * @return true 恢复成功 false 恢复失败
	 */
	public boolean resume(ProcessInstance processInstance)throws AWSAPIException, BPMNError;
	
	/**
	 * 恢复流程的运行,如果未运行则跳出，并返回false
	 * 
	 * @param processInstId 流程实例ID
	 * @return true 恢复成功 false 恢复失败
	 */
	public boolean resume(String processInstId)throws AWSAPIException, BPMNError;
	
	/**
	 * 恢复流程的运行,如果未运行则跳出，并返回false
	 * 
	 * @param businessKey 业务主键
	 * @return true 恢复成功 false 恢复失败
	 */
	public boolean resumeByBusinessKey(String businessKey)throws AWSAPIException, BPMNError;
	
	/**
	 * 修改流程标题
	 * 
	 * @param processInstId 流程实例ID
	 * @param title 标题（当长度小于或等于200时有效，否则处理前将被截取）
	 */
	public void setTitle(String processInstId,String title);
	
	/**
	 * 根据流程ID获取是否为草稿状态
	 * 
	 * @param processInstId 流程实例ID
	 * @return true 是 false 否
	 */
	public boolean isTrash(String processInstId);
	
	/**
	 * 设置是否为草稿状态
	 * 
	 * @param processInstId 流程实例ID
	 * @param trash true设置为草稿 false撤销草稿
	 */
	public void setTrash(String processInstId,boolean trash);
	
	/**
	 * 设置流程实例的变量列表（同名变量将被覆盖）
	 * 
	 * @param processInstance 流程实例
	 * @param variables 变量列表
	 */
	public void setVariables(ProcessInstance processInstance,Map<String,Object> variables) throws AWSAPIException;
	
	/**
	 * 设置流程实例的变量列表（同名变量将被覆盖）
	 * 
	 * @param processInstId 流程实例ID
	 * @param variables 变量列表
	 */
	public void setVariables(String processInstId,Map<String,Object> variables) throws AWSAPIException;
	
	/**
	 * 设置流程实例的变量列表（同名变量将被覆盖）
	 * 
	 * @param processInstance 流程实例
	 * @param variables 变量列表
	 * @param userId 变量设置者
	 */
	public void setVariables(ProcessInstance processInstance,Map<String,Object> variables,String userId) throws AWSAPIException;
	
	/**
	 * 设置流程实例的变量列表（同名变量将被覆盖）
	 * 
	 * @param businessKey 业务主键
	 * @param variables 变量列表
	 */
	public void setVariablesByBusinessKey(String businessKey,Map<String,Object> variables) throws AWSAPIException;

	/**
	 * 设置实例的变量值（变量名称不存在则先创建），变量类型取设置值的Java类型
	 * 
	 * @param processInstance 流程实例
	 * @param variableName 变量名称
	 * @param value 变量值（目前只支持Long，Double，Date，String类型的变量值）
	 */
	public void setVariable(ProcessInstance processInstance,
			String variableName, Object value) throws AWSAPIException;
	
	/**
	 * 设置实例的变量值（变量名称不存在则先创建），变量类型取设置值的Java类型
	 * 
	 * @param processInstId 流程实例ID
	 * @param variableName 变量名称
	 * @param value 变量值（目前只支持Long，Double，Date，String类型的变量值）
	 */
	public void setVariable(String processInstId,
			String variableName, Object value) throws AWSAPIException;
	
	/**
	 * 设置实例的变量值（变量名称不存在则先创建），变量类型取设置值的Java类型
	 * 
	 * @param processInstance 流程实例
	 * @param variableName 变量名称
	 * @param value 变量值（目前只支持Long，Double，Date，String类型的变量值）
	 * @param userId 变量设置者
	 */
	public void setVariable(ProcessInstance processInstance,
			String variableName, Object value,String userId) throws AWSAPIException;
	
	/**
	 * 设置实例的变量值（变量名称不存在则先创建），变量类型取设置值的Java类型
	 * 
	 * @param businessKey 业务主键
	 * @param variableName 变量名称
	 * @param value 变量值（目前只支持Long，Double，Date，String类型的变量值）
	 */
	public void setVariableByBusinessKey(String businessKey,
			String variableName, Object value) throws AWSAPIException;

	/**
	 * 获取流程实例的变量列表（仅限当前流程，不包含子流程数据）
	 * 
	 * @param processInstance 流程实例
	 * @return 流程变量(只包含调用该方法前创建的变量)
	 */
	public Map<String, Object> getVariables(ProcessInstance processInstance);
	
	/**
	 * 获取流程实例的变量列表（仅限当前流程，不包含子流程数据）
	 * 
	 * @param processInstId 流程实例ID
	 * @return 流程变量(只包含调用该方法前创建的变量)
	 */
	public Map<String, Object> getVariables(String processInstId);
	
	/**
	 * 获取流程实例的变量列表（仅限当前流程，不包含子流程数据）
	 * 
	 * @param processInstance 流程实例
	 * @param userId 指定用户ID
	 * @return 流程变量(只包含调用该方法前创建的变量)
	 */
	public Map<String, Object> getVariables(ProcessInstance processInstance,String userId);
	
	/**
	 * 获取流程实例的变量列表（仅限当前流程，不包含子流程数据）
	 * 
	 * @param businessKey 业务主键
	 * @return 流程变量(只包含调用该方法前创建的变量)
	 */
	public Map<String, Object> getVariablesByBusinessKey(String businessKey);

	/**
	 * 获取变量的值,不存在返回null
	 * 
	 * @param processInstance 流程实例
	 * @param variableName 变量名称(如要取运行环境变量请以$开头)
	 * @return 变量值
	 */
	public Object getVariable(ProcessInstance processInstance, String variableName);
	
	/**
	 * 获取变量的值,不存在返回null
	 * 
	 * @param processInstId 流程实例ID
	 * @param variableName 变量名称(如要取运行环境变量请以$开头)
	 * @return 变量值
	 */
	public Object getVariable(String processInstId, String variableName);
	
	/**<p/>
	 * 根据业务主键获取变量的值,不存在返回null<br/>
	 * 请勿在没有业务主键指定且业务上无法确定唯一性的情况看调用此API！
	 * 
	 * @param businessKey 业务主键
	 * @param variableName 变量名称(如要取运行环境变量请以$开头)
	 * @return 变量值
	 */
	public Object getVariableByBusinessKey(String businessKey,String variableName);

	/**
	 * 根据流程实例ID设置扩展属性变量的值<br/>
	 * 与使用UC.putIoX设置的流程扩展属性不一样，这里设置的是流程扩展属性
	 * 
	 * @param processInstId 流程实例ID
	 * @param name 设置模式：
	 *             <li></li>r.data.userId 设置流程创建人 ……</p>
	 *             <li>e.data.processDefId 设置流程定义ID ……</p>
	 *             <li>f.param 设置流程实例对象</p>
	 * @param value 需要设置的值
	 */
	public void setIoX(String processInstId, String name, String value);

	/**
	 * 根据流程实例ID设置扩展属性变量的值<br/>
	 * 与使用UC.putIoX设置的流程扩展属性不一样，这里设置的是流程扩展属性<br/>
	 * 使用此API将原有的扩展变量覆盖
	 * 
	 * @param processInstId 流程实例ID
	 * @param extParameters extParameter从0开始数起（extParameter0=a,extParameter1=b）
	 */
	public boolean setExtParameter(String processInstId, Map<String, String> extParameters);

	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按所有流程开始事件中指定的信号名称进行流程的启动，修改变量，判断后实例化流程
	 * </p>
	 * @param signalName 信号名称
	 * @return 新创建并失败，仅处于创建的流程实例列表
	 * 
	 */
	public List<ProcessInstance> signalStartEventReceived(String signalName);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的信号名称或processDefId进行流程的启动，修改变量，判断后实例化流程
	 * </p>
	 * @param signalName 信号名称
	 * @param processDefId 如果processDefId为null，则按流程开启事件信号名字一致来确定启动的流程定义
	 * 
	 * @return 新创建并失败，仅处于创建的流程实例列表
	 * 
	 */
	public List<ProcessInstance> signalStartEventReceived(String signalName,String processDefId);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的信号名称或processDefId进行流程的启动，修改变量，判断后实例化流程
	 * </p>
	 * @param signalName 信号名称
	 * @param processDefId 如果processDefId为null，则按流程开启事件信号名字一致来确定启动的流程定义
	 * @param variables 如果variables为null，则直接使用processApi.createProcessInstance(processDefId, userId,title).start();方式启动
	 * 
	 * @return 新创建并失败，仅处于创建的流程实例列表
	 * 
	 */
	public List<ProcessInstance> signalStartEventReceived(String signalName,String processDefId,Map<String,Object> variables);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的信号名称进行流程的启动，修改变量，判断后实例化流程，并以指定的processDefId，processDefVerId创建流程实例、指定发起人userId和业务主键以及流程标题，最后启动流程
	 * </p>
	 * @param signalName 信号名称
	 * @param processDefId 如果processDefId为null，则按流程开启事件信号名字一致来确定启动的流程定义
	 * @param processDefVerId 流程定义的版本编号
	 * @param userId 流程发起人
	 * @param title 流程标题
	 * @param businessKey 业务主键
	 * @param parentProcessInstId 父流程实例ID
	 * @param variables 变量参数
	 * @return 新创建并失败，仅处于创建的流程实例列表
	 */
	public List<ProcessInstance> signalStartEventReceived(String signalName,String processDefId,String processDefVerId,String userId,String title,String businessKey,String parentProcessInstId,Map<String,Object> variables);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的消息名称进行流程的启动，修改变量，判断后实例化流程，流程实例不会自动启动
	 * </p>
	 * @param messageName 消息名称
	 * @return 新创建并失败，仅处于创建的流程实例
	 * 
	 */
	public ProcessInstance startByMessage(String messageName);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的消息名称或processDefId进行流程的启动，修改变量，判断后实例化流程，流程实例不会自动启动
	 * </p>
	 * @param messageName 消息名称
	 * @param processDefId 如果processDefId为null，则按流程开启事件信号名字一致来确定启动的流程定义
	 * 
	 * @return 新创建并失败，仅处于创建的流程实例
	 * 
	 */
	public ProcessInstance startByMessage(String messageName,String processDefId);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的消息名称或processDefId进行流程的启动，修改变量，判断后实例化流程，流程实例不会自动启动
	 * </p>
	 * @param messageName 消息名称
	 * @param processDefId 如果processDefId为null，则按流程开启事件信号名字一致来确定启动的流程定义
	 * @param variables 如果variables为null，则直接使用processApi.createProcessInstance(processDefId, userId,title).start();方式启动
	 * 
	 * @return 新创建并失败，仅处于创建的流程实例
	 * 
	 */
	public ProcessInstance startByMessage(String messageName,String processDefId,Map<String,Object> variables);
	
	/**
	 * 通知流程开始事件已被触发。
	 * <p>
	 * 按流程开始事件中指定的消息名称进行流程的启动，修改变量，判断后实例化流程，并以指定的processDefId，processDefVerId创建流程实例、指定发起人userId和业务主键以及流程标题，最后启动流程
	 * </p>
	 * @param messageName 信号名称
	 * @param processDefId 如果processDefId为null，则按流程开启事件信号名字一致来确定启动的流程定义
	 * @param processDefVerId 流程定义的版本编号
	 * @param userId 流程发起人
	 * @param title 流程标题
	 * @param businessKey 业务主键
	 * @param variables 变量参数
	 * @return 新创建并失败，仅处于创建的流程实例
	 */
	public ProcessInstance startByMessage(String messageName,String processDefId,String processDefVerId,String userId,String title,String businessKey,Map<String,Object> variables);
	
	/**
	 * 使用指定用户跳转到指定的流程任务节点
	 * 
	 * @param processInstance 流程实例
	 * @param taskDefId 节点定义ID
	 * @return 流程任务实例
	 */
	public TaskInstance restart(ProcessInstance processInstance,String taskDefId)throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户跳转到指定的流程任务节点
	 * 
	 * @param processInstId 流程实例ID
	 * @param taskDefId 节点定义ID
	 * @return 流程任务实例
	 */
	public TaskInstance restartById(String processInstId,String taskDefId) throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户跳转到指定的流程任务节点
	 * 
	 * @param businessKey 业务主键
	 * @param taskDefId 节点定义ID
	 * @return 流程任务实例
	 */
	public TaskInstance restartByBusinessKey(String businessKey,String taskDefId) throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户跳转到指定的流程任务节点
	 * 
	 * @param processInstance 流程实例
	 * @param taskDefId 节点定义ID
	 * @param complete 是否自动完成该任务
	 * @param userId 处理人标识
	 * @param directionLabel 流程出口
	 * @param nextMultiOperation 是否计算组织架构多人
	 * @return 流程任务实例
	 */
	public TaskInstance reactivate(ProcessInstance processInstance,String taskDefId,boolean complete,String userId,String directionLabel,String nextMultiOperation) throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户跳转到指定的流程任务节点
	 * 
	 * @param processInstId 流程实例ID
	 * @param taskDefId 节点定义ID
	 * @param complete 是否自动完成该任务
	 * @param userId 处理人标识
	 * @param directionLabel 流程出口
	 * @param nextMultiOperation 是否计算组织架构多人
	 * @return 流程任务实例
	 */
	public TaskInstance reactivateById(String processInstId,String taskDefId,boolean complete,String userId,String directionLabel,String nextMultiOperation)throws AWSAPIException, BPMNError;
	
	/**
	 * 使用指定用户跳转到指定的流程任务节点
	 * 
	 * @param businessKey 业务主键
	 * @param taskDefId 节点定义ID
	 * @param complete 是否自动完成该任务
	 * @param userId 处理人标识
	 * @param directionLabel 流程出口
	 * @param nextMultiOperation 是否计算组织架构多人
	 * @return 流程任务实例
	 */
	public TaskInstance reactivateByBusinessKey(String businessKey,String taskDefId,boolean complete,String userId,String directionLabel,String nextMultiOperation)throws AWSAPIException, BPMNError;
	
	/**
	 * 判断是否流程重启
	 * @param processInstance
	 * @return
	 */
	public boolean isRestart(ProcessInstance processInstance);
	
	/**
	 * 判断是否流程重启
	 * @param processInstId
	 * @return
	 */
	public boolean isRestartById(String processInstId)throws AWSAPIException;
	
	/**
	 * 判断是否流程重启
	 * @param businessKey
	 * @return
	 */
	public boolean isRestartByBusinessKey(String businessKey)throws AWSAPIException;
	
	/**
	 * 获取流程活动节点的数量
	 * 
	 * @param processInstId 流程实例ID
	 * @param excludeAuto 是否排除自动节点计算入内
	 * @return 活动任务量
	 */
	public int getCountOfActiveTaskById(String processInstId,boolean excludeAuto);

	/**
	 * 获取流程活动节点的数量
	 * 
	 * @param businessKey 业务主键
	 * @param excludeAuto 是否排除自动节点计算入内
	 * @return 活动任务量
	 */
	public int getCountOfActiveTaskByBusinessKey(String businessKey,boolean excludeAuto)throws AWSAPIException;
	
	/**
	 * 给流程的第一个用户节点发送邮件提醒
	 * @param uc 上下文
	 * @param processInstance 流程实例
	 * @throws AWSAPIException
	 */
	public void remindMail(UserContext uc,ProcessInstance processInstance)throws AWSAPIException;
	
	/**
	 * 给流程的第一个用户节点发送邮件提醒
	 * @param processInstId 流程实例ID
	 * @param userId 操作人
	 * @throws AWSAPIException
	 */
	public void remindMailById(String processInstId,String userId)throws AWSAPIException;
	
	/**
	 * 给流程的第一个用户节点发送邮件提醒
	 * @param businessKey 业务主键
	 * @param userId 操作人
	 * @throws AWSAPIException
	 */
	public void remindMailByBusinessKey(String businessKey,String userId)throws AWSAPIException;

	/**
	 * 获取流程的任务留言
	 * @param processInstId
	 * @return
	 */
	public List<TaskCommentModel> getCommentsById(String processInstId);
	
	/**
	 * 获取流程的任务留言
	 * @param businessKey
	 * @return
	 */
	public List<TaskCommentModel> getCommentsByBusinessKey(String businessKey)throws AWSAPIException;
	
	/**:
	 * 根据流程实例ID获取任务节点的参与人员列表
	 * @param processInstId 流程实例ID
	 * @param taskDefId 节点定义ID
	 * @param userId 操作人
	 * @param cc 是否抄送
	 * @return
	 */
	public List<String> getHistoryParticipantsById(String processInstId,String taskDefId,String userId,boolean cc);

	/**:
	 * 根据业务主键获取任务节点的参与人员列表
	 * @param businessKey 业务主键
	 * @param taskDefId 节点定义ID
	 * @param userId 操作人
	 * @param cc 是否抄送
	 * @return
	 */
	public List<String> getHistoryParticipantsByBusinessKey(String businessKey,String taskDefId,String userId,boolean cc)throws AWSAPIException;

	/**
	 * 获取指定流程实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @return
	 */
	public ProcessInstance getInstanceById(String processInstId);
	
	/**
	 * 获取指定流程实例
	 * 
	 * @param businessKey 业务主键<br/>
	 * 请勿在没有业务主键指定且业务上无法确定唯一性的情况看调用此API！
	 * @return
	 */
	public ProcessInstance getInstanceByBusinessKey(String businessKey);
	
	/**
	 * 将流程运行轨迹数据生成为能被javascript解析的JSON格式串
	 * 
	 * @param processExecutionTrackList
	 * @see com.evvalio.bpms.bpmn.engine.model.run.util.ProcessExecutionQueryUtil.contruct(List<ProcessExecutionTrack> processExecutionTrackList)，可获取一些常用的界面节点展示信息
	 *      实例：
	 *      <pre>
	 *      ProcessExecuteQuery pqe = this.sdk.getProcessAPI().getInstanceById(processInstId).start();
	 *      //下面这2种调用方式效果都一样
	 *      String wellDescription = getProcessAPI().getExecutionWellDescription(pqe.fetch());
	 *      String wellDescription = this.sdk.getProcessAPI().getExecutionWellDescription(pqe.fetch());
	 *      </pre>
	 * @return JSONArray 格式：[{}]
	 * 
	 */
	public String getExecutionWellDescription(List<ProcessExecutionTrack> processExecutionTrackList);

	/**
	 * 实例化流程查询操作接口
	 *
	 * @return
	 */
	public ProcessQueryAPI query();

}
