package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.core.delegate.SimulationPath;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentTempModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.BPMNError;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * 流程引擎核心功能接口：（流程运行实例任务）
 * 流程API中taskId参数类型为String表明任务实例标识，taskInstance表明任务实例对象
 */
public interface TaskAPI {

    /**
     * 提交任务并结束所有相关任务
     *
     * @param processInstance 流程实例
     * @param taskId          任务ID
     * @param userContext     当前办理人用户上下文对象
     * @param variables       流程数据
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTaskAll(ProcessInstance processInstance, String taskId,
                                        Map<String, Object> variables, UserContext userContext) throws AWSAPIException, BPMNError;

    /**
     * 提交任务并结束所有相关任务
     *
     * @param processInstance 流程实例对象
     * @param taskId          任务ID
     * @param variables       流程数据
     * @param userContext     当前办理人用户上下文对象
     * @param skipCheck       是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTaskAll(ProcessInstance processInstance, String taskId,
                                        Map<String, Object> variables, UserContext userContext, boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务并结束所有相关任务
     *
     * @param processInstance 流程实例对象
     * @param taskId          任务ID
     * @param userContext     当前办理人用户上下文对象
     * @param skipCheck       是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTaskAll(ProcessInstance processInstance, String taskId, UserContext userContext,
                                        boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务并结束所有相关任务
     *
     * @param processInstId 流程实例ID
     * @param taskId        任务ID
     * @param variables     流程数据
     * @param userId        当前办理人用户ID
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTaskAll(String processInstId, String taskId,
                                        Map<String, Object> variables, String userId) throws AWSAPIException, BPMNError;

    /**
     * 提交任务并结束所有相关任务
     *
     * @param processInstanceId 流程实例ID
     * @param taskId            任务ID
     * @param variables         流程数据
     * @param userId            当前办理人用户ID
     * @param skipCheck         是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTaskAll(String processInstanceId, String taskId,
                                        Map<String, Object> variables, String userId, boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务并结束所有相关任务
     *
     * @param processInstanceId 流程实例ID
     * @param taskId            任务ID
     * @param userId            当前办理人用户ID
     * @param skipCheck         是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTaskAll(String processInstanceId, String taskId, String userId,
                                        boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务，设置流程数据
     *
     * @param taskInstance 任务实例对象
     * @param variables    流程数据
     * @param userContext  当前办理人用户上下文对象
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(TaskInstance taskInstance,
                                     Map<String, Object> variables, UserContext userContext) throws AWSAPIException, BPMNError;

    /**
     * 提交任务，设置流程数据
     *
     * @param taskInstance 任务实例对象
     * @param variables    流程数据
     * @param userContext  当前办理人用户上下文对象
     * @param skipCheck    是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(TaskInstance taskInstance,
                                     Map<String, Object> variables, UserContext userContext, boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(TaskInstance taskInstance, UserContext userContext) throws AWSAPIException, BPMNError;

    /**
     * 提交任务
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @param skipCheck    是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(TaskInstance taskInstance,
                                     UserContext userContext, boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务，设置流程数据
     *
     * @param taskId    任务ID
     * @param variables 流程数据
     * @param userId    系统用户ID
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(String taskId, Map<String, Object> variables,
                                     String userId) throws AWSAPIException, BPMNError;

    /**
     * 提交任务，设置流程数据
     *
     * @param taskId    任务ID
     * @param variables 流程数据
     * @param userId    系统用户ID
     * @param skipCheck 是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(String taskId, Map<String, Object> variables,
                                     String userId, boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务
     *
     * @param taskId 任务ID
     * @param userId 系统用户ID
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(String taskId, String userId) throws AWSAPIException, BPMNError;

    /**
     * 提交任务
     *
     * @param taskId    任务ID
     * @param userId    系统用户ID
     * @param skipCheck 是否跳过校验
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(String taskId, String userId, boolean skipCheck) throws AWSAPIException, BPMNError;

    /**
     * 提交任务，设置流程数据
     *
     * @param taskInstance 任务实例对象
     * @param variables    流程数据
     * @param userContext  当前办理人用户上下文对象
     * @param skipCheck    是否跳过校验
     * @param skipListener 是否忽略监听器
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(TaskInstance taskInstance,
                                     Map<String, Object> variables, UserContext userContext, boolean skipCheck, boolean skipListener) throws AWSAPIException, BPMNError;

    /**
     * 提交任务
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @param skipCheck    是否跳过校验
     * @param skipListener 是否忽略监听器
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(TaskInstance taskInstance,
                                     UserContext userContext, boolean skipCheck, boolean skipListener) throws AWSAPIException, BPMNError;

    /**
     * 提交任务，设置流程数据
     *
     * @param taskId       任务ID
     * @param variables    流程数据
     * @param userId       系统用户ID
     * @param skipCheck    是否跳过校验
     * @param skipListener 是否忽略监听器
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(String taskId, Map<String, Object> variables,
                                     String userId, boolean skipCheck, boolean skipListener) throws AWSAPIException, BPMNError;

    /**
     * 提交任务
     *
     * @param taskId       任务ID
     * @param userId       系统用户ID
     * @param skipCheck    是否跳过校验
     * @param skipListener 是否忽略监听器
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery completeTask(String taskId, String userId, boolean skipCheck,
                                     boolean skipListener) throws AWSAPIException, BPMNError;

    /**
     * 完成第三方任务
     *
     * @param eaiTaskId 第三方任务ID
     * @throws AWSAPIException AWS接口异常
     */
    void completeEAITask(String eaiTaskId) throws AWSAPIException;

    /**
     * 完成第三方任务
     *
     * @param eaiTaskId 第三方任务ID
     * @param remark    提交意见
     * @throws AWSAPIException AWS接口异常
     */
    void completeEAITask(String eaiTaskId, String remark) throws AWSAPIException;

    /**
     * 跳转到指定节点
     *
     * @param taskInstance     任务实例对象
     * @param userContext      当前办理人用户上下文
     * @param targetActivityId 目标节点ID
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery jumpActivity(TaskInstance taskInstance,
                                     UserContext userContext, String targetActivityId) throws AWSAPIException, BPMNError;

    /**
     * 跳转到指定节点
     *
     * @param taskId           任务ID
     * @param userId           系统用户ID
     * @param targetActivityId 目标节点ID
     * @return 流程执行结果
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    ProcessExecuteQuery jumpActivity(String taskId, String userId,
                                     String targetActivityId) throws AWSAPIException, BPMNError;

    /**
     * 模拟下一步路径
     *
     * @param userContext     当前办理人用户上下文对象
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @return 模拟路径列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<SimulationPath> simulationNextPath(UserContext userContext, ProcessInstance processInstance,
                                            TaskInstance taskInstance) throws AWSAPIException, BPMNError;

    /**
     * 模拟下一步路径
     *
     * @param userId        系统用户ID
     * @param processInstId 流程实例ID
     * @param taskId        任务ID
     * @return 模拟路径列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<SimulationPath> simulationNextPath(String userId, String processInstId,
                                            String taskId) throws AWSAPIException, BPMNError;

    /**
     * 模拟到流程结束
     *
     * @param userContext     当前办理人用户上下文对象
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @return 模拟路径列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<SimulationPath> simulation2End(UserContext userContext, ProcessInstance processInstance,
                                        TaskInstance taskInstance) throws AWSAPIException, BPMNError;

    /**
     * 模拟到流程结束
     *
     * @param userId        系统用户ID
     * @param processInstId 流程实例ID
     * @param taskId        任务ID
     * @return 模拟路径列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<SimulationPath> simulation2End(String userId, String processInstId,
                                        String taskId) throws AWSAPIException, BPMNError;

    /**
     * 接收任务
     *
     * @param userContext  当前办理人用户上下文对象
     * @param taskInstance 任务实例对象
     * @return boolean 是否成功
     */
    boolean receiveTask(UserContext userContext, TaskInstance taskInstance);

    /**
     * 创建调用子流程任务
     *
     * @param parentProcessInstance 父流程实例
     * @param parentTaskInstance    父任务实例对象
     * @param processDefId          子流程定义ID
     * @param userId                系统用户ID
     * @return TaskInstance 返回任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance createCallActivityTaskInstance(ProcessInstance parentProcessInstance,
                                                TaskInstance parentTaskInstance, String processDefId,
                                                String userId) throws AWSAPIException, BPMNError;

    /**
     * 创建调用子流程任务
     *
     * @param parentProcessInstId 父流程实例ID
     * @param parentTaskInstId    父任务实例ID
     * @param processDefId        子流程定义ID
     * @param userId              系统用户ID
     * @return TaskInstance 返回任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance createCallActivityTaskInstance(String parentProcessInstId, String parentTaskInstId,
                                                String processDefId, String userId) throws AWSAPIException, BPMNError;

    /**
     * 创建服务任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param serviceUserId   需要执行服务用户ID
     * @param userId          当前用户ID
     * @param isAsync         是否异步
     * @return TaskInstance 返回任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance createServiceTaskInstance(ProcessInstance processInstance,
                                           TaskInstance taskInstance, String serviceUserId, String userId,
                                           boolean isAsync) throws AWSAPIException, BPMNError;

    /**
     * 创建服务任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param serviceUserId 需要执行服务用户ID
     * @param userId        当前用户ID
     * @param isAsync       是否异步
     * @return TaskInstance 返回任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance createServiceTaskInstance(String processInstId, String taskInstId,
                                           String serviceUserId, String userId, boolean isAsync) throws AWSAPIException, BPMNError;

    /**
     * 创建自由协办任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param userContext     当前办理人用户上下文对象
     * @param title           协办任务标题
     * @param priority        优先级
     * @param performerIds    协办人ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserAdHocTaskInstance(ProcessInstance processInstance,
                                                   TaskInstance taskInstance, UserContext userContext, String title,
                                                   int priority, String performerIds) throws AWSAPIException, BPMNError;

    /**
     * 创建自由协办任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param userId        系统用户ID
     * @param title         协办任务标题
     * @param priority      优先级
     * @param performerIds  协办人ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserAdHocTaskInstance(String processInstId, String taskInstId,
                                                   String userId, String title, int priority, String performerIds) throws AWSAPIException, BPMNError;

    /**
     * 创建抄送任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param userContext     当前办理人用户上下文对象
     * @param title           抄送任务标题
     * @param performerIds    抄送人ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserCCTaskInstance(ProcessInstance processInstance,
                                                TaskInstance taskInstance, UserContext userContext, String title,
                                                String performerIds) throws AWSAPIException, BPMNError;

    /**
     * 创建抄送任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param userId        系统用户ID
     * @param title         抄送任务标题
     * @param performerIds  抄送人ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserCCTaskInstance(String processInstId, String taskInstId,
                                                String userId, String title, String performerIds) throws AWSAPIException, BPMNError;

    /**
     * 创建圈阅任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param userContext     当前办理人用户上下文对象
     * @param title           圈阅任务标题
     * @param performerIds    圈阅人ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserNotifyTaskInstance(ProcessInstance processInstance,
                                                    TaskInstance taskInstance, UserContext userContext, String title,
                                                    String performerIds) throws AWSAPIException, BPMNError;

    /**
     * 创建圈阅任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param userId        系统用户ID
     * @param title         圈阅任务标题
     * @param performerIds  圈阅人ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserNotifyTaskInstance(String processInstId, String taskInstId,
                                                    String userId, String title, String performerIds) throws AWSAPIException, BPMNError;

    /**
     * 创建用户任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param userContext     当前办理人用户上下文对象
     * @param title           任务标题
     * @param performerIds    办理人
     * @param activityId      任务节点ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserTaskInstance(ProcessInstance processInstance, TaskInstance taskInstance,
                                              UserContext userContext, String title, String performerIds, String activityId) throws AWSAPIException, BPMNError;

    /**
     * 创建用户任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param userId        系统用户ID
     * @param title         任务标题
     * @param performerIds  办理人
     * @param activityId    任务节点ID
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserTaskInstance(String processInstId, String taskInstId,
                                              String userId, String title, String performerIds, String activityId) throws AWSAPIException, BPMNError;

    /**
     * 创建用户任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param userContext     当前办理人用户上下文对象
     * @param title           任务标题
     * @param performerIds    办理人
     * @param activityId      任务节点ID
     * @param priority        优先级
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserTaskInstance(ProcessInstance processInstance, TaskInstance taskInstance,
                                              UserContext userContext, String title, String performerIds, String activityId, int priority) throws AWSAPIException, BPMNError;

    /**
     * 创建用户任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param userId        系统用户ID
     * @param title         任务标题
     * @param performerIds  办理人
     * @param activityId    任务节点ID
     * @param priority      优先级
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> createUserTaskInstance(String processInstId, String taskInstId,
                                              String userId, String title, String performerIds, String activityId, int priority) throws AWSAPIException, BPMNError;

    /**
     * 创建认领任务
     *
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param userContext     当前办理人用户上下文对象
     * @param title           任务标题
     * @param priority        优先级
     * @param performerIds    办理人ID
     * @param taskType        任务类型
     * @return TaskInstance 返回任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance createUserClaimTaskInstance(ProcessInstance processInstance,
                                             TaskInstance taskInstance, UserContext userContext, String title,
                                             int priority, String performerIds, String taskType) throws AWSAPIException, BPMNError;

    /**
     * 创建认领任务
     *
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param userId        系统用户ID
     * @param title         任务标题
     * @param priority      优先级
     * @param performerIds  办理人ID
     * @param taskType      任务类型
     * @return TaskInstance 返回任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance createUserClaimTaskInstance(String processInstId, String taskInstId,
                                             String userId, String title, int priority, String performerIds, String taskType) throws AWSAPIException, BPMNError;

    /**
     * 创建第三方任务，返回第三方任务实例
     *
     * @param processInstId       流程实例ID
     * @param taskInstId          任务实例ID
     * @param outerId             第三方系统任务ID
     * @param title               任务标题
     * @param userId              当前用户ID
     * @param openOuterUriListner 监听地址
     * @param priority            优先级
     * @return EAITaskInstance 返回第三方任务实例对象
     * @throws AWSAPIException AWS接口异常
     */
    EAITaskInstance createEAITaskInstance(String processInstId, String taskInstId,
                                          String outerId, String title, String userId, String openOuterUriListner, int priority)
            throws AWSAPIException;

    /**
     * 删除任务
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean deleteTask(TaskInstance taskInstance, UserContext userContext) throws AWSAPIException, BPMNError;

    /**
     * 删除任务
     *
     * @param taskId 任务ID
     * @param userId 系统用户ID
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean deleteTask(String taskId, String userId) throws AWSAPIException, BPMNError;

    /**
     * 删除其他办理人的任务
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean deleteOtherTask(TaskInstance taskInstance, UserContext userContext) throws AWSAPIException, BPMNError;

    /**
     * 删除其他办理人的任务
     *
     * @param taskId 任务ID
     * @param userId 系统用户ID
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean deleteOtherTask(String taskId, String userId) throws AWSAPIException, BPMNError;

    /**
     * 删除第三方任务
     *
     * @param outerSystemId 外部系统Id
     * @param outerId       第三方系统任务ID
     * @return boolean 是否成功
     */
    boolean deleteEAITask(String outerSystemId, String outerId);

    /**
     * 任务是否已关闭
     *
     * @param taskId 任务ID
     * @return boolean 是否关闭
     */
    boolean isClose(String taskId);

    /**
     * 判断工作流任务是否已挂起
     *
     * @param taskId 任务ID
     * @return boolean 任务是否已挂起
     * true 已挂起，false 未挂起
     */
    boolean isSuspend(String taskId);

    /**
     * 挂起任务
     *
     * @param taskInstance 任务实例对象
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean suspend(TaskInstance taskInstance) throws AWSAPIException, BPMNError;

    /**
     * 挂起任务
     *
     * @param taskId 任务ID
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean suspend(String taskId) throws AWSAPIException, BPMNError;

    /**
     * 恢复已挂起的任务
     *
     * @param taskInstance 任务实例对象
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean resume(TaskInstance taskInstance) throws AWSAPIException, BPMNError;

    /**
     * 恢复已挂起的任务
     *
     * @param taskId 任务ID
     * @return boolean 是否成功
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean resume(String taskId) throws AWSAPIException, BPMNError;

    /**
     * 标记任务阅读时间
     *
     * @param taskInstance 任务实例对象
     */
    void tagReadTime(TaskInstance taskInstance);

    /**
     * 标记任务阅读时间
     *
     * @param taskId 任务ID
     * @throws AWSAPIException AWS接口异常
     */
    void tagReadTime(String taskId) throws AWSAPIException;

    /**
     * 圈阅任务全部标记已读
     *
     * @param userContext 当前办理人用户上下文对象
     * @return String 处理结果
     * @throws AWSAPIException AWS接口异常
     */
    String tagReadTimeAllNotification(UserContext userContext) throws AWSAPIException;

    /**
     * 任务是否在垃圾箱中
     *
     * @param taskId 任务ID
     * @return boolean 是否在垃圾箱中
     */
    boolean isTrash(String taskId);

    /**
     * 设置任务的垃圾箱标记
     *
     * @param taskId 任务ID
     * @param trash  是否放入垃圾箱
     */
    void setTrash(String taskId, boolean trash);

    /**
     * 按流程实例ID设置任务的垃圾箱标记
     *
     * @param processInstId 流程实例ID
     * @param trash         是否放入垃圾箱
     */
    void setTrashByProcessInstId(String processInstId, boolean trash);

    /**
     * 获取节点参与者
     *
     * @param userContext     当前办理人用户上下文对象
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param type            类型
     * @return String 参与者
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    String getParticipants(UserContext userContext, ProcessInstance processInstance, TaskInstance taskInstance,
                           String type) throws AWSAPIException, BPMNError;

    /**
     * 获取节点参与者
     *
     * @param userId        系统用户ID
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param type          类型
     * @return String 参与者
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    String getParticipants(String userId, String processInstId, String taskInstId,
                           String type) throws AWSAPIException, BPMNError;

    /**
     * 获取节点办理人参与者
     *
     * @param userContext     当前办理人用户上下文对象
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param type            类型
     * @return String 参与者
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    String getParticipantsOfPerformer(UserContext userContext, ProcessInstance processInstance,
                                      TaskInstance taskInstance, String type) throws AWSAPIException, BPMNError;

    /**
     * 获取节点办理人参与者
     *
     * @param userId        系统用户ID
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param type          类型
     * @return String 参与者
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    String getParticipantsOfPerformer(String userId, String processInstId, String taskInstId,
                                      String type) throws AWSAPIException, BPMNError;

    /**
     * 获取节点潜在参与者
     *
     * @param userContext     当前办理人用户上下文对象
     * @param processInstance 流程实例对象
     * @param taskInstance    任务实例对象
     * @param type            类型
     * @return String 参与者
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    String getParticipantsOfPotential(UserContext userContext, ProcessInstance processInstance,
                                      TaskInstance taskInstance, String type) throws AWSAPIException, BPMNError;

    /**
     * 获取节点潜在参与者
     *
     * @param userId        系统用户ID
     * @param processInstId 流程实例ID
     * @param taskInstId    任务实例ID
     * @param type          类型
     * @return String 参与者
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    String getParticipantsOfPotential(String userId, String processInstId, String taskInstId,
                                      String type) throws AWSAPIException, BPMNError;

    /**
     * 选择动作菜单，提交任务流程备注信息
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @param remark       提交意见
     * @param submitFile   提交意见附件
     * @param actionId     动作ID
     * @param isPublic     是否共享
     * @return Boolean 返回状态描述成功true, 返回状态描述失败false
     * @throws AWSAPIException AWS接口异常
     */
    boolean commitComment(TaskInstance taskInstance, UserContext userContext, String remark, String submitFile,
                          String actionId, boolean isPublic) throws AWSAPIException;

    /**
     * 提交任务流程备注信息
     *
     * @param taskInstance 任务实例对象
     * @param userContext  当前办理人用户上下文对象
     * @param remark       提交意见
     * @param submitFile   提交意见附件
     * @param isPublic     是否共享
     * @return Boolean 返回状态描述成功true, 返回状态描述失败false
     * @throws AWSAPIException AWS接口异常
     */
    boolean commitComment(TaskInstance taskInstance, UserContext userContext, String remark, String submitFile,
                          boolean isPublic) throws AWSAPIException;

    /**
     * 提交任务流程备注信息
     *
     * @param taskInstId 任务实例ID
     * @param userId     系统用户ID
     * @param remark     提交意见
     * @param submitFile 提交意见附件
     * @param isPublic   是否共享
     * @return Boolean 返回状态描述成功true, 返回状态描述失败false
     * @throws AWSAPIException AWS接口异常
     */
    boolean commitComment(String taskInstId, String userId, String remark, String submitFile,
                          boolean isPublic) throws AWSAPIException;

    /**
     * 判断该工作流任务是否选过该动作菜单id
     *
     * @param taskInstance 任务实例对象
     * @param actionId     动作ID
     * @return boolean true 选过  false 没选过
     */
    boolean isChoiceActionMenu(TaskInstance taskInstance, String actionId);

    /**
     * 判断该工作流任务是否选过该动作菜单id
     *
     * @param taskInstId 任务实例ID
     * @param actionId   动作ID
     * @return boolean 选过true, 没选过false
     * @throws AWSAPIException AWS接口异常
     */
    boolean isChoiceActionMenu(String taskInstId, String actionId) throws AWSAPIException;

    /**
     * 设置任务的临时意见
     *
     * @param taskInstance 任务实例对象
     * @param comment      临时意见
     * @param userId       系统用户ID
     * @throws AWSAPIException AWS接口异常
     */
    void setComment(TaskInstance taskInstance, String comment, String userId) throws AWSAPIException;

    /**
     * 设置任务的临时意见
     *
     * @param taskInstId 任务实例ID
     * @param comment    临时意见
     * @param userId     系统用户ID
     * @throws AWSAPIException AWS接口异常
     */
    void setComment(String taskInstId, String comment, String userId) throws AWSAPIException;

    /**
     * 获取任务的临时意见
     *
     * @param taskId 任务ID
     * @return TaskCommentTempModel
     */
    TaskCommentTempModel getCommentOfTemp(String taskId);

    /**
     * 任务是否需要认领
     *
     * @param taskId 任务ID
     * @return boolean true 为认领任务，false则否
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean isClaimTask(String taskId) throws AWSAPIException, BPMNError;

    /**
     * 任务是否需要认领
     *
     * @param taskInstance 任务实例对象
     * @return boolean true 为认领任务，false则否
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    boolean isClaimTask(TaskInstance taskInstance) throws AWSAPIException, BPMNError;

    /**
     * 认领任务
     *
     * @param taskId 任务ID
     * @param userId 系统用户ID
     * @return TaskInstance 返回工作流实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance claimTask(String taskId, String userId) throws AWSAPIException, BPMNError;

    /**
     * 释放任务
     *
     * @param taskId 任务ID
     * @return TaskInstance 返回工作流任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance unclaimTask(String taskId) throws AWSAPIException, BPMNError;

    /**
     * 抛出信号事件触发，返回任务实例列表
     *
     * @param signalActivityDefName 信号名称
     * @return List<TaskInstance> 返回任务实例对象列表
     */
    List<TaskInstance> signalEventReceived(String signalActivityDefName);

    /**
     * 抛出信号事件触发，返回任务实例列表
     *
     * @param signalActivityDefName 信号名称
     * @param processInstId         流程实例ID
     * @return List<TaskInstance> 返回任务实例对象列表
     */
    List<TaskInstance> signalEventReceived(String signalActivityDefName, String processInstId);

    /**
     * 抛出信号事件触发，返回任务实例列表
     *
     * @param signalActivityDefName 信号名称
     * @param processInstId         流程实例ID
     * @param variables             流程数据
     * @return List<TaskInstance> 返回任务实例对象列表
     */
    List<TaskInstance> signalEventReceived(String signalActivityDefName, String processInstId,
                                           Map<String, Object> variables);

    /**
     * 抛出消息事件触发，返回任务实例
     *
     * @param signalActivityDefName 消息名称
     * @param processInstId         流程实例ID
     * @return TaskInstance 返回工作流任务实例对象
     */
    TaskInstance messageEventReceived(String signalActivityDefName, String processInstId);

    /**
     * 抛出消息事件触发，返回任务实例
     *
     * @param signalActivityDefName 消息名称
     * @param processInstId         流程实例ID
     * @param variables             流程数据
     * @return TaskInstance 返回工作流任务实例对象
     */
    TaskInstance messageEventReceived(String signalActivityDefName, String processInstId,
                                      Map<String, Object> variables);

    /**
     * 历史任务实例API
     *
     * @param taskId 任务ID
     * @return 返回历史任务实例对象
     */
    HistoryTaskInstance getTaskInstanceOfHistory(String taskId);

    /**
     * 工作流任务实例API
     *
     * @param taskId 任务ID
     * @return 返回工作流任务实例对象
     */
    TaskInstance getTaskInstance(String taskId);

    /**
     * 按路径查找前一个任务
     *
     * @param hiTaskInstance 任务实例对象
     * @return HistoryTaskInstance 返回历史任务实例对象
     */
    HistoryTaskInstance findTaskByPrePath(TaskInstance hiTaskInstance);

    /**
     * 按路径查找前一个任务
     *
     * @param currentTaskInstId 任务实例ID
     * @return HistoryTaskInstance 返回历史任务实例对象
     */
    HistoryTaskInstance findTaskByPrePath(String currentTaskInstId);

    /**
     * 按路径查找前一个用户任务
     *
     * @param taskInstance 任务实例对象
     * @return HistoryTaskInstance 返回历史任务实例对象
     */
    HistoryTaskInstance findUserTaskByPrePath(TaskInstance taskInstance);

    /**
     * 按路径查找前一个用户任务
     *
     * @param taskId 任务ID
     * @return HistoryTaskInstance 返回历史任务实例对象
     */
    HistoryTaskInstance findUserTaskByPrePath(String taskId);

    /**
     * 按路径查找历史任务
     *
     * @param instanceIdOrTaskId 实例ID或任务ID
     * @param taskInstance       任务实例对象
     * @return 返回工作流历史任务实例对象列表
     */
    List<HistoryTaskInstance> findTasksByPrePath(String instanceIdOrTaskId, TaskInstance taskInstance);

    /**
     * 按路径查找历史任务
     *
     * @param processInstId 流程实例ID
     * @param taskId        任务ID
     * @return 返回工作流历史任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     */
    List<HistoryTaskInstance> findTasksByPrePath(String processInstId,
                                                 String taskId) throws AWSAPIException;

    /**
     * 查找子任务
     *
     * @param parentTaskInstance 父任务实例对象
     * @return 返回工作流任务实例对象列表
     */
    List<TaskInstance> findTasksOfSub(TaskInstance parentTaskInstance);

    /**
     * 查找子任务
     *
     * @param parentTaskId 父任务ID
     * @return 返回工作流任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     */
    List<TaskInstance> findTasksOfSub(String parentTaskId) throws AWSAPIException;

    /**
     * 委托工作流任务
     *
     * @param task           任务实例对象
     * @param userContext    当前办理人用户上下文对象
     * @param delegateUserId 接收人ID
     * @param remark         提交意见
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    void delegateTask(TaskInstance task, UserContext userContext, String delegateUserId,
                      String remark) throws AWSAPIException, BPMNError;

    /**
     * 委托工作流任务
     *
     * @param taskId         任务ID
     * @param userId         系统用户ID
     * @param delegateUserId 接收人ID
     * @param remark         提交意见
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    void delegateTask(String taskId, String userId, String delegateUserId,
                      String remark) throws AWSAPIException, BPMNError;

    /**
     * 任务是否可以撤销
     *
     * @param taskInstId 任务实例ID
     * @return 是否可以撤销
     */
    boolean isUndoTask(String taskInstId);

    /**
     * 撤销任务
     *
     * @param taskInstId 任务实例ID
     * @param userId     系统用户ID
     * @param remark     意见
     * @return TaskInstance 返回工作流任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance undoTask(String taskInstId, String userId, String remark) throws AWSAPIException, BPMNError;

    /**
     * 取消指定流程指定节点的所有任务
     *
     * @param processInstId 流程实例ID
     * @param activityId    节点ID
     * @param userId        系统用户ID
     * @param remark        意见
     * @return List<TaskInstance> 返回任务实例对象列表
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    List<TaskInstance> cancelTaskAll(String processInstId, String activityId, String userId,
                                     String remark) throws AWSAPIException, BPMNError;

    /**
     * 取消当前任务
     *
     * @param taskInstance 任务实例对象
     * @param userId       系统用户ID
     * @param remark       意见
     * @return TaskInstance 返回工作流任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance cancelTask(TaskInstance taskInstance, String userId,
                            String remark) throws AWSAPIException, BPMNError;

    /**
     * 回退任务
     *
     * @param srcTaskInstance  源任务实例对象
     * @param targetActivityId 目标节点ID
     * @param userContext      当前办理人用户上下文对象
     * @param withLastHandle   是否回退到上一个任务节点
     * @param remark           退回意见
     * @return TaskInstance 返回工作流任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance rollbackTask(TaskInstance srcTaskInstance, String targetActivityId, UserContext userContext,
                              boolean withLastHandle, String remark) throws AWSAPIException, BPMNError;

    /**
     * 回退任务
     *
     * @param taskId           源任务ID
     * @param targetActivityId 目标节点ID
     * @param userId           系统用户ID
     * @param withLastHandle   是否回退到上一个任务节点
     * @param remark           退回意见
     * @return TaskInstance 返回工作流任务实例对象
     * @throws AWSAPIException AWS接口异常
     * @throws BPMNError       流程控制异常
     */
    TaskInstance rollbackTask(String taskId, String targetActivityId, String userId,
                              boolean withLastHandle, String remark) throws AWSAPIException, BPMNError;

    /**
     * 设置任务集成数据
     *
     * @param taskInstId 任务实例ID
     * @param key        数据节点key
     * @param value      数据节点key值
     */
    void setIoX(String taskInstId, String key, String value);

    /**
     * 任务扩展字段
     *
     * @param taskId          任务实例ID
     * @param extParameterMap 任务扩展属性键值对
     * @return 提交状态
     */
    boolean setExtParameter(String taskId, Map<String, String> extParameterMap);

    /**
     * 设置工作流任务到期时间
     *
     * @param taskInstId 任务实例ID
     * @param dueDate    到期时间
     */
    void setDueTime(String taskInstId, Timestamp dueDate);

    /**
     * 设置工作流任务标题
     *
     * @param taskInstId 任务实例ID
     * @param title      任务标题
     */
    void setTitle(String taskInstId, String title);

    /**
     * 设置工作流任务优先级
     *
     * @param taskInstId 任务实例ID
     * @param priority   优先级
     */
    void setPriority(String taskInstId, int priority);

    /**
     * 转交任务
     *
     * @param processInstId  流程实例ID
     * @param activityDefId  流程节点定义ID
     * @param srcUserId      原办理人
     * @param candidateUsers 新办理人
     * @param remark         意见
     * @param taskInstIds    任务实例ID列表
     * @param userId         用户ID
     * @return 转交的任务数
     */
    long migrateTask(String processInstId, String activityDefId, String srcUserId,
                     String candidateUsers, String remark, List<String> taskInstIds, String userId);

    /**
     * 转交任务
     *
     * @param processInstId  流程实例ID
     * @param activityDefId  流程节点定义ID
     * @param srcUserId      原办理人
     * @param candidateUsers 新办理人
     * @param remark         意见
     * @param taskInstIds    任务实例ID列表
     * @param userId         用户ID
     * @param mapIO          集成数据
     * @return 转交的任务数
     */
    long migrateTask(String processInstId, String activityDefId, String srcUserId,
                     String candidateUsers, String remark, List<String> taskInstIds, String userId,
                     Map<String, String> mapIO);

    /**
     * 转交历史任务
     *
     * @param processInstId  流程实例ID
     * @param activityDefId  流程节点定义ID
     * @param srcUserId      原办理人
     * @param candidateUsers 新办理人
     * @param remark         意见
     * @param taskInstIds    任务实例ID列表
     * @param userId         用户ID
     * @return 转交的任务数
     */
    long migrateHistoryTask(String processInstId, String activityDefId, String srcUserId,
                            String candidateUsers, String remark, List<String> taskInstIds, String userId);

    /**
     * 转交历史任务
     *
     * @param processInstId  流程实例ID
     * @param activityDefId  流程节点定义ID
     * @param srcUserId      原办理人
     * @param candidateUsers 新办理人
     * @param remark         意见
     * @param taskInstIds    任务实例ID列表
     * @param userId         用户ID
     * @param mapIO          集成数据
     * @return 转交的任务数
     */
    long migrateHistoryTask(String processInstId, String activityDefId, String srcUserId,
                            String candidateUsers, String remark, List<String> taskInstIds, String userId, Map<String, String> mapIO);

    /**
     * 根据任务实例ID获取任务实例
     *
     * @param taskInstId 任务实例ID
     * @return 任务实例对象
     */
    TaskInstance getInstanceById(String taskInstId);

    /**
     * 根据第三方系统ID获取任务实例
     *
     * @param outerSystemId 第三方系统ID
     * @param outerId       第三方唯一业务标识
     * @return 任务实例对象
     */
    EAITaskInstance getInstanceByOuterId(String outerSystemId, String outerId);

    /**
     * 流程任务查询对象
     *
     * @return 流程任务查询对象
     */
    TaskQueryAPI query();

    /**
     * 流程历史任务查询对象
     *
     * @return 返回流程历史任务查询对象
     */
    HistoryTaskQueryAPI queryHistory();
}
