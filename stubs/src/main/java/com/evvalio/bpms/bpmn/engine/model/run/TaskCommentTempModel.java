/*
 * Stand-in for the platform's model of the same name, which is not in this repository: a plain
 * bean, the comment a task holds before it is committed (a row of WFC_COMMENT, one per task).
 */
package com.evvalio.bpms.bpmn.engine.model.run;

public class TaskCommentTempModel {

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
