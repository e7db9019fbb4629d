/*
 * Stand-in for the platform's task manager, which is not in this repository. Active tasks are the
 * rows of WFC_TASK, completed ones those of WFH_TASK. Task states: 1 a task of the flow, 2 a copy
 * (CC), 4 an ad-hoc co-worker task, 9 a notification, 11 a task waiting to be claimed. A completed
 * task of the flow moves to the history, and when no task of the flow of its activity is left,
 * the activities its outgoing sequence flows lead to get tasks (through gateways and events; a
 * parallel gateway follows every flow, any other node the first). A process with no task of the
 * flow left ends.
 */
package com.evvalio.bpms.bpmn.engine;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.core.BehaviorController;
import com.evvalio.bpms.bpmn.engine.core.context.ProcessExecutionTrackImpl;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.core.delegate.SimulationPath;
import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.dao.TaskInstanceDao;
import com.evvalio.bpms.bpmn.engine.model.def.ActivityModel;
import com.evvalio.bpms.bpmn.engine.model.def.ParallelGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.SequenceFlowModel;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.run.HistoryTaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.ProcessInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskCommentTempModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.at.AtScriptEngine;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;

public class TaskAPIManager {

	private static final int STATE_FLOW = 1;
	private static final int STATE_CC = 2;
	private static final int STATE_ADHOC = 4;
	private static final int STATE_NOTIFY = 9;
	private static final int STATE_CLAIM = 11;

	private static final TaskAPIManager INSTANCE = new TaskAPIManager();

	private final TaskInstanceDao dao = ProcessRuntimeDaoFactory.createTaskInstance();

	public static TaskAPIManager getInstance() {
		return INSTANCE;
	}

	public TaskInstance getInstance(String taskInstId) {
		return dao.getInstance(taskInstId);
	}

	public HistoryTaskInstance getInstanceOfHistory(String taskInstId) {
		return dao.getInstanceOfHistory(taskInstId);
	}

	// ------------------------------------------------------------------ completing and routing

	public List<ProcessExecutionTrack> completeTask(TaskInstance taskInst, UserContext userContext, boolean isBranch) {
		return completeTask(taskInst, userContext, isBranch, false);
	}

	/**
	 * Moves the task to the history (at its end time when it has one) and, with isBranch, routes
	 * its process on. A task that waits to be claimed or is suspended is refused.
	 */
	public List<ProcessExecutionTrack> completeTask(TaskInstance taskInst, UserContext userContext, boolean isBranch, boolean isBreakUserTask) {
		TaskInstanceModel task = active(taskInst);
		if (task.getTaskState() == STATE_CLAIM) {
			throw new AWSForbiddenException("任务尚未认领：" + task.getId());
		}
		if ("suspend".equals(task.getControlState())) {
			throw new AWSForbiddenException("任务已挂起：" + task.getId());
		}
		Timestamp endTime = taskInst instanceof TaskInstanceModel ? ((TaskInstanceModel) taskInst).getEndTime() : null;
		List<ProcessExecutionTrack> tracks = new ArrayList<ProcessExecutionTrack>();
		tracks.add(track("[task complete]", dao.toHistory(task.getId(), endTime == null ? now() : endTime, "complete")));
		if (isBranch && task.getTaskState() == STATE_FLOW && !UtilString.isEmpty(task.getProcessInstId()) && countFlowTasks(task.getProcessInstId(), task.getActivityDefId()) == 0) {
			ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(task.getProcessInstId());
			tracks.addAll(route(pi, task.getActivityDefId(), task.getId(), userContext));
		}
		return tracks;
	}

	/** Completes every active task of the activity in the process, then routes on once. */
	public List<ProcessExecutionTrack> completeTaskAll(ProcessInstance processInst, String activityDefId, UserContext userContext, boolean isBranch) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		List<TaskInstanceModel> tasks = dao.getActiveTasks(pi.getId(), activityDefId);
		if (tasks.isEmpty()) {
			throw new AWSObjectNotFindException("节点[" + activityDefId + "]没有活动的任务");
		}
		List<ProcessExecutionTrack> tracks = new ArrayList<ProcessExecutionTrack>();
		for (TaskInstanceModel task : tasks) {
			tracks.addAll(completeTask(task, userContext, isBranch));
		}
		return tracks;
	}

	public void completeEAITask(EAITaskInstance taskInst) {
		completeTask(taskInst, null, true);
	}

	/** A receive task goes on when its message is received: it is completed. */
	public boolean receiveTask(TaskInstance taskInst, UserContext userContext) {
		completeTask(taskInst, userContext, true);
		return true;
	}

	/** Closes the task without routing and gives the target activity new tasks. */
	public List<ProcessExecutionTrack> jumpActivity(TaskInstance taskInst, UserContext userContext, String targetActivityDefId) {
		TaskInstanceModel task = active(taskInst);
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(task.getProcessInstId());
		ProcessNode target = node(pi, targetActivityDefId);
		List<ProcessExecutionTrack> tracks = new ArrayList<ProcessExecutionTrack>();
		tracks.add(track("[task complete]", dao.toHistory(task.getId(), now(), null)));
		tracks.add(track("[task create]", createTasks(pi, target, task.getId(), userContext, null)));
		return tracks;
	}

	/**
	 * From a node of the process: the tasks of the activities its flows lead to, and the end of
	 * the process when no task of the flow is left.
	 */
	List<ProcessExecutionTrack> route(ProcessInstanceModel pi, String fromNodeId, String parentTaskInstId, UserContext userContext) {
		List<ProcessExecutionTrack> tracks = new ArrayList<ProcessExecutionTrack>();
		List<TaskInstanceModel> created = new ArrayList<TaskInstanceModel>();
		List<String> ends = new ArrayList<String>();
		ProcessDefinition def = definition(pi.getProcessDefId());
		walk(pi, def, fromNodeId, parentTaskInstId, userContext, created, ends, new HashSet<String>());
		if (!created.isEmpty()) {
			tracks.add(track("[task create]", created));
		}
		if (countFlowTasks(pi.getId(), null) == 0) {
			tracks.addAll(ProcessAPIManager.getInstance().end(pi, ends.isEmpty() ? fromNodeId : ends.get(0)));
		}
		return tracks;
	}

	/** Gives the activities after a node tasks; ends receives the end events reached. */
	private void walk(ProcessInstanceModel pi, ProcessDefinition def, String fromNodeId, String parentTaskInstId, UserContext userContext, List<TaskInstanceModel> created, List<String> ends, Set<String> passed) {
		ProcessNode from = def.findProcessNode(fromNodeId);
		List<ProcessNode> nexts = next(def, fromNodeId);
		if (!(from instanceof ParallelGatewayModel) && nexts.size() > 1) {
			nexts = nexts.subList(0, 1);
		}
		for (ProcessNode n : nexts) {
			if (isTaskNode(n)) {
				created.addAll(createTasks(pi, n, parentTaskInstId, userContext, null));
			} else if (n instanceof ParallelGatewayModel && incoming(def, n.getId()) > 1 && countFlowTasks(pi.getId(), null) + created.size() > 0) {
				// a join waits until every branch has arrived
				continue;
			} else if (next(def, n.getId()).isEmpty()) {
				ends.add(n.getId());
			} else if (passed.add(n.getId())) {
				walk(pi, def, n.getId(), parentTaskInstId, userContext, created, ends, passed);
			}
		}
	}

	/** The active tasks of the flow in the process; with an activity id, only that activity's. */
	private int countFlowTasks(String processInstId, String activityDefId) {
		String sql = "SELECT COUNT(*) FROM WFC_TASK WHERE PROCESSINSTID=? AND (TASKSTATE=? OR TASKSTATE=?)";
		if (activityDefId == null) {
			return DBSql.getInt(sql, processInstId, STATE_FLOW, STATE_CLAIM);
		}
		return DBSql.getInt(sql + " AND ACTIVITYDEFID=?", processInstId, STATE_FLOW, STATE_CLAIM, activityDefId);
	}

	/** The tasks of an activity: one for each of its participants (else for the process creator). */
	List<TaskInstanceModel> createTasks(ProcessInstanceModel pi, ProcessNode node, String parentTaskInstId, UserContext userContext, String participant) {
		String uids = participant == null ? participants(userContext, pi, null, node) : participant;
		if (uids.isEmpty()) {
			uids = pi.getCreateUser();
		}
		List<TaskInstanceModel> list = new ArrayList<TaskInstanceModel>();
		for (String uid : uids.split("\\s+")) {
			TaskInstanceModel task = newTask(pi, node.getId(), node.getType(), UtilString.isEmpty(pi.getProcessTitle()) ? node.getName() : pi.getProcessTitle(), parentTaskInstId, userContext == null ? pi.getCreateUser() : userContext.getUID(), uid, STATE_FLOW, null);
			dao.insert(task);
			list.add(task);
		}
		return list;
	}

	private TaskInstanceModel newTask(ProcessInstanceModel pi, String activityDefId, String activityType, String title, String parentTaskInstId, String owner, String target, int taskState, Timestamp beginTime) {
		TaskInstanceModel task = new TaskInstanceModel();
		task.setId(UUIDGener.getUUID());
		if (pi != null) {
			task.setProcessInstId(pi.getId());
			task.setProcessDefId(pi.getProcessDefId());
			task.setProcessDefVerId(pi.getProcessDefVerId());
			task.setProcessGroupId(pi.getProcessGroupId());
		}
		task.setActivityDefId(activityDefId);
		task.setActivityType(activityType);
		task.setTaskTitle(title == null ? "" : title);
		task.setParentTaskInstId(parentTaskInstId == null ? "" : parentTaskInstId);
		task.setTaskState(taskState);
		task.setControlState("active");
		task.setPriority(1);
		task.setBeginTime(beginTime == null ? now() : beginTime);
		task.setOwner(owner == null ? "" : owner);
		UserModel ownerModel = owner == null ? null : UserCache.getModel(owner);
		task.setOwnerDeptId(ownerModel == null ? "" : ownerModel.getDepartmentId());
		setTarget(task, target);
		return task;
	}

	private void setTarget(TaskInstanceModel task, String target) {
		UserModel user = target == null ? null : UserCache.getModel(target);
		DepartmentModel dept = user == null ? null : DepartmentCache.getModel(user.getDepartmentId());
		task.setTarget(target == null ? "" : target);
		task.setTargetDeptId(dept == null ? "" : dept.getId());
		task.setTargetCompanyId(dept == null ? "" : dept.getCompanyId());
		task.setTargetRoleId(user == null ? "" : user.getRoleId());
	}

	// ------------------------------------------------------------------ simulation

	/** The activities the task's flows lead to, with who would take them; nothing is changed. */
	public List<SimulationPath> simulationNextPath(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		ProcessDefinition def = definition(pi.getProcessDefId());
		List<SimulationPath> paths = new ArrayList<SimulationPath>();
		for (ProcessNode n : reachable(def, active(taskInst).getActivityDefId(), new HashSet<String>())) {
			paths.add(path(userContext, pi, taskInst, n));
		}
		return paths;
	}

	/** The activities from the task to the end of the process, along the first flows. */
	public List<SimulationPath> simulation2End(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		ProcessDefinition def = definition(pi.getProcessDefId());
		List<SimulationPath> paths = new ArrayList<SimulationPath>();
		Set<String> passed = new HashSet<String>();
		List<ProcessNode> nexts = reachable(def, active(taskInst).getActivityDefId(), passed);
		while (!nexts.isEmpty()) {
			ProcessNode n = nexts.get(0);
			paths.add(path(userContext, pi, taskInst, n));
			nexts = reachable(def, n.getId(), passed);
		}
		return paths;
	}

	private List<ProcessNode> reachable(ProcessDefinition def, String fromNodeId, Set<String> passed) {
		List<ProcessNode> list = new ArrayList<ProcessNode>();
		for (ProcessNode n : next(def, fromNodeId)) {
			if (!passed.add(n.getId())) {
				continue;
			}
			if (isTaskNode(n)) {
				list.add(n);
			} else {
				list.addAll(reachable(def, n.getId(), passed));
			}
		}
		return list;
	}

	private SimulationPath path(UserContext userContext, ProcessInstanceModel pi, TaskInstance taskInst, ProcessNode n) {
		SimulationPath path = new SimulationPath();
		path.setActivityDefId(n.getId());
		path.setActivityName(n.getName());
		path.setParticipants(participants(userContext, pi, taskInst, n));
		return path;
	}

	// ------------------------------------------------------------------ creating tasks

	public TaskInstance createCallActivityTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, String targetActivityDefId, String title, Timestamp beginTime) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		return insert(newTask(pi, targetActivityDefId, "callActivity", title, id(parentTaskInst), pi.getCreateUser(), pi.getCreateUser(), STATE_FLOW, beginTime));
	}

	public TaskInstance createServiceTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, String targetActivityDefId, String title, boolean isAsync) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		return insert(newTask(pi, targetActivityDefId, "serviceTask", title, id(parentTaskInst), pi.getCreateUser(), pi.getCreateUser(), STATE_FLOW, null));
	}

	public List<TaskInstance> createUserTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, UserContext userContext, String targetActivityDefId, String participant, String title, boolean isAsync) {
		return createUserTaskInstance(processInst, parentTaskInst, userContext, targetActivityDefId, participant, title, 1, STATE_FLOW, isAsync, null);
	}

	/** One task of the activity for each participant (user ids separated by spaces). */
	public List<TaskInstance> createUserTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, UserContext userContext, String targetActivityDefId, String participant, String title, int priority, int taskState, boolean isAsync, Timestamp beginTime) {
		return createUserTasks(ProcessAPIManager.getInstance().model(processInst), parentTaskInst, userContext, targetActivityDefId, participant, title, priority, taskState, beginTime);
	}

	public List<TaskInstance> createUserAdHocTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, UserContext userContext, String participant, int adHocType, String title, boolean isAsync) {
		return createUserTasks(ProcessAPIManager.getInstance().model(processInst), parentTaskInst, userContext, activityOf(parentTaskInst), participant, title, 1, STATE_ADHOC, null);
	}

	public List<TaskInstance> createUserCCTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, UserContext userContext, String participant, String title, boolean isAsync) {
		return createUserTasks(ProcessAPIManager.getInstance().model(processInst), parentTaskInst, userContext, activityOf(parentTaskInst), participant, title, 1, STATE_CC, null);
	}

	public List<TaskInstance> createUserNotifyTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, UserContext userContext, String participant, String title) {
		return createUserTasks(ProcessAPIManager.getInstance().model(processInst), parentTaskInst, userContext, activityOf(parentTaskInst), participant, title, 1, STATE_NOTIFY, null);
	}

	private List<TaskInstance> createUserTasks(ProcessInstanceModel pi, TaskInstance parentTaskInst, UserContext userContext, String activityDefId, String participant, String title, int priority, int taskState, Timestamp beginTime) {
		if (UtilString.isEmpty(participant)) {
			throw new AWSIllegalArgumentException("participant", "NULL");
		}
		List<TaskInstance> list = new ArrayList<TaskInstance>();
		for (String uid : participant.trim().split("\\s+")) {
			if (UserCache.getModel(uid) == null) {
				throw new AWSObjectNotFindException("用户[" + uid + "]不存在");
			}
			TaskInstanceModel task = newTask(pi, activityDefId, "userTask", title, id(parentTaskInst), userContext == null ? pi.getCreateUser() : userContext.getUID(), uid, taskState, beginTime);
			task.setPriority(priority);
			list.add(insert(task));
		}
		return list;
	}

	/** A task of the activity that the members of a department (1) or a role (2) may claim. */
	public TaskInstance createUserClaimTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInst, UserContext userContext, String targetActivityDefId, int claimType, String claimResourceId, String title) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		TaskInstanceModel task = newTask(pi, targetActivityDefId, "userTask", title, id(parentTaskInst), userContext == null ? pi.getCreateUser() : userContext.getUID(), null, STATE_CLAIM, null);
		task.setClaimType(claimType);
		task.setClaimResourceId(claimResourceId);
		return insert(task);
	}

	/** A task standing for a task of an outer system: type EAI, EXT1 the application, EXT2 the outer id. */
	public EAITaskInstance createEAITaskInstance(String applicationName, String outerId, String createUid, String targetUid, String title, String actionParameter, int priority, boolean isAsync) {
		if (UtilString.isEmpty(applicationName) || UtilString.isEmpty(outerId)) {
			throw new AWSIllegalArgumentException("applicationName/outerId", "NULL");
		}
		TaskInstanceModel task = newTask(null, "", "EAI", title, null, createUid, targetUid, STATE_FLOW, null);
		task.setPriority(priority);
		task.setExt1(applicationName);
		task.setExt2(outerId);
		return insert(task);
	}

	private TaskInstanceModel insert(TaskInstanceModel task) {
		dao.insert(task);
		return task;
	}

	// ------------------------------------------------------------------ closing tasks

	/** Removes an active task (it does not go to the history). */
	public boolean deleteTask(TaskInstance taskInst, UserContext userContext) {
		return DBSql.update("DELETE FROM WFC_TASK WHERE ID=?", active(taskInst).getId()) > 0;
	}

	/** Removes the other active tasks of the same activity of the process. */
	public boolean deleteOtherTask(TaskInstance taskInst, UserContext userContext) {
		TaskInstanceModel task = active(taskInst);
		return DBSql.update("DELETE FROM WFC_TASK WHERE PROCESSINSTID=? AND ACTIVITYDEFID=? AND ID<>?", task.getProcessInstId(), task.getActivityDefId(), task.getId()) > 0;
	}

	public boolean deleteEAITask(String applicationName, String outerId) {
		return DBSql.update("DELETE FROM WFC_TASK WHERE ACTIVITYTYPE='EAI' AND EXT1=? AND EXT2=?", applicationName, outerId) > 0;
	}

	/** Closes the task into the history as cancelled, without routing. */
	public TaskInstance cancelTask(TaskInstance taskInst, String user, String cancelReason) {
		TaskInstanceModel task = active(taskInst);
		DBSql.update("UPDATE WFC_TASK SET CONTROLSTATE='cancel' WHERE ID=?", task.getId());
		comment(task, user, "cancel", cancelReason);
		return dao.toHistory(task.getId(), now(), null);
	}

	public List<TaskInstance> cancelTaskAll(String processInstId, String activityDefId, String user, String cancelReason) {
		List<TaskInstance> list = new ArrayList<TaskInstance>();
		for (TaskInstanceModel task : dao.getActiveTasks(processInstId, activityDefId)) {
			list.add(cancelTask(task, user, cancelReason));
		}
		return list;
	}

	/**
	 * Closes the task and gives the target activity a task again, for the user who last handled
	 * it there (else for the process creator).
	 */
	public TaskInstance rollbackTask(TaskInstance taskInst, String targetActivityId, UserContext userContext, boolean isCompensation, String rollbackReason) {
		TaskInstanceModel task = active(taskInst);
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(task.getProcessInstId());
		ProcessNode target = node(pi, targetActivityId);
		String last = DBSql.getString("SELECT TARGET FROM WFH_TASK WHERE PROCESSINSTID=? AND ACTIVITYDEFID=? ORDER BY ENDTIME DESC", pi.getId(), targetActivityId);
		comment(task, userContext == null ? task.getTarget() : userContext.getUID(), "rollback", rollbackReason);
		dao.toHistory(task.getId(), now(), null);
		return createTasks(pi, target, task.getId(), userContext, last.isEmpty() ? pi.getCreateUser() : last).get(0);
	}

	/** A completed task may be taken back while no task that followed it has been read. */
	public boolean isUndoTask(String taskInstId) {
		HistoryTaskInstanceModel hist = dao.getInstanceOfHistory(taskInstId);
		if (hist == null || UtilString.isEmpty(hist.getProcessInstId()) || ProcessAPIManager.getInstance().isEnd(hist.getProcessInstId())) {
			return false;
		}
		return DBSql.getInt("SELECT COUNT(*) FROM WFC_TASK WHERE PARENTTASKINSTID=? AND READSTATE=1", taskInstId) == 0 && DBSql.getInt("SELECT COUNT(*) FROM WFC_TASK WHERE PARENTTASKINSTID=?", taskInstId) > 0;
	}

	/** Takes a completed task back: the tasks that followed it go, it is active again. */
	public TaskInstance undoTask(String taskInstId, String user, String undoReason) {
		if (!isUndoTask(taskInstId)) {
			throw new AWSForbiddenException("任务不能撤销：" + taskInstId);
		}
		DBSql.update("DELETE FROM WFC_TASK WHERE PARENTTASKINSTID=?", taskInstId);
		TaskInstanceModel task = dao.fromHistory(taskInstId);
		comment(task, user, "undo", undoReason);
		return task;
	}

	// ------------------------------------------------------------------ task state

	public boolean isClose(String taskInstId) {
		return dao.getInstance(taskInstId) == null && dao.getInstanceOfHistory(taskInstId) != null;
	}

	public boolean isSuspend(String taskInstId) {
		TaskInstanceModel task = dao.getInstance(taskInstId);
		return task != null && "suspend".equals(task.getControlState());
	}

	public boolean suspend(TaskInstance taskInst) {
		return DBSql.update("UPDATE WFC_TASK SET CONTROLSTATE='suspend' WHERE ID=? AND CONTROLSTATE='active'", active(taskInst).getId()) > 0;
	}

	public boolean resume(TaskInstance taskInst) {
		return DBSql.update("UPDATE WFC_TASK SET CONTROLSTATE='active' WHERE ID=? AND CONTROLSTATE='suspend'", active(taskInst).getId()) > 0;
	}

	public void tagReadTime(TaskInstance taskInst) {
		DBSql.update("UPDATE WFC_TASK SET READSTATE=1, READTIME=? WHERE ID=? AND READSTATE=0", now(), active(taskInst).getId());
	}

	/** Marks every unread notification and copy of the user read; returns how many. */
	public String tagReadTimeAllNotification(UserContext user) {
		return String.valueOf(DBSql.update("UPDATE WFC_TASK SET READSTATE=1, READTIME=? WHERE TARGET=? AND READSTATE=0 AND (TASKSTATE=? OR TASKSTATE=?)", now(), user.getUID(), STATE_CC, STATE_NOTIFY));
	}

	public boolean isTrash(String taskInstId) {
		TaskInstanceModel task = dao.getInstance(taskInstId);
		return task != null && task.isTrash();
	}

	public void setTrash(String taskInstId, boolean isTrash) {
		DBSql.update("UPDATE WFC_TASK SET ISTRASH=? WHERE ID=?", isTrash ? 1 : 0, taskInstId);
	}

	public void setTrashByProcessInstId(String processInstId, boolean isTrash) {
		DBSql.update("UPDATE WFC_TASK SET ISTRASH=? WHERE PROCESSINSTID=?", isTrash ? 1 : 0, processInstId);
	}

	public boolean isClaimTask(String taskInstId) {
		return isClaimTask(dao.getInstance(taskInstId));
	}

	public boolean isClaimTask(TaskInstance taskInst) {
		return taskInst != null && active(taskInst).getTaskState() == STATE_CLAIM;
	}

	/** The user takes a claim task: it becomes a task of the flow for the user. */
	public TaskInstance claimTask(String taskInstId, String user) {
		TaskInstanceModel task = active(dao.getInstance(taskInstId));
		if (task.getTaskState() != STATE_CLAIM) {
			throw new AWSForbiddenException("任务不需认领：" + taskInstId);
		}
		if (UserCache.getModel(user) == null) {
			throw new AWSObjectNotFindException("用户[" + user + "]不存在");
		}
		setTarget(task, user);
		task.setTaskState(STATE_FLOW);
		dao.update(task);
		return task;
	}

	/** Gives a claimed task back: it waits to be claimed again. */
	public TaskInstance unclaimTask(String taskInstId) {
		TaskInstanceModel task = active(dao.getInstance(taskInstId));
		if (task.getClaimType() == 0) {
			throw new AWSForbiddenException("任务不是认领任务：" + taskInstId);
		}
		setTarget(task, null);
		task.setTaskState(STATE_CLAIM);
		dao.update(task);
		return task;
	}

	/** Hands the task to another user. */
	public void delegateTask(TaskInstance taskInst, UserContext userContext, String targetUser, String delegateReason, String ext) {
		TaskInstanceModel task = active(taskInst);
		if (UserCache.getModel(targetUser) == null) {
			throw new AWSObjectNotFindException("用户[" + targetUser + "]不存在");
		}
		setTarget(task, targetUser);
		dao.update(task);
		comment(task, userContext == null ? task.getOwner() : userContext.getUID(), "delegate", delegateReason);
	}

	public void setIoX(String taskInstId, String advanceType, String valueId) {
		DBSql.update("UPDATE WFC_TASK SET " + ProcessAPIManager.ioColumn(advanceType) + "=? WHERE ID=?", valueId, taskInstId);
	}

	public boolean setExtParameter(String taskInstId, Map<String, String> extParameters) {
		return ProcessAPIManager.setExt("WFC_TASK", taskInstId, extParameters);
	}

	public void setDueTime(String taskInstId, Timestamp dueTime) {
		DBSql.update("UPDATE WFC_TASK SET DUETIME=? WHERE ID=?", dueTime, taskInstId);
	}

	public void setTitle(String taskInstId, String title) {
		DBSql.update("UPDATE WFC_TASK SET TASKTITLE=? WHERE ID=?", title, taskInstId);
	}

	public void setPriority(String taskInstId, int priority) {
		DBSql.update("UPDATE WFC_TASK SET PRIORITY=? WHERE ID=?", priority, taskInstId);
	}

	// ------------------------------------------------------------------ paths between tasks

	/** The completed task this one followed. */
	public HistoryTaskInstance findTaskByPrePath(TaskInstance taskInst) {
		return UtilString.isEmpty(taskInst.getId()) ? null : dao.getInstanceOfHistory(active(taskInst).getParentTaskInstId());
	}

	/** The nearest completed user task on the path back from this one. */
	public HistoryTaskInstance findUserTaskByPrePath(TaskInstance taskInst) {
		HistoryTaskInstanceModel hist = dao.getInstanceOfHistory(parentOf(taskInst));
		while (hist != null && !"userTask".equals(hist.getActivityType())) {
			hist = dao.getInstanceOfHistory(hist.getParentTaskInstId());
		}
		return hist;
	}

	/** The completed tasks on the path back from the end task to the begin task, nearest first. */
	public List<HistoryTaskInstance> findTasksByPrePath(String beginTaskInstId, TaskInstance endTaskInst) {
		List<HistoryTaskInstance> list = new ArrayList<HistoryTaskInstance>();
		HistoryTaskInstanceModel hist = dao.getInstanceOfHistory(parentOf(endTaskInst));
		while (hist != null) {
			list.add(hist);
			if (hist.getId().equals(beginTaskInstId)) {
				break;
			}
			hist = dao.getInstanceOfHistory(hist.getParentTaskInstId());
		}
		return list;
	}

	/** The active tasks that followed this one. */
	public List<TaskInstance> findTasksOfSub(TaskInstance taskInst) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("PARENTTASKINSTID", taskInst.getId());
		return dao.querySql("SELECT * FROM WFC_TASK WHERE PARENTTASKINSTID=:PARENTTASKINSTID ORDER BY BEGINTIME", params);
	}

	private String parentOf(TaskInstance taskInst) {
		TaskInstanceModel task = dao.getInstance(taskInst.getId());
		if (task == null) {
			task = dao.getInstanceOfHistory(taskInst.getId());
		}
		if (task == null) {
			throw new AWSObjectNotFindException("任务实例不存在：" + taskInst.getId());
		}
		return task.getParentTaskInstId();
	}

	// ------------------------------------------------------------------ participants

	public String getParticipants(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, String nextUserTaskDefId) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		return participants(userContext, pi, taskInst, node(pi, nextUserTaskDefId));
	}

	public String getParticipantsOfPerformer(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, UserTaskModel userTaskModel) {
		return participants(userContext, ProcessAPIManager.getInstance().model(processInst), taskInst, userTaskModel);
	}

	/** Those who may take the user task: its performers, else the process creator. */
	public String getParticipantsOfPotential(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, UserTaskModel userTaskModel) {
		ProcessInstanceModel pi = ProcessAPIManager.getInstance().model(processInst);
		String uids = participants(userContext, pi, taskInst, userTaskModel);
		return uids.isEmpty() ? pi.getCreateUser() : uids;
	}

	/**
	 * The performers of a user task: the user ids of its route ("uids"), an @-expression there
	 * evaluated by the rule engine; empty for other nodes.
	 */
	private String participants(UserContext userContext, ProcessInstanceModel pi, TaskInstance taskInst, ProcessNode node) {
		if (!(node instanceof UserTaskModel)) {
			return "";
		}
		JSONObject route = ((UserTaskModel) node).getRouteJSONObject();
		String uids = route == null ? null : route.getString("uids");
		if (uids != null && uids.contains("@")) {
			uids = AtScriptEngine.getInstance().execute(uids, BehaviorController.getInstance().initTaskContextFromValue(userContext, pi, taskInst, null));
		}
		return uids == null ? "" : uids.trim();
	}

	// ------------------------------------------------------------------ comments

	/** Commits a comment of the task (it also becomes the task's chosen action). */
	public boolean commitComment(TaskInstance taskInst, UserContext userContext, String actionName, String commentMsg, String commentId, boolean isIgnoreDefaultSetting) {
		return commitComment(taskInst, userContext, actionName, commentMsg, isIgnoreDefaultSetting);
	}

	public boolean commitComment(TaskInstance taskInst, UserContext userContext, String actionName, String commentMsg, boolean isIgnoreDefaultSetting) {
		TaskInstanceModel task = any(taskInst);
		comment(task, userContext.getUID(), actionName, commentMsg);
		DBSql.update("DELETE FROM WFC_COMMENT WHERE TASKINSTID=?", task.getId());
		return true;
	}

	private void comment(TaskInstanceModel task, String user, String actionName, String msg) {
		TaskCommentModel c = new TaskCommentModel();
		c.setId(UUIDGener.getUUID());
		c.setProcessInstId(task.getProcessInstId());
		c.setTaskInstId(task.getId());
		c.setActivityDefId(task.getActivityDefId());
		c.setActionName(actionName == null ? "" : actionName);
		c.setMsg(msg == null ? "" : msg);
		c.setCreateUser(user == null ? "" : user);
		c.setCreateDate(now());
		ProcessRuntimeDaoFactory.insert("WFH_COMMENT", c);
	}

	/** Keeps the comment the task holds until it is committed (one per task). */
	public void setComment(TaskInstance taskInst, String actionName, String commentMsg) {
		TaskInstanceModel task = active(taskInst);
		DBSql.update("DELETE FROM WFC_COMMENT WHERE TASKINSTID=?", task.getId());
		DBSql.update("INSERT INTO WFC_COMMENT (ID,PROCESSINSTID,TASKINSTID,ACTIONNAME,MSG) VALUES (?,?,?,?,?)", UUIDGener.getUUID(), task.getProcessInstId(), task.getId(), actionName == null ? "" : actionName, commentMsg == null ? "" : commentMsg);
	}

	public TaskCommentTempModel getCommentOfTemp(String taskInstId) {
		TaskCommentTempModel temp = ProcessRuntimeDaoFactory.first("SELECT * FROM WFC_COMMENT WHERE TASKINSTID=?", TaskCommentTempModel.class, taskInstId);
		if (temp == null) {
			temp = new TaskCommentTempModel();
			temp.setTaskInstId(taskInstId);
		}
		return temp;
	}

	/** Whether the task chose the action: in its held comment or a committed one. */
	public boolean isChoiceActionMenu(TaskInstance taskInst, String menuName) {
		return DBSql.getInt("SELECT COUNT(*) FROM WFC_COMMENT WHERE TASKINSTID=? AND ACTIONNAME=?", taskInst.getId(), menuName)
				+ DBSql.getInt("SELECT COUNT(*) FROM WFH_COMMENT WHERE TASKINSTID=? AND ACTIONNAME=?", taskInst.getId(), menuName) > 0;
	}

	// ------------------------------------------------------------------ helpers

	/** The task as it is now among the active tasks; refused when it is not one. */
	private TaskInstanceModel active(TaskInstance taskInst) {
		TaskInstanceModel task = taskInst == null ? null : dao.getInstance(taskInst.getId());
		if (task == null) {
			throw new AWSObjectNotFindException("任务实例不存在或已关闭：" + (taskInst == null ? null : taskInst.getId()));
		}
		return task;
	}

	/** The task as it is now, active or completed. */
	private TaskInstanceModel any(TaskInstance taskInst) {
		if (taskInst != null && dao.getInstance(taskInst.getId()) == null && dao.getInstanceOfHistory(taskInst.getId()) != null) {
			return dao.getInstanceOfHistory(taskInst.getId());
		}
		return active(taskInst);
	}

	private static String id(TaskInstance taskInst) {
		return taskInst == null ? "" : taskInst.getId();
	}

	private String activityOf(TaskInstance taskInst) {
		return taskInst == null ? "" : any(taskInst).getActivityDefId();
	}

	private static ProcessExecutionTrack track(String description, Object... objects) {
		List<Object> list = new ArrayList<Object>();
		for (Object o : objects) {
			if (o instanceof List) {
				list.addAll((List<?>) o);
			} else {
				list.add(o);
			}
		}
		return new ProcessExecutionTrackImpl(description, list);
	}

	static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	// ------------------------------------------------------------------ the process definition

	static ProcessDefinition definition(String processDefId) {
		ProcessDefinition def = ProcessDefCache.getInstance().getModel(processDefId);
		if (def == null) {
			throw new AWSObjectNotFindException("流程定义不存在：" + processDefId);
		}
		return def;
	}

	private static ProcessNode node(ProcessInstanceModel pi, String nodeId) {
		ProcessNode n = definition(pi.getProcessDefId()).findProcessNode(nodeId);
		if (n == null) {
			throw new AWSObjectNotFindException("节点定义不存在：" + nodeId);
		}
		return n;
	}

	/** The nodes the outgoing sequence flows of a node lead to, in the order of the flows. */
	static List<ProcessNode> next(ProcessDefinition def, String nodeId) {
		List<ProcessNode> list = new ArrayList<ProcessNode>();
		for (ProcessNode n : def.getProcessNodes().values()) {
			if (n instanceof SequenceFlowModel && nodeId.equals(((SequenceFlowModel) n).getSourceRef())) {
				ProcessNode target = def.findProcessNode(((SequenceFlowModel) n).getTargetRef());
				if (target != null) {
					list.add(target);
				}
			}
		}
		return list;
	}

	private static int incoming(ProcessDefinition def, String nodeId) {
		int count = 0;
		for (ProcessNode n : def.getProcessNodes().values()) {
			if (n instanceof SequenceFlowModel && nodeId.equals(((SequenceFlowModel) n).getTargetRef())) {
				count++;
			}
		}
		return count;
	}

	/** The start event given, else the first start event of the definition. */
	static ProcessNode startNode(ProcessDefinition def, String startEventDefId) {
		if (!UtilString.isEmpty(startEventDefId)) {
			ProcessNode n = def.findProcessNode(startEventDefId);
			if (n == null) {
				throw new AWSObjectNotFindException("开始事件不存在：" + startEventDefId);
			}
			return n;
		}
		for (ProcessNode n : def.getProcessNodes().values()) {
			if ("startEvent".equals(n.getType())) {
				return n;
			}
		}
		throw new AWSObjectNotFindException("流程定义没有开始事件：" + def.getId());
	}

	/** An activity, or an event that waits (a catch event), gets a task. */
	private static boolean isTaskNode(ProcessNode n) {
		return n instanceof ActivityModel || "intermediateCatchEvent".equals(n.getType());
	}
}
