/*
 * Carries five string properties (an id, the process and task instance ids, an action name and a
 * message), each read and written directly.
 */
package com.evvalio.sdk.service.model;

/**
 * Service-side comment of a task that is saved but not yet committed.
 */
public class TaskCommentTempModel {
	/**
	 * Unlike TaskComment it has no activity id, creator or date, so only these five values pass
	 * through it.
	 */
	private String id;
	private String processInstId;
	private String taskInstId;
	private String actionName;
	private String msg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public String getTaskInstId() {
		return taskInstId;
	}

	public void setTaskInstId(String taskInstId) {
		this.taskInstId = taskInstId;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
