/*
 * Stand-in for the platform's @-expression helper, which is not in this repository: builds the
 * context of a process instance and task. Its variables are those of the instance (table WFC_VAR),
 * overridden by the ones given.
 */
package com.evvalio.bpms.commons.at;

import java.util.Map;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.DBSql;

public class AtEngineHelper {

	private static final AtEngineHelper INSTANCE = new AtEngineHelper();

	public static AtEngineHelper getInstance() {
		return INSTANCE;
	}

	public ExpressionContext processInst2Context(UserContext me, String processInstId, String taskInstId, Map<String, Object> variables) {
		ExpressionContextImpl context = new ExpressionContextImpl();
		context.setUserContext(me);
		context.setProcessInstId(processInstId);
		context.setTaskInstId(taskInstId);
		if (processInstId != null) {
			for (RowMap row : DBSql.getMaps("SELECT VARNAME, VARVALUE FROM WFC_VAR WHERE PROCESSINSTID=?", processInstId)) {
				context.getVariables().put(row.getString("VARNAME"), row.get("VARVALUE"));
			}
		}
		if (variables != null) {
			context.getVariables().putAll(variables);
		}
		return context;
	}

	public ExpressionContext processInst2Context(UserContext me, ProcessInstance processInst, TaskInstance taskInst, Map<String, Object> variables) {
		return processInst2Context(me, processInst == null ? null : processInst.getId(), taskInst == null ? null : taskInst.getId(), variables);
	}
}
