/*
 * Stand-in for the platform's process manager, which is not in this repository. A process
 * instance is a row of WFC_PROCESS; its variables are rows of WFC_VAR (the value with its class, a
 * string as it is and any other value as JSON, a BO record as its fields), its comments rows of
 * WFH_COMMENT. Starting gives the activities after the start event tasks (see TaskAPIManager). A
 * message or a signal is known by name: it starts the processes with a start event of that name,
 * and completes the waiting tasks of catch events of that name.
 */
package com.evvalio.bpms.bpmn.engine;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.core.context.ProcessExecutionTrackImpl;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.dao.ProcessInstanceDao;
import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.run.ProcessInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;

public class ProcessAPIManager {

	private static final ProcessAPIManager INSTANCE = new ProcessAPIManager();

	private final ProcessInstanceDao dao = ProcessRuntimeDaoFactory.createProcessInstance();

	/** Writes variable values as JSON; a BO record (as in the lists of message data) as its fields. */
	private static final SerializeConfig VARS = new SerializeConfig();

	static {
		VARS.put(BO.class, (serializer, object, fieldName, fieldType, features) -> serializer.write(((BO) object).asMap()));
	}

	public static ProcessAPIManager getInstance() {
		return INSTANCE;
	}

	public ProcessInstance getInstance(String processInstId) {
		return dao.getInstance(processInstId);
	}

	public ProcessInstance getInstanceByBusinessKey(String processBusinessKey) {
		return dao.getInstanceByBusinessKey(processBusinessKey);
	}

	// ------------------------------------------------------------------ creating and starting

	/** A process instance of the definition (not started yet), created by the user. */
	public ProcessInstance createProcessInstance(String processDefId, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, Timestamp createTime, Map<String, Object> processVariables) {
		ProcessDefinition def = TaskAPIManager.definition(processDefId);
		ProcessInstanceModel pi = new ProcessInstanceModel();
		pi.setId(UUIDGener.getUUID());
		pi.setBusinessKey(processBusinessKey == null ? "" : processBusinessKey);
		pi.setProcessDefId(processDefId);
		pi.setProcessDefVerId(def.getVersionId());
		pi.setProcessGroupId(def.getProcessGroupId());
		pi.setControlState("active");
		pi.setProcessTitle(title == null ? "" : title);
		pi.setCreateUser(uid == null ? "" : uid);
		pi.setCreateTime(createTime == null ? TaskAPIManager.now() : createTime);
		UserModel user = uid == null ? null : UserCache.getModel(uid);
		pi.setCreateUserDeptId(UtilString.isEmpty(createUserDeptId) && user != null ? user.getDepartmentId() : createUserDeptId == null ? "" : createUserDeptId);
		pi.setCreateUserRoleId(UtilString.isEmpty(createUserRoleId) && user != null ? user.getRoleId() : createUserRoleId == null ? "" : createUserRoleId);
		pi.setProcess(true);
		pi.setParentProcessInstId("");
		pi.setParentTaskInstId("");
		dao.insert(pi);
		if (processVariables != null) {
			setVariables(pi, processVariables, null);
		}
		return pi;
	}

	/** A process instance that no user created. */
	public ProcessInstance createShortProcessInstance(String processDefId, String processBusinessKey, String title, Timestamp createTime, Map<String, Object> processVariables) {
		return createProcessInstance(processDefId, processBusinessKey, null, null, null, title, createTime, processVariables);
	}

	/** An instance that only binds business data: no process runs in it (ISPROCESS=0). */
	public ProcessInstance createBOProcessInstance(String processDefId, String uid, String title) {
		ProcessInstanceModel pi = (ProcessInstanceModel) createProcessInstance(processDefId, null, uid, null, null, title, null, null);
		pi.setProcess(false);
		dao.update(pi);
		return pi;
	}

	/** A sub-process instance of the call activity task: of the same definition, in its process. */
	public ProcessInstance createSubProcessInstance(String processBusinessKey, String createUser, String title, String callActivityTaskInstId, Timestamp createTime, Map<String, Object> processVariables) {
		TaskInstance callTask = TaskAPIManager.getInstance().getInstance(callActivityTaskInstId);
		if (callTask == null) {
			throw new AWSObjectNotFindException("调用活动任务不存在：" + callActivityTaskInstId);
		}
		ProcessInstanceModel parent = model(callTask.getProcessInstId());
		ProcessInstanceModel pi = (ProcessInstanceModel) createProcessInstance(parent.getProcessDefId(), processBusinessKey, createUser, null, null, title, createTime, processVariables);
		pi.setParentProcessInstId(parent.getId());
		pi.setParentTaskInstId(callActivityTaskInstId);
		dao.update(pi);
		parent.setExistSubProc(true);
		dao.update(parent);
		return pi;
	}

	/** Runs a call activity task: its sub-process instance, created by its target, is started. */
	public void startSubProcess(TaskInstance callTask) {
		TaskInstanceModel task = (TaskInstanceModel) TaskAPIManager.getInstance().getInstance(callTask.getId());
		start(createSubProcessInstance(null, task.getTarget(), task.getTaskTitle(), task.getId(), null, null), null, null);
	}

	/** Starts the instance: the activities after its start event (or the one given) get tasks. */
	public List<ProcessExecutionTrack> start(ProcessInstance processInst, String startEventDefId, Timestamp startTime) {
		ProcessInstanceModel pi = model(processInst);
		if (pi.isStart()) {
			throw new AWSForbiddenException("流程实例已启动：" + pi.getId());
		}
		ProcessDefinition def = TaskAPIManager.definition(pi.getProcessDefId());
		ProcessNode startNode = TaskAPIManager.startNode(def, startEventDefId);
		pi.setStart(true);
		pi.setStartTime(startTime == null ? TaskAPIManager.now() : startTime);
		dao.update(pi);
		List<ProcessExecutionTrack> tracks = new ArrayList<ProcessExecutionTrack>();
		tracks.add(new ProcessExecutionTrackImpl("[process start]", Collections.singletonList(pi)));
		tracks.addAll(TaskAPIManager.getInstance().route(pi, startNode.getId(), null, null));
		ProcessInstanceModel started = model(pi.getId());
		RowMap firstTask = DBSql.getMap("SELECT ID, ACTIVITYDEFID FROM WFC_TASK WHERE PROCESSINSTID=? ORDER BY BEGINTIME", pi.getId());
		if (firstTask != null) {
			started.setStartActivityId(firstTask.getString("ACTIVITYDEFID"));
			started.setStartTaskInstId(firstTask.getString("ID"));
			dao.update(started);
		}
		return tracks;
	}

	/**
	 * Ends the instance (no task of its flow is left); a sub-process instance then completes the
	 * call activity task of its parent.
	 */
	List<ProcessExecutionTrack> end(ProcessInstanceModel processInst, String endActivityId) {
		ProcessInstanceModel pi = model(processInst.getId());
		pi.setEnd(true);
		pi.setEndTime(TaskAPIManager.now());
		pi.setEndActivityId(endActivityId);
		dao.update(pi);
		List<ProcessExecutionTrack> tracks = new ArrayList<ProcessExecutionTrack>();
		tracks.add(new ProcessExecutionTrackImpl("[process end]", Collections.singletonList(pi)));
		TaskInstance callTask = UtilString.isEmpty(pi.getParentTaskInstId()) ? null : TaskAPIManager.getInstance().getInstance(pi.getParentTaskInstId());
		if (callTask != null) {
			tracks.addAll(TaskAPIManager.getInstance().completeTask(callTask, null, true));
		}
		return tracks;
	}

	// ------------------------------------------------------------------ message and signal events

	public ProcessInstance startProcessInstanceByMessage(String messageName, String processBusinessKey, Map<String, Object> payload) {
		return startProcessInstanceByMessage(messageName, processBusinessKey, null, null, null, null, payload);
	}

	/** Creates and starts an instance of the first process with a start event of the message's name. */
	public ProcessInstance startProcessInstanceByMessage(String messageName, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, Map<String, Object> payload) {
		List<ProcessInstance> list = startByEvent(messageName, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, payload, true);
		if (list.isEmpty()) {
			throw new AWSObjectNotFindException("没有以消息[" + messageName + "]开始的流程");
		}
		return list.get(0);
	}

	/** Creates and starts an instance of every process with a start event of the signal's name. */
	public List<ProcessInstance> signalStartEventReceived(String signalName, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, String corelation, Map<String, Object> payload) {
		return startByEvent(signalName, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, payload, false);
	}

	/** Over the active definitions, the start events named so. */
	private List<ProcessInstance> startByEvent(String name, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, Map<String, Object> payload, boolean onlyFirst) {
		List<ProcessInstance> list = new ArrayList<ProcessInstance>();
		for (ProcessDefinition def : ProcessDefCache.getInstance().getActiveStartList()) {
			for (ProcessNode n : def.getProcessNodes().values()) {
				if ("startEvent".equals(n.getType()) && n.getName().equals(name)) {
					ProcessInstance pi = createProcessInstance(def.getId(), processBusinessKey, uid, createUserDeptId, createUserRoleId, title, null, payload);
					start(pi, n.getId(), null);
					list.add(model(pi.getId()));
					if (onlyFirst) {
						return list;
					}
				}
			}
		}
		return list;
	}

	/**
	 * Completes the first task of a catch event (or receive task) of the message's name, in the
	 * instance whose business key is the correlation (in any instance without one); the payload
	 * becomes variables of its instance.
	 */
	public TaskInstance messageEventReceived(String messageName, String corelation, Map<String, Object> payload) {
		List<TaskInstance> list = eventReceived(messageName, corelation, payload, true);
		if (list.isEmpty()) {
			throw new AWSObjectNotFindException("没有等待消息[" + messageName + "]的任务");
		}
		return list.get(0);
	}

	/** Completes every task of a catch event of the signal's name (in the correlated instance). */
	public List<TaskInstance> signalEventReceived(String signalName, String corelation, Map<String, Object> payload) {
		return eventReceived(signalName, corelation, payload, false);
	}

	private List<TaskInstance> eventReceived(String name, String corelation, Map<String, Object> payload, boolean onlyFirst) {
		List<TaskInstance> list = new ArrayList<TaskInstance>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("KEY", corelation);
		String sql = "SELECT * FROM WFC_TASK WHERE ACTIVITYTYPE IN ('intermediateCatchEvent','receiveTask')" + (UtilString.isEmpty(corelation) ? "" : " AND PROCESSINSTID IN (SELECT ID FROM WFC_PROCESS WHERE BUSINESSKEY=:KEY)") + " ORDER BY BEGINTIME";
		for (TaskInstance task : ProcessRuntimeDaoFactory.createTaskInstance().querySql(sql, params)) {
			ProcessInstanceModel pi = model(task.getProcessInstId());
			ProcessNode n = TaskAPIManager.definition(pi.getProcessDefId()).findProcessNode(((TaskInstanceModel) task).getActivityDefId());
			if (n != null && n.getName().equals(name)) {
				if (payload != null) {
					setVariables(pi, payload, null);
				}
				TaskAPIManager.getInstance().completeTask(task, null, true);
				list.add(task);
				if (onlyFirst) {
					break;
				}
			}
		}
		return list;
	}

	// ------------------------------------------------------------------ control

	public boolean delete(ProcessInstance processInst, UserContext deleteUser) {
		return delete(processInst, true);
	}

	public boolean delete(String processInstId, String uid) {
		ProcessInstance pi = dao.getInstance(processInstId);
		return pi != null && delete(pi, true);
	}

	public boolean deleteByBusinessKey(String processBusinessKey, String uid) {
		ProcessInstance pi = dao.getInstanceByBusinessKey(processBusinessKey);
		return pi != null && delete(pi, true);
	}

	/** Removes the instance with its tasks, history, variables and comments (and sub-processes). */
	public boolean delete(ProcessInstance processInst, boolean deleteSubInsts) {
		ProcessInstanceModel pi = model(processInst);
		if (deleteSubInsts) {
			for (RowMap sub : DBSql.getMaps("SELECT ID FROM WFC_PROCESS WHERE PARENTPROCESSINSTID=?", pi.getId())) {
				delete(model(sub.getString("ID")), true);
			}
		}
		for (String table : new String[] { "WFC_TASK", "WFH_TASK", "WFC_VAR", "WFC_COMMENT", "WFH_COMMENT", "WFC_URLTOKEN" }) {
			DBSql.update("DELETE FROM " + table + " WHERE PROCESSINSTID=?", pi.getId());
		}
		return DBSql.update("DELETE FROM WFC_PROCESS WHERE ID=?", pi.getId()) > 0;
	}

	/** Ends the instance as terminated: its active tasks go to the history. */
	public void terminate(ProcessInstance processInst, UserContext terminateUser, Timestamp terminateTime) {
		close(processInst, "terminate", terminateTime);
	}

	public void cancel(ProcessInstance processInst, UserContext cancelUser) {
		close(processInst, "cancel", null);
	}

	private void close(ProcessInstance processInst, String controlState, Timestamp time) {
		ProcessInstanceModel pi = model(processInst);
		if (pi.isEnd()) {
			throw new AWSForbiddenException("流程实例已结束：" + pi.getId());
		}
		Timestamp endTime = time == null ? TaskAPIManager.now() : time;
		for (RowMap task : DBSql.getMaps("SELECT ID FROM WFC_TASK WHERE PROCESSINSTID=?", pi.getId())) {
			ProcessRuntimeDaoFactory.createTaskInstance().toHistory(task.getString("ID"), endTime, controlState);
		}
		pi.setControlState(controlState);
		pi.setEnd(true);
		pi.setEndTime(endTime);
		dao.update(pi);
	}

	public boolean isEnd(String processInstId) {
		return model(processInstId).isEnd();
	}

	public boolean isEndByBusinessKey(String processBusinessKey) {
		return model(dao.getInstanceByBusinessKey(processBusinessKey)).isEnd();
	}

	public boolean isSuspend(String processInstId) {
		return "suspend".equals(model(processInstId).getControlState());
	}

	public boolean isSuspendByBusinessKey(String processBusinessKey) {
		return "suspend".equals(model(dao.getInstanceByBusinessKey(processBusinessKey)).getControlState());
	}

	/** Suspends an active instance and its active tasks; false when it was not active. */
	public boolean suspend(ProcessInstance processInst) {
		return control(processInst, "active", "suspend");
	}

	public boolean resume(ProcessInstance processInst) {
		return control(processInst, "suspend", "active");
	}

	private boolean control(ProcessInstance processInst, String from, String to) {
		ProcessInstanceModel pi = model(processInst);
		if (!from.equals(pi.getControlState()) || pi.isEnd()) {
			return false;
		}
		pi.setControlState(to);
		dao.update(pi);
		DBSql.update("UPDATE WFC_TASK SET CONTROLSTATE=? WHERE PROCESSINSTID=? AND CONTROLSTATE=?", to, pi.getId(), from);
		return true;
	}

	/** An ended instance can be restarted. */
	public boolean isRestart(ProcessInstance processInst) {
		return model(processInst).isEnd();
	}

	/** Runs an ended instance again from its first activity, for its creator. */
	public TaskInstance restart(ProcessInstance processInst, String restartReason) {
		ProcessInstanceModel pi = model(processInst);
		return reactivate(pi, pi.getStartActivityId(), false, pi.getCreateUser(), pi.getCreateUser(), restartReason);
	}

	/** Runs an ended instance again at the activity, for the target user. */
	public TaskInstance reactivate(ProcessInstance processInst, String targetActivityId, boolean isClearHistory, String uid, String targetUID, String reactiveReason) {
		ProcessInstanceModel pi = model(processInst);
		if (!pi.isEnd()) {
			throw new AWSForbiddenException("流程实例未结束：" + pi.getId());
		}
		ProcessNode n = TaskAPIManager.definition(pi.getProcessDefId()).findProcessNode(targetActivityId);
		if (n == null) {
			throw new AWSObjectNotFindException("节点定义不存在：" + targetActivityId);
		}
		if (isClearHistory) {
			DBSql.update("DELETE FROM WFH_TASK WHERE PROCESSINSTID=?", pi.getId());
		}
		pi.setEnd(false);
		pi.setEndTime(null);
		pi.setEndActivityId("");
		pi.setControlState("active");
		dao.update(pi);
		return TaskAPIManager.getInstance().createTasks(pi, n, null, UtilString.isEmpty(uid) ? null : UserContext.fromUID(uid), UtilString.isEmpty(targetUID) ? pi.getCreateUser() : targetUID).get(0);
	}

	public void setTitle(String processInstId, String title) {
		ProcessInstanceModel pi = model(processInstId);
		pi.setProcessTitle(title);
		dao.update(pi);
	}

	public boolean isTrash(String processInstId) {
		return model(processInstId).isTrash();
	}

	public void setTrash(String processInstId, boolean isTrash) {
		ProcessInstanceModel pi = model(processInstId);
		pi.setTrash(isTrash);
		dao.update(pi);
	}

	/** Sets the value of one advanced-rule column: IOBD, IOR, IOS or IOC. */
	public void setIoX(String processInstId, String ruleType, String ruleKey) {
		model(processInstId);
		DBSql.update("UPDATE WFC_PROCESS SET " + ioColumn(ruleType) + "=? WHERE ID=?", ruleKey, processInstId);
	}

	static String ioColumn(String type) {
		String col = type == null ? "" : type.toUpperCase();
		if (!col.matches("IOBD|IOR|IOS|IOC")) {
			throw new AWSIllegalArgumentException("ruleType", "FORMAT", "IOBD, IOR, IOS or IOC");
		}
		return col;
	}

	/** Sets the extension columns EXT1..EXT8 named by the keys. */
	public boolean setExtParameter(String processInstId, Map<String, String> extParameters) {
		model(processInstId);
		return setExt("WFC_PROCESS", processInstId, extParameters);
	}

	static boolean setExt(String table, String id, Map<String, String> extParameters) {
		for (Map.Entry<String, String> e : extParameters.entrySet()) {
			String col = e.getKey().toUpperCase();
			if (!col.matches("EXT[1-8]")) {
				throw new AWSIllegalArgumentException(e.getKey(), "FORMAT", "EXT1..EXT8");
			}
			DBSql.update("UPDATE " + table + " SET " + col + "=? WHERE ID=?", e.getValue(), id);
		}
		return true;
	}

	/** Counts the tasks of the instance that are suspended (isSuspend) or active. */
	public int getCountOfActiveTask(String processInstId, boolean isSuspend) {
		return DBSql.getInt("SELECT COUNT(*) FROM WFC_TASK WHERE PROCESSINSTID=? AND CONTROLSTATE=?", processInstId, isSuspend ? "suspend" : "active");
	}

	/** Counts the reminder; mail has no effect on this machine. */
	public void remindMail(UserContext sender, ProcessInstance processInst) {
		ProcessInstanceModel pi = model(processInst);
		pi.setRemindTimes(pi.getRemindTimes() + 1);
		dao.update(pi);
	}

	/** The users who handled the activity of the instance (or any, with no activity), in order. */
	public List<String> getHistoryParticipants(String processInstId, String processDefId, String activityDefId, boolean isTransitionTask) {
		List<String> list = new ArrayList<String>();
		String sql = "SELECT TARGET FROM WFH_TASK WHERE PROCESSINSTID=?" + (UtilString.isEmpty(activityDefId) ? "" : " AND ACTIVITYDEFID=?") + " ORDER BY ENDTIME";
		Object[] args = UtilString.isEmpty(activityDefId) ? new Object[] { processInstId } : new Object[] { processInstId, activityDefId };
		for (RowMap row : DBSql.getMaps(sql, args)) {
			if (!list.contains(row.getString("TARGET"))) {
				list.add(row.getString("TARGET"));
			}
		}
		return list;
	}

	// ------------------------------------------------------------------ comments

	public List<TaskCommentModel> getComments(String processInstId) {
		return ProcessRuntimeDaoFactory.query(null, "SELECT * FROM WFH_COMMENT WHERE PROCESSINSTID=:PROCESSINSTID ORDER BY CREATEDATE", Collections.singletonMap("PROCESSINSTID", processInstId), TaskCommentModel.class);
	}

	/** Action names would be put in the user's language; no app brings translations here. */
	public List<TaskCommentModel> getCommentsI18N(List<TaskCommentModel> comments) {
		return comments;
	}

	// ------------------------------------------------------------------ variables

	public void setVariables(ProcessInstance processInst, Map<String, Object> vars, String scope) {
		for (Map.Entry<String, Object> e : vars.entrySet()) {
			setVariable(processInst, e.getKey(), e.getValue(), scope);
		}
	}

	public void setVariable(ProcessInstance processInst, String varName, Object varValue, String scope) {
		ProcessInstanceModel pi = model(processInst);
		String scopeId = scope == null ? "" : scope;
		DBSql.update("DELETE FROM WFC_VAR WHERE PROCESSINSTID=? AND SCOPEID=? AND VARNAME=?", pi.getId(), scopeId, varName);
		DBSql.update("INSERT INTO WFC_VAR (ID,PROCESSINSTID,SCOPEID,VARNAME,VARTYPE,VARVALUE) VALUES (?,?,?,?,?,?)", UUIDGener.getUUID(), pi.getId(), scopeId, varName, varValue == null ? "" : varValue.getClass().getName(), varValue == null || varValue instanceof String ? varValue : JSON.toJSONString(varValue, VARS));
	}

	public Map<String, Object> getVariables(ProcessInstance processInst, String scope) {
		Map<String, Object> vars = new LinkedHashMap<String, Object>();
		for (RowMap row : DBSql.getMaps("SELECT * FROM WFC_VAR WHERE PROCESSINSTID=? AND SCOPEID=?", model(processInst).getId(), scope == null ? "" : scope)) {
			vars.put(row.getString("VARNAME"), value(row));
		}
		return vars;
	}

	public Object getVariable(ProcessInstance processInst, String varName, String scope) {
		RowMap row = DBSql.getMap("SELECT * FROM WFC_VAR WHERE PROCESSINSTID=? AND SCOPEID=? AND VARNAME=?", model(processInst).getId(), scope == null ? "" : scope, varName);
		return row == null ? null : value(row);
	}

	private static Object value(RowMap row) {
		String type = row.getString("VARTYPE");
		if (type.isEmpty()) {
			return null;
		} else if (type.equals(String.class.getName())) {
			return row.getString("VARVALUE");
		}
		try {
			return JSON.parseObject(row.getString("VARVALUE"), Class.forName(type));
		} catch (ClassNotFoundException e) {
			throw new AWSException("变量类型不存在：" + type, e);
		}
	}

	// ------------------------------------------------------------------ helpers

	/** The instance as it is now in WFC_PROCESS; refused when there is none. */
	ProcessInstanceModel model(ProcessInstance processInst) {
		if (processInst == null) {
			throw new AWSObjectNotFindException("流程实例不存在");
		}
		return model(processInst.getId());
	}

	ProcessInstanceModel model(String processInstId) {
		ProcessInstanceModel pi = processInstId == null ? null : dao.getInstance(processInstId);
		if (pi == null) {
			throw new AWSObjectNotFindException("流程实例不存在：" + processInstId);
		}
		return pi;
	}
}
