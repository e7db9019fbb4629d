/*
 * Queries finished task records as a fluent builder: each filter method adds one condition to the
 * query kept by the AbstQuery base class and returns the same object, and list, listNoSort and
 * count run it. When the partitions set through partition() pass SADUtil.isSad, each partition is
 * queried on its own ThreadMgr thread, through a remote RDS connection or a local one, and the
 * per-partition results are merged. Otherwise the base class runs the single-table statement. ids,
 * processGroupIds and owner(List) write IN lists of named placeholders and keep their values in
 * maps that getSqlParameters merges in. supportUnion and supportPartitionUnion swap in a UNION ALL
 * statement, and partition() restores the statement that supportUnion saved.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.TaskAPIManager;
import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.HistoryTaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.database.ConnectionCallback;
import com.evvalio.bpms.commons.query.AbstQuery;
import com.evvalio.bpms.commons.security.high.HighSecurity;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.ThreadMgr;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.HistoryTaskQueryAPI;
import com.evvalio.sdk.local.api.util.SADUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The two type arguments make the base class's fluent methods return this query type and produce
 * HistoryTaskInstance rows; filter state the base class does not hold lives in the fields below.
 */
public class HistoryTaskQueryAPIImpl extends AbstQuery<HistoryTaskQueryAPI, HistoryTaskInstance> implements HistoryTaskQueryAPI {

	/**
	 * Maps each placeholder name built by ids() to its id; stays null until ids() gets a non-empty
	 * list, and getSqlParameters adds it to the bound values.
	 */
	private Map<String, String> taskIdsVars;
	/**
	 * Placeholder bindings written by processGroupIds(List, boolean), keyed PROCESSGROUPID__0
	 * upward; merged by getSqlParameters.
	 */
	private Map<String, String> processGroupIdsVars;
	/**
	 * Becomes true once supportUnion has replaced the statement with the active-plus-history
	 * union; partition() checks it before restoring the saved statement.
	 */
	private boolean isSupportUnionTasks;
	/**
	 * Placeholder bindings for owner(List) when it gets two or more ids, keyed OWNER__1 upward.
	 */
	private Map<String, String> ownerIdsVars;
	/**
	 * Set by supportPartitionUnion and only reported back through isSupportPartitionUnion.
	 */
	private boolean isSupportPartitionUnion;

	/**
	 * Partition names given to partition(); when SADUtil.isSad accepts them, list and count fan
	 * out per partition instead of running the single-table query.
	 */
	private String[] partitions;// 查询分区

	@Override
	public List<HistoryTaskInstance> list() {
		// The ENDTIME descending default applies only when no sort column was chosen earlier, so
		// newest finished tasks come first; an explicit orderBy is kept as is.
		if (UtilString.isEmpty(super.getOrderBy())) {
			orderBy("ENDTIME");
			desc();
		}
		return listNoSort();
	}

	@Override
	public long count() {
		// In partitioned mode each partition is counted on its own thread and SADUtil.countResult
		// combines the per-partition counts; otherwise the base class counts the single table.
		if(SADUtil.isSad(partitions)){
			Collection<Long> results = SADUtil.partitionQ(partitions, new SADUtil.SADTask<Long>() {
				@Override
				public Future<Long> getFuture(final String partition){
					// The partition's details are looked up on the calling thread before
					// submitting, and the callable reads only ccId and partitionIndex from them.
					final Map<String,Object> partitionInfo = SDK.getSADAPI().getPartition(partition);
					return ThreadMgr.submit(new Callable<Long>() {
						@Override
						public Long call() throws Exception {
							String ccId = (String) partitionInfo.get("ccId");
							// A ccId that SADUtil does not treat as local is reached through the
							// CC API, which runs the callback on that ccId's RDS connection.
							if(!SADUtil.isLocal(ccId)){
								return SDK.getCCAPI().getRDSAPI(ccId).execute(new ConnectionCallback<Long>() {
									@Override
									public Long doInConnection(Connection conn) throws SQLException {
										String archiveTable = SADUtil.toArchiveTable("WFH_TASK", (String) partitionInfo
												.get("partitionIndex"));
										// Inside the anonymous callback this unqualified call
										// resolves to the inherited count(conn, table,
										// archiveTable) overload, the same one the local branch
										// names explicitly.
										return count(conn, "WFH_TASK", archiveTable);
									}
								});
							}else{
								// The local branch opens its own connection and closes it in
								// finally, so a failing count does not leave it open.
								Connection conn = DBSql.open();
								try {
									String archiveTable = SADUtil.toArchiveTable("WFH_TASK", (String) partitionInfo
											.get("partitionIndex"));
									return HistoryTaskQueryAPIImpl.super.count(conn, "WFH_TASK", archiveTable);
								} finally {
									DBSql.close(conn);
								}
							}
						}
					});
				}
			});
			// The combined count is built from every partition's future result.
			return SADUtil.countResult(results);
		}else{
			return super.count();
		}
	}

	public List<HistoryTaskInstance> listNoSort() {
		 // Runs the query without adding the ENDTIME default order. In partitioned mode,
		 // SADUtil.toArchiveTable rewrites the getSql() text so its WFH_TASK reference points at
		 // each partition's archive table, with the same parameters bound.
		 if(SADUtil.isSad(partitions)){
			 //超级分区查询
			Collection<List<HistoryTaskInstance>> results = SADUtil.partitionQ(partitions,
					new SADUtil.SADTask<List<HistoryTaskInstance>>() {
				@Override
				public Future<List<HistoryTaskInstance>> getFuture(final String partition){

					// Partition details are resolved before the task is submitted, as in count().
					final Map<String, Object> partitionInfo = SDK.getSADAPI().getPartition(partition);

					return ThreadMgr.submit(new Callable<List<HistoryTaskInstance>>() {

						@Override
						public List<HistoryTaskInstance> call() throws Exception {
							String ccId = (String) partitionInfo.get("ccId");
							// A non-local partition is queried through the RDS connection of its
							// ccId, using the same rewritten SQL and parameters as the local
							// branch.
							if (!SADUtil.isLocal(ccId)) { 
								// not local
								// 远程,执行返回
								return SDK.getCCAPI().getRDSAPI(ccId)
										.execute(new ConnectionCallback<List<HistoryTaskInstance>>() {
											@Override
											public List<HistoryTaskInstance> doInConnection(Connection conn)
													throws SQLException {
												return ProcessRuntimeDaoFactory.createTaskInstance().queryHistorySql(conn,
														SADUtil.toArchiveTable(getSql(), "WFH_TASK",
																(String) partitionInfo.get("partitionIndex")),
														getSqlParameters());
											}
										});
							} else {
								// local
								// 返回结果
								String archiveTable = SADUtil.toArchiveTable(getSql(), "WFH_TASK",
										(String) partitionInfo.get("partitionIndex"));
								// The local branch queries on the connection supplied by the base
								// class's getConnection(), not on one opened here.
								return ProcessRuntimeDaoFactory.createTaskInstance().queryHistorySql(getConnection(),
										archiveTable, getSqlParameters());
							}
						}
					});
				}
			});

			// The per-partition lists are merged by SADUtil.collectResult into one result list.
			return SADUtil.collectResult(results);
		 }else{
			 //普通查询
			return ProcessRuntimeDaoFactory.createTaskInstance().queryHistorySql(getSql(), getSqlParameters());
		 }
	}
	
	@Override
	public List<HistoryTaskInstance> listPage(int firstRow, int rowCount) {
		// paging sets the row window before list() runs, so the default ENDTIME ordering applies
		// first.
		paging(firstRow, rowCount);
		List<HistoryTaskInstance> tasks = list();
		// The result is cut to at most rowCount rows: with rowCount 20, a 7-row result becomes
		// subList(0,7) and a 50-row result becomes its first 20.
		return tasks.subList(0, rowCount > tasks.size() ? tasks.size() : rowCount);
	}

	@Override
	public List<HistoryTaskInstance> listPageNoSort(int firstRow, int rowCount) {
		// Same windowing as listPage, but over listNoSort, so no default sort is added.
		paging(firstRow, rowCount);
		List<HistoryTaskInstance> tasks = listNoSort();
		return tasks.subList(0, rowCount > tasks.size() ? tasks.size() : rowCount);
	}

	@Override
	public HistoryTaskInstance detailById(String taskInstanceId) {
		try {
			// Any exception is printed to stderr and null is returned, so a null result can mean
			// not found or a failed read.
			return TaskAPIManager.getInstance().getInstanceOfHistory(taskInstanceId);
		} catch (Exception e) {
			e.printStackTrace(System.err);
			return null;
		}
	}

	@Override
	public EAITaskInstance detailByOuterId(String applicationName, String outerId) {
		// An empty or null outerId returns null without querying.
		if (UtilString.isEmpty(outerId)) {
			return null;
		}
		// The EXT1 and EXT2 conditions are added to this same query object, so any earlier filters
		// also apply; list() sorts by ENDTIME descending when no order was set, so among several
		// matches the most recently ended one is returned.
		List<HistoryTaskInstance> list = ext1(applicationName).ext2(outerId).list();
		if (list != null && !list.isEmpty()) {
			return list.get(0).toEAITask();
		}
		return null;
	}

	@Override
	public HistoryTaskQueryAPIImpl ids(List<String> taskInstIds) {
		// A null or empty list adds no condition, leaving the query unrestricted by id.
		if (taskInstIds == null || taskInstIds.isEmpty()) {
			return this;
		}
		StringBuilder sql = new StringBuilder();
		taskIdsVars = new HashMap<String, String>();
		int i = 1;
		// Ids are bound as numbered placeholders: ["a","b"] gives "ID IN(:ID__1,:ID__2)" with
		// ID__1 bound to a and ID__2 bound to b.
		for (String id : taskInstIds) {
			String key = "ID__" + i;
			sql.append(":").append(key).append(",");
			taskIdsVars.put(key, id);
			i++;
		}
		if (sql.toString().endsWith(",")) {
			sql.setLength(sql.length() - 1);
		}
		// A null value is passed because the values travel in taskIdsVars, which getSqlParameters
		// merges in.
		addQuery(new StringBuilder("ID IN(").append(sql).append(")").toString(), null);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl processGroupId(String processGroupId) {
		// A null group becomes an empty string, so the condition compares with the empty string
		// instead of being dropped; the single-value filters below follow the same pattern.
		if (processGroupId == null) {
			processGroupId = "";
		}
		addQuery("PROCESSGROUPID =", processGroupId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl processGroupIds(List<String> processGroupIds) {
		// true selects rows inside the listed groups, and noneProcessGroupIds passes false to
		// exclude them.
		return processGroupIds(processGroupIds, true);
	}

	@Override
	public HistoryTaskQueryAPIImpl noneProcessGroupIds(List<String> processGroupIds) {
		return processGroupIds(processGroupIds, false);
	}

	public HistoryTaskQueryAPIImpl processGroupIds(List<String> processGroupIds, boolean filterType) {
		// A null or empty list adds nothing; unlike ids(), placeholder numbering here starts at 0.
		if (processGroupIds == null || processGroupIds.isEmpty()) {
			return this;
		}
		processGroupIdsVars = new HashMap<String, String>();
		StringBuilder sqlPart = new StringBuilder(),sql=new StringBuilder();
		for (int i = 0; i < processGroupIds.size(); i++) {
			String key = "PROCESSGROUPID__" + i;
			sql.append(":").append(key).append(",");
			processGroupIdsVars.put(key, processGroupIds.get(i));
			// A chunk closes after every 1000 placeholders or at the last id, each becoming its
			// own IN clause: 2500 ids give chunks 0–999, 1000–1999 and 2000–2499.
			if((i+1)%1000==0 || (i + 1) == processGroupIds.size()){
				if (sql.toString().endsWith(",")) {
					sql.setLength(sql.length() - 1);
				}
				// With filterType true the chunks are joined with OR, so a row in any chunk
				// matches; with false, NOT IN chunks are joined with AND, so a row must be absent
				// from every chunk.
				if (filterType) {
					sqlPart.append(new StringBuilder(" PROCESSGROUPID IN(").append(sql).append(")").append(" OR").toString());
				} else {
					// On Oracle each NOT IN chunk also admits rows whose PROCESSGROUPID is NULL,
					// which a bare NOT IN leaves out under SQL's three-valued logic.
					if (AWSServerConf.isOracle()) {
						sqlPart.append(new StringBuilder(" (PROCESSGROUPID NOT IN(").append(sql).append(")")
								.append(" OR PROCESSGROUPID IS NULL) AND").toString());
					} else {
						sqlPart.append(new StringBuilder(" PROCESSGROUPID NOT IN(").append(sql).append(") AND").toString());
					}
				}
				// A fresh builder starts the next chunk's placeholder list.
				sql=new StringBuilder();
			}
		}
		// The connector left by the last chunk is removed: 2 characters for OR, 3 for AND.
		if (filterType) {
			if (sqlPart.toString().endsWith("OR")) {
				sqlPart.setLength(sqlPart.length() - 2);
			}
		} else {
			if (sqlPart.toString().endsWith("AND")) {
				sqlPart.setLength(sqlPart.length() - 3);
			}
		}
		
		// The whole chunk list is wrapped in parentheses so its ORs stay inside this one condition
		// when joined with others.
		addQuery(new StringBuilder("(").append(sqlPart.toString()).append(")").toString(), null);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl parentTaskInstId(String parentTaskInstId) {
		if (parentTaskInstId == null) {
			parentTaskInstId = "";
		}
		addQuery("PARENTTASKINSTID =", parentTaskInstId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl scopeId(String scopeId) {
		if (scopeId == null) {
			scopeId = "";
		}
		addQuery("SCOPEID =", scopeId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl activityDefId(String activityDefId) {
		if (activityDefId == null) {
			activityDefId = "";
		}
		addQuery("ACTIVITYDEFID =", activityDefId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl processInstId(String processInstId) {
		if (processInstId == null) {
			processInstId = "";
		}
		addQuery("PROCESSINSTID =", processInstId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl processBusinessKey(String processBusinessKey) {

		// If no process has this business key, the condition matches an empty id, so the query
		// finds nothing. Lookup exceptions are printed and swallowed.
		try {
			ProcessInstance processInst = SDK.getProcessQueryAPI().detailByBusinessKey(processBusinessKey);
			addQuery("PROCESSINSTID =", processInst == null ? "" : processInst.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;

	}

	@Override
	public HistoryTaskQueryAPIImpl processDefId(String processDefId) {
		if (processDefId == null) {
			processDefId = "";
		}
		addQuery("PROCESSDEFID =", processDefId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl processDefVerId(String processDefVerId) {
		if (processDefVerId == null) {
			processDefVerId = "";
		}
		addQuery("PROCESSDEFVERID =", processDefVerId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl activityType(String activityType) {
		if (activityType == null) {
			activityType = "";
		}
		addQuery("ACTIVITYTYPE =", activityType);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl title(String title) {
		if (title == null) {
			title = "";
		}
		addQuery("TASKTITLE =", title);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl titleLike(String title) {
		if (title == null) {
			title = "";
		}
		addQuery("TASKTITLE LIKE ", title);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl userTask() {
		// userTask, eaiTask and nonUserTask filter on fixed ACTIVITYTYPE values.
		addQuery("ACTIVITYTYPE =", "userTask");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl eaiTask() {
		addQuery("ACTIVITYTYPE =", "EAI");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl nonUserTask() {
		// Under SQL rules, rows whose ACTIVITYTYPE is NULL do not match this <> condition either.
		addQuery("ACTIVITYTYPE <>", "userTask");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl controlState(String controlState) {
		if (controlState == null) {
			controlState = "";
		}
		addQuery("CONTROLSTATE =", controlState);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl completedTask() {
		// Each of the following state methods filters on one fixed CONTROLSTATE value.
		addQuery("CONTROLSTATE =", "complete");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl canceledTask() {
		addQuery("CONTROLSTATE =", "cancel");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl compensatedTask() {
		addQuery("CONTROLSTATE =", "compensate");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl deletedTask() {
		addQuery("CONTROLSTATE =", "delete");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl terminatedTask() {
		addQuery("CONTROLSTATE =", "terminate");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl erroredTask() {
		addQuery("CONTROLSTATE =", "error");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl userTaskOfWorking() {
		// The literal condition carries no bound value, and its parentheses keep the OR inside
		// this condition when it is joined with others.
		addQuery("(TASKSTATE =1 OR TASKSTATE =4 OR TASKSTATE =11)", null);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl userTaskOfNotification() {
		addQuery("(TASKSTATE =2 OR TASKSTATE =9)", null);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl taskState(int state) {
		addQuery("TASKSTATE =", state);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl target(String userId) {
		if (userId == null) {
			userId = "";
		}
		addQuery("TARGET =", userId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl owner(String userId) {
		if (userId == null) {
			userId = "";
		}
		addQuery("OWNER =", userId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl owner(List<String> userIds) {
		if (userIds == null || userIds.isEmpty()) {
			return this;
		}
		// A single id falls back to the equality filter; two or more build OWNER IN(:OWNER__1,...)
		// bound through ownerIdsVars.
		if (userIds.size() == 1) {
			return owner(userIds.get(0));
		}
		StringBuilder sql = new StringBuilder();
		ownerIdsVars = new HashMap<String, String>();
		int i = 1;
		for (String id : userIds) {
			String key = "OWNER__" + i;
			sql.append(":").append(key).append(",");
			ownerIdsVars.put(key, id);
			i++;
		}
		if (sql.toString().endsWith(",")) {
			sql.setLength(sql.length() - 1);
		}
		addQuery(new StringBuilder("OWNER IN(").append(sql).append(")").toString(), null);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl claimToDepartment(String departmentId) {
		// The claim type is always filtered; a null or empty departmentId leaves any claim
		// resource accepted, and the role and team variants below work the same way.
		addQuery("CLAIMTYPE =", 1);
		if (!UtilString.isEmpty(departmentId)) {
			addQuery("CLAIMRESOURCEID =", departmentId);
		}
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl claimToRole(String roleId) {
		addQuery("CLAIMTYPE =", 2);
		if (!UtilString.isEmpty(roleId)) {
			addQuery("CLAIMRESOURCEID =", roleId);
		}
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl claimToTeam(String teamId) {
		addQuery("CLAIMTYPE =", 3);
		if (!UtilString.isEmpty(teamId)) {
			addQuery("CLAIMRESOURCEID =", teamId);
		}
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl priority(int priority) {
		addQuery("PRIORITY =", priority);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl beginBefore(Date date) {
		// A null date adds no condition; beginAfter does the same.
		if (date == null) {
			return this;
		}
		addQuery("BEGINTIME >=", date);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl beginAfter(Date date) {
		if (date == null) {
			return this;
		}
		addQuery("BEGINTIME <=", date);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl monitorTask() {
		addQuery("ISMONITOR =", 1);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl asyncTask() {
		addQuery("ISASYNC =", 1);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl remindTask() {
		// Tasks reminded at least once; delayTask uses the same test on DELAYTIMES.
		addQuery("REMINDTIMES >", 0);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl delayTask() {
		addQuery("DELAYTIMES >", 0);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl beginEngineNodeTask(String beginEngineNode) {
		if (beginEngineNode == null) {
			beginEngineNode = "";
		}
		addQuery("BEGINENGINENODE =", beginEngineNode);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl endEngineNodeTask(String endEngineNode) {
		if (endEngineNode == null) {
			endEngineNode = "";
		}
		addQuery("ENDENGINENODE =", endEngineNode);
		return this;
	}

	@Override
	public HistoryTaskQueryAPI costTimeGreaterThanOrEqual(long costTime) {
		// Returns the interface type but the same object, so chaining continues on this instance.
		addQuery("COSTTTIME >=", costTime);
		return this;
	}

	@Override
	public HistoryTaskQueryAPI costTimeLessThanOrEqual(long costTime) {
		addQuery("COSTTTIME <=", costTime);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl IOBD(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOBD =", valueId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl IOR(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOR =", valueId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl IOS(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOS =", valueId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl IOC(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOC =", valueId);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext1(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT1 =", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext1Like(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT1 LIKE", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext2(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT2 =", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext2Like(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT2 LIKE", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext3(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT3 =", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext3Like(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT3 LIKE", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext4(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT4 =", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext4Like(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT4 LIKE", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext5(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT5 =", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext5Like(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT5 LIKE", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext6(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT6 =", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl ext6Like(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("EXT6 LIKE", value);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl securityLevel(int securityLevel) {
		addQuery("SECURITYLEVEL =", securityLevel);
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl lessThanSecurityLevel(int securityLevel) {
		// When HighSecurity reports an encryption security level, no condition is added and the
		// call has no effect on the query.
		if (!HighSecurity.isEncryptionSecurityLevel()) {
			addQuery("SECURITYLEVEL <=", securityLevel);
		}
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl orderByEndTime() {
		// Only the sort column is set here; because one is now set, list() no longer applies its
		// ENDTIME descending default.
		orderBy("ENDTIME");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl orderByBeginTime() {
		orderBy("BEGINTIME");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl orderByPriority() {
		orderBy("PRIORITY");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl orderByTitle() {
		orderBy("TASKTITLE");
		return this;
	}

	@Override
	public HistoryTaskQueryAPIImpl supportPartitionUnion(String[] partitionIndexs, String ccId) {
		// A null or empty index array throws AWSForbiddenException before any SQL is built.
		if (null == partitionIndexs || partitionIndexs.length == 0) {
			throw new AWSForbiddenException("分区索引参数不能为空");
		}
		StringBuilder wfaSql = new StringBuilder("(");
		StringBuilder countSql = new StringBuilder("(");
		// One SELECT per index over WFA_TASK_<index>, each carrying its own %WHERE% marker:
		// ["1","2"] gives "(SELECT ... FROM WFA_TASK_1 %WHERE%  UNION ALL SELECT ... FROM
		// WFA_TASK_2 %WHERE% ) ALL_TASKS".
		for (String partitionIndex : partitionIndexs) {
			String wfa = new StringBuilder(
					"SELECT ID,SCOPEID,PARENTTASKINSTID,ACTIVITYTYPE,ACTIVITYDEFID,PROCESSINSTID,PROCESSDEFID,PROCESSDEFVERID,PROCESSGROUPID,DISPATCHID,TASKTITLE,TASKSTATE,CONTROLSTATE,PRIORITY,OWNER,TARGET,CLAIMTYPE,CLAIMRESOURCEID,BEGINTIME,BEGINENGINENODE,READTIME,READSTATE,OWNERDEPTID,TARGETDEPTID,TARGETCOMPANYID,TARGETROLEID,ISMONITOR,ISASYNC,EXCEPTIONERR,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,DELEGATEUSER,ENDTIME,ENDENGINENODE,ISUNDO,COSTTTIME,EXPIRETIME,DUETIME,REMINDTIMES,DELAYTIMES,SECURITYLEVEL FROM WFA_TASK_")
							.append(partitionIndex).append(" %WHERE% ").toString();
			wfaSql.append(wfa).append(" UNION ALL ");
			countSql.append(new StringBuilder("SELECT ID FROM WFA_TASK_").append(partitionIndex).append(" %WHERE% ")
					.toString()).append(" UNION ALL ");
		}
		// " UNION ALL " is 11 characters, so this strips the trailing separator; the array is
		// non-empty here, so one is always present.
		wfaSql.setLength(wfaSql.length() - 11);
		wfaSql.append(") ALL_TASKS");

		countSql.setLength(countSql.length() - 11);
		countSql.append(") ALL_TASKS");
		// The count statement unions only the ID columns of the same tables.
		super.sql(wfaSql.toString());
		super.countSql(countSql.toString());
		UtilString.isEmpty(ccId);
		isSupportPartitionUnion = true;
		return this;
	}

	@Override
	public boolean isSupportPartitionUnion() {
		return isSupportPartitionUnion;
	}

	/**
	 * The statement and count statement that were in effect before supportUnion replaced them;
	 * partition() puts them back.
	 */
	private String tmpSql=null,tmpCount=null;
	@Override
	public HistoryTaskQueryAPIImpl supportUnion() {
		// Once partitions are set, supportUnion leaves the statement unchanged.
		if(isPartition()){//分区查询状态下，union 无效
			return this;
		}
		// Active WFC_TASK rows supply constants or NULL for the history-only columns such as
		// ENDTIME and COSTTTIME, so both SELECTs list the same columns in the same order, as UNION
		// ALL requires.
		String wfc = "SELECT ID,SCOPEID,PARENTTASKINSTID,ACTIVITYTYPE,ACTIVITYDEFID,PROCESSINSTID,PROCESSDEFID,PROCESSDEFVERID,PROCESSGROUPID,DISPATCHID,TASKTITLE,TASKSTATE,CONTROLSTATE,PRIORITY,OWNER,TARGET,CLAIMTYPE,CLAIMRESOURCEID,BEGINTIME,BEGINENGINENODE,READTIME,READSTATE,"
				+ "OWNERDEPTID,TARGETDEPTID,TARGETCOMPANYID,TARGETROLEID,ISMONITOR,ISASYNC,EXCEPTIONERR,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,null AS DELEGATEUSER,null AS ENDTIME,null AS ENDENGINENODE,0 AS ISUNDO,0 AS COSTTTIME,0 AS EXPIRETIME,DUETIME,REMINDTIMES,DELAYTIMES,SECURITYLEVEL "
				+ "FROM WFC_TASK %WHERE% ";
		// informix
		if (AWSServerConf.isInformix()) {
			// On Informix those placeholders are an empty string and a typed null::date instead of
			// an untyped NULL.
			wfc = "SELECT ID,SCOPEID,PARENTTASKINSTID,ACTIVITYTYPE,ACTIVITYDEFID,PROCESSINSTID,PROCESSDEFID,PROCESSDEFVERID,PROCESSGROUPID,DISPATCHID,TASKTITLE,TASKSTATE,CONTROLSTATE,PRIORITY,OWNER,TARGET,CLAIMTYPE,CLAIMRESOURCEID,BEGINTIME,BEGINENGINENODE,READTIME,READSTATE,"
					+ "OWNERDEPTID,TARGETDEPTID,TARGETCOMPANYID,TARGETROLEID,ISMONITOR,ISASYNC,EXCEPTIONERR,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,'' AS DELEGATEUSER,null::date AS ENDTIME,'' AS ENDENGINENODE,0 AS ISUNDO,0 AS COSTTTIME,0 AS EXPIRETIME,DUETIME,REMINDTIMES,DELAYTIMES,SECURITYLEVEL "
					+ "FROM WFC_TASK %WHERE% ";
		}

		String wfh = "SELECT ID,SCOPEID,PARENTTASKINSTID,ACTIVITYTYPE,ACTIVITYDEFID,PROCESSINSTID,PROCESSDEFID,PROCESSDEFVERID,PROCESSGROUPID,DISPATCHID,TASKTITLE,TASKSTATE,CONTROLSTATE,PRIORITY,OWNER,TARGET,CLAIMTYPE,CLAIMRESOURCEID,BEGINTIME,BEGINENGINENODE,READTIME,READSTATE,"
				+ "OWNERDEPTID,TARGETDEPTID,TARGETCOMPANYID,TARGETROLEID,ISMONITOR,ISASYNC,EXCEPTIONERR,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,DELEGATEUSER,ENDTIME,ENDENGINENODE,ISUNDO,COSTTTIME,EXPIRETIME,DUETIME,REMINDTIMES,DELAYTIMES,SECURITYLEVEL "
				+ "FROM WFH_TASK %WHERE% ";
		
		// The current statements are saved before being overwritten so partition() can restore
		// them.
		tmpSql=sqlStatement;
		tmpCount=countSqlStatement;
		
		super.sql(new StringBuilder("(").append(wfc).append(" UNION ALL ").append(wfh).append(") ALL_TASKS")
				.toString());
		
		// The count union needs only the ID column from each table.
		wfc = "SELECT ID FROM WFC_TASK %WHERE% ";
		wfh = "SELECT ID FROM WFH_TASK %WHERE% ";
		super.countSql(new StringBuilder("(").append(wfc).append(" UNION ALL ").append(wfh).append(") ALL_TASKS")
				.toString());

		isSupportUnionTasks = true;

		return this;
	}

	@Override
	public boolean isSupportUnion() {
		return isSupportUnionTasks;
	}

	@Override
	public Map<String, Object> getSqlParameters() {
		// The base class's parameters get every placeholder map built by the IN-list filters;
		// their key prefixes ID__, PROCESSGROUPID__ and OWNER__ are distinct, so the maps do not
		// overwrite each other.
		Map<String, Object> vars = super.getSqlParameters();
		if (taskIdsVars != null) {
			vars.putAll(taskIdsVars);
		}
		if (processGroupIdsVars != null) {
			vars.putAll(processGroupIdsVars);
		}
		if (ownerIdsVars != null) {
			vars.putAll(ownerIdsVars);
		}
		return vars;
	}

	public HistoryTaskQueryAPIImpl() {
		// The default statement reads every column from WFH_TASK with no condition of its own.
		super(
				"SELECT ID,SCOPEID,PARENTTASKINSTID,ACTIVITYTYPE,ACTIVITYDEFID,PROCESSINSTID,PROCESSDEFID,PROCESSDEFVERID,PROCESSGROUPID,DISPATCHID,TASKTITLE,TASKSTATE,CONTROLSTATE,PRIORITY,OWNER,TARGET,CLAIMTYPE,CLAIMRESOURCEID,BEGINTIME,BEGINENGINENODE,READTIME,READSTATE,OWNERDEPTID,TARGETDEPTID,TARGETCOMPANYID,TARGETROLEID,ISMONITOR,ISASYNC,EXCEPTIONERR,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,DELEGATEUSER,ENDTIME,ENDENGINENODE,ISUNDO,COSTTTIME,EXPIRETIME,DUETIME,REMINDTIMES,DELAYTIMES,SECURITYLEVEL FROM WFH_TASK ");
	}

	public HistoryTaskQueryAPIImpl(String sql) {
		super(sql);
	}

	@Override
	public HistoryTaskQueryAPI partition(String[] partitions) {
		// If supportUnion ran earlier, the saved pre-union statements are restored, so the
		// per-partition rewriting in listNoSort works on the plain WFH_TASK statement; the
		// isSupportUnion flag stays set.
		this.partitions=partitions;
		if(isSupportUnion() && tmpSql!=null){
			super.sql(tmpSql);
			super.countSql(tmpCount);
		}
		return this;
	}

	@Override
	public boolean isPartition(){
		// supportUnion checks this before swapping statements, and it is true once a partition
		// array that UtilString does not treat as empty has been set.
		return !UtilString.isEmpty(partitions);
	}
}
