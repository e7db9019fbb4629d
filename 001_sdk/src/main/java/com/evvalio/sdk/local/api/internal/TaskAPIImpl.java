/*
 * Adapts the workflow engine's task operations to the SDK task interface. Each operation comes in
 * pairs: an object overload delegates to a TaskAPIManager singleton (or ProcessAPIManager for
 * signal and message events), and an id overload first turns a UID into a UserContext and task or
 * process ids into instances, then calls the object overload. Task lookups go through query(),
 * which returns SDK.getTaskQueryAPI(), and process lookups go through SDK.getProcessAPI().query().
 * Completion and jump calls wrap the engine's execution tracks in a ProcessExecuteQueryImpl keyed
 * by the process instance id. The two migrate operations carry most of the logic of their own:
 * they validate both accounts, choose the receiver's company, department and role, and reassign
 * open or history task rows in one JDBC transaction before publishing a TASK_TRANSFER event.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.bpmn.engine.TaskAPIManager;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.core.BehaviorController;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.core.delegate.SimulationPath;
import com.evvalio.bpms.bpmn.engine.core.delegate.TaskBehaviorContext;
import com.evvalio.bpms.bpmn.engine.event.EventBus;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentTempModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.database.BatchPreparedStatementSetter;
import com.evvalio.bpms.org.cache.CompanyCache;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.RoleCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.RoleModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.exception.BPMNError;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.HistoryTaskQueryAPI;
import com.evvalio.sdk.local.api.ProcessExecuteQuery;
import com.evvalio.sdk.local.api.TaskAPI;
import com.evvalio.sdk.local.api.TaskQueryAPI;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so it keeps no state between calls; all shared state sits behind the SDK
 * accessors and the manager and cache singletons it calls.
 */
public class TaskAPIImpl implements TaskAPI {

	/**
	 * Defaults isBranch to true and routes through the overload that stores vars on the instance
	 * before completing.
	 */
	public ProcessExecuteQuery completeTaskAll(ProcessInstance processInst, String activityDefId,
			Map<String, Object> vars, UserContext userContext) throws AWSAPIException, BPMNError {
		return completeTaskAll(processInst, activityDefId, vars, userContext, true);
	}

	/**
	 * Stores the variables on the instance first, so they are already written when the completion
	 * call below runs. vars is passed to setVariables as given, with no null check, unlike the
	 * id-based overload further down.
	 */
	public ProcessExecuteQuery completeTaskAll(ProcessInstance processInst, String activityDefId,
			Map<String, Object> vars, UserContext userContext, boolean isBranch) throws AWSAPIException, BPMNError {
		SDK.getProcessAPI().setVariables(processInst, vars);
		return completeTaskAll(processInst, activityDefId, userContext, isBranch);
	}

	/**
	 * Asks TaskAPIManager to complete every task of activityDefId in the instance and wraps the
	 * returned tracks with processInst.getId(). Any exception, checked or not, is passed through
	 * APIErrorHander.causeThrowable and the result is thrown, so callers see it in the SDK's
	 * exception form.
	 */
	public ProcessExecuteQuery completeTaskAll(ProcessInstance processInst, String activityDefId,
			UserContext userContext, boolean isBranch) throws AWSAPIException {
		try {
			List<ProcessExecutionTrack> tracks = TaskAPIManager.getInstance().completeTaskAll(processInst,
					activityDefId, userContext, isBranch);
			ProcessExecuteQueryImpl query = new ProcessExecuteQueryImpl(tracks, processInst.getId());
			return query;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Same as the five-argument id overload with isBranch defaulted to true.
	 */
	public ProcessExecuteQuery completeTaskAll(String processInstanceId, String activityDefId, Map<String, Object> vars,
			String uid) throws AWSAPIException {
		return completeTaskAll(processInstanceId, activityDefId, vars, uid, true);
	}

	/**
	 * Resolves the UID before loading the instance, so a bad UID fails before any lookup. A
	 * missing instance becomes a not-found error naming the id. Variables are stored only when
	 * vars is non-null, so the null passed from the four-argument overload completes with the
	 * instance's current variables.
	 */
	public ProcessExecuteQuery completeTaskAll(String processInstanceId, String activityDefId, Map<String, Object> vars,
			String uid, boolean isBranch) throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		ProcessInstance processInst = SDK.getProcessAPI().query().detailById(processInstanceId);
		if (processInst == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("流程实例(" + processInstanceId + ")未找到。"));
		}
		if (vars != null) {
			SDK.getProcessAPI().setVariables(processInst, vars);
		}
		return completeTaskAll(processInst, activityDefId, userContext, isBranch);
	}

	/**
	 * Passes null vars, so nothing is written before completion.
	 */
	public ProcessExecuteQuery completeTaskAll(String processInstanceId, String activityDefId, String uid,
			boolean isBranch) throws AWSAPIException {
		return completeTaskAll(processInstanceId, activityDefId, null, uid, isBranch);
	}

	/**
	 * Defaults isBranch to true.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, Map<String, Object> vars, UserContext userContext)
			throws AWSAPIException {
		return completeTask(taskInst, vars, userContext, true);
	}

	/**
	 * Variables are stored by the task's process instance id, and completion follows with the same
	 * user and branch flag.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, Map<String, Object> vars, UserContext userContext,
			boolean isBranch) throws AWSAPIException {
		SDK.getProcessAPI().setVariables(taskInst.getProcessInstId(), vars);
		return completeTask(taskInst, userContext, isBranch);
	}

	/**
	 * Completes without writing variables, with isBranch defaulted to true.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, UserContext userContext) throws AWSAPIException {
		return completeTask(taskInst, userContext, true);
	}

	/**
	 * Core single-task completion. The tracks are keyed by taskInst.getProcessInstId(), the
	 * process the task belongs to, and failures are rewrapped through APIErrorHander.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, UserContext userContext, boolean isBranch)
			throws AWSAPIException {
		try {
			List<ProcessExecutionTrack> tracks = TaskAPIManager.getInstance().completeTask(taskInst, userContext,
					isBranch);
			ProcessExecuteQueryImpl query = new ProcessExecuteQueryImpl(tracks, taskInst.getProcessInstId());
			return query;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Defaults isBranch to true.
	 */
	public ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> vars, String uid)
			throws AWSAPIException {
		return completeTask(taskInstId, vars, uid, true);
	}

	/**
	 * Order is UID, then task lookup, then variables, then completion. A missing task raises a
	 * not-found error before any variable is written. Unlike completeTaskAll, vars reaches
	 * setVariables even when it is null, as it is from the two overloads just below.
	 */
	public ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> vars, String uid, boolean isBranch)
			throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		TaskInstance taskInst = query().detailById(taskInstId);
		if (taskInst == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("任务实例(" + taskInstId + ")未找到。"));
		}
		SDK.getProcessAPI().setVariables(taskInst.getProcessInstId(), vars);
		return completeTask(taskInst, userContext, isBranch);
	}

	/**
	 * Passes null vars and isBranch true to the four-argument id overload.
	 */
	public ProcessExecuteQuery completeTask(String taskInstId, String uid) throws AWSAPIException {
		return completeTask(taskInstId, null, uid, true);
	}

	/**
	 * Passes null vars with the caller's branch flag.
	 */
	public ProcessExecuteQuery completeTask(String taskInstId, String uid, boolean isBranch) throws AWSAPIException {
		return completeTask(taskInstId, null, uid, isBranch);
	}

	/**
	 * Variant carrying isBreakUserTask. The variables are stored first, and both flags are then
	 * passed unchanged to the four-argument object overload.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, Map<String, Object> vars, UserContext userContext,
			boolean isBranch, boolean isBreakUserTask) throws AWSAPIException {
		SDK.getProcessAPI().setVariables(taskInst.getProcessInstId(), vars);
		return completeTask(taskInst, userContext, isBranch, isBreakUserTask);
	}

	/**
	 * Calls the manager overload that also takes isBreakUserTask, then wraps the tracks exactly
	 * like the three-flag-free version.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, UserContext userContext, boolean isBranch,
			boolean isBreakUserTask) throws AWSAPIException {
		try {
			List<ProcessExecutionTrack> tracks = TaskAPIManager.getInstance().completeTask(taskInst, userContext,
					isBranch, isBreakUserTask);
			ProcessExecuteQueryImpl query = new ProcessExecuteQueryImpl(tracks, taskInst.getProcessInstId());
			return query;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Follows the same lookup order as the four-argument id overload: UID first, then task, with a
	 * not-found error on a missing task, then variables, then completion.
	 */
	public ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> vars, String uid, boolean isBranch,
			boolean isBreakUserTask) throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		TaskInstance taskInst = query().detailById(taskInstId);
		if (taskInst == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("任务实例(" + taskInstId + ")未找到。"));
		}
		SDK.getProcessAPI().setVariables(taskInst.getProcessInstId(), vars);
		return completeTask(taskInst, userContext, isBranch, isBreakUserTask);
	}

	/**
	 * Passes null vars to the overload above.
	 */
	public ProcessExecuteQuery completeTask(String taskInstId, String uid, boolean isBranch, boolean isBreakUserTask)
			throws AWSAPIException {
		return completeTask(taskInstId, null, uid, isBranch, isBreakUserTask);
	}

	/**
	 * Converts the looked-up task with toEAITask before handing it to the manager. The manager
	 * call has no try block here, so its exceptions propagate without going through
	 * APIErrorHander.
	 */
	public void completeEAITask(String eaiTaskInstId) throws AWSAPIException {
		TaskInstance taskInst = query().detailById(eaiTaskInstId);
		if (taskInst == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("任务实例(" + eaiTaskInstId + ")未找到。"));
		}
		TaskAPIManager.getInstance().completeEAITask(taskInst.toEAITask());
	}

	/**
	 * Finds the task id in WFC_TASK by matching EXT1 to the application name and EXT2 to the outer
	 * id, using named parameters. When no row matches and the id comes back empty, the method
	 * returns without doing anything and reports no error.
	 */
	public void completeEAITask(String applicationName, String outerId) throws AWSAPIException {
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("APPNAME", applicationName);
		paraMap.put("OUTERID", outerId);
		String taskInstId = DBSql.getString("SELECT ID FROM WFC_TASK WHERE EXT1=:APPNAME AND EXT2=:OUTERID", "ID",
				paraMap);
		if (!UtilString.isEmpty(taskInstId)) {
			completeEAITask(taskInstId);
		}
	}

	/**
	 * Sends the task straight to targetActivityDefId through the manager and wraps the tracks by
	 * process instance id. Unlike most methods here, a failure is wrapped directly in a new
	 * AWSAPIException and does not go through APIErrorHander.
	 */
	public ProcessExecuteQuery jumpActivity(TaskInstance taskInst, UserContext userContext, String targetActivityDefId)
			throws AWSAPIException {
		try {
			List<ProcessExecutionTrack> tracks = TaskAPIManager.getInstance().jumpActivity(taskInst, userContext,
					targetActivityDefId);
			ProcessExecuteQuery query = new ProcessExecuteQueryImpl(tracks, taskInst.getProcessInstId());
			return query;
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	/**
	 * Resolves the UID and then hands the looked-up task directly to the object overload.
	 */
	public ProcessExecuteQuery jumpActivity(String taskInstId, String uid, String targetActivityDefId)
			throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return jumpActivity(query().detailById(taskInstId), userContext, targetActivityDefId);
	}

	/**
	 * Returns the manager's list of SimulationPath objects for the given user, process instance
	 * and task, with failures rewrapped.
	 */
	public List<SimulationPath> simulationNextPath(UserContext userContext, ProcessInstance processInst,
			TaskInstance taskInst) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().simulationNextPath(userContext, processInst, taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the UID, then loads the process instance and the task by id and forwards all three.
	 */
	public List<SimulationPath> simulationNextPath(String uid, String processInstanceId, String taskInstId)
			throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return simulationNextPath(userContext, SDK.getProcessAPI().query().detailById(processInstanceId),
				query().detailById(taskInstId));
	}

	/**
	 * Same shape as simulationNextPath, delegating to the manager's simulation2End with the same
	 * three arguments.
	 */
	public List<SimulationPath> simulation2End(UserContext userContext, ProcessInstance processInst,
			TaskInstance taskInst) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().simulation2End(userContext, processInst, taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the UID, then loads the process and task instances by id.
	 */
	public List<SimulationPath> simulation2End(String uid, String processInstanceId, String taskInstId)
			throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return simulation2End(userContext, SDK.getProcessAPI().query().detailById(processInstanceId),
				query().detailById(taskInstId));
	}

	/**
	 * Declares no checked exception, yet still throws the result of causeThrowable, so that result
	 * must be an unchecked exception type. The manager takes the task before the user, the reverse
	 * of this method's parameter order.
	 */
	public boolean receiveTask(UserContext userContext, TaskInstance taskInst) {
		try {
			return TaskAPIManager.getInstance().receiveTask(taskInst, userContext);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Passes null as the manager's fifth argument; only the process, the parent task, the target
	 * activity and the title come from the caller.
	 */
	public TaskInstance createCallActivityTaskInstance(ProcessInstance processInst,
			TaskInstance parentTaskIntanceModel, String targetActivityDefId, String title) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createCallActivityTaskInstance(processInst, parentTaskIntanceModel,
					targetActivityDefId, title, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The parent task is optional: an empty or null parentTaskInstanceId leaves it null and skips
	 * the lookup.
	 */
	public TaskInstance createCallActivityTaskInstance(String processInstanceId, String parentTaskInstanceId,
			String targetActivityDefId, String title) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		return createCallActivityTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				targetActivityDefId, title);
	}

	/**
	 * Forwards isAsync unchanged to the manager, with failures rewrapped.
	 */
	public TaskInstance createServiceTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInstance,
			String targetActivityDefId, String title, boolean isAsync) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createServiceTaskInstance(processInst, parentTaskInstance,
					targetActivityDefId, title, isAsync);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Same optional-parent rule as the call-activity overload: no id means a null parent.
	 */
	public TaskInstance createServiceTaskInstance(String processInstanceId, String parentTaskInstanceId,
			String targetActivityDefId, String title, boolean isAsync) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		return createServiceTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				targetActivityDefId, title, isAsync);
	}

	/**
	 * The manager receives false as its final flag, which callers of this API cannot change.
	 */
	public List<TaskInstance> createUserAdHocTaskInstance(ProcessInstance processInst,
			TaskInstance parentTaskInstance, UserContext userContext, String participant, int adHocType, String title)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserAdHocTaskInstance(processInst, parentTaskInstance,
					userContext, participant, adHocType, title, false);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The optional parent is looked up before the UID is resolved, so a parent lookup runs even
	 * when the UID later fails.
	 */
	public List<TaskInstance> createUserAdHocTaskInstance(String processInstanceId, String parentTaskInstanceId,
			String uid, String participant, int adHocType, String title) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserAdHocTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				userContext, participant, adHocType, title);
	}

	/**
	 * Like the ad hoc variant, passes a fixed false as the manager's last argument.
	 */
	public List<TaskInstance> createUserCCTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInstance,
			UserContext userContext, String participant, String title) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserCCTaskInstance(processInst, parentTaskInstance, userContext,
					participant, title, false);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the optional parent, then the UID, then loads the process instance and forwards.
	 */
	public List<TaskInstance> createUserCCTaskInstance(String processInstanceId, String parentTaskInstanceId,
			String uid, String participant, String title) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserCCTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				userContext, participant, title);
	}

	/**
	 * Delegates with no extra flag; the manager signature here ends at title.
	 */
	public List<TaskInstance> createUserNotifyTaskInstance(ProcessInstance processInst,
			TaskInstance parentTaskInstance, UserContext userContext, String participant, String title)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserNotifyTaskInstance(processInst, parentTaskInstance,
					userContext, participant, title);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Same resolution order as the other id-based create methods: optional parent, UID, then
	 * process instance.
	 */
	public List<TaskInstance> createUserNotifyTaskInstance(String processInstanceId, String parentTaskInstanceId,
			String uid, String participant, String title) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserNotifyTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				userContext, participant, title);
	}

	/**
	 * Passes false as the final manager argument, with no priority given.
	 */
	public List<TaskInstance> createUserTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInstance,
			UserContext userContext, String targetActivityDefId, String participant, String title)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserTaskInstance(processInst, parentTaskInstance, userContext,
					targetActivityDefId, participant, title, false);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the optional parent and the UID, then forwards the target activity, participant and
	 * title.
	 */
	public List<TaskInstance> createUserTaskInstance(String processInstanceId, String parentTaskInstanceId, String uid,
			String targetActivityDefId, String participant, String title) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst, userContext,
				targetActivityDefId, participant, title);
	}

	/**
	 * Calls the longer manager overload with the caller's priority and three fixed values: 1,
	 * false and null.
	 */
	public List<TaskInstance> createUserTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInstance,
			UserContext userContext, String targetActivityDefId, String participant, String title, int priority)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserTaskInstance(processInst, parentTaskInstance, userContext,
					targetActivityDefId, participant, title, priority, 1, false, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Adds priority to the id-based path; otherwise resolves the parent, UID and process instance
	 * like its siblings.
	 */
	public List<TaskInstance> createUserTaskInstance(String processInstanceId, String parentTaskInstanceId, String uid,
			String targetActivityDefId, String participant, String title, int priority) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst, userContext,
				targetActivityDefId, participant, title, priority);
	}

	/**
	 * Returns a single TaskInstance, unlike the other user-task creators, and forwards claimType
	 * and claimResourceId unchanged.
	 */
	@Override
	public TaskInstance createUserClaimTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInstance,
			UserContext userContext, String targetActivityDefId, int claimType, String claimResourceId, String title)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserClaimTaskInstance(processInst, parentTaskInstance,
					userContext, targetActivityDefId, claimType, claimResourceId, title);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the optional parent, then the UID, then the process instance, before calling the
	 * object overload.
	 */
	@Override
	public TaskInstance createUserClaimTaskInstance(String processInstanceId, String parentTaskInstanceId, String uid,
			String targetActivityDefId, int claimType, String claimResourceId, String title) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserClaimTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				userContext, targetActivityDefId, claimType, claimResourceId, title);
	}

	/**
	 * Creates an external task keyed by application name and outer id, which
	 * completeEAITask(String, String) later matches through EXT1 and EXT2. The manager's final
	 * argument is fixed at false.
	 */
	public EAITaskInstance createEAITaskInstance(String applicationName, String outerId, String createUid,
			String targetUid, String title, String actionParamter, int priority) throws AWSAPIException {
		try {
			EAITaskInstance eaiTaskInst = TaskAPIManager.getInstance().createEAITaskInstance(applicationName, outerId,
					createUid, targetUid, title, actionParamter, priority, false);
			return eaiTaskInst;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the manager's boolean result, with failures rewrapped.
	 */
	public boolean deleteTask(TaskInstance taskInst, UserContext userContext) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().deleteTask(taskInst, userContext);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * A missing task raises AWSObjectNotFindException directly, without going through
	 * APIErrorHander as the completion methods do.
	 */
	public boolean deleteTask(String taskInstId, String uid) throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		TaskInstance inst = query().detailById(taskInstId);
		if (inst == null) {
			throw new AWSObjectNotFindException("任务实例未发现。taskInstId:" + taskInstId);
		}
		return deleteTask(inst, userContext);
	}

	/**
	 * Delegates to the manager's deleteOtherTask with the same task and user.
	 */
	public boolean deleteOtherTask(TaskInstance taskInst, UserContext userContext) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().deleteOtherTask(taskInst, userContext);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the UID, then hands the looked-up task to the object overload.
	 */
	public boolean deleteOtherTask(String taskInstId, String uid) throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return deleteOtherTask(query().detailById(taskInstId), userContext);
	}

	/**
	 * Deletes by application name and outer id, the same pair used when the external task was
	 * created.
	 */
	public boolean deleteEAITask(String applicationName, String outerId) {
		try {
			return TaskAPIManager.getInstance().deleteEAITask(applicationName, outerId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Status checks such as isClose and isSuspend call the manager with no try block, so their
	 * exceptions are not rewrapped.
	 */
	public boolean isClose(String taskInstId) {
		return TaskAPIManager.getInstance().isClose(taskInstId);
	}

	public boolean isSuspend(String taskInstId) {
		return TaskAPIManager.getInstance().isSuspend(taskInstId);
	}

	/**
	 * Suspend and resume return the manager's boolean result, with failures rewrapped.
	 */
	public boolean suspend(TaskInstance taskInst) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().suspend(taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Looks the task up and forwards it to the object overload.
	 */
	public boolean suspend(String taskInstId) throws AWSAPIException {
		return suspend(query().detailById(taskInstId));
	}

	public boolean resume(TaskInstance taskInst) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().resume(taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Looks the task up and forwards it to the object overload.
	 */
	public boolean resume(String taskInstId) throws AWSAPIException {
		return resume(query().detailById(taskInstId));
	}

	/**
	 * Records the read time through the manager, with failures rewrapped.
	 */
	public void tagReadTime(TaskInstance taskInst) {
		try {
			TaskAPIManager.getInstance().tagReadTime(taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Here the lookup sits inside the try block, so a failing lookup is rewrapped as well, not
	 * only the manager call.
	 */
	public void tagReadTime(String taskInstId) throws AWSAPIException {
		try {
			TaskAPIManager.getInstance().tagReadTime(query().detailById(taskInstId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the manager's string for the given user, with failures rewrapped.
	 */
	public String tagReadTimeAllNotification(UserContext user) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().tagReadTimeAllNotification(user);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Trash reads and writes go directly to the manager, with no exception wrapping.
	 */
	public boolean isTrash(String taskInstId) {
		return TaskAPIManager.getInstance().isTrash(taskInstId);
	}

	public void setTrash(String taskInstId, boolean isTrash) {
		TaskAPIManager.getInstance().setTrash(taskInstId, isTrash);
	}

	/**
	 * Sets the trash flag for a whole process instance rather than a single task.
	 */
	public void setTrashByProcessInstId(String processInstId, boolean isTrash) {
		TaskAPIManager.getInstance().setTrashByProcessInstId(processInstId, isTrash);
	}

	/**
	 * Returns the manager's participant string for the next user task definition.
	 */
	public String getParticipants(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst,
			String nextUserTaskDefId) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().getParticipants(userContext, processInst, taskInst, nextUserTaskDefId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The current task is optional: an empty taskInstId passes null, and the process instance is
	 * always looked up.
	 */
	public String getParticipants(String uid, String processInstanceId, String taskInstId, String nextUserTaskDefId)
			throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(taskInstId)) {
			taskInst = query().detailById(taskInstId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return getParticipants(userContext, SDK.getProcessAPI().query().detailById(processInstanceId), taskInst,
				nextUserTaskDefId);
	}

	/**
	 * Loads the process definition from ProcessDefCache by the instance's processDefId, then finds
	 * nextUserTaskDefId in it. The found node is cast without a type check, so a node of another
	 * kind surfaces as a ClassCastException that the catch rewraps; getParticipantsOfPotential
	 * reports that case as an illegal argument instead. The not-found exceptions raised inside the
	 * try are caught by the same catch and passed through causeThrowable a second time.
	 */
	public String getParticipantsOfPerformer(UserContext userContext, ProcessInstance processInst,
			TaskInstance taskInst, String nextUserTaskDefId) throws AWSAPIException {
		try {
			ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(processInst.getProcessDefId());
			if (processDef == null) {
				throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("流程定义未发现。processInst:" + processInst));
			} else {
				UserTaskModel userTaskModel = (UserTaskModel) processDef.findProcessNode(nextUserTaskDefId);
				if (userTaskModel == null) {
					throw APIErrorHander
							.causeThrowable(new AWSObjectNotFindException("节点定义未发现。userTaskDefId:" + nextUserTaskDefId));
				} else {
					return TaskAPIManager.getInstance().getParticipantsOfPerformer(userContext, processInst, taskInst,
							userTaskModel);
				}
			}
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the optional task, then the UID, then the process instance, and forwards all three
	 * with the node id.
	 */
	public String getParticipantsOfPerformer(String uid, String processInstanceId, String taskInstId,
			String nextUserTaskDefId) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(taskInstId)) {
			taskInst = query().detailById(taskInstId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		ProcessInstance processInst = SDK.getProcessAPI().query().detailById(processInstanceId);
		return getParticipantsOfPerformer(userContext, processInst, taskInst, nextUserTaskDefId);
	}

	/**
	 * Performs the same definition and node lookup as getParticipantsOfPerformer, but checks the
	 * node type first. A node that is not a UserTaskModel raises AWSIllegalArgumentException, so
	 * only user tasks reach the manager.
	 */
	public String getParticipantsOfPotential(UserContext userContext, ProcessInstance processInst,
			TaskInstance taskInst, String nextUserTaskDefId) throws AWSAPIException {
		try {
			ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(processInst.getProcessDefId());
			if (processDef == null) {
				throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("流程定义未发现。processInst:" + processInst));
			} else {
				ProcessNode pn = processDef.findProcessNode(nextUserTaskDefId);
				if (pn == null) {
					throw APIErrorHander
							.causeThrowable(new AWSObjectNotFindException("节点定义未发现。userTaskDefId:" + nextUserTaskDefId));
				} else if (!(pn instanceof UserTaskModel)) {
					throw APIErrorHander
							.causeThrowable(new AWSIllegalArgumentException("节点类型", "FORMAT", "仅支持UserTask类型"));
				} else {
					UserTaskModel userTaskModel = (UserTaskModel) pn;
					return TaskAPIManager.getInstance().getParticipantsOfPotential(userContext, processInst, taskInst,
							userTaskModel);
				}
			}
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Same resolution order as the performer variant: optional task, UID, then process instance.
	 */
	public String getParticipantsOfPotential(String uid, String processInstanceId, String taskInstId,
			String nextUserTaskDefId) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(taskInstId)) {
			taskInst = query().detailById(taskInstId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		ProcessInstance processInst = SDK.getProcessAPI().query().detailById(processInstanceId);
		return getParticipantsOfPotential(userContext, processInst, taskInst, nextUserTaskDefId);
	}

	/**
	 * Forwards a caller-chosen commentId along with the action name and message, with failures
	 * rewrapped.
	 */
	public boolean commitComment(TaskInstance taskInst, UserContext userContext, String actionName, String commentMsg,
			String commentId, boolean isIgnoreDefaultSetting) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().commitComment(taskInst, userContext, actionName, commentMsg, commentId,
					isIgnoreDefaultSetting);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Calls the manager overload that takes no commentId.
	 */
	public boolean commitComment(TaskInstance taskInst, UserContext userContext, String actionName, String commentMsg,
			boolean isIgnoreDefaultSetting) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().commitComment(taskInst, userContext, actionName, commentMsg,
					isIgnoreDefaultSetting);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * UserContext.fromUID is called outside any try block here, so a failure from it propagates as
	 * is, unlike the other id overloads.
	 */
	public boolean commitComment(String taskInstId, String user, String actionName, String commentMsg,
			boolean isIgnoreDefaultSetting) throws AWSAPIException {
		return commitComment(query().detailById(taskInstId), UserContext.fromUID(user), actionName, commentMsg,
				isIgnoreDefaultSetting);
	}

	/**
	 * Checks the task against menuName through the manager, with no wrapping.
	 */
	public boolean isChoiceActionMenu(TaskInstance taskInst, String menuName) {
		return TaskAPIManager.getInstance().isChoiceActionMenu(taskInst, menuName);
	}

	/**
	 * Looks the task up and forwards it to the object overload.
	 */
	public boolean isChoiceActionMenu(String taskInstId, String menuName) throws AWSAPIException {
		return isChoiceActionMenu(query().detailById(taskInstId), menuName);
	}

	/**
	 * Returns the manager's TaskCommentTempModel for the task id, with no wrapping.
	 */
	public TaskCommentTempModel getCommentOfTemp(String taskInstId) {
		return TaskAPIManager.getInstance().getCommentOfTemp(taskInstId);
	}

	/**
	 * Delegates to the manager's setComment, with failures rewrapped.
	 */
	public void setComment(TaskInstance taskInst, String actionName, String commentMsg) throws AWSAPIException {
		try {
			TaskAPIManager.getInstance().setComment(taskInst, actionName, commentMsg);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Looks the task up and forwards it to the object overload.
	 */
	public void setComment(String taskInstId, String actionName, String commentMsg) throws AWSAPIException {
		setComment(query().detailById(taskInstId), actionName, commentMsg);
	}

	/**
	 * Both isClaimTask overloads call the manager directly, so BPMNError and other exceptions
	 * reach the caller unchanged.
	 */
	public boolean isClaimTask(String taskInstId) throws AWSAPIException, BPMNError {
		return TaskAPIManager.getInstance().isClaimTask(taskInstId);
	}

	public boolean isClaimTask(TaskInstance taskInst) throws AWSAPIException, BPMNError {
		return TaskAPIManager.getInstance().isClaimTask(taskInst);
	}

	/**
	 * Claims the task for the given user and returns the manager's resulting TaskInstance.
	 */
	public TaskInstance claimTask(String taskInstId, String user) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().claimTask(taskInstId, user);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the manager's TaskInstance after releasing the claim, with failures rewrapped.
	 */
	public TaskInstance unclaimTask(String taskInstId) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().unclaimTask(taskInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Defaults both correlation and payload to null.
	 */
	public List<TaskInstance> signalEventReceived(String signalName) {
		return signalEventReceived(signalName, null, null);
	}

	/**
	 * Defaults the payload to null.
	 */
	public List<TaskInstance> signalEventReceived(String signalName, String corelation) {
		return signalEventReceived(signalName, corelation, null);
	}

	/**
	 * Delegates to ProcessAPIManager rather than TaskAPIManager and returns every task instance it
	 * reports for the signal.
	 */
	public List<TaskInstance> signalEventReceived(String signalName, String corelation, Map<String, Object> payload) {
		try {
			return ProcessAPIManager.getInstance().signalEventReceived(signalName, corelation, payload);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Defaults the payload to null.
	 */
	public TaskInstance messageEventReceived(String messageName, String corelation) {
		return messageEventReceived(messageName, corelation, null);
	}

	/**
	 * Routes through ProcessAPIManager like signals, but returns a single TaskInstance.
	 */
	public TaskInstance messageEventReceived(String messageName, String corelation, Map<String, Object> payload) {
		try {
			return ProcessAPIManager.getInstance().messageEventReceived(messageName, corelation, payload);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Reads the history record through the manager's getInstanceOfHistory, with failures
	 * rewrapped.
	 */
	public HistoryTaskInstance getTaskInstanceOfHistory(String taskInstId) {
		try {
			return TaskAPIManager.getInstance().getInstanceOfHistory(taskInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Goes through the manager's getInstance, unlike getInstanceById, which uses the query API.
	 */
	public TaskInstance getTaskInstance(String taskInstId) {
		try {
			return TaskAPIManager.getInstance().getInstance(taskInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the HistoryTaskInstance the manager finds from the task's previous path.
	 */
	public HistoryTaskInstance findTaskByPrePath(TaskInstance taskInst) {
		try {
			return TaskAPIManager.getInstance().findTaskByPrePath(taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The lookup runs inside the try block, so its failures are rewrapped too.
	 */
	public HistoryTaskInstance findTaskByPrePath(String taskInstId) {
		try {
			return TaskAPIManager.getInstance().findTaskByPrePath(query().detailById(taskInstId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The user-task variant of findTaskByPrePath.
	 */
	public HistoryTaskInstance findUserTaskByPrePath(TaskInstance taskInst) {
		try {
			return TaskAPIManager.getInstance().findUserTaskByPrePath(taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Looks the task up inside the try block and forwards it.
	 */
	public HistoryTaskInstance findUserTaskByPrePath(String taskInstId) {
		try {
			return TaskAPIManager.getInstance().findUserTaskByPrePath(query().detailById(taskInstId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The path begins at a task id and ends at a task instance, and both are passed as given.
	 */
	public List<HistoryTaskInstance> findTasksByPrePath(String beginTaskInstanceId, TaskInstance endTaskInstance) {
		try {
			return TaskAPIManager.getInstance().findTasksByPrePath(beginTaskInstanceId, endTaskInstance);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Loads the end task by id inside the try block, then forwards it with the begin id.
	 */
	public List<HistoryTaskInstance> findTasksByPrePath(String beginTaskInstanceId, String endTaskInstanceId)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().findTasksByPrePath(beginTaskInstanceId,
					query().detailById(endTaskInstanceId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the manager's list of sub tasks for the given task.
	 */
	public List<TaskInstance> findTasksOfSub(TaskInstance taskInst) {
		try {
			return TaskAPIManager.getInstance().findTasksOfSub(taskInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Looks the task up inside the try block and forwards it.
	 */
	public List<TaskInstance> findTasksOfSub(String taskInstId) {
		try {
			return TaskAPIManager.getInstance().findTasksOfSub(query().detailById(taskInstId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Passes an empty string as the manager's fifth argument after the reason.
	 */
	public void delegateTask(TaskInstance taskInst, UserContext userContext, String targetUser, String delegateReason)
			throws AWSAPIException {
		try {
			TaskAPIManager.getInstance().delegateTask(taskInst, userContext, targetUser, delegateReason, "");
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the UID, then hands the looked-up task and the target UID to the object overload.
	 */
	public void delegateTask(String taskInstId, String uid, String targetUID, String delegateReason)
			throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		delegateTask(query().detailById(taskInstId), userContext, targetUID, delegateReason);
	}

	/**
	 * Checks undo eligibility by id, with failures rewrapped.
	 */
	public boolean isUndoTask(String taskInstId) {
		try {
			return TaskAPIManager.getInstance().isUndoTask(taskInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Passes the user as a raw string, with no UserContext conversion.
	 */
	public TaskInstance undoTask(String taskInstId, String user, String undoReason) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().undoTask(taskInstId, user, undoReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Cancels by process instance and activity definition and returns the manager's list of
	 * affected tasks.
	 */
	public List<TaskInstance> cancelTaskAll(String processInstanceId, String activityDefId, String user,
			String cancelReason) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().cancelTaskAll(processInstanceId, activityDefId, user, cancelReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Takes the user as a string and returns the manager's resulting task.
	 */
	public TaskInstance cancelTask(TaskInstance taskInst, String user, String cancelReason) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().cancelTask(taskInst, user, cancelReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Forwards isCompensation and the reason unchanged.
	 */
	public TaskInstance rollbackTask(TaskInstance taskInst, String targetActivityId, UserContext userContext,
			boolean isCompensation, String rollbackReason) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().rollbackTask(taskInst, targetActivityId, userContext, isCompensation,
					rollbackReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Resolves the UID, then hands the looked-up task to the object overload.
	 */
	public TaskInstance rollbackTask(String taskInstId, String targetActivityId, String uid, boolean isCompensation,
			String rollbackReason) throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return rollbackTask(query().detailById(taskInstId), targetActivityId, userContext, isCompensation,
				rollbackReason);
	}

	/**
	 * Each of the single-field setters below forwards the task id and one value to the manager,
	 * with failures rewrapped.
	 */
	public void setIoX(String taskInstId, String advanceType, String valueId) {
		try {
			TaskAPIManager.getInstance().setIoX(taskInstId, advanceType, valueId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the manager's boolean result for the whole parameter map.
	 */
	public boolean setExtParameter(String taskInstId, Map<String, String> extParameters) {
		try {
			return TaskAPIManager.getInstance().setExtParameter(taskInstId, extParameters);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	public void setDueTime(String taskInstId, Timestamp dueTime) {
		try {
			TaskAPIManager.getInstance().setDueTime(taskInstId, dueTime);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	public void setTitle(String taskInstId, String title) {
		try {
			TaskAPIManager.getInstance().setTitle(taskInstId, title);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	public void setPriority(String taskInstId, int priority) {
		try {
			TaskAPIManager.getInstance().setPriority(taskInstId, priority);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Passes a null condition map to the full overload.
	 */
	public long migrateTask(String fromUID, String toUID, String newCompanyId, String newDeptId, String newRoleId,
			List<String> processGroupIdList, String processDefId) {
		return migrateTask(fromUID, toUID, newCompanyId, newDeptId, newRoleId, processGroupIdList, processDefId, null);
	}

	/**
	 * Validates both accounts and the target org placement, then reassigns the source user's open
	 * task rows in WFC_TASK inside one transaction. It returns the update count, or -2 when the
	 * transaction fails, while any validation failure throws instead.
	 */
	public long migrateTask(String fromUID, String toUID, String newCompanyId, String newDeptId, String newRoleId,
			List<String> processGroupIdList, String processDefId, Map<String, String> condition) {
		// Both account arguments are required, and an empty string counts the same as null.
		if (UtilString.isEmpty(fromUID)) {
			throw new AWSIllegalArgumentException("formUID", "NULL", "待转移任务账户不能为空");
		}

		if (UtilString.isEmpty(toUID)) {
			throw new AWSIllegalArgumentException("toUID", "NULL", "接收任务账户不能为空");
		}

		// Both ids are normalized through the org API, and every later lookup and the update use
		// these normalized values.
		final String _fromUID = SDK.getORGAPI().getUserId(fromUID);
		final String _toUID = SDK.getORGAPI().getUserId(toUID);

		UserModel fromModel = UserCache.getModel(_fromUID);

		// The source account must exist in UserCache, and the receiver must exist and not be
		// closed.
		if (fromModel == null) {
			throw new AWSIllegalArgumentException("fromUID", "NULL", "待转移账户不存在：" + fromUID);
		} else {
			UserModel toModel = UserCache.getModel(_toUID);
			if (toModel == null) {
				throw new AWSIllegalArgumentException("fromUID", "NULL", "接收任务账户不存在：" + toUID);
			}
			if (toModel.isClosed()) {
				throw new AWSIllegalArgumentException("toUID", "NULL", "接收任务账户被注销：" + toUID);
			}
			// The receiver's department must exist because it supplies the default company and
			// department.
			DepartmentModel toDeptModel = DepartmentCache.getModel(toModel.getDepartmentId());
			if (toDeptModel == null) {
				throw new AWSIllegalArgumentException("接收任务账户部门", "NULL");
			} else {
				// The overrides are used only when all three are non-empty, and each must then be
				// present in its cache. If any one is empty, all three are replaced: for company
				// "C1", department "" and role "R1", the company and department come from the
				// receiver's department and the role from the receiver's own record.
				if (!UtilString.isEmpty(newCompanyId) && !UtilString.isEmpty(newDeptId) && !UtilString.isEmpty(newRoleId)) {
					CompanyModel companyModel = CompanyCache.getModel(newCompanyId);
					if (companyModel == null) {
						throw new AWSIllegalArgumentException("接收任务账户单位ID", "NULL", "newCompanyId:" + newCompanyId);
					}
					DepartmentModel departmentModel = DepartmentCache.getModel(newDeptId);
					if (departmentModel == null) {
						throw new AWSIllegalArgumentException("接收任务账户单部门ID", "NULL", "newDeptId:" + newDeptId);
					}
					RoleModel roleModel = RoleCache.getModel(newRoleId);
					if (roleModel == null) {
						throw new AWSIllegalArgumentException("接收任务账户角色ID", "NULL", "newRoleId:" + newRoleId);
					}
				} else {
					newCompanyId = toDeptModel.getCompanyId();
					newDeptId = toDeptModel.getId();
					newRoleId = toModel.getRoleId();
				}
				// Final copies are needed so the anonymous batch setter below can capture them.
				final String _newCompanyId = newCompanyId;
				final String _newDeptId = newDeptId;
				final String _newRoleId = newRoleId;
				long tmpCount = 0;
				// The count query targets the normalized source user and applies the same
				// parent-id condition as the update.
				TaskQueryAPI query = (TaskQueryAPI) SDK.getTaskQueryAPI().target(_fromUID)
						.addQuery("PARENTTASKINSTID<>'00000000-0000-0000-0000-000000000000'", null);
				if (processGroupIdList != null) {
					query.processGroupIds(processGroupIdList);
					tmpCount = processGroupIdList.size();
				}
				if (processDefId != null) {
					query.processDefId(processDefId);
				}
				tmpCount = query.count();

				// Final copies of the filter arguments for capture by the batch setter.
				final List<String> processGroupIdList_p = processGroupIdList;
				final String processDefId_p = processDefId;
				// The FROM and TO entries, plus whichever filter the chosen branch adds, become
				// the context of the TASK_TRANSFER event.
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("FROM", _fromUID);
				param.put("TO", _toUID);

				// Auto-commit is switched off so that every update in the chosen branch commits or
				// rolls back together.
				Connection conn = null;
				try {
					conn = DBSql.open();
					query.connection(conn);
					conn.setAutoCommit(false);
					// The base statement moves the target user, department, company and role from
					// the source to the receiver, and each branch below appends its own filter.
					String sql = "UPDATE WFC_TASK SET TARGET=?,TARGETDEPTID=?,TARGETCOMPANYID=?,TARGETROLEID=? WHERE TARGET=? AND PARENTTASKINSTID<>?";
					int r = 0;
					// A non-null group list takes precedence. The update then filters by group id,
					// and by processDefId when one is given, as the count query does. An empty but
					// non-null list still takes this branch, not the unfiltered update.
					if (processGroupIdList != null) {
						param.put("PROCESSGROUPID", processGroupIdList);
						sql += " AND PROCESSGROUPID=?" + (processDefId != null ? " AND PROCESSDEFID=?" : "");
						BatchPreparedStatementSetter batchList = new BatchPreparedStatementSetter() {
							// Indexes follow placeholder order: the four SET values, then TARGET,
							// then the parent-id literal, then the PROCESSGROUPID and PROCESSDEFID
							// conditions appended to sql just above.
							public void setValues(PreparedStatement row, int rowIndex) throws SQLException {
								String id = processGroupIdList_p.get(rowIndex);
								row.setString(1, _toUID);
								row.setString(2, _newDeptId);
								row.setString(3, _newCompanyId);
								row.setString(4, _newRoleId);
								row.setString(5, _fromUID);
								row.setString(6, "00000000-0000-0000-0000-000000000000");
								row.setString(7, id);
								if (processDefId_p != null) {
									row.setString(8, processDefId_p);
								}
							}

							// One batch entry per group id, so a list of n ids runs the statement
							// n times.
							public int getBatchSize() {
								return processGroupIdList_p.size();
							}
						};
						// r becomes the length of the returned array, one entry per group id. For
						// ids g1, g2 and g3 it is 3, however many rows each statement changed.
						int[] batchCounts = DBSql.batch(conn, sql, batchList);
						r = batchCounts.length;

					} else if (processDefId != null) {
						// With no group list, a processDefId alone narrows the update to that
						// definition.
						param.put("PROCESSDEFID", processDefId);
						sql += " AND PROCESSDEFID=?";
						r = DBSql.update(conn, sql,
								new Object[] { _toUID, _newDeptId, _newCompanyId, _newRoleId, _fromUID,
										"00000000-0000-0000-0000-000000000000", processDefId_p });
					} else {
						// With no filters at all, every matching row of the source user is
						// reassigned.
						r = DBSql.update(conn, sql, new Object[] { _toUID, _newDeptId, _newCompanyId, _newRoleId, _fromUID,
								"00000000-0000-0000-0000-000000000000" });
					}

					// The commit happens before the event is published, so the reassignment
					// persists even if publishing fails. A publishing failure is only printed and
					// does not change the returned r.
					conn.commit();
					try {
						// The task context is built only from param, and the event carries an
						// empty TaskInstanceModel.
						TaskBehaviorContext taskContext = BehaviorController.getInstance()
								.initTaskContextFromValue(null, null, param);
						EventBus.getInstance().handlerPublicEvent("TASK_TRANSFER", new TaskInstanceModel(), taskContext);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return r;
				} catch (Exception ex) {
					// Any failure in the update or commit rolls the transaction back and then
					// falls through to return -2.
					try {
						if (conn != null) conn.rollback();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					ex.printStackTrace(System.err);
				} finally {
					// Auto-commit is restored before the connection is handed to DBSql.close.
					try {
						if (conn != null) conn.setAutoCommit(true);
					} catch (SQLException e) {
						e.printStackTrace();
					}
					DBSql.close(conn);
				}
				// Reached only after a caught failure, because the success path returns r inside
				// the try.
				return -2;

			}
		}
	}

	/**
	 * Passes a null condition map to the full history overload.
	 */
	public long migrateHistoryTask(String fromUID, String toUID, String newCompanyId, String newDeptId, String newRoleId,
			List<String> processGroupIdList, String processDefId) {
		return migrateHistoryTask(fromUID, toUID, newCompanyId, newDeptId, newRoleId, processGroupIdList, processDefId,
				null);
	}

	/**
	 * Mirrors migrateTask for completed tasks in WFH_TASK, with the same validation and
	 * default-placement rules. The update here has no parent-id condition, so the WHERE clause has
	 * one fewer placeholder.
	 */
	public long migrateHistoryTask(String fromUID, String toUID, String newCompanyId, String newDeptId, String newRoleId,
			List<String> processGroupIdList, String processDefId, Map<String, String> condition) {
		if (UtilString.isEmpty(fromUID)) {
			throw new AWSIllegalArgumentException("formUID", "NULL", "待转移任务账户不能为空");
		}

		if (UtilString.isEmpty(toUID)) {
			throw new AWSIllegalArgumentException("toUID", "NULL", "接收任务账户不能为空");
		}

		final String _fromUID = SDK.getORGAPI().getUserId(fromUID);
		final String _toUID = SDK.getORGAPI().getUserId(toUID);

		UserModel fromModel = UserCache.getModel(_fromUID);

		if (fromModel == null) {
			throw new AWSIllegalArgumentException("fromUID", "NULL", "待转移账户不存在：" + fromUID);
		} else {
			UserModel toModel = UserCache.getModel(_toUID);
			if (toModel == null) {
				throw new AWSIllegalArgumentException("fromUID", "NULL", "接收任务账户不存在：" + toUID);
			}
			if (toModel.isClosed()) {
				throw new AWSIllegalArgumentException("toUID", "NULL", "接收任务账户被注销：" + toUID);
			}
			DepartmentModel toDeptModel = DepartmentCache.getModel(toModel.getDepartmentId());
			if (toDeptModel == null) {
				throw new AWSIllegalArgumentException("接收任务账户部门", "NULL");
			} else {
				if (!UtilString.isEmpty(newCompanyId) && !UtilString.isEmpty(newDeptId) && !UtilString.isEmpty(newRoleId)) {
					CompanyModel companyModel = CompanyCache.getModel(newCompanyId);
					if (companyModel == null) {
						throw new AWSIllegalArgumentException("接收任务账户单位ID", "NULL", "newCompanyId:" + newCompanyId);
					}
					DepartmentModel departmentModel = DepartmentCache.getModel(newDeptId);
					if (departmentModel == null) {
						throw new AWSIllegalArgumentException("接收任务账户单部门ID", "NULL", "newDeptId:" + newDeptId);
					}
					RoleModel roleModel = RoleCache.getModel(newRoleId);
					if (roleModel == null) {
						throw new AWSIllegalArgumentException("接收任务账户角色ID", "NULL", "newRoleId:" + newRoleId);
					}
				} else {
					newCompanyId = toDeptModel.getCompanyId();
					newDeptId = toDeptModel.getId();
					newRoleId = toModel.getRoleId();
				}
				final String _newCompanyId = newCompanyId;
				final String _newDeptId = newDeptId;
				final String _newRoleId = newRoleId;
				long tmpCount = 0;
				// The history count query is narrowed by the group list and processDefId when they
				// are given.
				HistoryTaskQueryAPI query = SDK.getHistoryTaskQueryAPI().target(fromUID);
				if (processGroupIdList != null) {
					query.processGroupIds(processGroupIdList);
					tmpCount = processGroupIdList.size();
				}
				if (processDefId != null) {
					query.processDefId(processDefId);
				}
				tmpCount = query.count();

				// processDefId_p is effectively final, which is enough for the anonymous setter to
				// capture it.
				final List<String> processGroupIdList_p = processGroupIdList;
				String processDefId_p = processDefId;
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("FROM", _fromUID);
				param.put("TO", _toUID);

				Connection conn = null;
				try {
					conn = DBSql.open();
					query.connection(conn);

					conn.setAutoCommit(false);
					// Unlike the WFC_TASK update, this statement matches only on TARGET, so every
					// history row of the source user is eligible before filters.
					String sql = "UPDATE WFH_TASK SET TARGET=?,TARGETDEPTID=?,TARGETCOMPANYID=?,TARGETROLEID=? WHERE TARGET=?";
					int r = 0;
					if (processGroupIdList != null) {
						param.put("PROCESSGROUPID", processGroupIdList);
						sql += " AND PROCESSGROUPID=?" + (processDefId != null ? " AND PROCESSDEFID=?" : "");
						BatchPreparedStatementSetter batchList = new BatchPreparedStatementSetter() {
							// The four SET values, TARGET, then the appended PROCESSGROUPID and,
							// when given, PROCESSDEFID.
							public void setValues(PreparedStatement row, int rowIndex) throws SQLException {
								String id = processGroupIdList_p.get(rowIndex);
								row.setString(1, _toUID);
								row.setString(2, _newDeptId);
								row.setString(3, _newCompanyId);
								row.setString(4, _newRoleId);

								row.setString(5, _fromUID);
								row.setString(6, id);
								if (processDefId_p != null) {
									row.setString(7, processDefId_p);
								}

							}

							public int getBatchSize() {
								return processGroupIdList_p.size();
							}
						};
						// As in migrateTask, r is the number of batch entries, one per group id.
						int[] batchCounts = DBSql.batch(conn, sql, batchList);
						r = batchCounts.length;
					} else if (processDefId_p != null) {
						param.put("PROCESSDEFID", processDefId);
						sql += " and PROCESSDEFID=?";
						r = DBSql.update(conn, sql,
								new Object[] { _toUID, _newDeptId, _newCompanyId, _newRoleId, _fromUID, processDefId_p });
					} else {
						// With no filters, every history row of the source user is reassigned.
						r = DBSql.update(conn, sql, new Object[] { _toUID, _newDeptId, _newCompanyId, _newRoleId, _fromUID });
					}

					// The commit comes before the event is published, and a publishing failure is
					// only printed.
					conn.commit();

					try {
						TaskBehaviorContext taskContext = BehaviorController.getInstance()
								.initTaskContextFromValue(null, null, param);
						EventBus.getInstance().handlerPublicEvent("TASK_TRANSFER", new TaskInstanceModel(), taskContext);
					} catch (Exception e) {
						e.printStackTrace();
					}

					return r;
				} catch (Exception ex) {
					// A failure rolls the transaction back and then falls through to return -2.
					try {
						if (conn != null) conn.rollback();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					ex.printStackTrace(System.err);
				} finally {
					// Only closes the connection; this method has no auto-commit reset step,
					// unlike migrateTask.
					DBSql.close(conn);
				}
				// Reached only after a caught failure, mirroring migrateTask.
				return -2;

			}
		}
	}

	/**
	 * Reads through the task query API, unlike getTaskInstance, which goes through the manager.
	 */
	public TaskInstance getInstanceById(String taskInstId) {
		return SDK.getTaskQueryAPI().detailById(taskInstId);
	}

	/**
	 * Finds an external task by application name and outer id through the task query API.
	 */
	public EAITaskInstance getInstanceByOuterId(String applicationName, String outerId) {
		return SDK.getTaskQueryAPI().detailByOuterId(applicationName, outerId);
	}

	/**
	 * The task query accessor used by every id-based overload in this class to load task
	 * instances.
	 */
	public TaskQueryAPI query() {
		return SDK.getTaskQueryAPI();
	}

	/**
	 * Returns the history query API that the history migration also uses.
	 */
	public HistoryTaskQueryAPI queryHistory() {
		return SDK.getHistoryTaskQueryAPI();
	}

}
