/*
 * Stand-in for the platform's process instance model, which is not in this repository: a plain
 * bean, one row of WFC_PROCESS (each property is the column of the same name; a boolean property
 * x is the column ISX).
 */
package com.evvalio.bpms.bpmn.engine.model.run;

import java.sql.Timestamp;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;

public class ProcessInstanceModel implements ProcessInstance {

	private String id;
	private String businessKey;
	private String processDefId;
	private String processDefVerId;
	private String processGroupId;
	private String controlState;
	private String processTitle;
	private String startActivityId;
	private String startTaskInstId;
	private Timestamp startTime;
	private String parentProcessInstId;
	private String parentTaskInstId;
	private String createUser;
	private Timestamp createTime;
	private String createUserDeptId;
	private String createUserRoleId;
	private String endActivityId;
	private Timestamp endTime;
	private boolean process;
	private boolean start;
	private boolean end;
	private boolean existSubProc;
	private int remindTimes;
	private boolean trash;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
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

	public String getControlState() {
		return controlState;
	}

	public void setControlState(String controlState) {
		this.controlState = controlState;
	}

	public String getProcessTitle() {
		return processTitle;
	}

	public void setProcessTitle(String processTitle) {
		this.processTitle = processTitle;
	}

	public String getStartActivityId() {
		return startActivityId;
	}

	public void setStartActivityId(String startActivityId) {
		this.startActivityId = startActivityId;
	}

	public String getStartTaskInstId() {
		return startTaskInstId;
	}

	public void setStartTaskInstId(String startTaskInstId) {
		this.startTaskInstId = startTaskInstId;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public String getParentProcessInstId() {
		return parentProcessInstId;
	}

	public void setParentProcessInstId(String parentProcessInstId) {
		this.parentProcessInstId = parentProcessInstId;
	}

	public String getParentTaskInstId() {
		return parentTaskInstId;
	}

	public void setParentTaskInstId(String parentTaskInstId) {
		this.parentTaskInstId = parentTaskInstId;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public String getCreateUserDeptId() {
		return createUserDeptId;
	}

	public void setCreateUserDeptId(String createUserDeptId) {
		this.createUserDeptId = createUserDeptId;
	}

	public String getCreateUserRoleId() {
		return createUserRoleId;
	}

	public void setCreateUserRoleId(String createUserRoleId) {
		this.createUserRoleId = createUserRoleId;
	}

	public String getEndActivityId() {
		return endActivityId;
	}

	public void setEndActivityId(String endActivityId) {
		this.endActivityId = endActivityId;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public boolean isProcess() {
		return process;
	}

	public void setProcess(boolean process) {
		this.process = process;
	}

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	public boolean isEnd() {
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}

	public boolean isExistSubProc() {
		return existSubProc;
	}

	public void setExistSubProc(boolean existSubProc) {
		this.existSubProc = existSubProc;
	}

	public int getRemindTimes() {
		return remindTimes;
	}

	public void setRemindTimes(int remindTimes) {
		this.remindTimes = remindTimes;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	@Override
	public String toString() {
		return processTitle + " (" + id + ")";
	}
}
