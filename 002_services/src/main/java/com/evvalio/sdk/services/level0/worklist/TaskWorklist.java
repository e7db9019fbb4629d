/*
 * Defines the client-side SOAP contract for a remote task worklist. It covers creating and closing
 * EAI tasks, counting a user's current and history tasks, listing them, and building task-execute
 * and flow-track URLs. Callers get an implementation from TaskWorklist_Service. Its proxy sends
 * each call as the request wrapper named on the method and reads the one return element from the
 * matching response wrapper. The list operations come in variants that differ only in added
 * arguments: a top count, start and limit paging, or bpmPortalHost with sid. A server fault
 * reaches the caller as WSDKException_Exception.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://level0.services.sdk.evvalio.com/", name = "TaskWorklist")
@XmlSeeAlso({com.evvalio.sdk.services.level0.worklist.ObjectFactory.class})
public interface TaskWorklist {

    /**
     *
     * @param taskTitle
     * @param taskLink
     * @param createUser
     * @param targetUser
     * @param taskGroupName
     * @param taskPriority
     * @param fromPoint
     * @return
     *     returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createEAITask", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.CreateEAITask")
    @ResponseWrapper(localName = "createEAITaskResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.CreateEAITaskResponse")
    public int createEAITask(
        @WebParam(name = "taskTitle", targetNamespace = "")
        String taskTitle,
        @WebParam(name = "taskLink", targetNamespace = "")
        String taskLink,
        @WebParam(name = "createUser", targetNamespace = "")
        String createUser,
        @WebParam(name = "targetUser", targetNamespace = "")
        String targetUser,
        @WebParam(name = "taskGroupName", targetNamespace = "")
        String taskGroupName,
        @WebParam(name = "taskPriority", targetNamespace = "")
        int taskPriority,
        @WebParam(name = "fromPoint", targetNamespace = "")
        String fromPoint)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @return
     *     returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskCount", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskCount")
    @ResponseWrapper(localName = "getTaskCountResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskCountResponse")
    public int getTaskCount(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param processInstanceId
     * @param taskInstanceId
     * @param vars
     * @param userId
     * @param bpmPortalHost
     * @param sid
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskExecuteURL", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskExecuteURL")
    @ResponseWrapper(localName = "getTaskExecuteURLResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskExecuteURLResponse")
    public String getTaskExecuteURL(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "taskInstanceId", targetNamespace = "")
        int taskInstanceId,
        @WebParam(name = "vars", targetNamespace = "")
        String vars,
        @WebParam(name = "bpmPortalHost", targetNamespace = "")
        String bpmPortalHost,
        @WebParam(name = "sid", targetNamespace = "")
        String sid)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param top
     * @param bpmPortalHost
     * @param sid
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getHistoryTaskList1", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList1")
    @ResponseWrapper(localName = "getHistoryTaskList1Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList1Response")
    public String getHistoryTaskList1(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "top", targetNamespace = "")
        int top,
        @WebParam(name = "bpmPortalHost", targetNamespace = "")
        String bpmPortalHost,
        @WebParam(name = "sid", targetNamespace = "")
        String sid)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param processInstanceId
     * @param bpmPortalHost
     * @param sid
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFlowTrackURL", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetFlowTrackURL")
    @ResponseWrapper(localName = "getFlowTrackURLResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetFlowTrackURLResponse")
    public String getFlowTrackURL(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "bpmPortalHost", targetNamespace = "")
        String bpmPortalHost,
        @WebParam(name = "sid", targetNamespace = "")
        String sid)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param taskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "closeEAITask", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.CloseEAITask")
    @ResponseWrapper(localName = "closeEAITaskResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.CloseEAITaskResponse")
    public void closeEAITask(
        @WebParam(name = "taskInstanceId", targetNamespace = "")
        int taskInstanceId)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param start
     * @param limit
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskList2", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList2")
    @ResponseWrapper(localName = "getTaskList2Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList2Response")
    public String getTaskList2(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "start", targetNamespace = "")
        int start,
        @WebParam(name = "limit", targetNamespace = "")
        int limit)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @return
     *     returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getHistoryTaskCount", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskCount")
    @ResponseWrapper(localName = "getHistoryTaskCountResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskCountResponse")
    public int getHistoryTaskCount(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param top
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskList", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList")
    @ResponseWrapper(localName = "getTaskListResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskListResponse")
    public String getTaskList(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "top", targetNamespace = "")
        int top)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param top
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getHistoryTaskList", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList")
    @ResponseWrapper(localName = "getHistoryTaskListResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskListResponse")
    public String getHistoryTaskList(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "top", targetNamespace = "")
        int top)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param top
     * @param bpmPortalHost
     * @param sid
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskList1", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList1")
    @ResponseWrapper(localName = "getTaskList1Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList1Response")
    public String getTaskList1(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "top", targetNamespace = "")
        int top,
        @WebParam(name = "bpmPortalHost", targetNamespace = "")
        String bpmPortalHost,
        @WebParam(name = "sid", targetNamespace = "")
        String sid)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param start
     * @param limit
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getHistoryTaskList2", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList2")
    @ResponseWrapper(localName = "getHistoryTaskList2Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList2Response")
    public String getHistoryTaskList2(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "start", targetNamespace = "")
        int start,
        @WebParam(name = "limit", targetNamespace = "")
        int limit)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param start
     * @param limit
     * @param bpmPortalHost
     * @param sid
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getHistoryTaskList3", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList3")
    @ResponseWrapper(localName = "getHistoryTaskList3Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetHistoryTaskList3Response")
    public String getHistoryTaskList3(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "start", targetNamespace = "")
        int start,
        @WebParam(name = "limit", targetNamespace = "")
        int limit,
        @WebParam(name = "bpmPortalHost", targetNamespace = "")
        String bpmPortalHost,
        @WebParam(name = "sid", targetNamespace = "")
        String sid)
        throws WSDKException_Exception
    ;

    /**
     *
     * @param userId
     * @param taskType
     * @param workflowGroupName
     * @param workflowDefUUID
     * @param start
     * @param limit
     * @param bpmPortalHost
     * @param sid
     * @return
     *     returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskList3", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList3")
    @ResponseWrapper(localName = "getTaskList3Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.worklist.GetTaskList3Response")
    public String getTaskList3(
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "taskType", targetNamespace = "")
        int taskType,
        @WebParam(name = "workflowGroupName", targetNamespace = "")
        String workflowGroupName,
        @WebParam(name = "workflowDefUUID", targetNamespace = "")
        String workflowDefUUID,
        @WebParam(name = "start", targetNamespace = "")
        int start,
        @WebParam(name = "limit", targetNamespace = "")
        int limit,
        @WebParam(name = "bpmPortalHost", targetNamespace = "")
        String bpmPortalHost,
        @WebParam(name = "sid", targetNamespace = "")
        String sid)
        throws WSDKException_Exception
    ;

}
