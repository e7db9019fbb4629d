/*
 * Binds createEAITask to seven values, six strings and an int priority, marshalled as same-named
 * child elements in propOrder sequence.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reordering propOrder reorders the XML elements, and a field missing from it makes the JAXB
 * context fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taskTitle", "taskLink", "createUser", "targetUser", "taskGroupName", "taskPriority", "fromPoint" })
@XmlRootElement(name = "createEAITask")
public class CreateEAITask {

	// Each String field is omitted from the output when null rather than sent as an empty element.
	protected String taskTitle;
	protected String taskLink;
	protected String createUser;
	protected String targetUser;
	protected String taskGroupName;
	// The one primitive field, so it always marshals, as 0 when unset; no range is checked here.
	protected int taskPriority;
	protected String fromPoint;

	public String getTaskTitle() {
		return this.taskTitle;
	}

	public void setTaskTitle(String value) {
		this.taskTitle = value;
	}

	public String getTaskLink() {
		return this.taskLink;
	}

	public void setTaskLink(String value) {
		this.taskLink = value;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setCreateUser(String value) {
		this.createUser = value;
	}

	public String getTargetUser() {
		return this.targetUser;
	}

	public void setTargetUser(String value) {
		this.targetUser = value;
	}

	public String getTaskGroupName() {
		return this.taskGroupName;
	}

	public void setTaskGroupName(String value) {
		this.taskGroupName = value;
	}

	public int getTaskPriority() {
		return this.taskPriority;
	}

	public void setTaskPriority(int value) {
		this.taskPriority = value;
	}

	public String getFromPoint() {
		return this.fromPoint;
	}

	public void setFromPoint(String value) {
		this.fromPoint = value;
	}
}
