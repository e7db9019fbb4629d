/*
 * Holds one task as JavaBean properties: identifying ids, a title, state and priority numbers,
 * owner and target details, claim settings, times, and two extension strings. Every getter returns
 * its field as stored, and every setter overwrites it without checks. Because the two subclasses
 * are named in @XmlSeeAlso, a JAXB context built from TaskInstance alone also knows them.
 */
package com.evvalio.sdk.service.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Service-side task instance, copied from the engine task by ModelUtil. A list of tasks may hold
 * the subclasses too, so JAXB is told of them.
 */
@XmlSeeAlso({ HistoryTaskInstance.class, EAITaskInstance.class })
public class TaskInstance {
	private String id;
	private String parentTaskInstId;
	private String activityType;
	private String activityDefId;
	private String processInstId;
	private String processDefId;
	private String processDefVerId;
	private String processGroupId;
	private String taskTitle;
	// taskState is an int but controlState just below is a String; the two are separate values
	// that the class never relates.
	private int taskState;
	private String controlState;
	// The int fields priority, claimType and readState read 0 when never set, as taskState does,
	// so 0 cannot be told apart from a missing value.
	private int priority;
	private String owner;
	private String target;
	private int claimType;
	private String claimResourceId;
	// beginTime, readTime and dueTime are mutable Date objects kept by reference; a Date changed
	// after setBeginTime, for example, changes this task too.
	private Date beginTime;
	private Date readTime;
	private int readState;
	private String ownerDeptId;
	private String targetDeptId;
	private String targetCompanyId;
	private String targetRoleId;
	// Only two extension slots exist here, while TaskQueryModel offers conditions on ext1 through
	// ext6.
	private String ext1;
	private String ext2;
	private Date dueTime;
	// A primitive flag, so a task whose trash value was never set reads false.
	private boolean trash;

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

	// Returns a primitive int, whereas TaskQueryModel keeps taskState as an Integer so that a
	// query can leave it out.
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

	// Returns the stored Date, not a copy.
	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getReadTime() {
		return readTime;
	}

	public void setReadTime(Date readTime) {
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

	public Date getDueTime() {
		return dueTime;
	}

	public void setDueTime(Date dueTime) {
		this.dueTime = dueTime;
	}

	// Boolean getters use the is prefix that JavaBeans accepts for primitive boolean, so trash is
	// read through isTrash.
	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}
}
