/*
 * Declares the SOAP contract that a JAX-WS runtime uses to publish or call workflow task
 * operations. These cover creating, appending, delegating, completing, closing, suspending,
 * resuming and removing task instances, reading next participants and steps, and recording audit
 * menu and opinion history. Each operation is bound to request and response wrapper classes in
 * this package that JAXB marshals into the workflowtask namespace. Parameter and return elements
 * stay unqualified because their targetNamespace is empty. Tasks are addressed by integer process
 * and task instance IDs, and every failure reaches callers as WSDKException.
 */
package com.evvalio.sdk.services.level0.workflowtask;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", name = "WorkflowTask")
@XmlSeeAlso({com.evvalio.sdk.services.ObjectFactory.class, ObjectFactory.class})
public interface WorkflowTask {


    /**
     * 判断当前任务是否已经关闭，是则返回true，否则返回false
     *
     * @param processTaskInstanceId 任务实例ID
     * @return boolean
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "isClose", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.IsClose")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "isCloseResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.IsCloseResponse")
    public boolean isClose(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 为用户创建一个任务
     *
     * @param ownerId           任务创建者
     * @param processInstanceId 任务归属的流程实例ID
     * @param synType           同步类型
     * @param priorityType      优先级类型
     * @param activityNo        环节流水号
     * @param participantId     参与者
     * @param title             任务标题
     * @param isShortMessage    是否发送短消息
     * @param localDepartmentId 所在部门ID
     * @return List<Integer>
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "createProcessTaskInstance1", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CreateProcessTaskInstance1")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "createProcessTaskInstance1Response", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CreateProcessTaskInstance1Response")
    public List<Integer> createProcessTaskInstance1(
            @WebParam(name = "ownerId", targetNamespace = "")
            String ownerId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "synType", targetNamespace = "")
            int synType,
            @WebParam(name = "priorityType", targetNamespace = "")
            int priorityType,
            @WebParam(name = "activityNo", targetNamespace = "")
            int activityNo,
            @WebParam(name = "participantId", targetNamespace = "")
            String participantId,
            @WebParam(name = "title", targetNamespace = "")
            String title,
            @WebParam(name = "isShortMessage", targetNamespace = "")
            boolean isShortMessage,
            @WebParam(name = "localDepartmentId", targetNamespace = "")
            int localDepartmentId)
            throws WSDKException;

    /**
     * 为用户创建一个任务
     *
     * @param ownerId           任务创建者
     * @param processInstanceId 流程实例ID
     * @param activityNo        环节流水号
     * @param participants      参与者
     * @param title             任务标题
     * @return List<Integer>
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "createProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CreateProcessTaskInstance")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "createProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CreateProcessTaskInstanceResponse")
    public List<Integer> createProcessTaskInstance(
            @WebParam(name = "arg0", targetNamespace = "")
            String ownerId,
            @WebParam(name = "arg1", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "arg2", targetNamespace = "")
            int activityNo,
            @WebParam(name = "arg3", targetNamespace = "")
            String participants,
            @WebParam(name = "arg4", targetNamespace = "")
            String title)
            throws WSDKException;

    /**
     * 获得当前可用的菜单列表
     *
     * @param processTaskInstanceId 任务实例ID
     * @return String
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "getAuditMenus", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetAuditMenus")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "getAuditMenusResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetAuditMenusResponse")
    public String getAuditMenus(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 关闭追加的任务实例
     *
     * @param ownerId               任务的处理者
     * @param processInstanceId     流程实例ID
     * @param processTaskInstanceId 任务实例ID
     * @return boolean
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "closeAppendProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CloseAppendProcessTaskInstance")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "closeAppendProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CloseAppendProcessTaskInstanceResponse")
    public boolean closeAppendProcessTaskInstance(
            @WebParam(name = "userId", targetNamespace = "")
            String ownerId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 恢复一个已经挂起的任务。
     *
     * @param processTaskInstanceId 任务实例ID
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "resumeProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.ResumeProcessTaskInstance")
    @ResponseWrapper(localName = "resumeProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.ResumeProcessTaskInstanceResponse")
    public void resumeProcessTaskInstance(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 删除意见历史
     *
     * @param processInstanceId 流程实例的标识
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "removeOpinionHistory", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.RemoveOpinionHistory")
    @ResponseWrapper(localName = "removeOpinionHistoryResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.RemoveOpinionHistoryResponse")
    public void removeOpinionHistory(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException;

    /**
     * 追加一个任务实例
     *
     * @param ownerId               任务创建者
     * @param processInstanceId     流程实例ID
     * @param processTaskInstanceId 任务实例ID
     * @param participant           参与者
     * @param title                 任务标题
     * @return List<Integer>
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "appendProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.AppendProcessTaskInstance")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "appendProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.AppendProcessTaskInstanceResponse")
    public List<Integer> appendProcessTaskInstance(
            @WebParam(name = "ownerId", targetNamespace = "")
            String ownerId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId,
            @WebParam(name = "participant", targetNamespace = "")
            String participant,
            @WebParam(name = "title", targetNamespace = "")
            String title)
            throws WSDKException;

    /**
     * 将任务委托给其他参与者
     *
     * @param userId                当前用户id
     * @param processInstanceId     流程实例ID
     * @param processTaskInstanceId 任务实例ID
     * @param participants          参与者
     * @param title                 任务标题
     * @return List<Integer>
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "delegateTask", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.DelegateTask")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "delegateTaskResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.DelegateTaskResponse")
    public List<Integer> delegateTask(
            @WebParam(name = "userId", targetNamespace = "")
            String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId,
            @WebParam(name = "participants", targetNamespace = "")
            String participants,
            @WebParam(name = "title", targetNamespace = "")
            String title)
            throws WSDKException;

    /**
     * 提交一个任务（ProcessTask）时需调用本方法
     *
     * @param userId                处理任务用户id
     * @param processInstanceId     流程实例id
     * @param processTaskInstanceId 任务实例id
     * @param nextParticipants      下一步参与者
     * @param title                 任务标题
     * @param nextTaskNo            流程下一步环节流水号
     * @param opinion               处理意见
     * @param selectedMenuName      标签文字
     * @param boDatas               在任务提交完成后修改BO数据的键值对。样例："boDS_BO1_ID=xxxxx,boDS_BO1_KEY1=1,diagramNode_BO1_KEY2=1"
     * @param processVars           为流程实例设置参数值，格式为：参数名称=值,参数名=值的方式
     * @return List<Integer>
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "completeTask", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CompleteTask")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "completeTaskResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CompleteTaskResponse")
    public List<Integer> completeTask(
            @WebParam(name = "userId", targetNamespace = "")
            String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId,
            @WebParam(name = "participants", targetNamespace = "")
            String nextParticipants,
            @WebParam(name = "title", targetNamespace = "")
            String title,
            @WebParam(name = "nextTaskNo", targetNamespace = "")
            int nextTaskNo,
            @WebParam(name = "opinion", targetNamespace = "")
            String opinion,
            @WebParam(name = "menuName", targetNamespace = "")
            String selectedMenuName,
            @WebParam(name = "boDatas", targetNamespace = "")
            String boDatas,
            @WebParam(name = "processVars", targetNamespace = "")
            String processVars)
            throws WSDKException;

    /**
     * 取得下一步的参与者
     *
     * @param userId                参与者id
     * @param processInstanceId     流程实例的标识
     * @param processTaskInstanceId 任务实例的标识
     * @return String
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "getNextParticipants", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetNextParticipants")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "getNextParticipantsResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetNextParticipantsResponse")
    public String getNextParticipants(
            @WebParam(name = "userId", targetNamespace = "")
            String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 获得一个环节的参与者列表
     *
     * @param userId                参与者id
     * @param processInstanceId     流程实例的标识
     * @param processTaskInstanceId 任务实例的标识
     * @param activityNo            环节流水号
     * @return String
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "getActivityParticipants", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetActivityParticipants")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "getActivityParticipantsResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetActivityParticipantsResponse")
    public String getActivityParticipants(
            @WebParam(name = "userId", targetNamespace = "")
            String userId, @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId, @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId, @WebParam(name = "activityNo", targetNamespace = "")
            int activityNo)
            throws WSDKException;

    /**
     * 撤销一个任务实例
     *
     * @param processTaskInstanceId 任务实例的标识
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "undoTaskTransaction", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.UndoTaskTransaction")
    @ResponseWrapper(localName = "undoTaskTransactionResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.UndoTaskTransactionResponse")
    public void undoTaskTransaction(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 取消其他任务实例
     *
     * @param processTaskInstanceId 任务实例的标识
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "cancelOtherProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CancelOtherProcessTaskInstance")
    @ResponseWrapper(localName = "cancelOtherProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CancelOtherProcessTaskInstanceResponse")
    public void cancelOtherProcessTaskInstance(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 获得下一步的环节流水号
     *
     * @param userId                参与者id
     * @param processInstanceId     流程实例的标识
     * @param processTaskInstanceId 任务实例的标识
     * @return int
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "getNextStepNo", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetNextStepNo")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "getNextStepNoResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.GetNextStepNoResponse")
    public int getNextStepNo(
            @WebParam(name = "userId", targetNamespace = "")
            String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 关闭指定的流程任务实例
     *
     * @param userId                参与者id
     * @param processInstanceId     流程实例ID
     * @param processTaskInstanceId 任务实例ID
     * @return boolean
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "closeProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CloseProcessTaskInstance")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "closeProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CloseProcessTaskInstanceResponse")
    public boolean closeProcessTaskInstance(
            @WebParam(name = "userId", targetNamespace = "")
            String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 删除菜单审批结果库历史
     *
     * @param processTaskInstanceId 任务实例ID
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "removeAuditMenuHistory", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.RemoveAuditMenuHistory")
    @ResponseWrapper(localName = "removeAuditMenuHistoryResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.RemoveAuditMenuHistoryResponse")
    public void removeAuditMenuHistory(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 追加菜单审批结果库历史
     *
     * @param userId                参与者id
     * @param processInstanceId     流程实例ID
     * @param processTaskInstanceId 任务实例ID
     * @return int
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "appendAuditMenuHistory", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.AppendAuditMenuHistory")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "appendAuditMenuHistoryResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.AppendAuditMenuHistoryResponse")
    public int appendAuditMenuHistory(
            @WebParam(name = "userId", targetNamespace = "")
            String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 保存菜单审批结果库
     *
     * @param processTaskInstanceId 任务实例ID
     * @param menuName              环节菜单名称
     * @param menuType              菜单类型
     * @param opinion               审批意见
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "saveAuditMenu", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.SaveAuditMenu")
    @ResponseWrapper(localName = "saveAuditMenuResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.SaveAuditMenuResponse")
    public void saveAuditMenu(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId,
            @WebParam(name = "menuName", targetNamespace = "")
            String menuName,
            @WebParam(name = "menuType", targetNamespace = "")
            int menuType,
            @WebParam(name = "opinion", targetNamespace = "")
            String opinion)
            throws WSDKException;

    /**
     * 挂起一个任务
     *
     * @param processTaskInstanceId 任务实例ID
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "suspendProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.SuspendProcessTaskInstance")
    @ResponseWrapper(localName = "suspendProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.SuspendProcessTaskInstanceResponse")
    public void suspendProcessTaskInstance(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 删除一个节点任务实例
     *
     * @param processTaskInstanceId 任务实例ID
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "removeProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.RemoveProcessTaskInstance")
    @ResponseWrapper(localName = "removeProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.RemoveProcessTaskInstanceResponse")
    public void removeProcessTaskInstance(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 创建一个抄送任务实例
     *
     * @param ownerId               任务创建者
     * @param processInstanceId     流程实例ID
     * @param processTaskInstanceId 任务实例ID
     * @param participant           抄送人员
     * @param title                 任务标题
     * @return List<Integer>
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "createCCProcessTaskInstance", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CreateCCProcessTaskInstance")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "createCCProcessTaskInstanceResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.CreateCCProcessTaskInstanceResponse")
    public List<Integer> createCCProcessTaskInstance(
            @WebParam(name = "ownerId", targetNamespace = "")
            String ownerId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId,
            @WebParam(name = "participant", targetNamespace = "")
            String participant,
            @WebParam(name = "title", targetNamespace = "")
            String title)
            throws WSDKException;

    /**
     * 将一个任务标记为已读
     *
     * @param processTaskInstanceId 任务实例ID
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "tagRead", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.TagRead")
    @ResponseWrapper(localName = "tagReadResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.TagReadResponse")
    public void tagRead(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException;

    /**
     * 追加一个审批意见
     *
     * @param processInstanceId     流程实例的标识
     * @param processTaskInstanceId 任务实例的标识
     * @param opinionTitle          意见标题
     * @param opinionContent        意见描述
     * @return int
     * @throws WSDKException
     */
    @WebMethod
    @RequestWrapper(localName = "appendOpinionHistory", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.AppendOpinionHistory")
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "appendOpinionHistoryResponse", targetNamespace = "http://workflowtask.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.workflowtask.AppendOpinionHistoryResponse")
    public int appendOpinionHistory(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId,
            @WebParam(name = "opinionTitle", targetNamespace = "")
            String opinionTitle,
            @WebParam(name = "opinionContent", targetNamespace = "")
            String opinionContent)
            throws WSDKException;

}
