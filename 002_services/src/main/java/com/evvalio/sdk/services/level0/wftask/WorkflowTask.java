/*
 * Declares the remote workflow-task operations that a JAX-WS client proxy exposes: creating,
 * appending, closing, suspending, resuming, removing and undoing task instances, and reading
 * participants, step numbers and audit menus. Each operation is bound to a request wrapper class
 * and a response wrapper class in this package. Its arguments travel as unqualified XML elements,
 * named by each WebParam. Operations that return a value carry it in an element named return,
 * while void operations declare no WebResult. Every operation declares WSDKException_Exception as
 * its checked fault, so callers must handle it on each call.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and target namespace here must agree with the port type in the service's WSDL and with
 * the namespace repeated in every RequestWrapper and ResponseWrapper below, or request and
 * response messages will not line up. XmlSeeAlso adds ObjectFactory to the JAXB context so the
 * wrapper classes can be marshalled. Wire element names come from WebParam, not from Java
 * parameter names. For example, createProcessTaskInstance sends arg0 through arg4, so renaming its
 * Java parameters leaves the message unchanged, but editing any WebParam name changes the message.
 */
@WebService(targetNamespace = "http://level0.services.sdk.evvalio.com/", name = "WorkflowTask")
@XmlSeeAlso({ObjectFactory.class})
public interface WorkflowTask {

    /**
     * @param processInstanceId
     * @param opinionContent
     * @param processTaskInstanceId
     * @param opinionTitle
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "appendOpinionHistory", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.AppendOpinionHistory")
    @ResponseWrapper(localName = "appendOpinionHistoryResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.AppendOpinionHistoryResponse")
    @WebResult(name = "return", targetNamespace = "")
    public int appendOpinionHistory(
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId,
        @WebParam(name = "opinionTitle", targetNamespace = "")
        java.lang.String opinionTitle,
        @WebParam(name = "opinionContent", targetNamespace = "")
        java.lang.String opinionContent
    ) throws WSDKException_Exception;

    /**
     * 取消其他的追加节点
     * 
     * @param processTaskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "cancelOtherProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CancelOtherProcessTaskInstance")
    @ResponseWrapper(localName = "cancelOtherProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CancelOtherProcessTaskInstanceResponse")
    public void cancelOtherProcessTaskInstance(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * 关闭任务
     * 
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param userId
     * @return returns boolean
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "closeProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CloseProcessTaskInstance")
    @ResponseWrapper(localName = "closeProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CloseProcessTaskInstanceResponse")
    @WebResult(name = "return", targetNamespace = "")
    public boolean closeProcessTaskInstance(
        @WebParam(name = "userId", targetNamespace = "")
        java.lang.String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param userId
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "getNextStepNo", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetNextStepNo")
    @ResponseWrapper(localName = "getNextStepNoResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetNextStepNoResponse")
    @WebResult(name = "return", targetNamespace = "")
    public int getNextStepNo(
        @WebParam(name = "userId", targetNamespace = "")
        java.lang.String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param userId
     * @return returns boolean
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "closeAppendProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CloseAppendProcessTaskInstance")
    @ResponseWrapper(localName = "closeAppendProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CloseAppendProcessTaskInstanceResponse")
    @WebResult(name = "return", targetNamespace = "")
    public boolean closeAppendProcessTaskInstance(
        @WebParam(name = "userId", targetNamespace = "")
        java.lang.String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param userId
     * @param activityNo
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "getActivityParticipants", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetActivityParticipants")
    @ResponseWrapper(localName = "getActivityParticipantsResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetActivityParticipantsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public java.lang.String getActivityParticipants(
        @WebParam(name = "userId", targetNamespace = "")
        java.lang.String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId,
        @WebParam(name = "activityNo", targetNamespace = "")
        int activityNo
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @return returns boolean
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "isClose", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.IsClose")
    @ResponseWrapper(localName = "isCloseResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.IsCloseResponse")
    @WebResult(name = "return", targetNamespace = "")
    public boolean isClose(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "undoTaskTransaction", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.UndoTaskTransaction")
    @ResponseWrapper(localName = "undoTaskTransactionResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.UndoTaskTransactionResponse")
    public void undoTaskTransaction(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param participant
     * @param processTaskInstanceId
     * @param title
     * @param ownerId
     * @return returns java.util.List<java.lang.Integer>
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createCCProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CreateCCProcessTaskInstance")
    @ResponseWrapper(localName = "createCCProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CreateCCProcessTaskInstanceResponse")
    @WebResult(name = "return", targetNamespace = "")
    public java.util.List<java.lang.Integer> createCCProcessTaskInstance(
        @WebParam(name = "ownerId", targetNamespace = "")
        java.lang.String ownerId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId,
        @WebParam(name = "participant", targetNamespace = "")
        java.lang.String participant,
        @WebParam(name = "title", targetNamespace = "")
        java.lang.String title
    ) throws WSDKException_Exception;

    /**
     * @param ownerId
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param participant
     * @param title
     * @return returns java.util.List<java.lang.Integer>
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CreateProcessTaskInstance")
    @ResponseWrapper(localName = "createProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CreateProcessTaskInstanceResponse")
    @WebResult(name = "return", targetNamespace = "")
    public java.util.List<java.lang.Integer> createProcessTaskInstance(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String ownerId,
        @WebParam(name = "arg1", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "arg2", targetNamespace = "")
        int processTaskInstanceId,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String participant,
        @WebParam(name = "arg4", targetNamespace = "")
        java.lang.String title
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param priorityType
     * @param participantId
     * @param title
     * @param synType
     * @param localDepartmentId
     * @param ownerId
     * @param isShortMessage
     * @param activityNo
     * @return returns java.util.List<java.lang.Integer>
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createProcessTaskInstance1", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CreateProcessTaskInstance1")
    @ResponseWrapper(localName = "createProcessTaskInstance1Response", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.CreateProcessTaskInstance1Response")
    @WebResult(name = "return", targetNamespace = "")
    public java.util.List<java.lang.Integer> createProcessTaskInstance1(
        @WebParam(name = "ownerId", targetNamespace = "")
        java.lang.String ownerId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "synType", targetNamespace = "")
        int synType,
        @WebParam(name = "priorityType", targetNamespace = "")
        int priorityType,
        @WebParam(name = "activityNo", targetNamespace = "")
        int activityNo,
        @WebParam(name = "participantId", targetNamespace = "")
        java.lang.String participantId,
        @WebParam(name = "title", targetNamespace = "")
        java.lang.String title,
        @WebParam(name = "isShortMessage", targetNamespace = "")
        boolean isShortMessage,
        @WebParam(name = "localDepartmentId", targetNamespace = "")
        int localDepartmentId
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param participant
     * @param processTaskInstanceId
     * @param title
     * @param ownerId
     * @return returns java.util.List<java.lang.Integer>
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "appendProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.AppendProcessTaskInstance")
    @ResponseWrapper(localName = "appendProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.AppendProcessTaskInstanceResponse")
    @WebResult(name = "return", targetNamespace = "")
    public java.util.List<java.lang.Integer> appendProcessTaskInstance(
        @WebParam(name = "ownerId", targetNamespace = "")
        java.lang.String ownerId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId,
        @WebParam(name = "participant", targetNamespace = "")
        java.lang.String participant,
        @WebParam(name = "title", targetNamespace = "")
        java.lang.String title
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @param menuName
     * @param menuType
     * @param opinion
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "saveAuditMenu", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.SaveAuditMenu")
    @ResponseWrapper(localName = "saveAuditMenuResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.SaveAuditMenuResponse")
    public void saveAuditMenu(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId,
        @WebParam(name = "menuName", targetNamespace = "")
        java.lang.String menuName,
        @WebParam(name = "menuType", targetNamespace = "")
        int menuType,
        @WebParam(name = "opinion", targetNamespace = "")
        java.lang.String opinion
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param userId
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "getNextParticipants", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetNextParticipants")
    @ResponseWrapper(localName = "getNextParticipantsResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetNextParticipantsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public java.lang.String getNextParticipants(
        @WebParam(name = "userId", targetNamespace = "")
        java.lang.String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "removeProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.RemoveProcessTaskInstance")
    @ResponseWrapper(localName = "removeProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.RemoveProcessTaskInstanceResponse")
    public void removeProcessTaskInstance(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "suspendProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.SuspendProcessTaskInstance")
    @ResponseWrapper(localName = "suspendProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.SuspendProcessTaskInstanceResponse")
    public void suspendProcessTaskInstance(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "resumeProcessTaskInstance", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.ResumeProcessTaskInstance")
    @ResponseWrapper(localName = "resumeProcessTaskInstanceResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.ResumeProcessTaskInstanceResponse")
    public void resumeProcessTaskInstance(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processInstanceId
     * @param processTaskInstanceId
     * @param userId
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "appendAuditMenuHistory", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.AppendAuditMenuHistory")
    @ResponseWrapper(localName = "appendAuditMenuHistoryResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.AppendAuditMenuHistoryResponse")
    @WebResult(name = "return", targetNamespace = "")
    public int appendAuditMenuHistory(
        @WebParam(name = "userId", targetNamespace = "")
        java.lang.String userId,
        @WebParam(name = "processInstanceId", targetNamespace = "")
        int processInstanceId,
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;

    /**
     * @param processTaskInstanceId
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "getAuditMenus", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetAuditMenus")
    @ResponseWrapper(localName = "getAuditMenusResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.wftask.GetAuditMenusResponse")
    @WebResult(name = "return", targetNamespace = "")
    public java.lang.String getAuditMenus(
        @WebParam(name = "processTaskInstanceId", targetNamespace = "")
        int processTaskInstanceId
    ) throws WSDKException_Exception;
}
