/*
 * Declares the client-side contract of a remote workflow SOAP service, called through JAX-WS
 * proxies such as the one Workflow_Service hands out. Each method is one operation: its arguments
 * go into a request wrapper class of this package named after the operation, any result is read
 * from a response element called return, and a service fault arrives as WSDKException_Exception.
 * The operations create process, draft and BO instances, read and assign instance variables, query
 * counts, step names, opinions and participant history, and close, reset, reactivate or remove
 * instances. Per the Javadoc, some string parameters and results carry JSON.
 */
package com.evvalio.sdk.services.level0.wf;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Every operation's wrapper elements use this workflow target namespace, while each parameter has
 * an empty namespace, so arguments travel as unqualified child elements; changing either stops
 * messages matching the service's schema. ObjectFactory is listed so the JAXB context built for a
 * proxy also knows the generated types it creates. Workflow_Service names the service and port in
 * a different namespace without the workflow segment; those QNames follow the WSDL's service and
 * port elements, not this value, so the two namespaces must not be unified by mistake.
 */
@WebService(targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", name = "Workflow")
@XmlSeeAlso({ObjectFactory.class})
public interface Workflow {

    // Deletes one process instance by id; it returns void and has no WebResult, so the response
    // wrapper carries nothing and success shows only as the absence of WSDKException_Exception.
    // removeProcessInstances is the batch form: its List of Integer ids is marshalled as repeated
    // processInstanceIds elements, so an empty list sends none. The two are distinct operations
    // with their own wrapper classes, and the className values on each must stay paired with their
    // own localName.
    @WebMethod
    @RequestWrapper(localName = "removeProcessInstance", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.RemoveProcessInstance")
    @ResponseWrapper(localName = "removeProcessInstanceResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.RemoveProcessInstanceResponse")
    public void removeProcessInstance(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception
    ;

    /**
     * 获取指定流程实例中的步骤意见列表
     *
     * @param processInstanceId
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessOpinionList", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetProcessOpinionList")
    @ResponseWrapper(localName = "getProcessOpinionListResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetProcessOpinionListResponse")
    public java.lang.String getProcessOpinionList(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception;

    /**
     * 释放指定ID的流程实例并将其重置为任意节点的待办
     *
     * @param processInstanceId
     * @param reActiveStepNo
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "reactiveProcessInstance", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.ReactiveProcessInstance")
    @ResponseWrapper(localName = "reactiveProcessInstanceResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.ReactiveProcessInstanceResponse")
    public void reactiveProcessInstance(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "reActiveStepNo", targetNamespace = "")
            int reActiveStepNo,
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "isDeleteHistory", targetNamespace = "")
            boolean isDeleteHistory,
            @WebParam(name = "bizClazz", targetNamespace = "")
            java.lang.String bizClazz)
            throws WSDKException_Exception
    ;

    /**
     * 获取指定任务实例内的指定变量
     *
     * @param userId
     * @param processInstanceId
     * @param taskInstanceId
     * @param varName
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getVariable", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetVariable")
    @ResponseWrapper(localName = "getVariableResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetVariableResponse")
    public java.lang.String getVariable(
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "taskInstanceId", targetNamespace = "")
            int taskInstanceId,
            @WebParam(name = "varName", targetNamespace = "")
            java.lang.String varName)
            throws WSDKException_Exception;

    /**
     * 重置指定流程实例的意见、处理路径、处理对象和处理过程的清空（步骤0开始）
     *
     * @param processInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "resetProcessApproval", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.ResetProcessApproval")
    @ResponseWrapper(localName = "resetProcessApprovalResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.ResetProcessApprovalResponse")
    public void resetProcessApproval(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception
    ;

    /**
     * 新建一个新的流程实例
     *
     * @param workflowDefUUID
     * @param userId
     * @param title
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createProcessInstance1", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateProcessInstance1")
    @ResponseWrapper(localName = "createProcessInstance1Response", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateProcessInstance1Response")
    public int createProcessInstance1(
            @WebParam(name = "workflowDefUUID", targetNamespace = "")
            java.lang.String workflowDefUUID,
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "title", targetNamespace = "")
            java.lang.String title)
            throws WSDKException_Exception
    ;

    /**
     * 获得流程版本的JSON列表，如果policyUUID为空则返回所有流程版本列表
     *
     * @param policyUUID
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessModelList", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetProcessModelList")
    @ResponseWrapper(localName = "getProcessModelListResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetProcessModelListResponse")
    public java.lang.String getProcessModelList(
            @WebParam(name = "policyUUID", targetNamespace = "")
            java.lang.String policyUUID)
            throws WSDKException_Exception;

    /**
     * 获得指定流程实例内的待办任务数量
     *
     * @param processInstanceId
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCurrentTaskCount", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetCurrentTaskCount")
    @ResponseWrapper(localName = "getCurrentTaskCountResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetCurrentTaskCountResponse")
    public int getCurrentTaskCount(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception;

    /**
     * 删除指定的待删除流程实例
     *
     * @param processInstanceIds
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "removeProcessInstances", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.RemoveProcessInstances")
    @ResponseWrapper(localName = "removeProcessInstancesResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.RemoveProcessInstancesResponse")
    public void removeProcessInstances(
            @WebParam(name = "processInstanceIds", targetNamespace = "")
            java.util.List<java.lang.Integer> processInstanceIds)
            throws WSDKException_Exception
    ;

    /**
     * 提供一个快捷的实例创建接口,from指定发送人的UID
     *
     * @param workflowDefUUID
     * @param userId
     * @param from
     * @param title
     * @param param1
     * @param param2
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createProcessInstance3", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateProcessInstance3")
    @ResponseWrapper(localName = "createProcessInstance3Response", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateProcessInstance3Response")
    public int createProcessInstance3(
            @WebParam(name = "workflowDefUUID", targetNamespace = "")
            java.lang.String workflowDefUUID,
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "from", targetNamespace = "")
            java.lang.String from,
            @WebParam(name = "title", targetNamespace = "")
            java.lang.String title,
            @WebParam(name = "param1", targetNamespace = "")
            java.lang.String param1,
            @WebParam(name = "param2", targetNamespace = "")
            java.lang.String param2)
            throws WSDKException_Exception
    ;

    /**
     * 获得指定待办任务的名称
     *
     * @param processTaskInstanceId
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCurrentStepName", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetCurrentStepName")
    @ResponseWrapper(localName = "getCurrentStepNameResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetCurrentStepNameResponse")
    public java.lang.String getCurrentStepName(
            @WebParam(name = "processTaskInstanceId", targetNamespace = "")
            int processTaskInstanceId)
            throws WSDKException_Exception;

    /**
     * 关闭指定的流程实例
     *
     * @param closeUserId
     * @param processInstanceId
     * @param taskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "closeProcessInstance", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CloseProcessInstance")
    @ResponseWrapper(localName = "closeProcessInstanceResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CloseProcessInstanceResponse")
    public void closeProcessInstance(
            @WebParam(name = "closeUserId", targetNamespace = "")
            java.lang.String closeUserId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "taskInstanceId", targetNamespace = "")
            int taskInstanceId)
            throws WSDKException_Exception
    ;

    /**
     * 新建流程的草稿实例
     *
     * @param workflowDefUUID
     * @param createUserId
     * @param participantId
     * @param title
     * @param boDatas
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createInstances", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateInstances")
    @ResponseWrapper(localName = "createInstancesResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateInstancesResponse")
    public int createInstances(
            @WebParam(name = "workflowDefUUID", targetNamespace = "")
            java.lang.String workflowDefUUID,
            @WebParam(name = "createUserId", targetNamespace = "")
            java.lang.String createUserId,
            @WebParam(name = "participantId", targetNamespace = "")
            java.lang.String participantId,
            @WebParam(name = "title", targetNamespace = "")
            java.lang.String title,
            @WebParam(name = "boDatas", targetNamespace = "")
            java.lang.String boDatas)
            throws WSDKException_Exception
    ;

    /**
     * 返回指定流程实例已处理的过程参与者列表
     *
     * @param processInstanceId
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParticipantsHistoryOfProcessInstance", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetParticipantsHistoryOfProcessInstance")
    @ResponseWrapper(localName = "getParticipantsHistoryOfProcessInstanceResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetParticipantsHistoryOfProcessInstanceResponse")
    public java.lang.String getParticipantsHistoryOfProcessInstance(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception;

    /**
     * 以引用方式给流程实例赋值，格式为JSON[{"name":"","value":""}]
     *
     * @param processInstanceId
     * @param vars
     * @return returns java.util.List<java.lang.Integer>
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "assignVariables", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.AssignVariables")
    @ResponseWrapper(localName = "assignVariablesResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.AssignVariablesResponse")
    public java.util.List<java.lang.Integer> assignVariables(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "vars", targetNamespace = "")
            java.lang.String vars)
            throws WSDKException_Exception
    ;

    /**
     * 获取指定任务实例内的所有变量
     *
     * @param userId
     * @param processInstanceId
     * @param taskInstanceId
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getVariables", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetVariables")
    @ResponseWrapper(localName = "getVariablesResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.GetVariablesResponse")
    public java.lang.String getVariables(
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "taskInstanceId", targetNamespace = "")
            int taskInstanceId)
            throws WSDKException_Exception;

    /**
     * 创建无流程绑定的关系型数据对象实例
     *
     * @param workflowDefUUID
     * @param userId
     * @param title
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createBOInstance", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateBOInstance")
    @ResponseWrapper(localName = "createBOInstanceResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateBOInstanceResponse")
    public int createBOInstance(
            @WebParam(name = "workflowDefUUID", targetNamespace = "")
            java.lang.String workflowDefUUID,
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "title", targetNamespace = "")
            java.lang.String title)
            throws WSDKException_Exception
    ;

    /**
     * 以链接的方式给指定流程实例的变量赋值
     *
     * @param processInstanceId
     * @param varName
     * @param varValue
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "assignVariable", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.AssignVariable")
    @ResponseWrapper(localName = "assignVariableResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.AssignVariableResponse")
    public int assignVariable(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId,
            @WebParam(name = "varName", targetNamespace = "")
            java.lang.String varName,
            @WebParam(name = "varValue", targetNamespace = "")
            java.lang.String varValue)
            throws WSDKException_Exception
    ;

    /**
     * 提供一个快捷的实例创建接口，from指定发送人的UID
     *
     * @param workflowDefUUID
     * @param userId
     * @param from
     * @param title
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createProcessInstance2", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateProcessInstance2")
    @ResponseWrapper(localName = "createProcessInstance2Response", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.CreateProcessInstance2Response")
    public int createProcessInstance2(
            @WebParam(name = "workflowDefUUID", targetNamespace = "")
            java.lang.String workflowDefUUID,
            @WebParam(name = "userId", targetNamespace = "")
            java.lang.String userId,
            @WebParam(name = "from", targetNamespace = "")
            java.lang.String from,
            @WebParam(name = "title", targetNamespace = "")
            java.lang.String title)
            throws WSDKException_Exception
    ;

    /**
     * 提供一个指定实例是否关闭标志位的查询接口
     *
     * @param processInstanceId
     * @return returns boolean
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "isClose", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.IsClose")
    @ResponseWrapper(localName = "isCloseResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.IsCloseResponse")
    public boolean isClose(
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception;

    /**
     * 通过邮件方式通知流程参与者
     *
     * @param senderUID
     * @param processInstanceId
     * @return returns boolean
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "notifyMessageByMail", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.NotifyMessageByMail")
    @ResponseWrapper(localName = "notifyMessageByMailResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.NotifyMessageByMailResponse")
    public boolean notifyMessageByMail(
            @WebParam(name = "senderUID", targetNamespace = "")
            java.lang.String senderUID,
            @WebParam(name = "processInstanceId", targetNamespace = "")
            int processInstanceId)
            throws WSDKException_Exception
    ;

    // Returns the boolean from the return element of remoteSubProcessCloseResponse and sends a
    // memo string with the request. Unlike closeProcessInstance, which identifies its target by
    // processInstanceId and taskInstanceId plus the closing user, this operation takes only
    // controlDataId, so callers need that id rather than an instance id. A false result and a
    // thrown WSDKException_Exception are separate outcomes: the exception covers service faults,
    // while the boolean is whatever the service reports.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "remoteSubProcessClose", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.RemoteSubProcessClose")
    @ResponseWrapper(localName = "remoteSubProcessCloseResponse", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wf.RemoteSubProcessCloseResponse")
    public boolean remoteSubProcessClose(
            @WebParam(name = "controlDataId", targetNamespace = "")
            int controlDataId,
            @WebParam(name = "memo", targetNamespace = "")
            java.lang.String memo)
            throws WSDKException_Exception
    ;
}
