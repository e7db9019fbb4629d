/*
 * Stand-in for the platform's task instance DAO, which is not in this repository: active tasks are
 * the rows of WFC_TASK, completed ones the rows of WFH_TASK.
 */
package com.evvalio.bpms.bpmn.engine.dao;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.bpmn.engine.model.run.HistoryTaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.util.DBSql;

public class TaskInstanceDao {

	private static final String TABLE = "WFC_TASK";
	private static final String HISTORY_TABLE = "WFH_TASK";

	public List<TaskInstance> querySql(String sql, Map<String, Object> params) {
		return new ArrayList<TaskInstance>(ProcessRuntimeDaoFactory.query(null, sql, params, TaskInstanceModel.class));
	}

	public List<HistoryTaskInstance> queryHistorySql(String sql, Map<String, Object> params) {
		return queryHistorySql(null, sql, params);
	}

	/** The history tasks the SQL selects; a null conn opens one of its own. */
	public List<HistoryTaskInstance> queryHistorySql(Connection conn, String sql, Map<String, Object> params) {
		return new ArrayList<HistoryTaskInstance>(ProcessRuntimeDaoFactory.query(conn, sql, params, HistoryTaskInstanceModel.class));
	}

	public TaskInstanceModel getInstance(String id) {
		return ProcessRuntimeDaoFactory.first("SELECT * FROM WFC_TASK WHERE ID=?", TaskInstanceModel.class, id);
	}

	public HistoryTaskInstanceModel getInstanceOfHistory(String id) {
		return ProcessRuntimeDaoFactory.first("SELECT * FROM WFH_TASK WHERE ID=?", HistoryTaskInstanceModel.class, id);
	}

	/** The active tasks of a process, oldest first; with an activity id, only that activity's. */
	public List<TaskInstanceModel> getActiveTasks(String processInstId, String activityDefId) {
		String sql = "SELECT * FROM WFC_TASK WHERE PROCESSINSTID=:PROCESSINSTID" + (activityDefId == null ? "" : " AND ACTIVITYDEFID=:ACTIVITYDEFID") + " ORDER BY BEGINTIME";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("PROCESSINSTID", processInstId);
		params.put("ACTIVITYDEFID", activityDefId);
		return ProcessRuntimeDaoFactory.query(null, sql, params, TaskInstanceModel.class);
	}

	public void insert(TaskInstanceModel model) {
		ProcessRuntimeDaoFactory.insert(TABLE, model);
	}

	public void update(TaskInstanceModel model) {
		ProcessRuntimeDaoFactory.update(TABLE, model);
	}

	/**
	 * Moves an active task to the history with every column the two tables share, and gives it
	 * its end time and, unless null, the control state of how it closed; returns the history task.
	 */
	public HistoryTaskInstanceModel toHistory(String id, Timestamp endTime, String controlState) {
		StringBuilder cols = new StringBuilder();
		for (String col : ProcessRuntimeDaoFactory.columns(TABLE)) {
			if (ProcessRuntimeDaoFactory.columns(HISTORY_TABLE).contains(col)) {
				cols.append(cols.length() == 0 ? "" : ",").append(col);
			}
		}
		DBSql.update("INSERT INTO WFH_TASK (" + cols + ") SELECT " + cols + " FROM WFC_TASK WHERE ID=?", id);
		DBSql.update("UPDATE WFH_TASK SET ENDTIME=?, CONTROLSTATE=COALESCE(?, CONTROLSTATE) WHERE ID=?", endTime, controlState, id);
		DBSql.update("DELETE FROM WFC_TASK WHERE ID=?", id);
		return getInstanceOfHistory(id);
	}

	/** Moves a history task back to the active tasks. */
	public TaskInstanceModel fromHistory(String id) {
		StringBuilder cols = new StringBuilder();
		for (String col : ProcessRuntimeDaoFactory.columns(HISTORY_TABLE)) {
			if (ProcessRuntimeDaoFactory.columns(TABLE).contains(col)) {
				cols.append(cols.length() == 0 ? "" : ",").append(col);
			}
		}
		DBSql.update("INSERT INTO WFC_TASK (" + cols + ") SELECT " + cols + " FROM WFH_TASK WHERE ID=?", id);
		DBSql.update("DELETE FROM WFH_TASK WHERE ID=?", id);
		return getInstance(id);
	}
}
