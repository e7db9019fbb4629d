/*
 * Exposes process-instance operations as OpenAPI handlers (through @Mapping keys such as
 * "process.create") and as SOAP operations of the ProcessApi web service. Each endpoint forwards
 * its arguments to SDK.getProcessAPI() and places the result into a newly built response object.
 * Results that are engine objects are first converted into SDK model classes by ModelUtil.toModel.
 * Most operations come in pairs: one addresses an instance by its id and the other by its business
 * key. The query endpoints take a ProcessQueryAPI from SDK, fill it with filters and sort orders
 * copied from a ProcessQueryModel by reflection in initQuery, and then call count, list or
 * listPage. The class has no fields, so calls share no state inside it.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.commons.query.Query;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.adapter.MapAdapter;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessQueryAPI;
import com.evvalio.sdk.service.model.ProcessInstance;
import com.evvalio.sdk.service.model.ProcessQueryModel;
import com.evvalio.sdk.service.model.TaskComment;
import com.evvalio.sdk.service.model.TaskInstance;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.IntResponse;
import com.evvalio.sdk.service.response.LongResponse;
import com.evvalio.sdk.service.response.MapResponse;
import com.evvalio.sdk.service.response.ObjectResponse;
import com.evvalio.sdk.service.response.process.ParticipantsGetResponse;
import com.evvalio.sdk.service.response.process.ProcessInstResponse;
import com.evvalio.sdk.service.response.process.ProcessInstsResponse;
import com.evvalio.sdk.service.response.process.TaskCommentModelsGetResponse;
import com.evvalio.sdk.service.response.task.TaskInstGetResponse;
import com.evvalio.sdk.service.util.ModelUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 流程实例控制接口
 */
@Controller(type = HandlerType.OPENAPI, apiName = "Process API", desc = "流程实例控制(Process Instance)接口")
@WebService(serviceName = "ProcessApi")
public class ProcessApi {
    /**
     * Creates and returns a process instance in one call. The web parameters are declared as
     * (processDefId, title, processBusinessKey, vars), but the SDK expects (processDefId,
     * processBusinessKey, title, vars), so the call reorders them. Passing them in declared order
     * would put the title into the business-key slot. The business key and vars are optional and
     * are forwarded even when absent.
     */
    @Mapping(value = "process.short.create")
    public ProcessInstResponse createShortProcessInstance(
            @WebParam(name = "processDefId") String processDefId
            , @WebParam(name = "title") String title
            , @WebParam(name = "processBusinessKey") @Param(required = false) String processBusinessKey
            , @XmlJavaTypeAdapter(MapAdapter.class) @WebParam(name = "vars") @Param(required = false) Map<String, Object> vars) {
        ProcessInstResponse r = new ProcessInstResponse();
        // The SDK returns an engine process instance, which is converted into the SDK
        // ProcessInstance model before it is stored as the response data.
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().createShortProcessInstance(processDefId, processBusinessKey, title, vars),
                ProcessInstance.class)
        );
        return r;
    }
    
    /**
     * Full creation with a creator uid and, optionally, the creator's department and role ids. The
     * SDK argument order (processDefId, processBusinessKey, uid, createUserDeptId,
     * createUserRoleId, title, vars) differs from the web parameter order, and the call below
     * keeps the SDK order.
     */
    @Mapping(value = "process.create")
    public ProcessInstResponse createProcessInstance(
            @WebParam(name = "processDefId") String processDefId,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "title") String title,
            @WebParam(name = "processBusinessKey") @Param(required = false) String processBusinessKey,
            @WebParam(name = "createUserDeptId") @Param(required = false) String createUserDeptId,
            @WebParam(name = "createUserRoleId") @Param(required = false) String createUserRoleId,
            @XmlJavaTypeAdapter(MapAdapter.class) @WebParam(name = "vars") @Param(required = false) Map<String, Object> vars) {
        ProcessInstResponse r = new ProcessInstResponse();
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().createProcessInstance(processDefId, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, vars),
                ProcessInstance.class)
        );
        return r;
    }

    /**
     * Variant of creation that takes only processDefId, uid and title. It accepts no business key
     * and no vars, and the engine result is converted in the same way as the other creation
     * endpoints.
     */
    @Mapping(value = "process.bo.create")
    public ProcessInstResponse createBOProcessInstance(
            @WebParam(name = "processDefId") String processDefId,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "title") String title) {
        ProcessInstResponse r = new ProcessInstResponse();
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().createBOProcessInstance(processDefId, uid, title),
                ProcessInstance.class)
        );
        return r;
    }

    /**
     * Creates a process instance tied to the given callActivityTaskInstId. The createUser, title,
     * callActivityTaskInstId and optional vars arguments are forwarded in the same order they are
     * declared.
     */
    @Mapping(value = "process.sub.create")
    public ProcessInstResponse createSubProcessInstance(
            @WebParam(name = "createUser") String createUser,
            @WebParam(name = "title") String title,
            @WebParam(name = "callActivityTaskInstId") String callActivityTaskInstId,
            @XmlJavaTypeAdapter(MapAdapter.class) @WebParam(name = "vars") @Param(required = false) Map<String, Object> vars
    ) {
        ProcessInstResponse r = new ProcessInstResponse();
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().createSubProcessInstance(createUser, title, callActivityTaskInstId, vars),
                ProcessInstance.class)
        );
        return r;
    }

    /**
     * Starts an existing instance by id and returns nothing to the caller. The optional
     * startEventDefId is forwarded unchanged, so a missing value reaches startById as null. Any
     * exception thrown by the SDK propagates, because nothing here catches it.
     */
    @Mapping(value = "process.start")
    public void start(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "startEventDefId") @Param(required = false) String startEventDefId) {
        SDK.getProcessAPI().startById(processInstId, startEventDefId);
    }
    
    /**
     * @param processBusinessKey    流程的BusinessKey
     * @param startEventDefId       启动的StartFormEventId，可为空
     */
    @Mapping("process.start.businessKey")
    public void startByBusinessKey(
            @WebParam(name = "processBusinessKey") String processBusinessKey,
            @WebParam(name = "startEventDefId") @Param(required = false) String startEventDefId) {
        // Business-key counterpart of start. The key and the optional start event id are both
        // passed through as given.
        SDK.getProcessAPI().startByBusinessKey(processBusinessKey, startEventDefId);
    }
    
    /**
     * Deletes an instance by id on behalf of uid. The boolean result from the SDK is wrapped
     * unchanged in a BoolResponse.
     */
    @Mapping(value = "process.delete")
    public BoolResponse deleteById(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "uid") String uid) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().deleteById(processInstId, uid));
        return r;
    }

    /**
     * @param processBusinessKey    流程的BusinessKey
     * @param uid                   操作人
     */
    @Mapping(value = "process.delete.businessKey")
    public BoolResponse deleteByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                            @WebParam(name = "uid") String uid) {
        // Business-key counterpart of deleteById, which also wraps the SDK's boolean result
        // unchanged.
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().deleteByBusinessKey(processBusinessKey, uid));
        return r;
    }
    
    /**
     * Ends an instance by id on behalf of uid. It returns void, so the outcome reaches the caller
     * only through an exception thrown by the SDK.
     */
    @Mapping(value = "process.terminate")
    public void terminateById(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "uid") String uid) {
        SDK.getProcessAPI().terminateById(processInstId, uid);
    }

    @Mapping(value = "process.terminate.businessKey")
    public void terminateByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                       @WebParam(name = "uid") String uid) {
        SDK.getProcessAPI().terminateByBusinessKey(processBusinessKey, uid);
    }

    /**
     * The endpoint method is named cancel, but it calls cancelById on the SDK. The mapping key
     * "process.cancel" pairs it with the business-key variant below.
     */
    @Mapping(value = "process.cancel")
    public void cancel(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "uid") String uid) {
        SDK.getProcessAPI().cancelById(processInstId, uid);
    }

    @Mapping(value = "process.cancel.businessKey")
    public void cancelByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                       @WebParam(name = "uid") String uid) {
        SDK.getProcessAPI().cancelByBusinessKey(processBusinessKey, uid);
    }
    
    /**
     * Reports whether the identified instance has ended, using the SDK's boolean wrapped in a
     * BoolResponse. The business-key variant below follows the same pattern.
     */
    @Mapping(value = "process.end.check")
    public BoolResponse isEnd(@WebParam(name = "processInstId") String processInstId) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().isEndById(processInstId));
        return r;
    }

    @Mapping(value = "process.end.check.businessKey")
    public BoolResponse isEndByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().isEndByBusinessKey(processBusinessKey));
        return r;
    }
    
    /**
     * Reports whether the instance is suspended. Together with suspend and resume, these endpoints
     * form the suspend/resume group, and each exists by id and by business key.
     */
    @Mapping(value = "process.suspend.check")
    public BoolResponse isSuspend(@WebParam(name = "processInstId") String processInstId) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().isSuspendById(processInstId));
        return r;
    }

    @Mapping(value = "process.suspend.check.businessKey")
    public BoolResponse isSuspendByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().isSuspendByBusinessKey(processBusinessKey));
        return r;
    }
    
    /**
     * Suspends the instance and returns the SDK's boolean result as given. No suspension-state
     * check is made here beforehand.
     */
    @Mapping(value = "process.suspend")
    public BoolResponse suspend(@WebParam(name = "processInstId") String processInstId) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().suspend(processInstId));
        return r;
    }

    @Mapping(value = "process.suspend.businessKey")
    public BoolResponse suspendByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().suspendByBusinessKey(processBusinessKey));
        return r;
    }
    
    /**
     * Resumes a suspended instance and returns the SDK's boolean result without changing it.
     */
    @Mapping(value = "process.resume")
    public BoolResponse resume(@WebParam(name = "processInstId") String processInstId) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().resume(processInstId));
        return r;
    }

    @Mapping(value = "process.resume.businessKey")
    public BoolResponse resumeByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().resumeByBusinessKey(processBusinessKey));
        return r;
    }
    
    @Mapping(value = "process.vars.set")
    public void setVariables(
            @WebParam(name = "processInstId") String processInstId,
            @XmlJavaTypeAdapter(MapAdapter.class) @WebParam(name = "vars") Map<String, Object> vars,
            @WebParam(name = "scope") @Param(required = false) String scope
            ) {
        // The SDK's setVariables takes an instance object rather than an id, so the instance is
        // looked up first. The optional scope is then forwarded together with the vars map.
        com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance processInst = SDK.getProcessAPI().getInstanceById(processInstId);
        SDK.getProcessAPI().setVariables(processInst, vars, scope);
    }

    @Mapping(value = "process.vars.set.businessKey")
    public void setVariablesByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                         @XmlJavaTypeAdapter(MapAdapter.class) @WebParam(name = "vars") Map<String, Object> vars
    ) {
        // Unlike the by-id variant, this endpoint takes no scope. The SDK resolves the business
        // key itself, so no separate instance lookup happens here.
        SDK.getProcessAPI().setVariablesByBusinessKey(processBusinessKey, vars);
    }
    
    @Mapping(value = "process.var.set")
    public void setVariable(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "varName") String varName,
            @WebParam(name = "varValue") Object varValue,
            @WebParam(name = "scope") @Param(required = false) String scope) {
        // Sets a single variable. As in setVariables, the instance is resolved by id first because
        // the SDK method takes the instance object, and the optional scope is forwarded unchanged.
        com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance processInst = SDK.getProcessAPI().getInstanceById(processInstId);
        SDK.getProcessAPI().setVariable(processInst, varName, varValue, scope);
    }

    @Mapping(value = "process.var.set.businessKey")
    public void setVariableByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                      @WebParam(name = "varName") String varName,
                                      @WebParam(name = "varValue") Object varValue) {
        // Business-key form of setting a single variable. It has no scope argument and passes the
        // key, name and value straight to the SDK.
        SDK.getProcessAPI().setVariableByBusinessKey(processBusinessKey, varName, varValue);
    }
    
    @Mapping(value = "process.vars.get")
    public MapResponse getVariables(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "scope") @Param(required = false) String scope) {
        MapResponse r = new MapResponse();
        // Resolves the instance first, since getVariables needs the instance object and the
        // optional scope. The returned map is wrapped in a MapResponse without conversion.
        com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance processInst = SDK.getProcessAPI().getInstanceById(processInstId);
        r.setData(SDK.getProcessAPI().getVariables(processInst, scope));
        return r;
    }

    @Mapping(value = "process.vars.get.businessKey")
    public MapResponse getVariablesByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        MapResponse r = new MapResponse();
        r.setData(SDK.getProcessAPI().getVariablesByBusinessKey(processBusinessKey));
        return r;
    }
    
    @Mapping(value = "process.var.get")
    public ObjectResponse getVariable(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "varName") String varName) {
        ObjectResponse r = new ObjectResponse();
        // Unlike the variable setters and getVariables, this passes the id directly to the SDK,
        // with no instance lookup first.
        r.setData(SDK.getProcessAPI().getVariable(processInstId, varName));
        return r;
    }

    @Mapping(value = "process.var.get.businessKey")
    public ObjectResponse getVariableByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                                     @WebParam(name = "varName") String varName) {
        ObjectResponse r = new ObjectResponse();
        // Business-key form of reading one variable. The SDK's result is wrapped in an
        // ObjectResponse without any conversion.
        r.setData(SDK.getProcessAPI().getVariableByBusinessKey(processBusinessKey, varName));
        return r;
    }
    
    @Mapping(value = "process.iox.set")
    public void setIoX(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "advanceType") String advanceType,
            @WebParam(name = "valueId") String valueId) {
        // Forwards processInstId, advanceType and valueId to the SDK's setIoX unchanged and
        // returns nothing.
        SDK.getProcessAPI().setIoX(processInstId, advanceType, valueId);
    }
    
    @Mapping(value = "process.ext.set")
    public void setExtParameter(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "extParameters") Map<String,String> extParameters) {
        // Passes the string-to-string map of extra parameters straight to the SDK for the given
        // instance.
        SDK.getProcessAPI().setExtParameter(processInstId, extParameters);
    }
    
    @Mapping(value = "process.restart")
    public TaskInstGetResponse restartById(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "restartReason") @Param(required = false) String restartReason) {
        // Restarts an instance, with an optional reason. The result is an engine task instance,
        // which is converted into the SDK TaskInstance model, so the response carries a task
        // rather than a process instance.
        TaskInstGetResponse r = new TaskInstGetResponse();
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().restartById(processInstId, restartReason),
                TaskInstance.class)
        );
        return r;
    }

    @Mapping(value = "process.restart.businessKey")
    public TaskInstGetResponse restartByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                @WebParam(name = "restartReason") @Param(required = false) String restartReason) {
        // Business-key form of restart. Its result is converted into the TaskInstance model in the
        // same way as the by-id form.
        TaskInstGetResponse r = new TaskInstGetResponse();
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().restartByBusinessKey(processBusinessKey, restartReason),
                TaskInstance.class)
        );
        return r;
    }

    @Mapping(value = "process.reactivate")
    public TaskInstGetResponse reactivate(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "targetActivityId") String targetActivityId,
            @WebParam(name = "isClearHistory") boolean isClearHistory,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "targetUID") String targetUID,
            @WebParam(name = "reactivateReason") String reactivateReason) {
        // Forwards all six arguments to reactivateById in their declared order: the instance, the
        // target activity, whether to clear history, the acting uid, the target uid and the
        // reason. The returned task instance is converted into the TaskInstance model.
        TaskInstGetResponse r = new TaskInstGetResponse();
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().reactivateById(processInstId, targetActivityId, isClearHistory, uid, targetUID, reactivateReason),
                TaskInstance.class)
        );
        return r;
    }
    
    @Mapping(value = "process.reactivate.businessKey")
    public TaskInstGetResponse reactivateByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                               @WebParam(name = "targetActivityId") String targetActivityId,
                               @WebParam(name = "isClearHistory") boolean isClearHistory,
                               @WebParam(name = "uid") String uid,
                               @WebParam(name = "targetUID") String targetUID,
                               @WebParam(name = "reactivateReason") String reactivateReason) {
        TaskInstGetResponse r = new TaskInstGetResponse();
        // Business-key form of reactivate. It keeps the same argument order and the same
        // conversion to the TaskInstance model.
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().reactivateByBusinessKey(processBusinessKey, targetActivityId, isClearHistory, uid, targetUID, reactivateReason),
                TaskInstance.class)
        );
        return r;
    }

    
    @Mapping(value = "process.restart.check")
    public BoolResponse isRestart(@WebParam(name = "processInstId") String processInstId) {
        // The SDK's isRestart takes an instance object, so the instance is loaded by id before the
        // check runs. The business-key variant below hands the key to the SDK instead.
        com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance processInst = SDK.getProcessAPI().getInstanceById(processInstId);
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().isRestart(processInst));
        return r;
    }

    @Mapping(value = "process.restart.check.businessKey")
    public BoolResponse isRestartByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getProcessAPI().isRestartByBusinessKey(processBusinessKey));
        return r;
    }
    
    @Mapping(value = "process.activeTask.count")
    public IntResponse getCountOfActiveTaskById(
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "isSuspend") boolean isSuspend) {
        IntResponse r = new IntResponse();
        // Returns the SDK's count of active tasks for the instance, wrapped in an IntResponse. The
        // isSuspend flag is a primitive, so a value is always forwarded.
        r.setData(SDK.getProcessAPI().getCountOfActiveTaskById(processInstId, isSuspend));
        return r;
    }
    
    @Mapping(value = "process.activeTask.count.businessKey")
    public IntResponse getCountOfActiveTaskByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
                                                   @WebParam(name = "isSuspend") boolean isSuspend) {
        IntResponse r = new IntResponse();
        // Business-key form of the active-task count. It forwards the same isSuspend flag and
        // wraps the result in an IntResponse.
        r.setData(SDK.getProcessAPI().getCountOfActiveTaskByBusinessKey(processBusinessKey, isSuspend));
        return r;
    }
    
    @Mapping(value = "process.remindMail")
    public void remindMail(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "processInstId") String processInstId) {
        // The uid comes first here, which is the reverse of most endpoints, and it matches the
        // argument order of remindMailById.
        SDK.getProcessAPI().remindMailById(uid, processInstId);
    }
    
    @Mapping(value = "process.remindMail.businessKey")
    public void remindMailByBusinessKey(@WebParam(name = "uid") String uid,
                                                     @WebParam(name = "processBusinessKey") String processBusinessKey) {
        // Business-key form of remindMail, again with uid first to match the SDK method.
        SDK.getProcessAPI().remindMailByBusinessKey(uid, processBusinessKey);
    }
    
    @Mapping(value = "process.comments.get")
    public TaskCommentModelsGetResponse getCommentsById(@WebParam(name = "processInstId") String processInstId) {
        TaskCommentModelsGetResponse r = new TaskCommentModelsGetResponse();
        // The comments returned by the SDK are converted with ModelUtil.toModel into TaskComment
        // models before they are stored in the response.
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().getCommentsById(processInstId),
                TaskComment.class)
        );
        return r;
    }

    @Mapping(value = "process.comments.get.businessKey")
    public TaskCommentModelsGetResponse getCommentsByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        TaskCommentModelsGetResponse r = new TaskCommentModelsGetResponse();
        // Business-key form of getCommentsById, with the same conversion of the result into
        // TaskComment models.
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().getCommentsByBusinessKey(processBusinessKey),
                TaskComment.class)
        );
        return r;
    }

    @Mapping(value = "process.historyParticipants.get")
    public ParticipantsGetResponse getHistoryParticipantsById(
            @WebParam(name = "processInstId") @Param(required = false) String processInstId,
            @WebParam(name = "processDefId") @Param(required = false) String processDefId,
            @WebParam(name = "activityDefId") @Param(required = false) String activityDefId,
            @WebParam(name = "isTransitionTask") @Param(required = false) boolean isTransitionTask
    ) {
        ParticipantsGetResponse r = new ParticipantsGetResponse();
        // Every parameter is marked optional. isTransitionTask is a primitive boolean, so it can
        // never be null when it reaches the SDK. Unlike most getters here, the result is stored as
        // returned, without a ModelUtil conversion.
        r.setData(SDK.getProcessAPI().getHistoryParticipantsById(processInstId, processDefId, activityDefId, isTransitionTask));
        return r;
    }
    
    @Mapping("process.historyParticipants.get.businessKey")
    public ParticipantsGetResponse getHistoryParticipantsByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey,
            @WebParam(name = "processDefId") @Param(required = false) String processDefId,
            @WebParam(name = "activityDefId") @Param(required = false) String activityDefId,
            @WebParam(name = "isTransitionTask") @Param(required = false) boolean isTransitionTask
            ) {
        ParticipantsGetResponse r = new ParticipantsGetResponse();
        // Business-key form of the history-participants lookup. It forwards the optional
        // definition and activity ids and the boolean flag unchanged.
        r.setData(SDK.getProcessAPI().getHistoryParticipantsByBusinessKey(processBusinessKey, processDefId, activityDefId, isTransitionTask));
        return r;
    }
    
    @Mapping(value = "process.inst.get")
    public ProcessInstResponse getInstanceById(@WebParam(name = "processInstId") String processInstId) {
        ProcessInstResponse r = new ProcessInstResponse();
        // Loads the engine instance by id and converts it into the ProcessInstance model. This is
        // the same lookup the variable endpoints use internally.
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().getInstanceById(processInstId),
                ProcessInstance.class)
        );
        return r;
    }

    @Mapping(value = "process.inst.get.businessKey")
    public ProcessInstResponse getInstanceByBusinessKey(@WebParam(name = "processBusinessKey") String processBusinessKey) {
        ProcessInstResponse r = new ProcessInstResponse();
        // Business-key form of the instance lookup, with the same conversion into the
        // ProcessInstance model.
        r.setData(ModelUtil.toModel(
                SDK.getProcessAPI().getInstanceByBusinessKey(processBusinessKey),
                ProcessInstance.class)
        );
        return r;
    }

    @Mapping(value = "process.count")
    public LongResponse count(
            @WebParam(name = "pqm") ProcessQueryModel pqm) throws Exception {
        LongResponse r = new LongResponse();
        // Obtains a query API from SDK for this call. initQuery must run before count(), so that
        // every filter and sort copied from pqm is applied. Reflection failures from initQuery
        // propagate through the declared throws Exception.
        ProcessQueryAPI api = SDK.getProcessQueryAPI();
        initQuery(api, pqm);
        r.setData(api.count());
        return r;
    }
    
    @Mapping(value = "process.query")
    public ProcessInstsResponse query(
            @WebParam(name = "pqm") ProcessQueryModel pqm) throws Exception {
        ProcessInstsResponse r = new ProcessInstsResponse();
        ProcessQueryAPI api = SDK.getProcessQueryAPI();
        // Same set-up as count. The list of engine instances is then converted into
        // ProcessInstance models.
        initQuery(api, pqm);
        r.setData(ModelUtil.toModel(api.list(), ProcessInstance.class));
        return r;
    }
    
    @Mapping(value = "process.query.page")
    //重载方法使用单独的WebService操作名
    @WebMethod(operationName = "query2")
    public ProcessInstsResponse query(
            @WebParam(name = "pqm") ProcessQueryModel pqm,
            @WebParam(name = "firstRow") int firstRow,
            @WebParam(name = "rowCount") int rowCount) throws Exception {
        ProcessInstsResponse r = new ProcessInstsResponse();
        ProcessQueryAPI api = SDK.getProcessQueryAPI();
        // Paged form of query. After the same initQuery set-up, firstRow and rowCount are
        // forwarded unchanged to listPage, and the page is converted into ProcessInstance models.
        initQuery(api, pqm);
        r.setData(ModelUtil.toModel(api.listPage(firstRow, rowCount), ProcessInstance.class));
        return r;
    }
    /**
     * Copies each declared field of ProcessQueryModel onto the query by calling a public method of
     * the query's runtime class that is named after the field. Fields ending in ASC select a sort,
     * the field named query supplies key/value filters, and every other non-null field becomes a
     * one-argument call. Missing methods or wrong value types surface as reflection exceptions to
     * the caller.
     */
    private void initQuery(Query<?,?> api,ProcessQueryModel pqm) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredFields returns fields in no guaranteed order. When several ASC fields are
        // set, the order of the resulting sort calls follows that reflection order.
        for (Field field : ProcessQueryModel.class.getDeclaredFields()) {
            String fieldName = field.getName();
            Class<?> fieldType = field.getType();
            // setAccessible lets field.get read fields regardless of their declared access. pqm
            // must be non-null, or field.get throws NullPointerException for instance fields.
            field.setAccessible(true);
            Object value = field.get(pqm);
            // Sort fields follow the pattern xxxASC. For a field named nameASC with value true,
            // name() is invoked and then asc(). With false, name() is followed by desc(). With
            // null, nothing is called.
            if (fieldName.endsWith("ASC")) {
                // Drops the three-character "ASC" suffix to get the sort method name, so "nameASC"
                // becomes "name".
                String methodName = fieldName.substring(0, fieldName.length()-3);
                if (value != null) {
                    // getMethod finds only public methods. The sort method must exist with no
                    // parameters, or NoSuchMethodException is thrown.
                    Method method = api.getClass().getMethod(methodName);
                    method.invoke(api);
                    // The value is cast to Boolean, so any other type in an ASC field throws
                    // ClassCastException. The direction call always comes after the sort method
                    // has been invoked.
                    if ((Boolean)value) {
                        api.asc();
                    } else {
                        api.desc();
                    }
                }
            } else if (fieldName.equals("query")) {
                // The field named query is cast unchecked to a map of extra filters. Each entry is
                // added through addQuery with its key and value. The map is skipped when
                // UtilString.isEmpty reports it as empty.
                Map<String,Object> queryMap = (Map<String,Object>)value;
                if(!UtilString.isEmpty(queryMap)) {
                    for (Map.Entry<String, Object> entry : queryMap.entrySet()) {
                        api.addQuery(entry.getKey(),entry.getValue());
                    }
                }
            } else if (fieldType == Boolean.class) {
                // For a Boolean wrapper field, null means the filter was not set and is skipped. A
                // non-null value is passed to a method that takes a Boolean parameter.
                if (value != null) {
                    Method method = api.getClass().getMethod(fieldName, Boolean.class);
                    method.invoke(api, value);
                }
            } else if (fieldType == boolean.class) {
                // A primitive boolean field cannot be null. When it is true, the no-argument
                // method of the same name is invoked, and when it is false, nothing is called. For
                // example, a flag field x set to true triggers x().
                if ((Boolean)value) {
                	Method method = api.getClass().getMethod(fieldName);
                    method.invoke(api);
                }
            } else {
                // All other fields are skipped when null. Otherwise a method is looked up with
                // exactly the field's declared type as its parameter type, because getMethod
                // matches parameter types exactly. For example, an int field needs a method that
                // takes int, not Integer.
                if (value != null) {
                	Method method = api.getClass().getMethod(fieldName, fieldType);
                    method.invoke(api, value);
                }
            }
        }
    }
}
