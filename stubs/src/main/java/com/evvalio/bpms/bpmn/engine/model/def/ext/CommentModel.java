/*
 * Stand-in for the platform's review action (opinion menu) of a user task, which is not in this
 * repository: a plain bean named by its action.
 */
package com.evvalio.bpms.bpmn.engine.model.def.ext;

public class CommentModel {

	private String actionName = "";

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
}
