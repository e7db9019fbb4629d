/*
 * Exposes the SDK's process-instance operations as a thin layer over the ProcessAPIManager
 * singleton: creating, starting, deleting, terminating, cancelling, suspending, resuming,
 * restarting and reactivating instances, plus variables, comments and participant history.
 * Overloads that take an instance id or a business key first look up the ProcessInstance through
 * query(), which returns SDK.getProcessQueryAPI(). They then call either the ProcessInstance
 * overload or the manager directly. Most methods wrap the delegated call in a try block and throw
 * whatever APIErrorHander.causeThrowable makes of the caught exception, so callers see one
 * translated error path. The class has no fields, so each call acts only on engine and SDK state.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.core.context.ProcessExecutionTrackImpl;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.security.basic.PermAPIManager;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.BPMNError;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessAPI;
import com.evvalio.sdk.local.api.ProcessExecuteQuery;
import com.evvalio.sdk.local.api.ProcessQueryAPI;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * SDK API 实现类 ProcessAPI的实现类
 */
public class ProcessAPIImpl implements ProcessAPI {

	/**
	 * Shortest form: the business key, title and variables all go to the four-argument overload as
	 * null.
	 */
	@Override
	public ProcessInstance createShortProcessInstance(String processDefId) throws AWSAPIException {
		return createShortProcessInstance(processDefId, null, null, null);
	}

	/**
	 * Same as the four-argument form, with a null business key and null title.
	 */
	@Override
	public ProcessInstance createShortProcessInstance(String processDefId, Map<String, Object> processVariables) throws AWSAPIException {
		return createShortProcessInstance(processDefId, null, null, processVariables);
	}

	/**
	 * Unlike createProcessInstance, this takes no user and runs no ORG lookup or start-permission
	 * check. The extra null passed to the manager fills a parameter this SDK method does not
	 * expose.
	 */
	@Override
	public ProcessInstance createShortProcessInstance(String processDefId, String processBusinessKey, String title, Map<String, Object> processVariables) throws AWSAPIException {
		ProcessInstance instance;
		try {
			instance = ProcessAPIManager.getInstance().createShortProcessInstance(processDefId, processBusinessKey, title, null, processVariables);
			return instance;
		} catch (Exception e) {
			// Any exception, checked or runtime, goes to APIErrorHander.causeThrowable, and the
			// Throwable it returns is thrown. Almost every method below repeats this pattern.
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Passes empty strings, not null, for department and role, and null for the business key and
	 * variables. The six-argument overload instead forwards whatever department and role the
	 * caller gives.
	 */
	@Override
	public ProcessInstance createProcessInstance(String processDefId, String uid, String title) throws AWSAPIException {
		return createProcessInstance(processDefId, null, uid, "", "", title, null);
	}

	@Override
	public ProcessInstance createProcessInstance(String processDefId, String uid, String createUserDeptId, String createUserRoleId, String title, Map<String, Object> processVariables) throws AWSAPIException {
		return createProcessInstance(processDefId, null, uid, createUserDeptId, createUserRoleId, title, processVariables);
	}

	/**
	 * Checks its inputs before creating a normal instance. The uid is first mapped through the ORG
	 * API. The definition must exist in ProcessDefCache. If the platform flag
	 * checkProcessStartOfUser is on and a uid was given, the user must hold start permission. An
	 * empty uid skips the permission check entirely.
	 */
	@Override
	public ProcessInstance createProcessInstance(String processDefId, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, Map<String, Object> processVariables)
			throws AWSAPIException, BPMNError {
		// The AWSIllegalArgumentException and AWSForbiddenException below are thrown inside this
		// try, so they also pass through APIErrorHander.causeThrowable before they reach the
		// caller.
		try {
			// Replaces uid with whatever the ORG API returns for it. Both the permission check and
			// the created instance then use this resolved value, not the raw input.
			uid = SDK.getORGAPI().getUserId(uid);

			ProcessDefinition model = ProcessDefCache.getInstance().getModel(processDefId);
			if (model == null) {
				throw new AWSIllegalArgumentException("流程不存在：" + processDefId);
			} else {
				// Reads the flag from the _bpm.platform app properties on every call. A missing
				// property counts as true, so the check runs unless the property turns it off.
				boolean checkPerm = SDK.getAppAPI().getPropertyBooleanValue("_bpm.platform", "checkProcessStartOfUser", true);
				if (!UtilString.isEmpty(uid) && checkPerm) {
					// Permission is checked against the cached definition's version id, not
					// against the processDefId string passed in.
					boolean hasStartPermission = PermAPIManager.getInstance().checkProcessStartOfUser(uid, model.getVersionId());
					if (!hasStartPermission) {
						throw new AWSForbiddenException("流程定义[" + processDefId + "]没有启动权限");
					}
				}
				return ProcessAPIManager.getInstance().createProcessInstance(processDefId, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, null, processVariables);
			}
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * No ORG lookup or start-permission check happens here; the manager receives uid and title as
	 * given.
	 */
	@Override
	public ProcessInstance createBOProcessInstance(String processDefId, String uid, String title) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().createBOProcessInstance(processDefId, uid, title);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Same as the five-argument form with a null business key. Both overloads send a null for the
	 * manager's fifth parameter and pass callActivityTaskInstId through unchanged.
	 */
	@Override
	public ProcessInstance createSubProcessInstance(String createUser, String title, String callActivityTaskInstId, Map<String, Object> processVariables) {
		try {
			ProcessInstance instance;
			instance = ProcessAPIManager.getInstance().createSubProcessInstance(null, createUser, title, callActivityTaskInstId, null, processVariables);
			return instance;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public ProcessInstance createSubProcessInstance(String processBusinessKey, String createUser, String title, String callActivityTaskInstId, Map<String, Object> processVariables) {
		try {
			return ProcessAPIManager.getInstance().createSubProcessInstance(processBusinessKey, createUser, title, callActivityTaskInstId, null, processVariables);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The one-argument start overloads pass null for startEventDefId to their two-argument forms.
	 */
	@Override
	public ProcessExecuteQuery startById(String processInstId) throws AWSAPIException {
		return startById(processInstId, null);
	}

	@Override
	public ProcessExecuteQuery startByBusinessKey(String processBusinessKey) throws AWSAPIException {
		return startByBusinessKey(processBusinessKey, null);
	}

	@Override
	public ProcessExecuteQuery start(ProcessInstance processInst) throws AWSAPIException {
		return start(processInst, null);
	}

	/**
	 * The lookup by id runs as an argument, before start() enters its try block. A failed lookup
	 * therefore reaches the caller without translation by this method.
	 */
	@Override
	public ProcessExecuteQuery startById(String processInstId, String startEventDefId) throws AWSAPIException {
		return start(query().detailById(processInstId), startEventDefId);
	}

	@Override
	public ProcessExecuteQuery startByBusinessKey(String processBusinessKey, String startEventDefId) throws AWSAPIException {
		return start(query().detailByBusinessKey(processBusinessKey), startEventDefId);
	}

	/**
	 * Runs the engine start, then wraps the returned execution tracks and the instance id in a new
	 * ProcessExecuteQueryImpl. processInst.getId() is read only after the engine call returns, so
	 * a failed start creates no query object.
	 */
	@Override
	public ProcessExecuteQuery start(ProcessInstance processInst, String startEventDefId) throws AWSAPIException {
		try {
			List<ProcessExecutionTrack> tracks = ProcessAPIManager.getInstance().start(processInst, startEventDefId, null);
			ProcessExecuteQueryImpl query = new ProcessExecuteQueryImpl(tracks, processInst.getId());
			return query;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * delete takes a UserContext, while deleteById and deleteByBusinessKey hand a raw uid to the
	 * matching manager overloads. Each returns the manager's boolean unchanged.
	 */
	@Override
	public boolean delete(ProcessInstance processInst, UserContext deleteUser) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().delete(processInst, deleteUser);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean deleteById(String processInstId, String uid) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().delete(processInstId, uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean deleteByBusinessKey(String processBusinessKey, String uid) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().deleteByBusinessKey(processBusinessKey, uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The null third argument is a manager parameter this API leaves unset.
	 */
	@Override
	public void terminate(ProcessInstance processInst, UserContext terminateUser) throws AWSAPIException {
		try {
			ProcessAPIManager.getInstance().terminate(processInst, terminateUser, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Builds the UserContext from the uid and looks up the instance by id, both inside the try. A
	 * bad uid or a failed lookup is therefore translated like an engine error, unlike in
	 * startById.
	 */
	@Override
	public void terminateById(String processInstId, String uid) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().terminate(query().detailById(processInstId), userContext, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void terminateByBusinessKey(String processBusinessKey, String uid) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().terminate(query().detailByBusinessKey(processBusinessKey), userContext, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The cancel variants have the same three shapes as the terminate variants but call the
	 * manager's two-argument cancel, with no trailing null.
	 */
	@Override
	public void cancel(ProcessInstance processInst, UserContext terminateUser) throws AWSAPIException {
		try {
			ProcessAPIManager.getInstance().cancel(processInst, terminateUser);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void cancelById(String processInstId, String uid) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().cancel(query().detailById(processInstId), userContext);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void cancelByBusinessKey(String processBusinessKey, String uid) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().cancel(query().detailByBusinessKey(processBusinessKey), userContext);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The end and suspend status checks pass the id or business key straight to the manager,
	 * without looking up the instance first.
	 */
	@Override
	public boolean isEndById(String processInstId) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().isEnd(processInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean isEndByBusinessKey(String processBusinessKey) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().isEndByBusinessKey(processBusinessKey);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean isSuspendById(String processInstId) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().isSuspend(processInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean isSuspendByBusinessKey(String processBusinessKey) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().isSuspendByBusinessKey(processBusinessKey);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean suspend(ProcessInstance processInst) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().suspend(processInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The lookup happens in the argument, before the wrapped suspend call, so lookup failures are
	 * not translated here. resume(String) and the business-key variants work the same way.
	 */
	@Override
	public boolean suspend(String processInstId) throws AWSAPIException {
		return suspend(query().detailById(processInstId));
	}

	@Override
	public boolean suspendByBusinessKey(String processBusinessKey) throws AWSAPIException {
		return suspend(query().detailByBusinessKey(processBusinessKey));
	}

	@Override
	public boolean resume(ProcessInstance processInst) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().resume(processInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean resume(String processInstId) throws AWSAPIException {
		return resume(query().detailById(processInstId));
	}

	@Override
	public boolean resumeByBusinessKey(String processBusinessKey) throws AWSAPIException {
		return resume(query().detailByBusinessKey(processBusinessKey));
	}

	@Override
	public void setTitle(String processInstId, String title) {
		try {
			ProcessAPIManager.getInstance().setTitle(processInstId, title);

		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}

	}

	/**
	 * isTrash and setTrash have no try block, so any exception escapes as thrown, without
	 * APIErrorHander translation.
	 */
	@Override
	public boolean isTrash(String processInstId) {
		return ProcessAPIManager.getInstance().isTrash(processInstId);
	}

	@Override
	public void setTrash(String processInstId, boolean isTrash) {
		ProcessAPIManager.getInstance().setTrash(processInstId, isTrash);
	}

	/**
	 * A null map is ignored and nothing is sent to the engine. The scope goes to the manager as
	 * null, as in the other overloads without a scope.
	 */
	@Override
	public void setVariables(ProcessInstance processInst, Map<String, Object> vars) throws AWSAPIException {
		try {
			if (vars != null) {
				ProcessAPIManager.getInstance().setVariables(processInst, vars, null);
			}
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void setVariables(ProcessInstance processInst, Map<String, Object> vars, String scope) throws AWSAPIException {
		try {
			if (vars != null) {
				ProcessAPIManager.getInstance().setVariables(processInst, vars, scope);
			}
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void setVariable(ProcessInstance processInst, String varName, Object varValue, String scope) throws AWSAPIException {
		try {
			ProcessAPIManager.getInstance().setVariable(processInst, varName, varValue, scope);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void setVariable(ProcessInstance processInst, String varName, Object varValue) throws AWSAPIException {
		try {
			ProcessAPIManager.getInstance().setVariable(processInst, varName, varValue, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Checks vars for null before the lookup, so a null map causes no query.
	 * setVariablesByBusinessKey below does the lookup first, and the null map is dropped only
	 * later, in the wrapped overload.
	 */
	@Override
	public void setVariables(String processInstId, Map<String, Object> vars) throws AWSAPIException {
		if (vars != null) {
			setVariables(query().detailById(processInstId), vars);
		}
	}

	/**
	 * The lookup by id happens outside any try here, and the resolved instance goes to the
	 * overload with a null scope.
	 */
	@Override
	public void setVariable(String processInstId, String varName, Object varValue) throws AWSAPIException {
		setVariable(query().detailById(processInstId), varName, varValue);
	}

	@Override
	public void setVariablesByBusinessKey(String processBusinessKey, Map<String, Object> vars) throws AWSAPIException {
		setVariables(query().detailByBusinessKey(processBusinessKey), vars);
	}

	@Override
	public void setVariableByBusinessKey(String processBusinessKey, String varName, Object varValue) throws AWSAPIException {
		setVariable(query().detailByBusinessKey(processBusinessKey), varName, varValue);
	}

	/**
	 * Null scope; this overload is wrapped, while the overload with a scope below is not.
	 */
	@Override
	public Map<String, Object> getVariables(ProcessInstance processInst) {
		try {
			return ProcessAPIManager.getInstance().getVariables(processInst, null);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public Map<String, Object> getVariables(String processInstId) {
		return getVariables(query().detailById(processInstId));
	}

	/**
	 * No try block, so engine exceptions pass out untranslated, unlike the overload without a
	 * scope.
	 */
	@Override
	public Map<String, Object> getVariables(ProcessInstance processInst, String scope) {
		return ProcessAPIManager.getInstance().getVariables(processInst, scope);
	}

	@Override
	public Map<String, Object> getVariablesByBusinessKey(String processBusinessKey) {
		return getVariables(query().detailByBusinessKey(processBusinessKey));
	}

	/**
	 * Also untranslated here. The by-id and by-business-key variants below wrap the whole call,
	 * lookup included.
	 */
	@Override
	public Object getVariable(ProcessInstance processInst, String varName) {
		return ProcessAPIManager.getInstance().getVariable(processInst, varName, null);
	}

	@Override
	public Object getVariable(String processInstId, String varName) {
		try {
			return getVariable(query().detailById(processInstId), varName);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public Object getVariableByBusinessKey(String processBusinessKey, String varName) {
		try {
			return getVariable(query().detailByBusinessKey(processBusinessKey), varName);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void setIoX(String processInstId, String ruleType, String ruleKey) {
		try {
			ProcessAPIManager.getInstance().setIoX(processInstId, ruleType, ruleKey);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the manager's boolean result for storing the given string map on the instance.
	 */
	@Override
	public boolean setExtParameter(String processInstId, Map<String, String> extParameters) {
		try {
			return ProcessAPIManager.getInstance().setExtParameter(processInstId, extParameters);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The short overloads cascade to the eight-argument form. Business key, uid, department, role
	 * and title stay null, and the one-argument form also leaves corelation and payload null. The
	 * list returned is whatever the manager produces.
	 */
	@Override
	public List<ProcessInstance> signalStartEventReceived(String signalName) {
		return signalStartEventReceived(signalName, null, null);
	}

	@Override
	public List<ProcessInstance> signalStartEventReceived(String signalName, String corelation) {
		return signalStartEventReceived(signalName, corelation, null);
	}

	@Override
	public List<ProcessInstance> signalStartEventReceived(String signalName, String corelation, Map<String, Object> payload) {
		return signalStartEventReceived(signalName, null, null, null, null, null, corelation, payload);
	}

	@Override
	public List<ProcessInstance> signalStartEventReceived(String signalName, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, String corelation, Map<String, Object> payload) {
		try {
			return ProcessAPIManager.getInstance().signalStartEventReceived(signalName, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, corelation, payload);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The startByMessage overloads cascade the same way, filling the missing business key, user,
	 * department, role, title and payload with null before calling startProcessInstanceByMessage.
	 */
	@Override
	public ProcessInstance startByMessage(String messageName) {
		return startByMessage(messageName, null);
	}

	@Override
	public ProcessInstance startByMessage(String messageName, String processBusinessKey) {
		return startByMessage(messageName, processBusinessKey, null);
	}

	@Override
	public ProcessInstance startByMessage(String messageName, String processBusinessKey, Map<String, Object> payload) {
		return startByMessage(messageName, processBusinessKey, null, null, null, null, payload);
	}

	@Override
	public ProcessInstance startByMessage(String messageName, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, Map<String, Object> payload) {
		try {
			return ProcessAPIManager.getInstance().startProcessInstanceByMessage(messageName, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, payload);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Returns the TaskInstance the manager produces for the restarted instance, with restartReason
	 * passed through.
	 */
	@Override
	public TaskInstance restart(ProcessInstance processInst, String restartReason) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().restart(processInst, restartReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The lookup is inside the try here, so a failed lookup is translated as well.
	 */
	@Override
	public TaskInstance restartById(String processInstId, String restartReason) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().restart(query().detailById(processInstId), restartReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public TaskInstance restartByBusinessKey(String processBusinessKey, String restartReason) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().restart(query().detailByBusinessKey(processBusinessKey), restartReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * All six arguments go to the manager unchanged; isClearHistory and the two user ids are not
	 * checked in this layer.
	 */
	@Override
	public TaskInstance reactivate(ProcessInstance processInst, String targetActivityId, boolean isClearHistory, String uid, String targetUID, String reactiveReason) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().reactivate(processInst, targetActivityId, isClearHistory, uid, targetUID, reactiveReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public TaskInstance reactivateById(String processInstId, String targetActivityId, boolean isClearHistory, String uid, String targetUID, String reactiveReason) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().reactivate(query().detailById(processInstId), targetActivityId, isClearHistory, uid, targetUID, reactiveReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public TaskInstance reactivateByBusinessKey(String processBusinessKey, String targetActivityId, boolean isClearHistory, String uid, String targetUID, String reactiveReason) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().reactivate(query().detailByBusinessKey(processBusinessKey), targetActivityId, isClearHistory, uid, targetUID, reactiveReason);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The by-id and by-business-key forms below look up the instance inside the try, then call
	 * this same manager method.
	 */
	@Override
	public boolean isRestart(ProcessInstance processInst) {
		try {
			return ProcessAPIManager.getInstance().isRestart(processInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean isRestartById(String processInstId) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().isRestart(query().detailById(processInstId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public boolean isRestartByBusinessKey(String processBusinessKey) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().isRestart(query().detailByBusinessKey(processBusinessKey));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The id form passes processInstId straight through; only the business-key form looks up an
	 * instance first.
	 */
	@Override
	public int getCountOfActiveTaskById(String processInstId, boolean isSuspend) {
		try {
			return ProcessAPIManager.getInstance().getCountOfActiveTask(processInstId, isSuspend);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Looks up the instance only to read its id. If the lookup returns null, the
	 * NullPointerException from getId() is caught and translated like any other error.
	 */
	@Override
	public int getCountOfActiveTaskByBusinessKey(String processBusinessKey, boolean isSuspend) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().getCountOfActiveTask(query().detailByBusinessKey(processBusinessKey).getId(), isSuspend);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The by-id and by-business-key forms take uid first and the key second, the reverse of
	 * deleteById, and turn uid into a UserContext inside the try.
	 */
	@Override
	public void remindMail(UserContext sender, ProcessInstance processInst) throws AWSAPIException {
		try {
			ProcessAPIManager.getInstance().remindMail(sender, processInst);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void remindMailById(String uid, String processInstId) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().remindMail(userContext, query().detailById(processInstId));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void remindMailByBusinessKey(String uid, String processBusinessKey) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().remindMail(userContext, query().detailByBusinessKey(processBusinessKey));
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Fetches the raw comments, then passes the list through getCommentsI18N and returns that
	 * result, so the caller gets the localized list rather than the fetched one.
	 */
	@Override
	public List<TaskCommentModel> getCommentsById(String processInstId) throws AWSAPIException {
		try {
			List<TaskCommentModel> comments = ProcessAPIManager.getInstance().getComments(processInstId);
			comments = ProcessAPIManager.getInstance().getCommentsI18N(comments);
			return comments;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Reads the id from the looked-up instance to get comments; a null lookup result fails at
	 * getId() and is translated.
	 */
	@Override
	public List<TaskCommentModel> getCommentsByBusinessKey(String processBusinessKey) throws AWSAPIException {
		try {
			List<TaskCommentModel> comments = ProcessAPIManager.getInstance().getComments(query().detailByBusinessKey(processBusinessKey).getId());
			comments = ProcessAPIManager.getInstance().getCommentsI18N(comments);
			return comments;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * processDefId, activityDefId and isTransitionTask pass through unchanged. The business-key
	 * form below first looks up the instance to get its id.
	 */
	@Override
	public List<String> getHistoryParticipantsById(String processInstId, String processDefId, String activityDefId, boolean isTransitionTask) {
		try {
			return ProcessAPIManager.getInstance().getHistoryParticipants(processInstId, processDefId, activityDefId, isTransitionTask);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public List<String> getHistoryParticipantsByBusinessKey(String processBusinessKey, String processDefId, String activityDefId, boolean isTransitionTask) throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().getHistoryParticipants(query().detailByBusinessKey(processBusinessKey).getId(), processDefId, activityDefId, isTransitionTask);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Reads the instance through the DAO from ProcessRuntimeDaoFactory, not through the manager or
	 * the query API, so it does not depend on query().
	 */
	@Override
	public ProcessInstance getInstanceById(String processInstId) {
		try {
			return ProcessRuntimeDaoFactory.createProcessInstance().getInstance(processInstId);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public ProcessInstance getInstanceByBusinessKey(String processBusinessKey) {
		try {
			return ProcessRuntimeDaoFactory.createProcessInstance().getInstanceByBusinessKey(processBusinessKey);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Builds a new ProcessExecutionTrackImpl on each call, only to turn the given track list into
	 * its text description.
	 */
	@Override
	public String getExecutionWellDescription(List<ProcessExecutionTrack> trackList) {
		try {
			return new ProcessExecutionTrackImpl().getWellDescription(trackList);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Fetches the SDK's query API on each call. Every by-id and by-business-key overload above
	 * relies on it for detailById and detailByBusinessKey.
	 */
	@Override
	public ProcessQueryAPI query() {
		return SDK.getProcessQueryAPI();
	}

	/**
	 * Standalone entry point: starts the engine with the command-line arguments, then runs a
	 * process query filtered by one definition id and two creation-time bounds.
	 */
	public static void main(String[] args) throws Exception {
		SDK.getPlatformAPI().getAWSEngine().startup(args);
		Date beginDate = new Date(UtilDate.getTimes("2014-02-12 13:56:12", "yyyy-MM-dd HH:mm:ss"));
		Date endDate = new Date(UtilDate.getTimes("2014-02-12 13:56:18", "yyyy-MM-dd HH:mm:ss"));

		// The list from this query is discarded; the only output is the marker line printed after
		// it.
		SDK.getProcessQueryAPI().processDefId("obj_325ec74acf684f0eab83213a3cf0bb61").createdBefore(beginDate).createdAfter(endDate).list();
		System.out.println("over");
	}
}
