/*
 * Stand-in for the platform's process instance DAO, which is not in this repository: process
 * instances are the rows of WFC_PROCESS.
 */
package com.evvalio.bpms.bpmn.engine.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.bpmn.engine.model.run.ProcessInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;

public class ProcessInstanceDao {

	private static final String TABLE = "WFC_PROCESS";

	/** The instances the SQL selects from WFC_PROCESS; a null conn opens one of its own. */
	public List<ProcessInstance> querySql(Connection conn, String sql, Map<String, Object> params) {
		return new ArrayList<ProcessInstance>(ProcessRuntimeDaoFactory.query(conn, sql, params, ProcessInstanceModel.class));
	}

	public ProcessInstanceModel getInstance(String id) {
		return ProcessRuntimeDaoFactory.first("SELECT * FROM WFC_PROCESS WHERE ID=?", ProcessInstanceModel.class, id);
	}

	public ProcessInstanceModel getInstanceByBusinessKey(String businessKey) {
		return ProcessRuntimeDaoFactory.first("SELECT * FROM WFC_PROCESS WHERE BUSINESSKEY=?", ProcessInstanceModel.class, businessKey);
	}

	public void insert(ProcessInstanceModel model) {
		ProcessRuntimeDaoFactory.insert(TABLE, model);
	}

	public void update(ProcessInstanceModel model) {
		ProcessRuntimeDaoFactory.update(TABLE, model);
	}
}
