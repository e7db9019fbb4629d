/*
 * Builds and runs queries over process-instance rows in WFC_PROCESS on top of the AbstQuery base.
 * Each filter method appends one condition through addQuery and returns this, so calls can be
 * chained. The list filters (ids, keys, group ids) create named parameters and keep them in
 * fields, and getSqlParameters merges them in when the query runs. count and list run once against
 * the base table. When partitions are set and SADUtil.isSad accepts them, they instead run one
 * task per partition through ThreadMgr. Each task goes to a local or remote connection according
 * to the partition's ccId and uses that partition's archive table name, and the per-partition
 * results are then merged. detailById and detailByBusinessKey skip the query and ask
 * ProcessAPIManager directly.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.database.ConnectionCallback;
import com.evvalio.bpms.commons.query.AbstQuery;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.ThreadMgr;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessQueryAPI;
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

public class ProcessQueryAPIImpl extends AbstQuery<ProcessQueryAPI, ProcessInstance> implements ProcessQueryAPI {

	/**
	 * Values for the ID__1, ID__2, ... placeholders written by ids(); merged by getSqlParameters.
	 */
	private Map<String, Object> processIdsVars;
	/**
	 * Values for the BUSINESSKEY__n placeholders written by keys().
	 */
	private Map<String, Object> businessKeysVars;
	/**
	 * Values for the PROCESSGROUPID__n placeholders written by processGroupIds; here n starts at
	 * 0.
	 */
	private Map<String, Object> processGroupIdsVars;
    /**
     * Set by partition(); decides whether count and list fan out across partitions.
     */
    private String[] partitions;

	@Override
	public long count() {
		if (SADUtil.isSad(partitions)) {
            Collection<Long> results = SADUtil.partitionQ(partitions, new SADUtil.SADTask<Long>() {
                @Override
                public Future<Long> getFuture(final String partition) {
                    // The partition info map provides "ccId", which picks the connection, and
                    // "partitionIndex", which picks the archive table.
                    final Map<String, Object> partitionInfo = SDK.getSADAPI().getPartition(partition);
                    Future<Long> future = ThreadMgr.submit(new Callable<Long>() {

                        @Override
                        public Long call() throws Exception {
                            String ccId = (String)partitionInfo.get("ccId");
                            // A partition whose ccId is not local is counted through that ccId's
                            // RDS API, inside the connection that the API supplies.
                            if (!SADUtil.isLocal(ccId)) {
                                return SDK.getCCAPI().getRDSAPI(ccId).execute(new ConnectionCallback<Long>() {
                                    @Override
                                    public Long doInConnection(Connection conn) throws SQLException {
                                        String tt = SADUtil.toArchiveTable("WFC_PROCESS", (String) partitionInfo.get("partitionIndex"));
                                        return ProcessQueryAPIImpl.super.count(conn, "WFC_PROCESS", tt);
                                    }
                                });
                            }
                            // A local partition opens its own connection, and the finally block
                            // closes it even if the count throws.
                            Connection conn = DBSql.open();
                            try {
                                String tt = SADUtil.toArchiveTable("WFC_PROCESS", (String) partitionInfo.get("partitionIndex"));
                                return ProcessQueryAPIImpl.super.count(conn, "WFC_PROCESS", tt);
                            } finally {
                                DBSql.close(conn);
                            }
                        }
                    });
                    return future;
                }
            });
            // Combines the per-partition counts into one total.
            return SADUtil.countResult(results);
        }else{
            return super.count();
        }
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ProcessInstance> list() {
		// With no ordering given, results default to newest creation time first; this is set
		// before getSql() builds the text that each partition reuses.
		if (UtilString.isEmpty(super.getOrderBy())) {
			orderByCreateTime().desc();
		}
        if (SADUtil.isSad(partitions)) {
            Collection<List<ProcessInstance>> results = SADUtil.partitionQ(partitions, new SADUtil.SADTask<List<ProcessInstance>>() {
                @Override
                public Future<List<ProcessInstance>> getFuture(final String partition) {
                    final Map<String, Object> partitionInfo = SDK.getSADAPI().getPartition(partition);
                    Future<List<ProcessInstance>> future = ThreadMgr.submit(new Callable<List<ProcessInstance>>() {

                        @Override
                        public List<ProcessInstance> call() throws Exception {
                            String ccId = (String) partitionInfo.get("ccId");
                            if (!SADUtil.isLocal(ccId)) {
                                return SDK.getCCAPI().getRDSAPI(ccId).execute(new ConnectionCallback<List<ProcessInstance>>() {
                                    @Override
                                    public List<ProcessInstance> doInConnection(Connection conn) throws SQLException {
                                        // The built SQL is rewritten from WFC_PROCESS to the
                                        // archive table for this partition's index, using the same
                                        // parameters.
                                        return ProcessRuntimeDaoFactory.createProcessInstance().querySql(conn, SADUtil.toArchiveTable(ProcessQueryAPIImpl.this.getSql(), "WFC_PROCESS", (String) partitionInfo.get("partitionIndex")), ProcessQueryAPIImpl.this.getSqlParameters());
                                    }
                                });
                            }
                            String tt = SADUtil.toArchiveTable(ProcessQueryAPIImpl.this.getSql(), "WFC_PROCESS", (String) partitionInfo.get("partitionIndex"));
                            // Unlike count, the local branch reuses the query's own connection
                            // from getConnection() and does not open or close one.
                            return ProcessRuntimeDaoFactory.createProcessInstance().querySql(ProcessQueryAPIImpl.this.getConnection(), tt, ProcessQueryAPIImpl.this.getSqlParameters());
                        }
                    });
                    return future;
                }
            });
            // Merges the per-partition lists into one result.
            return SADUtil.collectResult(results);
        }else{
            return ProcessRuntimeDaoFactory.createProcessInstance().querySql(getConnection(), getSql(), getSqlParameters());
        }
	}

	@Override
	public List<ProcessInstance> listPage(int firstRow, int rowCount) {
		// paging records the window in the base query. The result is then cut to at most rowCount
		// rows, e.g. 25 returned rows with rowCount 10 keep rows 0 to 9.
		paging(firstRow, rowCount);
		List<ProcessInstance> s = list();
		return s.subList(0, (rowCount > s.size() ? s.size() : rowCount));
	}

	@Override
	public ProcessInstance detailById(String processInstanceId) {
		// Ignores every filter on this query and fetches the single instance from the engine.
		return ProcessAPIManager.getInstance().getInstance(processInstanceId);
	}

	@Override
	public ProcessInstance detailByBusinessKey(String processBusinessKey) {
		// Any failure is printed and turns into a null result.
		try {
			return ProcessAPIManager.getInstance().getInstanceByBusinessKey(processBusinessKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public ProcessQueryAPIImpl ids(List<String> processInstIds) {
		// A null or empty list adds no condition, so the query stays unfiltered and does not match
		// nothing.
		if (processInstIds == null || processInstIds.isEmpty()) {
			return this;
		}
		StringBuilder sql = new StringBuilder();
		processIdsVars = new HashMap<String, Object>();
		int i = 1;
		for (String id : processInstIds) {
			// For ["a","b"] this yields "ID IN(:ID__1,:ID__2)" with ID__1=a and ID__2=b; addQuery
			// gets null because the values come from getSqlParameters.
			String key = "ID__" + i;
			sql.append(":").append(key).append(",");
			processIdsVars.put(key, id);
			i++;
		}
		if (sql.toString().endsWith(",")) {
			sql.setLength(sql.length() - 1);
		}
		addQuery("ID IN(" + sql + ")", null);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl keys(List<String> businessKeys) {
		if (businessKeys == null || businessKeys.isEmpty()) {
			return this;
		}
		StringBuilder sql = new StringBuilder();
		businessKeysVars = new HashMap<String, Object>();
		int i = 1;
		for (String businessKey : businessKeys) {
			// Same placeholder scheme as ids(), with BUSINESSKEY__n names.
			String key = "BUSINESSKEY__" + i;
			sql.append(":").append(key).append(",");
			businessKeysVars.put(key, businessKey);
			i++;
		}
		if (sql.toString().endsWith(",")) {
			sql.setLength(sql.length() - 1);
		}
		addQuery("BUSINESSKEY IN(" + sql + ")", null);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl processDefId(String processDefId) {
		// Null becomes "", so the condition still applies and matches only empty values; the other
		// single-value string filters work the same way.
		if (processDefId == null) {
			processDefId = "";
		}
		addQuery("PROCESSDEFID =", processDefId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl processDefVerId(String processDefVerId) {
		if (processDefVerId == null) {
			processDefVerId = "";
		}
		addQuery("PROCESSDEFVERID =", processDefVerId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl parentProcessInstId(String parentProcessInstId) {
		if (parentProcessInstId == null) {
			parentProcessInstId = "";
		}
		addQuery("PARENTPROCESSINSTID =", parentProcessInstId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl subProcess() {
		// A sub-process is recognised by a non-empty parent process instance id.
		addQuery("PARENTPROCESSINSTID <>", "");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl processProfileId(String processProfileId) {
		if (processProfileId == null) {
			processProfileId = "";
		}
		addQuery("PROCESSPROFILEID =", processProfileId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl parentTaskInstId(String parentTaskInstId) {
		if (parentTaskInstId == null) {
			parentTaskInstId = "";
		}
		addQuery("PARENTTASKINSTID =", parentTaskInstId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl processGroupId(String processGroupId) {
		if (processGroupId == null) {
			processGroupId = "";
		}
		addQuery("PROCESSGROUPID =", processGroupId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl processGroupIds(List<String> processGroupIds) {
		return processGroupIds(processGroupIds, true);
	}

	@Override
	public ProcessQueryAPIImpl noneProcessGroupIds(List<String> processGroupIds) {
		return processGroupIds(processGroupIds, false);
	}

	/**
	 * filterType true keeps rows in the listed groups; false excludes them. Placeholders are split
	 * into IN lists of at most 1000 entries.
	 */
	public ProcessQueryAPIImpl processGroupIds(List<String> processGroupIds, boolean filterType) {
		if (processGroupIds == null || processGroupIds.isEmpty()) {
			return this;
		}
		processGroupIdsVars = new HashMap<String, Object>();
		StringBuilder sqlPart = new StringBuilder();
		StringBuilder sql = new StringBuilder();
		for (int i = 0; i < processGroupIds.size(); i++) {
			String key = "PROCESSGROUPID__" + i;
			sql.append(":").append(key).append(",");
			processGroupIdsVars.put(key, processGroupIds.get(i));
			// A chunk closes every 1000 ids and at the last id. For 2500 ids the breaks fall at
			// i=999, 1999 and 2499, giving three IN lists.
			if ((i + 1) % 1000 == 0 || i == processGroupIds.size() - 1) {
				if (sql.toString().endsWith(",")) {
					sql.setLength(sql.length() - 1);
				}
				if (filterType) {
					// Include chunks are joined by OR, so a row in any chunk matches.
					sqlPart.append(" PROCESSGROUPID IN(" + sql + ") OR");
				} else {
					// NOT IN never matches a NULL column. On Oracle, where empty strings are
					// stored as NULL, rows with no group id are kept explicitly. Exclude chunks
					// are joined by AND.
					if (AWSServerConf.isOracle()) {
						sqlPart.append(" (PROCESSGROUPID NOT IN(" + sql + ") OR PROCESSGROUPID IS NULL) AND");
					} else {
						sqlPart.append(" PROCESSGROUPID NOT IN(" + sql + ") AND");
					}
				}
				sql = new StringBuilder();
			}
		}
		// Removes the trailing OR or AND that the loop leaves after the last chunk.
		if (filterType) {
			if (sqlPart.toString().endsWith("OR")) {
				sqlPart.setLength(sqlPart.length() - 2);
			}
		} else {
			if (sqlPart.toString().endsWith("AND")) {
				sqlPart.setLength(sqlPart.length() - 3);
			}
		}
		// The outer parentheses keep the OR-joined chunks from binding with the query's other
		// conditions.
		addQuery("(" + sqlPart.toString() + ")", null);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl activeProcess() {
		addQuery("CONTROLSTATE =", "active");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl suspendedProcess() {
		addQuery("CONTROLSTATE =", "suspend");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl terminatedProcess() {
		addQuery("CONTROLSTATE =", "terminate");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl canceledProcess() {
		addQuery("CONTROLSTATE =", "cancel");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl started() {
		addQuery("ISSTART =", 1);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl unStarted() {
		addQuery("ISSTART =", 0);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl finished() {
		// finished and unfinished also limit the query to ISPROCESS = 1.
		process();
		addQuery("ISEND =", 1);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl unfinished() {
		process();
		addQuery("ISEND =", 0);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl createBy(String uid) {
		if (uid == null) {
			uid = "";
		}
		addQuery("CREATEUSER =", uid);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl process() {
		addQuery("ISPROCESS =", 1);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl nonProcess() {
		addQuery("ISPROCESS =", 0);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl existSubProcess() {
		addQuery("ISEXISTSUBPROC =", 1);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl createdBefore(Date date) {
		// A null date adds no condition, unlike the string filters, which turn null into "".
		if (date == null) {
			return this;
		}
		addQuery("CREATETIME >=", date);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl createdAfter(Date date) {
		if (date == null) {
			return this;
		}
		addQuery("CREATETIME <=", date);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl finishedBefore(Date date) {
		if (date == null) {
			return this;
		}
		addQuery("ENDTIME >=", date);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl finishedAfter(Date date) {
		if (date == null) {
			return this;
		}
		addQuery("ENDTIME <=", date);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl remark(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("REMARK =", value);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl remarkLike(String value) {
		if (value == null) {
			value = "";
		}
		// The value is wrapped in % for a substring match, so a null value becomes "%%" and
		// matches any non-null remark.
		addQuery("REMARK LIKE", "%" + value + "%");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl title(String value) {
		if (value == null) {
			value = "";
		}
		addQuery("PROCESSTITLE =", value);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl titleLike(String value) {
		if (value == null) {
			value = "";
		}
		// Same substring wrapping as remarkLike, applied to the title.
		addQuery("PROCESSTITLE LIKE ", "%" + value + "%");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl IOBD(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOBD =", valueId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl IOR(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOR =", valueId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl IOS(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOS =", valueId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl IOC(String valueId) {
		if (valueId == null) {
			valueId = "";
		}
		addQuery("IOC =", valueId);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl remindProcess() {
		// Keeps only instances with at least one reminder recorded.
		addQuery("REMINDTIMES >", 0);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl securityLevel(int securityLevel) {
		addQuery("SECURITYLAYER =", securityLevel);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl lessThanSecurityLevel(int securityLevel) {
		// Keeps instances whose security layer is at or below the given level.
		addQuery("SECURITYLAYER <=", securityLevel);
		return this;
	}

	@Override
	public ProcessQueryAPIImpl orderByCreateTime() {
		orderBy("CREATETIME");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl orderByStartTime() {
		orderBy("STARTTIME");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl orderByProcessDefId() {
		orderBy("PROCESSDEFID");
		return this;
	}

	@Override
	public ProcessQueryAPIImpl orderByProcessDefVerId() {
		orderBy("PROCESSDEFVERID");
		return this;
	}

	@Override
	public Map<String, Object> getSqlParameters() {
		// Starts from the base parameters and adds the placeholder values of the list filters,
		// whose addQuery calls passed null.
		Map<String, Object> vars = super.getSqlParameters();
		if (processIdsVars != null) {
			vars.putAll(processIdsVars);
		}
		if (businessKeysVars != null) {
			vars.putAll(businessKeysVars);
		}
		if (processGroupIdsVars != null) {
			vars.putAll(processGroupIdsVars);
		}
		return vars;
	}

	public ProcessQueryAPIImpl() {
		// The default SELECT reads a fixed column list from WFC_PROCESS; list() rewrites this
		// table name for partition queries.
		super(
				"SELECT ID,BUSINESSKEY,PROCESSDEFID,PROCESSDEFVERID,CONTROLSTATE,PROCESSGROUPID,PROCESSTITLE,STARTACTIVITYID,STARTTASKINSTID,STARTTIME,PROCESSPROFILEID,PROCESSINSTTYPE,PARENTPROCESSINSTID,PARENTTASKINSTID,SECURITYLAYER,CREATEUSER,CREATETIME,CREATEUSERORGID,CREATEUSERDEPTID,CREATEUSERROLEID,CREATEUSERLOCATION,ENDACTIVITYID,ENDTIME,ISPROCESS,ISSTART,ISEND,ISASYNC,ISEXCEPTION,ISOVERTIME,ISEXISTSUBPROC,COSTTTIME,EXPIRETIME,REMARK,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,REMINDTIMES FROM WFC_PROCESS ");
	}

	public ProcessQueryAPIImpl(String sql) {
		super(sql);
	}

    @Override
    public ProcessQueryAPI partition(String[] partitions) {
        // Stores the array as given. Whether it triggers fan-out is decided by SADUtil.isSad in
        // count and list.
        this.partitions = partitions;
        return this;
    }

    @Override
    public boolean isPartition() {
        // True for any non-empty partition array, even if SADUtil.isSad would not accept it.
        return !UtilString.isEmpty(this.partitions);
    }
}
