/*
 * Stand-in for the platform's task instance model, which is not in this repository: a plain bean,
 * one row of WFC_TASK (each property is the column of the same name; a boolean property x is the
 * column ISX). An outer-system (EAI) task is a task of type EAI whose EXT1 and EXT2 hold the
 * application name and the outer id, so every task can be seen as one.
 */
package com.evvalio.bpms.bpmn.engine.model.run;

import java.sql.Timestamp;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;

public class TaskInstanceModel implements EAITaskInstance {

	private String id;
	private String parentTaskInstId;
	private String activityType;
	private String activityDefId;
	private String processInstId;
	private String processDefId;
	private String processDefVerId;
	private String processGroupId;
	private String taskTitle;
	private int taskState;
	private String controlState;
	private int priority;
	private String owner;
	private String target;
	private int claimType;
	private String claimResourceId;
	private Timestamp beginTime;
	private Timestamp readTime;
	private int readState;
	private String ownerDeptId;
	private String targetDeptId;
	private String targetCompanyId;
	private String targetRoleId;
	private String ext1;
	private String ext2;
	private Timestamp dueTime;
	private boolean trash;
	private Timestamp endTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentTaskInstId() {
		return parentTaskInstId;
	}

	public void setParentTaskInstId(String parentTaskInstId) {
		this.parentTaskInstId = parentTaskInstId;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getActivityDefId() {
		return activityDefId;
	}

	public void setActivityDefId(String activityDefId) {
		this.activityDefId = activityDefId;
	}

	public String getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public String getProcessDefId() {
		return processDefId;
	}

	public void setProcessDefId(String processDefId) {
		this.processDefId = processDefId;
	}

	public String getProcessDefVerId() {
		return processDefVerId;
	}

	public void setProcessDefVerId(String processDefVerId) {
		this.processDefVerId = processDefVerId;
	}

	public String getProcessGroupId() {
		return processGroupId;
	}

	public void setProcessGroupId(String processGroupId) {
		this.processGroupId = processGroupId;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	public int getTaskState() {
		return taskState;
	}

	public void setTaskState(int taskState) {
		this.taskState = taskState;
	}

	public String getControlState() {
		return controlState;
	}

	public void setControlState(String controlState) {
		this.controlState = controlState;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getClaimType() {
		return claimType;
	}

	public void setClaimType(int claimType) {
		this.claimType = claimType;
	}

	public String getClaimResourceId() {
		return claimResourceId;
	}

	public void setClaimResourceId(String claimResourceId) {
		this.claimResourceId = claimResourceId;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public Timestamp getReadTime() {
		return readTime;
	}

	public void setReadTime(Timestamp readTime) {
		this.readTime = readTime;
	}

	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	public String getOwnerDeptId() {
		return ownerDeptId;
	}

	public void setOwnerDeptId(String ownerDeptId) {
		this.ownerDeptId = ownerDeptId;
	}

	public String getTargetDeptId() {
		return targetDeptId;
	}

	public void setTargetDeptId(String targetDeptId) {
		this.targetDeptId = targetDeptId;
	}

	public String getTargetCompanyId() {
		return targetCompanyId;
	}

	public void setTargetCompanyId(String targetCompanyId) {
		this.targetCompanyId = targetCompanyId;
	}

	public String getTargetRoleId() {
		return targetRoleId;
	}

	public void setTargetRoleId(String targetRoleId) {
		this.targetRoleId = targetRoleId;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public Timestamp getDueTime() {
		return dueTime;
	}

	public void setDueTime(Timestamp dueTime) {
		this.dueTime = dueTime;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public EAITaskInstance toEAITask() {
		return this;
	}

	@Override
	public String toString() {
		return "[" + activityDefId + "] " + taskTitle + " (" + id + ")";
	}
}
