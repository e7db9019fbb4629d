package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.query.Query;

import java.util.Date;
import java.util.List;

public interface TaskQueryAPI extends Query<TaskQueryAPI, TaskInstance> {

    /**
     * 任务详情
     *
     * @param taskId 任务实例ID
     * @return 任务实例对象
     */
    TaskInstance detailById(String taskId);

    /**
     * 第三方任务详情
     *
     * @param outerSystemId 第三方系统ID
     * @param outerId       第三方任务实例ID
     * @return 任务实例对象
     */
    EAITaskInstance detailByOuterId(String outerSystemId, String outerId);

    /**
     * 任务实例ID
     *
     * @param taskIds 任务实例ID列表
     * @return
     */
    TaskQueryAPI ids(List<String> taskIds);

    /**
     * 流程所属分组ID
     *
     * @param processGroupId 流程所属分组ID
     * @return
     */
    TaskQueryAPI processGroupId(String processGroupId);

    /**
     * 流程所属分组ID列表
     *
     * @param processGroupIds 流程所属分组ID列表
     * @return
     */
    TaskQueryAPI processGroupIds(List<String> processGroupIds);

    /**
     * 排除这些分组下的任务
     *
     * @param processGroupIds 流程分组ID列表
     * @return
     */
    TaskQueryAPI noneProcessGroupIds(List<String> processGroupIds);

    /**
     * 上级任务实例的ID
     *
     * @param parentTaskInstId 上级任务实例ID
     * @return
     */
    TaskQueryAPI parentTaskInstId(String parentTaskInstId);

    /**
     * 节点的流水轨迹ID
     *
     * @param scopeId 节点流水轨迹ID
     * @return
     */
    TaskQueryAPI scopeId(String scopeId);

    /**
     * 流程节点定义ID
     *
     * @param activityDefId 流程节点定义ID
     * @return
     */
    TaskQueryAPI activityDefId(String activityDefId);

    /**
     * 流程实例ID
     *
     * @param processInstId 流程实例ID
     * @return
     */
    TaskQueryAPI processInstId(String processInstId);

    /**
     * 流程BusinessKey
     *
     * @param processBusinessKey 流程实例标识
     * @return
     */
    TaskQueryAPI processBusinessKey(String processBusinessKey);

    /**
     * 流程定义ID
     *
     * @param processDefId 流程定义ID
     * @return
     */
    TaskQueryAPI processDefId(String processDefId);

    /**
     * 流程版本号
     *
     * @param processDefVerId 流程版本号
     * @return
     */
    TaskQueryAPI processDefVerId(String processDefVerId);

    /**
     * 任务标题
     *
     * @param title 任务实例标题
     * @return
     */
    TaskQueryAPI title(String title);

    /**
     * 任务标题模糊匹配
     *
     * @param title 任务实例标题
     * @return
     */
    TaskQueryAPI titleLike(String title);

    /**
     * 流程节点类型，比如用户任务，并行网关，服务任务，子流程等等
     *
     * @param activityType 节点类型
     * @return
     */
    TaskQueryAPI activityType(String activityType);

    /**
     * 用户任务
     *
     * @return
     */
    TaskQueryAPI userTask();

    /**
     * 非用户任务
     *
     * @return
     */
    TaskQueryAPI nonUserTask();

    /**
     * 第三方（EAI）任务
     *
     * @return
     */
    TaskQueryAPI eaiTask();

    /**
     * 处理中的任务
     *
     * @return
     */
    TaskQueryAPI activeTask();

    /**
     * 挂起的任务
     *
     * @return
     */
    TaskQueryAPI suspendedTask();

    /**
     * 有异常的任务
     *
     * @return
     */
    TaskQueryAPI erroredTask();

    /**
     * 工作中的用户任务
     *
     * @return
     */
    TaskQueryAPI userTaskOfWorking();

    /**
     * 圈阅任务
     *
     * @return
     */
    TaskQueryAPI userTaskOfNotification();

    /**
     * 控制状态
     *
     * @param controlState 控制状态
     * @return
     */
    TaskQueryAPI controlState(String controlState);

    /**
     * 任务实例的状态
     *
     * @param taskState 任务实例的状态
     * @return
     */
    TaskQueryAPI taskState(int taskState);

    /**
     * 任务目标
     *
     * @param target 任务目标
     * @return
     */
    TaskQueryAPI target(String target);

    /**
     * 任务所有者
     *
     * @param userIds 相关人员
     * @return
     */
    TaskQueryAPI owner(String userIds);

    /**
     * 任务所有者
     *
     * @param userIds 相关人员列表
     * @return
     */
    TaskQueryAPI owner(List<String> userIds);

    /**
     * 认领到某个部门
     *
     * @param toUserDepartmentId 部门ID
     * @return
     */
    TaskQueryAPI claimToDepartment(String toUserDepartmentId);

    /**
     * 认领到某个角色
     *
     * @param toUserRoleId 角色ID
     * @return
     */
    TaskQueryAPI claimToRole(String toUserRoleId);

    /**
     * 认领到某个工作组
     *
     * @param toUserTeamId 工作组ID
     * @return
     */
    TaskQueryAPI claimToTeam(String toUserTeamId);

    /**
     * 认领到管理员
     *
     * @return
     */
    TaskQueryAPI claimToAdministrator();

    /**
     * 优先级
     *
     * @param priority 优先级
     * @return
     */
    TaskQueryAPI priority(int priority);

    /**
     * 任务开始时间之前
     *
     * @param beginbefore 时间
     * @return
     */
    TaskQueryAPI beginBefore(Date beginbefore);

    /**
     * 任务开始时间之后
     *
     * @param beginafter 时间
     * @return
     */
    TaskQueryAPI beginAfter(Date beginafter);

    /**
     * 已读或者未读
     *
     * @param read 是否已读
     * @return
     */
    TaskQueryAPI read(Boolean read);

    /**
     * 监控的任务
     *
     * @return
     */
    TaskQueryAPI monitorTask();

    /**
     * 异步任务
     *
     * @return
     */
    TaskQueryAPI asyncTask();

    /**
     * 引擎节点任务
     *
     * @param processInstId 流程实例ID
     * @return
     */
    TaskQueryAPI beginEngineNodeTask(String processInstId);

    /**
     * 提醒任务
     *
     * @return
     */
    TaskQueryAPI remindTask();

    /**
     * 延迟任务
     *
     * @return
     */
    TaskQueryAPI delayTask();

    /**
     * 集成数据IOBD
     *
     * @param value
     * @return
     */
    TaskQueryAPI IOBD(String value);

    /**
     * 集成数据IOR
     *
     * @param value
     * @return
     */
    TaskQueryAPI IOR(String value);

    /**
     * 集成数据IOS
     *
     * @param value
     * @return
     */
    TaskQueryAPI IOS(String value);

    /**
     * 集成数据IOC
     *
     * @param value
     * @return
     */
    TaskQueryAPI IOC(String value);

    /**
     * ext1匹配
     *
     * @param ext1_
     * @return
     */
    TaskQueryAPI ext1(String ext1_);

    /**
     * ext1模糊匹配
     *
     * @param ext1Like
     * @return
     */
    TaskQueryAPI ext1Like(String ext1Like);

    /**
     * ext2匹配
     *
     * @param ext2_
     * @return
     */
    TaskQueryAPI ext2(String ext2_);

    /**
     * ext2模糊匹配
     *
     * @param ext2Like
     * @return
     */
    TaskQueryAPI ext2Like(String ext2Like);

    /**
     * ext3匹配
     *
     * @param ext3_
     * @return
     */
    TaskQueryAPI ext3(String ext3_);

    /**
     * ext3模糊匹配
     *
     * @param ext3Like
     * @return
     */
    TaskQueryAPI ext3Like(String ext3Like);

    /**
     * ext4匹配
     *
     * @param ext4_
     * @return
     */
    TaskQueryAPI ext4(String ext4_);

    /**
     * ext4模糊匹配
     *
     * @param ext4Like
     * @return
     */
    TaskQueryAPI ext4Like(String ext4Like);

    /**
     * ext5匹配
     *
     * @param ext5_
     * @return
     */
    TaskQueryAPI ext5(String ext5_);

    /**
     * ext5模糊匹配
     *
     * @param ext5Like
     * @return
     */
    TaskQueryAPI ext5Like(String ext5Like);

    /**
     * ext6匹配
     *
     * @param ext6_
     * @return
     */
    TaskQueryAPI ext6(String ext6_);

    /**
     * ext6模糊匹配
     *
     * @param ext6Like
     * @return
     */
    TaskQueryAPI ext6Like(String ext6Like);

    /**
     * 安全级别
     *
     * @param securityLevel
     * @return
     */
    TaskQueryAPI securityLevel(int securityLevel);

    /**
     * 小于指定安全级别
     *
     * @param securityLevel
     * @return
     */
    TaskQueryAPI lessThanSecurityLevel(int securityLevel);

    /**
     * 是否筛选垃圾任务
     *
     * @param isTrash
     * @return
     */
    TaskQueryAPI filterTrash(boolean isTrash);

    /**
     * 可认领的任务
     *
     * @param userId 认领任务用户ID
     * @return
     */
    TaskQueryAPI supportClaimTask(String userId);

    /**
     * 支持委托的任务
     *
     * @return
     */
    TaskQueryAPI supportDelegateTask();

    /**
     * 按开始时间排序
     *
     * @return
     */
    TaskQueryAPI orderByBeginTime();

    /**
     * 按优先级排序
     *
     * @return
     */
    TaskQueryAPI orderByPriority();

    /**
     * 按任务标题排序
     *
     * @return
     */
    TaskQueryAPI orderByTitle();

}
