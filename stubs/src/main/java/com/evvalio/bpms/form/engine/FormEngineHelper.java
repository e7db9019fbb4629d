/*
 * Stand-in for the platform's form engine helper, which is not in this repository.
 */
package com.evvalio.bpms.form.engine;

import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.at.AtEngineHelper;
import com.evvalio.bpms.commons.at.AtScriptEngine;
import com.evvalio.bpms.commons.at.ExpressionContext;
import com.evvalio.bpms.server.UserContext;

public class FormEngineHelper {

	private static final FormEngineHelper INSTANCE = new FormEngineHelper();

	public static FormEngineHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * The default value of a BO field: its defaultValue with the @-expressions worked out in the
	 * form context, or without one in the context of the user, process instance and task; "" when
	 * it has none. The record (boData) is not needed for that.
	 */
	public String getBoItemDefaultValue(FormEngineContext formContext, BO boData, BOItemModel item, UserContext me, ProcessInstance processInst, TaskInstance taskInst) {
		String value = item.getDefaultValue();
		if (value == null || value.indexOf('@') == -1) {
			return value == null ? "" : value;
		}
		ExpressionContext context = formContext != null ? formContext : AtEngineHelper.getInstance().processInst2Context(me, processInst, taskInst, null);
		return AtScriptEngine.getInstance().execute(value, context);
	}
}
