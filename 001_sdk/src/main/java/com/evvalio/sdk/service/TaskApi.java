/*
 * Exposes task-instance operations as a remote service. Callers reach it through the platform's
 * OPENAPI handler by the @Mapping keys, and also as a SOAP web service named TaskApi. Nearly every
 * public method is a thin adapter: it forwards its parameters to the object returned by
 * SDK.getTaskAPI(), then wraps the result in a typed response, converting engine instances into
 * service model classes through ModelUtil.toModel. Calls that advance the flow (complete, complete
 * all, jump) share returnProcessExecuteQuery, which packs the resulting ProcessExecuteQuery into a
 * JSON map. Query endpoints share q, qHist and initQuery, which use reflection to turn a
 * TaskQueryModel into filter and sort calls before count, list or listPage runs.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.bpmn.engine.TaskAPIManager;
import com.evvalio.bpms.bpmn.engine.core.BPMEngineFactory;
import com.evvalio.bpms.bpmn.engine.core.BehaviorController;
import com.evvalio.bpms.bpmn.engine.core.delegate.TaskBehaviorContext;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.query.Query;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.HistoryTaskQueryAPI;
import com.evvalio.sdk.local.api.ProcessExecuteQuery;
import com.evvalio.sdk.local.api.TaskQueryAPI;
import com.evvalio.sdk.service.model.HistoryTaskInstance;
import com.evvalio.sdk.service.model.SimulationPath;
import com.evvalio.sdk.service.model.TaskCommentTempModel;
import com.evvalio.sdk.service.model.TaskQueryModel;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.LongResponse;
import com.evvalio.sdk.service.response.MapResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.task.EAITaskInstGetResponse;
import com.evvalio.sdk.service.response.task.HisTaskInstGetResponse;
import com.evvalio.sdk.service.response.task.HisTaskInstsGetResponse;
import com.evvalio.sdk.service.response.task.SimulationPathGetResponse;
import com.evvalio.sdk.service.response.task.TaskCommentModelGetResponse;
import com.evvalio.sdk.service.response.task.TaskInstGetResponse;
import com.evvalio.sdk.service.response.task.TaskInstsGetResponse;
import com.evvalio.sdk.service.util.ModelUtil;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Task API", desc = "任务实例控制(Task Instance)接口")
@WebService(serviceName = "TaskApi")
public class TaskApi {

	/**
	 * 完成分支的某个环节实例
	 * 
	 * @param processInstId
	 *            流程实例的Id
	 * @param activityDefId
	 *            环节定义的Id
	 * @param uid
	 *            执行者的用户Id
	 * @param vars
	 *            环节的变量，对分支上所有的环节实例有效
	 * @param isBranch
	 *            是否按分支方式流转
	 * @return
	 */
	@Mapping("task.complete.all")
	public MapResponse completeTaskAll(@WebParam(name = "processInstId") String processInstId,
			@WebParam(name = "activityDefId") String activityDefId, @WebParam(name = "uid") String uid,
			@WebParam(name = "vars") @Param(required = false) Map<String, Object> vars,
			@WebParam(name = "isBranch") @Param(required = false, defaultValue = "true") boolean isBranch) {
		// The SDK method takes vars before uid, the reverse of this endpoint's parameter order, so
		// a maintainer reordering arguments must keep that mapping. The ProcessExecuteQuery it
		// returns is flattened by returnProcessExecuteQuery into the isProcessEnd, activeTasks and
		// historyTasks keys.
		return returnProcessExecuteQuery(SDK.getTaskAPI().completeTaskAll(processInstId, activityDefId, vars, uid, isBranch));
	}

	/**
	 * 完成一个任务实例
	 * 
	 * @param taskInstId
	 *            环节实例ID
	 * @param uid
	 *            执行者的用户ID
	 * @param vars
	 *            环节的变量，对分支上所有的环节实例有效
	 * @param isBranch
	 *            是否按分支方式流转
	 * @param isBreakUserTask
	 *            是否中断用户任务环节
	 * @return
	 */
	@Mapping("task.complete")
	public MapResponse completeTask(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "uid") String uid,
			@WebParam(name = "vars") @Param(required = false) Map<String, Object> vars,
			@WebParam(name = "isBranch") @Param(required = false, defaultValue = "true") boolean isBranch,
			@WebParam(name = "isBreakUserTask") @Param(required = false, defaultValue = "false") boolean isBreakUserTask) {
		// Gives the same result shape as completeTaskAll, but the target is one task instance
		// rather than a process and activity pair. When omitted, isBranch is declared to default
		// to true and isBreakUserTask to false; vars is optional and may arrive as null.
		return returnProcessExecuteQuery(SDK.getTaskAPI().completeTask(taskInstId, vars, uid, isBranch, isBreakUserTask));
	}

	/**
	 * 完成一个异步任务
	 * 
	 * @param eaiTaskInstId
	 *            任务实例ID
	 */
	@Mapping("task.eai.complete")
	public void completeEAITask(@WebParam(name = "eaiTaskInstId") String eaiTaskInstId) {
		// The method returns nothing, so a caller learns of failure only through an exception
		// thrown by the SDK call.
		SDK.getTaskAPI().completeEAITask(eaiTaskInstId);
	}

	/**
	 * 完成一个异步任务
	 * 
	 * @param applicationName
	 *            应用名称，关联应用集成的Key
	 * @param outerId
	 *            自定义Id
	 */
	@Mapping("task.eai.complete.outer")
	@WebMethod(operationName = "completeEAITask2")
	public void completeEAITask(@WebParam(name = "applicationName") String applicationName,
			@WebParam(name = "outerId") String outerId) {
		// This overload finds the asynchronous task by the application name plus a caller-chosen
		// outer id instead of its instance id. It is published as the SOAP operation
		// completeEAITask2 so that it does not share a name with the single-argument version.
		SDK.getTaskAPI().completeEAITask(applicationName, outerId);
	}

	/**
	 * 为流程实例跳转到指定任务环节
	 * 
	 * @param taskInstId
	 *            起始任务实例
	 * @param uid
	 *            当前业务数据相关人员
	 * @param targetActivityDefId
	 *            目标任务环节定义ID
	 * @return
	 */
	@Mapping("task.jump")
	public MapResponse jumpActivity(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "uid") String uid,
			@WebParam(name = "targetActivityDefId") String targetActivityDefId) {
		// The jump result is handled exactly like a completion, so clients read the same three
		// keys whether they completed a task or jumped to another activity.
		ProcessExecuteQuery pq = SDK.getTaskAPI().jumpActivity(taskInstId, uid, targetActivityDefId);
		return returnProcessExecuteQuery(pq);
	}

	/**
	 * Builds the shared response for the calls that advance the flow: a fastjson JSONObject with
	 * three keys, set as the data of a MapResponse. pq must not be null, since it is dereferenced
	 * at once.
	 */
	private MapResponse returnProcessExecuteQuery(ProcessExecuteQuery pq) {
		JSONObject jo = new JSONObject();
		jo.put("isProcessEnd", pq.isProcessEnd());
		// The active and history task values are stored as the query object returns them, without
		// the ModelUtil.toModel conversion that the other endpoints apply.
		jo.put("activeTasks", pq.fetchActiveTasks());
		jo.put("historyTasks", pq.fetchHistoryTasks());

		MapResponse mr = new MapResponse();
		mr.setData(jo);

		return mr;
	}

	/**
	 * 获取当前任务实例可达到的下一路径的节点ID
	 * 
	 * @param uid
	 *            当前提交人
	 * @param processInstId
	 *            关联流程实例ID
	 * @param taskInstId
	 *            当前任务实例ID
	 * @return
	 */
	@Mapping("task.simulation")
	public SimulationPathGetResponse simulationNextPath(@WebParam(name = "uid") String uid,
			@WebParam(name = "processInstId") String processInstId, @WebParam(name = "taskInstId") String taskInstId) {
		SimulationPathGetResponse r = new SimulationPathGetResponse();
		// ModelUtil.toModel maps the engine's simulated next-path result onto the SimulationPath
		// service model before it becomes the response data.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().simulationNextPath(uid, processInstId, taskInstId), SimulationPath.class));
		return r;
	}

	/**
	 * 创建一个调用环节实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param parentTaskInstId
	 *            父任务实例Id，可使用null
	 * @param targetActivityDefId
	 *            目标调用环节定义ID
	 * @param title
	 *            任务的标题
	 * @return
	 */
	@Mapping("task.callActivity.create")
	public TaskInstGetResponse createCallActivityTaskInstance(@WebParam(name = "processInstId") String processInstId,
			@Param(required = false) @WebParam(name = "parentTaskInstId") String parentTaskInstId,
			@WebParam(name = "targetActivityDefId") String targetActivityDefId,
			@WebParam(name = "title") String title) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// parentTaskInstId is optional in the mapping and is passed through unchanged, possibly as
		// null.
		TaskInstance inst = SDK.getTaskAPI().createCallActivityTaskInstance(processInstId, parentTaskInstId,
				targetActivityDefId, title);
		// The response model is built right after creation, before the call-activity behavior
		// below runs.
		r.setData(ModelUtil.toModel(inst, com.evvalio.sdk.service.model.TaskInstance.class));
		// A behavior context is built from the new instance alone, with the other three arguments
		// null. The two flags set next mark the run as real rather than simulated, and as running
		// in branch mode.
		TaskBehaviorContext taskContext = BehaviorController.getInstance().initTaskContextFromValue(null, null, inst, null);
		taskContext.setSimulation(false);
		taskContext.setBranch(true);
		// The behavior executes within this request, so any exception it throws reaches the caller
		// and the response below is never returned.
		BPMEngineFactory.getInstance().createCallActivityBehavior().execute(taskContext);
		return r;
	}

	/**
	 * 创建一个系统环节实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param parentTaskInstId
	 *            父任务实例ID，可使用null
	 * @param targetActivityDefId
	 *            环节定义ID
	 * @param title
	 *            任务Title，可使用null
	 * @param isAsync
	 * @return
	 */
	@Mapping("task.serviceTask.create")
	public TaskInstGetResponse createServiceTaskInstance(@WebParam(name = "processInstId") String processInstId,
			@Param(required = false) @WebParam(name = "parentTaskInstId") String parentTaskInstId,
			@WebParam(name = "targetActivityDefId") String targetActivityDefId,
			@WebParam(name = "title") @Param(required = false) String title,
			@WebParam(name = "isAsync") @Param(required = false) boolean isAsync) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// title and isAsync are optional; isAsync declares no default value in its @Param.
		TaskInstance inst = SDK.getTaskAPI().createServiceTaskInstance(processInstId, parentTaskInstId, targetActivityDefId,
				title, isAsync);
		r.setData(ModelUtil.toModel(inst, com.evvalio.sdk.service.model.TaskInstance.class));
		// Right after creation, the new service task is passed to TaskAPIManager.completeTask with
		// null and true as its other arguments. This endpoint therefore both creates and completes
		// it in one request. As with call activities, the returned model is built before this
		// step.
		TaskAPIManager.getInstance().completeTask(inst, null, true);
		return r;
	}

	/**
	 * 创建一个加签环节实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param parentTaskInstId
	 *            父任务实例ID
	 * @param uid
	 *            任务创建者
	 * @param participant
	 *            任务参与人
	 * @param adHocType
	 *            加签类型
	 * @param title
	 *            任务标题
	 * @return
	 */
	@Mapping("task.userAdHocTask.create")
	public TaskInstsGetResponse createUserAdHocTaskInstance(@WebParam(name = "processInstId") String processInstId,
			@Param(required = false) @WebParam(name = "parentTaskInstId") String parentTaskInstId,
			@WebParam(name = "uid") String uid, @WebParam(name = "participant") String participant,
			@WebParam(name = "adHocType") int adHocType,
			@WebParam(name = "title") @Param(required = false, defaultValue = "") String title) {
		TaskInstsGetResponse r = new TaskInstsGetResponse();

		// adHocType is an int code passed through unchanged, and title defaults to an empty string
		// when omitted. The SDK returns a list, so one call can yield several instances.
		List<TaskInstance> instList = SDK.getTaskAPI().createUserAdHocTaskInstance(processInstId, parentTaskInstId, uid,
				participant, adHocType, title);

		r.setData(ModelUtil.toModel(instList, com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 创建用户抄送环节实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param parentTaskInstId
	 *            父任务实例ID,可以使用null
	 * @param uid
	 *            创建者（发送人）
	 * @param participant
	 *            参与人
	 * @param title
	 *            环节标题
	 * @return
	 */
	@Mapping("task.userCCTask.create")
	public TaskInstsGetResponse createUserCCTaskInstance(@WebParam(name = "processInstId") String processInstId,
			@Param(required = false) @WebParam(name = "parentTaskInstId") String parentTaskInstId,
			@WebParam(name = "uid") String uid, @WebParam(name = "participant") String participant,
			@WebParam(name = "title") String title) {
		TaskInstsGetResponse r = new TaskInstsGetResponse();

		// Returns a list, since the creation may yield more than one instance. Unlike the ad-hoc
		// endpoint, title carries no @Param default here.
		List<TaskInstance> instList = SDK.getTaskAPI().createUserCCTaskInstance(processInstId, parentTaskInstId, uid,
				participant, title);

		r.setData(ModelUtil.toModel(instList, com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 创建用户环节实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param parentTaskInstId
	 *            父任务实例Id
	 * @param uid
	 *            创建者ID
	 * @param targetActivityDefId
	 *            目标任务环节定义的ID
	 * @param participant
	 *            任务参与人
	 * @param title
	 *            任务标题
	 * @param priority
	 *            优先级
	 * @return
	 */
	@Mapping("task.userTasks.create")
	public TaskInstsGetResponse createUserTaskInstance(@WebParam(name = "processInstId") String processInstId,
			@Param(required = false) @WebParam(name = "parentTaskInstId") String parentTaskInstId,
			@WebParam(name = "uid") String uid, @WebParam(name = "targetActivityDefId") String targetActivityDefId,
			@WebParam(name = "participant") String participant, @WebParam(name = "title") String title,
			@WebParam(name = "priority") @Param(required = false, defaultValue = "1") int priority) {
		TaskInstsGetResponse r = new TaskInstsGetResponse();

		// priority defaults to 1 when omitted. The list the SDK returns is converted into
		// TaskInstance service models as a whole.
		List<TaskInstance> instList = SDK.getTaskAPI().createUserTaskInstance(processInstId, parentTaskInstId, uid,
				targetActivityDefId, participant, title, priority);

		r.setData(ModelUtil.toModel(instList, com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 创建申领任务
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param parentTaskInstId
	 *            父任务实例ID
	 * @param uid
	 *            创建者ID
	 * @param targetActivityDefId
	 *            目标任务环节定义ID
	 * @param claimType
	 *            申领类型
	 * @param claimResourceId
	 *            申领类型对应的ID资源
	 * @param title
	 *            任务标题
	 * @return
	 */
	@Mapping("task.userTask.claim.create")
	public TaskInstGetResponse createUserClaimTaskInstance(@WebParam(name = "processInstId") String processInstId,
			@Param(required = false) @WebParam(name = "parentTaskInstId") String parentTaskInstId,
			@WebParam(name = "uid") String uid, @WebParam(name = "targetActivityDefId") String targetActivityDefId,
			@WebParam(name = "claimType") int claimType, @WebParam(name = "claimResourceId") String claimResourceId,
			@WebParam(name = "title") String title) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// Unlike the other user-task creators, this returns a single instance. claimType and
		// claimResourceId are passed through unchanged.
		TaskInstance inst = SDK.getTaskAPI().createUserClaimTaskInstance(processInstId, parentTaskInstId, uid,
				targetActivityDefId, claimType, claimResourceId, title);
		r.setData(ModelUtil.toModel(inst, com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 创建一个异步任务
	 * 
	 * @param applicationName
	 *            应用名称，关联应用集成的Key
	 * @param outerId
	 *            自定义Id
	 * @param createUid
	 *            创建者Id
	 * @param targetUid
	 *            接受人Id
	 * @param title
	 *            任务标题
	 * @param actionParameter
	 *            自定义参数
	 * @param priority
	 *            优先级
	 * @param advanceType
	 *            分类类型，为空时不设置
	 * @param valueId
	 *            分类ID值，为空时不设置
	 * @return
	 */
	@Mapping("task.eaiTasks.create")
	public EAITaskInstGetResponse createEAITaskInstance(@WebParam(name = "applicationName") String applicationName,
			@WebParam(name = "outerId") String outerId, @WebParam(name = "createUid") String createUid,
			@WebParam(name = "targetUid") String targetUid, @WebParam(name = "title") String title,
			@WebParam(name = "actionParameter") String actionParameter, @WebParam(name = "priority") int priority,
			@WebParam(name = "advanceType") @Param(desc = "实例高级分类规则, 可取值IOBD， IOR，IOS，IOC", required = false) String advanceType,
			@WebParam(name = "valueId") @Param(desc = "分类定义Id，IOX扩展属性中定义", required = false) String valueId) {
		EAITaskInstGetResponse r = new EAITaskInstGetResponse();
		// The task is created first because setIoX needs the new instance's id; the classification
		// can only be applied after creation.
		EAITaskInstance taskInstance = SDK.getTaskAPI().createEAITaskInstance(applicationName, outerId, createUid, targetUid,
				title, actionParameter, priority);
		// A classification is attached only when both advanceType and valueId are non-empty. For
		// example, advanceType "IOR" with a missing valueId creates the task without calling
		// setIoX.
		if(!UtilString.isEmpty(valueId) && !UtilString.isEmpty(advanceType)){
			SDK.getTaskAPI().setIoX(taskInstance.getId(), advanceType, valueId);
		}
		// The response is built from the instance obtained before setIoX; that instance is not
		// fetched again afterwards.
		r.setData(ModelUtil.toModel(taskInstance, com.evvalio.sdk.service.model.EAITaskInstance.class));
		return r;
	}

	/**
	 * 删除一个Task
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @param uid
	 *            操作者Id
	 * @return
	 */
	@Mapping("task.delete")
	public BoolResponse deleteTask(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "uid") String uid) {
		BoolResponse r = new BoolResponse();
		// The SDK's boolean is returned as is. This layer adds no check on taskInstId or uid.
		r.setData(SDK.getTaskAPI().deleteTask(taskInstId, uid));
		return r;
	}

	/**
	 * 删除分支内除本环节以外的其他环节的所有实例
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @param uid
	 *            操作者Id
	 * @return
	 */
	@Mapping("task.delete.other")
	public BoolResponse deleteOtherTask(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "uid") String uid) {
		BoolResponse r = new BoolResponse();
		// Same response shape as deleteTask; the SDK decides which sibling instances in the branch
		// are removed.
		r.setData(SDK.getTaskAPI().deleteOtherTask(taskInstId, uid));
		return r;
	}

	/**
	 * 根据AppID和OuterID删除异步任务
	 * 
	 * @param applicationName
	 *            应用名称，关联应用集成的Key
	 * @param outerId
	 *            自定义Id
	 * @return
	 */
	@Mapping("task.delete.eai")
	public BoolResponse deleteEAITask(@WebParam(name = "applicationName") String applicationName,
			@WebParam(name = "outerId") String outerId) {
		BoolResponse r = new BoolResponse();
		// Keyed by application name and outer id, the same pair used by completeEAITask2 and
		// task.eai.get.
		r.setData(SDK.getTaskAPI().deleteEAITask(applicationName, outerId));
		return r;
	}

	/**
	 * 判断环节实例是否已经关闭
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @return
	 */
	@Mapping("task.close.check")
	public BoolResponse isClose(@WebParam(name = "taskInstId") String taskInstId) {
		BoolResponse r = new BoolResponse();
		// A read-only check; the SDK's boolean is returned unchanged.
		r.setData(SDK.getTaskAPI().isClose(taskInstId));
		return r;
	}

	/**
	 * 判断环节实例是否已经挂起
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @return
	 */
	@Mapping("task.suspend.check")
	public BoolResponse isSuspend(@WebParam(name = "taskInstId") String taskInstId) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getTaskAPI().isSuspend(taskInstId));
		return r;
	}

	/**
	 * 挂起任务实例
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @return
	 */
	@Mapping("task.suspend")
	public BoolResponse suspend(@WebParam(name = "taskInstId") String taskInstId) {
		BoolResponse r = new BoolResponse();
		// suspend and resume change the task's state, whereas isSuspend only reads it. All three
		// report the SDK's boolean directly.
		r.setData(SDK.getTaskAPI().suspend(taskInstId));
		return r;
	}

	/**
	 * 恢复任务实例
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @return
	 */
	@Mapping("task.resume")
	public BoolResponse resume(@WebParam(name = "taskInstId") String taskInstId) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getTaskAPI().resume(taskInstId));
		return r;
	}

	/**
	 * 标记行项已读
	 * 
	 * @param taskInstId
	 */
	@Mapping("task.tagReadTime")
	public void tagReadTime(@WebParam(name = "taskInstId") String taskInstId) {
		// Returns nothing to the caller, so success is known only by the absence of an exception.
		SDK.getTaskAPI().tagReadTime(taskInstId);
	}

	/**
	 * 根据任务实例取得下一环节的参与人
	 * 
	 * @param uid
	 *            操作者ID
	 * @param processInstId
	 *            流程实例ID
	 * @param taskInstId
	 *            任务实例ID
	 * @param nextUserTaskDefId
	 *            下一环节的任务定义ID
	 * @return
	 */
	@Mapping("task.participants.get")
	public StringResponse getParticipants(@WebParam(name = "uid") String uid,
			@WebParam(name = "processInstId") String processInstId, @WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "nextUserTaskDefId") String nextUserTaskDefId) {
		StringResponse r = new StringResponse();
		// The three participant endpoints take the same four inputs and differ only in which SDK
		// getter they call. Each returns its result as a single string in a StringResponse.
		r.setData(SDK.getTaskAPI().getParticipants(uid, processInstId, taskInstId, nextUserTaskDefId));
		return r;
	}

	/**
	 * 根据任务实例取得下一环节的当前参与人
	 * 
	 * @param uid
	 *            操作者ID
	 * @param processInstId
	 *            流程实例ID
	 * @param taskInstId
	 *            任务实例ID
	 * @param nextUserTaskDefId
	 *            下一环节的任务定义ID
	 * @return
	 */
	@Mapping("task.participants.performer.get")
	public StringResponse getParticipantsOfPerformer(@WebParam(name = "uid") String uid,
			@WebParam(name = "processInstId") String processInstId, @WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "nextUserTaskDefId") String nextUserTaskDefId) {
		StringResponse r = new StringResponse();
		// Performer variant: the only difference from getParticipants is the SDK getter used.
		r.setData(SDK.getTaskAPI().getParticipantsOfPerformer(uid, processInstId, taskInstId, nextUserTaskDefId));
		return r;
	}

	/**
	 * 根据任务实例取得下一环节的潜在参与人
	 * 
	 * @param uid
	 *            操作者ID
	 * @param processInstId
	 *            流程实例ID
	 * @param taskInstId
	 *            任务实例ID
	 * @param nextUserTaskDefId
	 *            下一环节的任务定义ID
	 * @return
	 */
	@Mapping("task.participants.potential.get")
	public StringResponse getParticipantsOfPotential(@WebParam(name = "uid") String uid,
			@WebParam(name = "processInstId") String processInstId, @WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "nextUserTaskDefId") String nextUserTaskDefId) {
		StringResponse r = new StringResponse();
		// Potential-participant variant, with the same inputs and response shape as the two above.
		r.setData(SDK.getTaskAPI().getParticipantsOfPotential(uid, processInstId, taskInstId, nextUserTaskDefId));
		return r;
	}

	/**
	 * 提交一个意见的动作
	 * 
	 * @param taskInstId
	 *            当前任务实例的ID
	 * @param user
	 *            当前提交人的ID
	 * @param actionName
	 *            意见动作的名称
	 * @param commentMsg
	 *            当前意见内容
	 * @param isIgnoreDefaultSetting
	 *            是否忽略环节定义中的意见属性设置
	 * @return
	 */
	@Mapping("task.comment.commit")
	public BoolResponse commitComment(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "user") String user,
			@WebParam(name = "actionName") @Param(required = false) String actionName,
			@WebParam(name = "commentMsg") @Param(required = false) String commentMsg,
			@WebParam(name = "isIgnoreDefaultSetting") boolean isIgnoreDefaultSetting) {
		BoolResponse r = new BoolResponse();
		// actionName and commentMsg are optional and may be passed on as null.
		// isIgnoreDefaultSetting declares no @Param default, so callers should supply it.
		r.setData(SDK.getTaskAPI().commitComment(taskInstId, user, actionName, commentMsg, isIgnoreDefaultSetting));
		return r;
	}

	/**
	 * 判断传入的ActionName是否是任务定义的相关操作
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @param actionName
	 *            操作名称
	 * @return
	 */
	@Mapping("task.actionMenu.check")
	public BoolResponse isChoiceActionMenu(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "actionName") String actionName) {
		BoolResponse r = new BoolResponse();
		// Returns the SDK's boolean for whether actionName is an action of this task; no lookup
		// happens in this layer.
		r.setData(SDK.getTaskAPI().isChoiceActionMenu(taskInstId, actionName));
		return r;
	}

	/**
	 * 设置意见，以便随时可恢复
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @param actionName
	 *            意见动作名称
	 * @param commentMsg
	 *            意见内容
	 */
	@Mapping("task.comment.set")
	public void setComment(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "actionName") String actionName,
			@WebParam(name = "commentMsg") @Param(required = false) String commentMsg) {
		// Pairs with getCommentOfTemp (task.comment.get), which reads back the temporarily stored
		// comment as a TaskCommentTempModel.
		SDK.getTaskAPI().setComment(taskInstId, actionName, commentMsg);
	}

	/**
	 * 取得暂存的意见内容
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @return
	 */
	@Mapping("task.comment.get")
	public TaskCommentModelGetResponse getCommentOfTemp(@WebParam(name = "taskInstId") String taskInstId) {
		TaskCommentModelGetResponse r = new TaskCommentModelGetResponse();
		// The stored comment is converted to TaskCommentTempModel before it is returned.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().getCommentOfTemp(taskInstId), TaskCommentTempModel.class));
		return r;
	}

	/**
	 * 判断某个环节实例是否是申领环节
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @return
	 */
	@Mapping("task.claim.check")
	public BoolResponse isClaimTask(@WebParam(name = "taskInstId") String taskInstId) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getTaskAPI().isClaimTask(taskInstId));
		return r;
	}

	/**
	 * 申领一个任务
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @param uid
	 *            申领者ID
	 * @return
	 */
	@Mapping("task.claim")
	public TaskInstGetResponse claimTask(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "uid") String uid) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// The response holds the instance returned by the claim call, converted to the service
		// TaskInstance model.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().claimTask(taskInstId, uid), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 将一个申领的任务转为待申领的状态
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @return
	 */
	@Mapping("task.unclaim")
	public TaskInstGetResponse unclaimTask(@WebParam(name = "taskInstId") String taskInstId) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// Mirrors claimTask: it takes no uid, and it returns the instance from the SDK in the same
		// model type.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().unclaimTask(taskInstId), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 获取待办的任务实例
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @return
	 */
	@Mapping("task.get")
	public TaskInstGetResponse getInstById(@WebParam(name = "taskInstId") String taskInstId) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// An active-task lookup; a missing id yields whatever the SDK returns, passed through
		// toModel.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().getInstanceById(taskInstId), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 获取历史中的任务实例
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @return
	 */
	@Mapping("task.history.get")
	public TaskInstGetResponse getInstOfHistory(@WebParam(name = "taskInstId") String taskInstId) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// Although it reads the history store, this endpoint returns the TaskInstance model type
		// rather than HistoryTaskInstance, unlike the path and history-query endpoints below.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().getTaskInstanceOfHistory(taskInstId), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 获取异步任务
	 * 
	 * @param applicationName
	 *            应用名称，关联应用集成的Key
	 * @param outerId
	 *            自定义Id
	 * @return
	 */
	@Mapping("task.eai.get")
	public EAITaskInstGetResponse getInstByOuterId(@WebParam(name = "applicationName") String applicationName,
			@WebParam(name = "outerId") String outerId) {
		EAITaskInstGetResponse r = new EAITaskInstGetResponse();
		// Keyed by application name and outer id, and converted to the service EAITaskInstance
		// model.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().getInstanceByOuterId(applicationName, outerId), com.evvalio.sdk.service.model.EAITaskInstance.class));
		return r;
	}

	/**
	 * 取得当前任务实例的上一个系统/子流程环节
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @return
	 */
	@Mapping("task.pre.get")
	public HisTaskInstGetResponse findTaskByPrePath(@WebParam(name = "taskInstId") String taskInstId) {
		HisTaskInstGetResponse r = new HisTaskInstGetResponse();
		// The path lookups here and in the next two endpoints all return HistoryTaskInstance
		// models.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().findTaskByPrePath(taskInstId), HistoryTaskInstance.class));
		return r;
	}

	/**
	 * 取得当前任务实例的上一个用户环节
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @return
	 */
	@Mapping("task.userTask.pre.get")
	public HisTaskInstGetResponse findUserTaskByPrePath(@WebParam(name = "taskInstId") String taskInstId) {
		HisTaskInstGetResponse r = new HisTaskInstGetResponse();
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().findUserTaskByPrePath(taskInstId), HistoryTaskInstance.class));
		return r;
	}

	/**
	 * 取得从起始任务实例到结束任务实例之间的所有路径(人工节点)
	 * 
	 * @param beginTaskInstId
	 *            起始任务实例ID
	 * @param endTaskInstId
	 *            结束任务实例ID
	 * @return
	 */
	@Mapping("task.pres.get")
	public HisTaskInstsGetResponse findTasksByPrePath(@WebParam(name = "beginTaskInstId") String beginTaskInstId,
			@WebParam(name = "endTaskInstId") String endTaskInstId) {
		HisTaskInstsGetResponse r = new HisTaskInstsGetResponse();
		// Takes a begin and an end instance id and returns the list of history instances between
		// them.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().findTasksByPrePath(beginTaskInstId, endTaskInstId), HistoryTaskInstance.class));
		return r;
	}

	/**
	 * 取得当前环节所产生的所有子环节实例
	 * 
	 * @param taskInstId
	 * @return
	 */
	@Mapping("task.subs.get")
	public TaskInstsGetResponse findTasksOfSub(@WebParam(name = "taskInstId") String taskInstId) {
		TaskInstsGetResponse r = new TaskInstsGetResponse();
		// Returns the child instances of one task as a list of TaskInstance models.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().findTasksOfSub(taskInstId), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 将任务分配给其他人
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @param uid
	 *            动作操作人
	 * @param targetUID
	 *            目标人
	 * @param delegateReason
	 *            原因
	 */
	@Mapping("task.delegate")
	public void delegateTask(@WebParam(name = "taskInstId") String taskInstId, @WebParam(name = "uid") String uid,
			@WebParam(name = "targetUID") String targetUID, @WebParam(name = "delegateReason") String delegateReason) {
		// Returns nothing; the reassignment to targetUID happens entirely in the SDK call.
		SDK.getTaskAPI().delegateTask(taskInstId, uid, targetUID, delegateReason);
	}

	/**
	 * 判断该环节是否可以被撤回
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @return
	 */
	@Mapping("task.undo.check")
	public BoolResponse isUndoTask(@WebParam(name = "taskInstId") String taskInstId) {
		BoolResponse r = new BoolResponse();
		// Pairs with undoTask: this reports whether an undo is allowed, while undoTask performs
		// it.
		r.setData(SDK.getTaskAPI().isUndoTask(taskInstId));
		return r;
	}

	/**
	 * 撤回一个待办的环节
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @param uid
	 *            发起撤回的人
	 * @param undoReason
	 *            原因
	 * @return
	 */
	@Mapping("task.undo")
	public TaskInstGetResponse undoTask(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "uid") String uid, @WebParam(name = "undoReason") String undoReason) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// The response is the instance that the undo call returns, converted to the service model.
		r.setData(ModelUtil.toModel(SDK.getTaskAPI().undoTask(taskInstId, uid, undoReason), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 取消分支的所有任务实例
	 * 
	 * @param processInstId
	 *            流程实例ID
	 * @param activityDefId
	 *            环节Id
	 * @param uid
	 *            操作人ID
	 * @param cancelReason
	 *            原因
	 */
	@Mapping("task.cancelAll")
	public void cancelTaskAll(@WebParam(name = "processInstId") String processInstId,
			@WebParam(name = "activityDefId") String activityDefId, @WebParam(name = "uid") String uid,
			@WebParam(name = "cancelReason") String cancelReason) {
		// Cancels by process instance and activity definition ids rather than by one task instance
		// id, covering every instance on that branch.
		SDK.getTaskAPI().cancelTaskAll(processInstId, activityDefId, uid, cancelReason);
	}

	/**
	 * 取消任务实例（只取消当前ID的实例）
	 * 
	 * @param taskInstId
	 *            任务实例Id
	 * @param uid
	 *            操作者ID
	 * @param cancelReason
	 *            原因
	 */
	@Mapping("task.cancel")
	public void cancelTask(@WebParam(name = "taskInstId") String taskInstId, @WebParam(name = "uid") String uid,
			@WebParam(name = "cancelReason") String cancelReason) {
		// The SDK's cancel call takes an instance object rather than an id, so the instance is
		// loaded first. The lookup result is handed on without a null check.
		TaskInstance taskInst = SDK.getTaskAPI().getInstanceById(taskInstId);
		SDK.getTaskAPI().cancelTask(taskInst, uid, cancelReason);
	}

	/**
	 * 驳回操作
	 * 
	 * @param taskInstId
	 *            当前任务实例的ID
	 * @param targetActivityId
	 *            目标环节的ID
	 * @param uid
	 *            操作人的ID
	 * @param isCompensation
	 *            是否触发补偿边界事件
	 * @param rollbackReason
	 *            驳回原因
	 * @return
	 */
	@Mapping("task.rollback")
	public TaskInstGetResponse rollbackTask(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "targetActivityId") String targetActivityId, @WebParam(name = "uid") String uid,
			@WebParam(name = "isCompensation") boolean isCompensation,
			@WebParam(name = "rollbackReason") String rollbackReason) {
		TaskInstGetResponse r = new TaskInstGetResponse();
		// isCompensation has no default and is passed straight through. The result is the instance
		// the rollback returns.
		TaskInstance inst = SDK.getTaskAPI().rollbackTask(taskInstId, targetActivityId, uid, isCompensation, rollbackReason);
		r.setData(ModelUtil.toModel(inst, com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 添加任务定制属性(additional property)
	 * 
	 * @param taskInstId
	 *            任务实例ID
	 * @param advanceType
	 *            分类类型。可取值 IOBD, IOR, IOS, IOC
	 * @param valueId
	 *            分类ID值
	 */
	@Mapping("task.iox.set")
	public void setIoX(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "advanceType") String advanceType, @WebParam(name = "valueId") String valueId) {
		// The same call that createEAITaskInstance makes after creation, exposed here on its own
		// and without the empty-value checks.
		SDK.getTaskAPI().setIoX(taskInstId, advanceType, valueId);
	}

	/**
	 * 添加额外的参数
	 * 
	 * @param taskInstId
	 * @param extParameters
	 * @return
	 */
	@Mapping("task.exts.set")
	public BoolResponse setExtParameter(@WebParam(name = "taskInstId") String taskInstId,
			@WebParam(name = "extParameters") Map<String, String> extParameters) {
		BoolResponse r = new BoolResponse();
		// extParameters is passed as a whole map, and the SDK's boolean is returned unchanged.
		r.setData(SDK.getTaskAPI().setExtParameter(taskInstId, extParameters));
		return r;
	}

	/**
	 * 设置任务的DueTime
	 * 
	 * @param taskInstId
	 *            任务ID
	 * @param dueTime
	 *            毫秒时间戳，可为空
	 */
	@Mapping("task.duetime.set")
	public void setDueTime(@WebParam(name = "taskInstId") String taskInstId, @WebParam(name = "dueTime") @Param(required = false) Long dueTime) {
		// A null dueTime (the parameter is optional) is passed on as a null Timestamp. Otherwise
		// the millisecond value becomes a java.sql.Timestamp; for example, 1500 gives an instant
		// 1.5 seconds after the Unix epoch.
		Timestamp t = null;
		if (dueTime != null) {
			t = new Timestamp(dueTime.longValue());
		}
		SDK.getTaskAPI().setDueTime(taskInstId, t);
	}

	/**
	 * 设置任务实例的优先级
	 * 
	 * @param taskInstId
	 * @param priority
	 */
	@Mapping("task.priority.set")
	public void setPriority(@WebParam(name = "taskInstId") String taskInstId, @WebParam(name = "priority") int priority) {
		// priority is a required int here, with no default as in createUserTaskInstance.
		SDK.getTaskAPI().setPriority(taskInstId, priority);
	}

	/**
	 * 设置任务的标题
	 * 
	 * @param taskInstId
	 *            任务的ID
	 * @param title
	 *            任务标题
	 */
	@Mapping("task.title.set")
	public void setTitle(@WebParam(name = "taskInstId") String taskInstId, @WebParam(name = "title") String title) {
		// The title is passed through unchanged.
		SDK.getTaskAPI().setTitle(taskInstId, title);
	}

	/**
	 * 根据查询参数返回任务实例的总数
	 * 
	 * @param tqm
	 * @return
	 */
	@Mapping("task.count")
	public LongResponse count(@WebParam(name = "tqm") TaskQueryModel tqm) throws Exception {
		LongResponse r = new LongResponse();
		// q builds the filtered query from tqm, and count then runs it with the same filters that
		// task.query would apply.
		TaskQueryAPI api = q(tqm);
		r.setData(api.count());
		return r;
	}

	/**
	 * 根据查询参数返回任务实例列表
	 * 
	 * @param tqm
	 * @return
	 */
	@Mapping("task.query")
	public TaskInstsGetResponse query(@WebParam(name = "tqm") TaskQueryModel tqm) throws Exception {
		TaskInstsGetResponse r = new TaskInstsGetResponse();
		// list returns every matching row; use the paged overload (query2) to bound the result
		// size.
		TaskQueryAPI api = q(tqm);
		r.setData(ModelUtil.toModel(api.list(), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 根据查询参数和分页参数返回任务实例列表
	 * 
	 * @param tqm
	 * @param firstRow
	 * @param rowCount
	 * @return
	 */
	@Mapping("task.query.page")
	@WebMethod(operationName = "query2")
	public TaskInstsGetResponse query(@WebParam(name = "tqm") TaskQueryModel tqm,
			@WebParam(name = "firstRow") int firstRow, @WebParam(name = "rowCount") int rowCount) throws Exception {
		TaskInstsGetResponse r = new TaskInstsGetResponse();
		// firstRow and rowCount go to listPage unchanged; no range check is made in this layer.
		TaskQueryAPI api = q(tqm);
		r.setData(ModelUtil.toModel(api.listPage(firstRow, rowCount), com.evvalio.sdk.service.model.TaskInstance.class));
		return r;
	}

	/**
	 * 根据查询参数返回历史任务实例的总数
	 * 
	 * @param tqm
	 * @return
	 */
	@Mapping("task.history.count")
	public LongResponse countHistory(@WebParam(name = "tqm") TaskQueryModel tqm) throws Exception {
		LongResponse r = new LongResponse();
		// qHist applies the same model-to-method mapping as q, but to a history query object.
		HistoryTaskQueryAPI api = qHist(tqm);
		r.setData(api.count());
		return r;
	}

	/**
	 * 根据查询参数返回历史任务实例列表
	 * 
	 * @param tqm
	 * @return
	 */
	@Mapping("task.history.query")
	public HisTaskInstsGetResponse queryHistory(@WebParam(name = "tqm") TaskQueryModel tqm) throws Exception {
		HisTaskInstsGetResponse r = new HisTaskInstsGetResponse();
		// Each history row is converted to HistoryTaskInstance, unlike the active query, which
		// yields TaskInstance.
		HistoryTaskQueryAPI api = qHist(tqm);
		r.setData(ModelUtil.toModel(api.list(), HistoryTaskInstance.class));
		return r;
	}

	/**
	 * 根据查询参数和分页参数返回历史任务实例的列表
	 * 
	 * @param tqm
	 * @param firstRow
	 * @param rowCount
	 * @return
	 */
	@Mapping("task.history.query.page")
	@WebMethod(operationName = "queryHistory2")
	public HisTaskInstsGetResponse queryHistory(@WebParam(name = "tqm") TaskQueryModel tqm,
			@WebParam(name = "firstRow") int firstRow, @WebParam(name = "rowCount") int rowCount) throws Exception {
		HisTaskInstsGetResponse r = new HisTaskInstsGetResponse();
		// Paged history query. Like query2, it passes firstRow and rowCount through unchecked.
		HistoryTaskQueryAPI api = qHist(tqm);
		r.setData(ModelUtil.toModel(api.listPage(firstRow, rowCount), HistoryTaskInstance.class));
		return r;
	}

	/**
	 * Gets a fresh query object from the SDK and applies the model's criteria to it through
	 * initQuery. Reflection failures propagate as checked exceptions through the public endpoints'
	 * throws clauses.
	 */
	private TaskQueryAPI q(TaskQueryModel tqm) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		TaskQueryAPI api = SDK.getTaskQueryAPI();
		initQuery(api, tqm);
		return api;
	}

	/**
	 * History counterpart of q: it obtains a HistoryTaskQueryAPI and runs the same initQuery over
	 * it.
	 */
	private HistoryTaskQueryAPI qHist(TaskQueryModel tqm) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		HistoryTaskQueryAPI api = SDK.getHistoryTaskQueryAPI();
		initQuery(api, tqm);
		return api;
	}

	/**
	 * 通过反射将查询模型中的字段映射为同名的查询方法调用
	 */
	@SuppressWarnings("unchecked")
	private void initQuery(Query<?, ?> api, TaskQueryModel tqm)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Every field declared on TaskQueryModel is visited, private ones included. Sort calls are
		// applied in the order getDeclaredFields returns, which the platform does not specify.
		Field[] fields = TaskQueryModel.class.getDeclaredFields();
		for (Field field : fields) {
			String fieldName = field.getName();
			Class<?> fieldType = field.getType();
			field.setAccessible(true);
			// tqm must not be null, because reading an instance field of a null object throws
			// NullPointerException.
			Object value = field.get(tqm);
			// owners is the one field whose method name differs from the field name: a non-null
			// value is passed to owner(List), and null skips it.
			if (fieldName.equals("owners")) {
				if (value != null) {
					fieldName = "owner";
					// getMethod matches parameter types exactly, so owner must be a public method
					// declared with a List parameter.
					Method method = api.getClass().getMethod(fieldName, new Class<?>[] { List.class });
					method.invoke(api, value);
				}
			} else if (fieldName.equals("query")) {
				// query holds free-form key/value criteria, and each entry is handed to addQuery.
				// The unchecked cast relies on the field being a Map with String keys.
				Map<String, Object> q = (Map<String, Object>) value;
				// When UtilString.isEmpty reports the map as empty, no extra criteria are added.
				if (!UtilString.isEmpty(q)) {
					for (Map.Entry<String, Object> e : q.entrySet()) {
						((Query<?, ?>) api).addQuery(e.getKey(), e.getValue());
					}
				}
			} else if (fieldName.endsWith("ASC")) {
				// A name ending in "ASC" marks a sort field: cutting the last three characters
				// gives the sort method name. For example, a field named xASC calls the public
				// no-argument method x().
				String methodName = fieldName.substring(0, fieldName.length() - 3);
				if (value != null) {
					Method method = api.getClass().getMethod(methodName, new Class<?>[] {});
					method.invoke(api);
					// The Boolean value then sets the direction, TRUE calling asc() and FALSE
					// calling desc(). A null value skips the field entirely, so no sort is added.
					if (((Boolean) value)) {
						api.asc();
					} else {
						api.desc();
					}
				}
			} else if (fieldName.equals("supportClaimTask") || fieldName.equals("supportDelegateTask")
					|| fieldName.equals("suspendedTask")) {
				TaskQueryAPI taskApi = api instanceof TaskQueryAPI ? (TaskQueryAPI) api : SDK.getTaskQueryAPI();
				// A boxed Boolean field treats null as unset. A set value is passed to a method
				// taking Boolean, so false is sent explicitly rather than ignored.
				if (fieldType == Boolean.class) {
					if (value != null) {
						Method method = taskApi.getClass().getMethod(fieldName, new Class<?>[] { Boolean.class });
						method.invoke(taskApi, new Object[] { value });
					}
				} else if (fieldType == boolean.class) {
					// A primitive boolean field is read back as a boxed, non-null Boolean, so this
					// cast cannot fail. true calls the no-argument method of that name, and false
					// calls nothing.
					if (((Boolean) value)) {
						Method method = taskApi.getClass().getMethod(fieldName, new Class<?>[] {});
						method.invoke(taskApi);
					}
				} else {
					if (value != null) {
						if (fieldName.equals("priority") || fieldName.equals("taskState")) {
							fieldType = int.class;
						}
						Method method = taskApi.getClass().getMethod(fieldName, new Class<?>[] { fieldType });
						method.invoke(taskApi, new Object[] { value });
					}
				}
			} else {
				// General fields: the method named after the field is looked up on api's runtime
				// class. It must be public and take exactly the field's declared type, or
				// NoSuchMethodException ends the whole query request.
				if (fieldType == Boolean.class) {
					if (value != null) {
						Method method = api.getClass().getMethod(fieldName, new Class<?>[] { Boolean.class });
						method.invoke(api, new Object[] { value });
					}
				} else if (fieldType == boolean.class) {
					// As with the flags above, a primitive true invokes a no-argument filter
					// method, and false adds nothing.
					if (((Boolean) value)) {
						Method method = api.getClass().getMethod(fieldName, new Class<?>[] {});
						method.invoke(api);
					}
				} else {
					if (value != null) {
						// priority and taskState are looked up as taking int, and Method.invoke
						// unboxes the wrapper value read from the field. For example, a value of 2
						// calls priority(int) with 2, where a lookup by the wrapper class would
						// not find an int method.
						if (fieldName.equals("priority") || fieldName.equals("taskState")) {
							fieldType = int.class;
						}
						// Any other non-null value goes to a one-argument method of the field's
						// declared type; for example, a String field named x calls x(String).
						Method method = api.getClass().getMethod(fieldName, new Class<?>[] { fieldType });
						method.invoke(api, new Object[] { value });
					}
				}
			}
		}
	}
}
