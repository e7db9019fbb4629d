/*
 * Builds and runs SQL queries over the WFC_TASK task table through a fluent builder. Each filter
 * method either passes a condition and its value to the inherited addQuery, or stores a
 * named-parameter map for a multi-value IN list, and returns this for chaining. The target user,
 * the claim SQL and the delegation flag are kept in fields and applied only in getSql. getSql
 * rewrites the base WHERE clause so it matches tasks addressed to the target, to users who
 * delegated to the target, or claimable by a user, then adds pagination. getSqlParameters merges
 * every stored map into the base parameters and must run after getSql, because getSql rebuilds the
 * delegation parameters; the list methods call them in that order.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.TaskAPIManager;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.cache.util.UserTaskDefUtil;
import com.evvalio.bpms.bpmn.engine.core.helper.TaskClaimHelper;
import com.evvalio.bpms.bpmn.engine.dao.ProcessRuntimeDaoFactory;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.EAITaskInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.pagination.SQLPagination;
import com.evvalio.bpms.commons.query.AbstQuery;
import com.evvalio.bpms.commons.security.delegation.DelegationAPIManager;
import com.evvalio.bpms.commons.security.delegation.model.DelegationModel;
import com.evvalio.bpms.commons.security.delegation.model.DelegationScopeModel;
import com.evvalio.bpms.commons.security.high.HighSecurity;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.TaskQueryAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskQueryAPIImpl extends AbstQuery<TaskQueryAPI, TaskInstance> implements TaskQueryAPI
{

	/**
	 * Claim condition that TaskClaimHelper produces for one user. When it is non-empty, getSql ORs
	 * it with the target condition, or uses it alone as the WHERE clause when no target is set.
	 */
	private String supportClaimSQL;

	/**
	 * Named parameters that TaskClaimHelper fills in together with supportClaimSQL.
	 * getSqlParameters merges them into the query parameters.
	 */
	private Map<String, Object> supportClaimVars;

	/**
	 * User id stored by target(). It is never added as a plain condition. getSql applies it either
	 * as TARGET=:TARGET or as the wider delegation clause, and treats an empty value as no target.
	 */
	private String target;

	/**
	 * Set by supportDelegateTask. It has an effect only when target is also non-empty.
	 */
	private boolean supportDelegate;

	/**
	 * Rebuilt on every getSql call, so it always matches the most recently generated SQL.
	 */
	private Map<String, Object> supportDelegateVars;
	
	/**
	 * Values for the ID IN list built by ids(); the SQL itself holds only the :ID__n placeholders.
	 */
	private Map<String, String> taskIdsVars;
	
	/**
	 * Values for the PROCESSGROUPID IN or NOT IN lists; keys are numbered from 0, unlike the
	 * task-id and owner keys.
	 */
	private Map<String, String> processGroupIdsVars;
	
	/**
	 * Values for the OWNER IN list built by owner(List); it is set only when two or more uids are
	 * given.
	 */
	private Map<String, String> ownerIdsVars;

	/**
	 * Defaults to newest first by BEGINTIME when no order was set. Java evaluates the arguments
	 * left to right, so getSql() runs before getSqlParameters() and the delegation parameters
	 * exist when they are merged.
	 */
	@Override
	public List<TaskInstance> list()
	{
		if (UtilString.isEmpty(super.getOrderBy()))
		{
			orderByBeginTime().desc();
		}
		return ProcessRuntimeDaoFactory.createTaskInstance().querySql(getSql(), getSqlParameters());
	}

	/**
	 * Same query as list but with no default ordering; any order the caller set is still used.
	 */
	public List<TaskInstance> listNoSort()
	{
		return ProcessRuntimeDaoFactory.createTaskInstance().querySql(getSql(), getSqlParameters());
	}

	/**
	 * Applies the same default ordering as list, then records the row window. getSql wraps the
	 * final SQL with SQLPagination when rowCount is positive.
	 */
	@Override
	public List<TaskInstance> listPage(int firstRow, int rowCount)
	{
		if (UtilString.isEmpty(super.getOrderBy()))
		{
			orderByBeginTime().desc();
		}
		paging(firstRow, rowCount);
		return ProcessRuntimeDaoFactory.createTaskInstance().querySql(getSql(), getSqlParameters());
	}

	@Override
	public TaskInstance detailById(String taskInstanceId)
	{
		// Looks the task up directly through TaskAPIManager, so no builder conditions or claim and
		// target rules apply.
		return TaskAPIManager.getInstance().getInstance(taskInstanceId);
	}

	/**
	 * Matches the application name against EXT1 and the outer id against EXT2. An empty outerId
	 * returns null without querying. When no order was set, list() sorts by BEGINTIME descending,
	 * so with several matches the most recently begun task is converted and returned.
	 */
	@Override
	public EAITaskInstance detailByOuterId(String applicationName, String outerId)
	{
		if (UtilString.isEmpty(outerId))
		{
			return null;
		}
		List<TaskInstance> list = ext1(applicationName).ext2(outerId).list();
		if (list != null && !list.isEmpty())
		{
			return list.get(0).toEAITask();
		}
		return null;
	}

	/**
	 * Emits one named placeholder per id, numbered from 1. For example, three ids give ID
	 * IN(:ID__1,:ID__2,:ID__3) with map entries ID__1 to ID__3. A null or empty list adds no
	 * condition.
	 */
	@Override
	public TaskQueryAPIImpl ids(List<String> taskInstIds)
	{
		if (taskInstIds == null || taskInstIds.isEmpty())
		{
			return this;
		}
		StringBuilder sql = new StringBuilder();
		taskIdsVars = new HashMap<String, String>();
		
		int i=1;
		for (String id : taskInstIds)
		{
			String key = "ID__" + i;
			
			sql.append(":").append(key).append(",");
			taskIdsVars.put(key, id);
			i++;
		}
		// Drops the comma left after the last placeholder; without this the IN list would end in a
		// comma.
		if (sql.toString().endsWith(","))
		{
			sql.setLength(sql.length() - 1);
		}

		// The fragment carries its own placeholders, so no value is passed here; the values reach
		// the query through taskIdsVars in getSqlParameters.
		addQuery(new StringBuilder("ID IN(").append(sql).append(")").toString(), null);
		return this;
	}

	/**
	 * Null becomes the empty string, so the filter matches an empty group id instead of being
	 * skipped. The other single-value string filters in this class follow the same rule.
	 */
	@Override
	public TaskQueryAPIImpl processGroupId(String processGroupId)
	{
		if (processGroupId == null)
		{
			processGroupId = "";
		}
		addQuery("PROCESSGROUPID =", processGroupId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl processGroupIds(List<String> processGroupIds)
	{
		return processGroupIds(processGroupIds, true);
	}

	@Override
	public TaskQueryAPIImpl noneProcessGroupIds(List<String> processGroupIds)
	{
		return processGroupIds(processGroupIds, false);
	}

	/**
	 * Splits the ids into IN lists of at most 1000 placeholders keyed from PROCESSGROUPID__0.
	 * Inclusion joins the lists with OR, exclusion with AND, and the whole is wrapped in
	 * parentheses so it combines with other conditions as one term. For example, 2500 ids give
	 * lists for indexes 0-999, 1000-1999 and 2000-2499, producing three IN lists.
	 */
	private TaskQueryAPIImpl processGroupIds(List<String> processGroupIds, boolean filterType)
	{
		if (processGroupIds == null || processGroupIds.isEmpty())
		{
			return this;
		}
		processGroupIdsVars = new HashMap<String, String>();
		StringBuilder sqlPart = new StringBuilder();
		StringBuilder sql = new StringBuilder();
		for(int i=0;i<processGroupIds.size();i++)
		{
			String key = "PROCESSGROUPID__" + i;
			
			sql.append(":").append(key).append(",");
			processGroupIdsVars.put(key, processGroupIds.get(i));

			// split the IN list into chunks of 1000 entries
			if (((i + 1) % 1000) == 0 || i == processGroupIds.size() - 1)
			{
				// Closes the current chunk: the trailing comma goes, the IN list is appended with
				// its joiner, and sql restarts empty for the next chunk.
				if (sql.toString().endsWith(","))
				{
					sql.setLength(sql.length() - 1);
				}
				if (filterType)
				{
					sqlPart.append(new StringBuilder(" PROCESSGROUPID IN(").append(sql).append(") OR").toString());
				}
				else
				{
					// On Oracle, rows whose group is NULL also pass the exclusion, because NOT IN
					// is never true for a NULL column. Other databases get a plain NOT IN.
					if (AWSServerConf.isOracle())
					{
						sqlPart.append(new StringBuilder(" (PROCESSGROUPID NOT IN(").append(sql).append(") OR PROCESSGROUPID IS NULL) AND").toString());
					}else{
						sqlPart.append(new StringBuilder(" PROCESSGROUPID NOT IN(").append(sql).append(") AND").toString());
					}
				}
				sql = new StringBuilder();
			}
		}
		// Removes the joiner left after the last chunk. With one chunk of 5 ids the result is (
		// PROCESSGROUPID IN(...) ), with no OR remaining.
		if (filterType)
		{
			if (sqlPart.toString().endsWith("OR"))
			{
				sqlPart.setLength(sqlPart.length() - 2);
			}
		}
		else
		{
			if (sqlPart.toString().endsWith("AND"))
			{
				sqlPart.setLength(sqlPart.length() - 3);
			}
		}
		addQuery(new StringBuilder("(").append(sqlPart.toString()).append(")").toString(), null);
		return this;
	}

	@Override
	public TaskQueryAPIImpl parentTaskInstId(String parentTaskInstId)
	{
		if (parentTaskInstId == null)
		{
			parentTaskInstId = "";
		}
		addQuery("PARENTTASKINSTID =", parentTaskInstId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl scopeId(String scopeId)
	{
		if (scopeId == null)
		{
			scopeId = "";
		}
		addQuery("SCOPEID =", scopeId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl activityDefId(String activityDefId)
	{
		if (activityDefId == null)
		{
			activityDefId = "";
		}
		addQuery("ACTIVITYDEFID =", activityDefId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl processInstId(String processInstId)
	{
		if (processInstId == null)
		{
			processInstId = "";
		}
		addQuery("PROCESSINSTID =", processInstId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl processBusinessKey(String processBusinessKey)
	{
		try
		{
			// If no process has this business key, the condition matches an empty id, so the
			// query finds nothing. Lookup exceptions are printed and swallowed.
			ProcessInstance processInst = SDK.getProcessQueryAPI().detailByBusinessKey(processBusinessKey);
			addQuery("PROCESSINSTID =", processInst == null ? "" : processInst.getId());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public TaskQueryAPIImpl processDefId(String processDefId)
	{
		if (processDefId == null)
		{
			processDefId = "";
		}
		addQuery("PROCESSDEFID =", processDefId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl processDefVerId(String processDefVerId)
	{
		if (processDefVerId == null)
		{
			processDefVerId = "";
		}
		addQuery("PROCESSDEFVERID =", processDefVerId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl activityType(String activityType)
	{
		if (activityType == null)
		{
			activityType = "";
		}
		addQuery("ACTIVITYTYPE =", activityType);
		return this;
	}

	@Override
	public TaskQueryAPIImpl title(String title)
	{
		if (title == null)
		{
			title = "";
		}
		addQuery("TASKTITLE =", title);
		return this;
	}

	@Override
	public TaskQueryAPIImpl titleLike(String title)
	{
		if (title == null)
		{
			title = "";
		}
		addQuery("TASKTITLE LIKE ", title);
		return this;
	}

	@Override
	public TaskQueryAPIImpl userTask()
	{
		addQuery("ACTIVITYTYPE =", "userTask");
		return this;
	}

	@Override
	public TaskQueryAPIImpl nonUserTask()
	{
		addQuery("ACTIVITYTYPE <>", "userTask");
		return this;
	}

	@Override
	public TaskQueryAPIImpl activeTask()
	{
		addQuery("CONTROLSTATE =", "active");
		return this;
	}

	@Override
	public TaskQueryAPIImpl suspendedTask()
	{
		addQuery("CONTROLSTATE =", "suspend");
		return this;
	}

	@Override
	public TaskQueryAPIImpl erroredTask()
	{
		addQuery("CONTROLSTATE =", "error");
		return this;
	}

	/**
	 * Non-EAI tasks match task states 1, 4 or 11; EAI tasks match any state except 2, 4 and 9. The
	 * numbers are written into the SQL as literals, so no parameter is bound.
	 */
	@Override
	public TaskQueryAPIImpl userTaskOfWorking()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		sb.append("(ACTIVITYTYPE<>'EAI' AND (TASKSTATE =").append(1).append(" OR TASKSTATE =").append(4).append(" OR TASKSTATE =").append(11).append("))");
		sb.append(" OR ");
		sb.append("(ACTIVITYTYPE='EAI' AND TASKSTATE<>2 AND TASKSTATE<>4 AND TASKSTATE<>9)");
		sb.append(")");
		addQuery(sb.toString(), null);
		return this;
	}

	/**
	 * Matches task states 2 or 9, which are also among the states excluded for EAI tasks in
	 * userTaskOfWorking.
	 */
	@Override
	public TaskQueryAPIImpl userTaskOfNotification()
	{
		addQuery("(TASKSTATE =2 OR TASKSTATE =9)", null);
		return this;
	}

	@Override
	public TaskQueryAPIImpl controlState(String controlState)
	{
		if (controlState == null)
		{
			controlState = "";
		}
		addQuery("CONTROLSTATE =", controlState);
		return this;
	}

	@Override
	public TaskQueryAPIImpl taskState(int state)
	{
		// The int is passed as the bound value; no null handling is needed for a primitive.
		addQuery("TASKSTATE =", state);
		return this;
	}

	/**
	 * Only records the uid. It takes effect when getSql builds the statement, after all other
	 * conditions are in place.
	 */
	@Override
	public TaskQueryAPIImpl target(String uid)
	{
		if (uid == null)
		{
			uid = "";
		}
		this.target = uid;
		return this;
	}

	@Override
	public TaskQueryAPIImpl owner(String uid)
	{
		if (uid == null)
		{
			uid = "";
		}
		addQuery("OWNER =", uid);
		return this;
	}

	/**
	 * A single uid is passed on to owner(String), which gives OWNER = value. Two or more uids give
	 * OWNER IN(:OWNER__1,...), numbered from 1.
	 */
	@Override
	public TaskQueryAPIImpl owner(List<String> uids)
	{
		if (uids == null || uids.isEmpty())
		{
			return this;
		}
		if (uids.size() == 1)
		{
			return owner(uids.get(0));
		}

		StringBuilder sql = new StringBuilder();
		ownerIdsVars = new HashMap<String, String>();
		
		int i=1;
		for (String uid : uids)
		{
			String key = "OWNER__" + i;
			
			sql.append(":").append(key).append(",");
			ownerIdsVars.put(key, uid);
			i++;
		}
		if (sql.toString().endsWith(","))
		{
			sql.setLength(sql.length() - 1);
		}
		addQuery(new StringBuilder("OWNER IN(").append(sql).append(")").toString(), null);
		return this;
	}

	/**
	 * Matches claim type 1. An empty departmentId leaves CLAIMRESOURCEID unfiltered, so every
	 * claim of that type matches.
	 */
	@Override
	public TaskQueryAPIImpl claimToDepartment(String departmentId)
	{
		addQuery("CLAIMTYPE =", 1);
		if (!UtilString.isEmpty(departmentId))
		{
			addQuery("CLAIMRESOURCEID =", departmentId);
		}
		return this;
	}

	/**
	 * Same pattern as claimToDepartment with claim type 2.
	 */
	@Override
	public TaskQueryAPIImpl claimToRole(String roleId)
	{
		addQuery("CLAIMTYPE =", 2);
		if (!UtilString.isEmpty(roleId))
		{
			addQuery("CLAIMRESOURCEID =", roleId);
		}
		return this;
	}

	/**
	 * Same pattern with claim type 3.
	 */
	@Override
	public TaskQueryAPIImpl claimToTeam(String teamId)
	{
		addQuery("CLAIMTYPE =", 3);
		if (!UtilString.isEmpty(teamId))
		{
			addQuery("CLAIMRESOURCEID =", teamId);
		}
		return this;
	}

	/**
	 * Claim type -1 with no TARGET. The condition accepts both the empty string and NULL, since
	 * either can mean that no target is set.
	 */
	@Override
	public TaskQueryAPIImpl claimToAdministrator()
	{
		addQuery("CLAIMTYPE =", -1);
		addQuery("(TARGET = '' or TARGET is null)", null);
		return this;
	}

	@Override
	public TaskQueryAPIImpl priority(int priority)
	{
		addQuery("PRIORITY =", priority);
		return this;
	}

	@Override
	public TaskQueryAPIImpl beginBefore(Date date)
	{
		if (date == null)
		{
			return this;
		}
		addQuery("BEGINTIME >=", date);
		return this;
	}

	@Override
	public TaskQueryAPIImpl beginAfter(Date date)
	{
		if (date == null)
		{
			return this;
		}
		addQuery("BEGINTIME <=", date);
		return this;
	}

	/**
	 * true maps to READSTATE 1 and false to 0.
	 */
	@Override
	public TaskQueryAPIImpl read(Boolean read)
	{
		if (read)
		{
			addQuery("READSTATE =", 1);
		}
		else
		{
			addQuery("READSTATE =", 0);
		}
		return this;
	}

	@Override
	public TaskQueryAPIImpl monitorTask()
	{
		addQuery("ISMONITOR =", 1);
		return this;
	}

	@Override
	public TaskQueryAPIImpl asyncTask()
	{
		addQuery("ISASYNC =", 1);
		return this;
	}

	@Override
	public TaskQueryAPIImpl beginEngineNodeTask(String beginEngineNode)
	{
		if (beginEngineNode == null)
		{
			beginEngineNode = "";
		}
		addQuery("BEGINENGINENODE =", beginEngineNode);
		return this;
	}

	@Override
	public TaskQueryAPIImpl remindTask()
	{
		// Strictly greater than 0, so only tasks reminded at least once match.
		addQuery("REMINDTIMES >", 0);
		return this;
	}

	@Override
	public TaskQueryAPIImpl delayTask()
	{
		addQuery("DELAYTIMES >", 0);
		return this;
	}

	@Override
	public TaskQueryAPIImpl IOBD(String valueId)
	{
		if (valueId == null)
		{
			valueId = "";
		}
		addQuery("IOBD =", valueId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl IOR(String valueId)
	{
		if (valueId == null)
		{
			valueId = "";
		}
		addQuery("IOR =", valueId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl IOS(String valueId)
	{
		if (valueId == null)
		{
			valueId = "";
		}
		addQuery("IOS =", valueId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl IOC(String valueId)
	{
		if (valueId == null)
		{
			valueId = "";
		}
		addQuery("IOC =", valueId);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext1(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT1 =", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext1Like(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT1 LIKE", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext2(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT2 =", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext2Like(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT2 LIKE", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext3(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT3 =", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext3Like(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT3 LIKE", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext4(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT4 =", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext4Like(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT4 LIKE", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext5(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT5 =", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext5Like(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT5 LIKE", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext6(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT6 =", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl ext6Like(String value)
	{
		if (value == null)
		{
			value = "";
		}
		addQuery("EXT6 LIKE", value);
		return this;
	}

	@Override
	public TaskQueryAPIImpl eaiTask()
	{
		addQuery("ACTIVITYTYPE =", "EAI");
		return this;
	}

	@Override
	public TaskQueryAPI securityLevel(int securityLevel)
	{
		addQuery("SECURITYLEVEL =", securityLevel);
		return this;
	}

	/**
	 * When HighSecurity reports the encryption security level, no condition is added and tasks of
	 * every level match.
	 */
	@Override
	public TaskQueryAPI lessThanSecurityLevel(int securityLevel)
	{
		if (!HighSecurity.isEncryptionSecurityLevel())
		{
			addQuery("SECURITYLEVEL <=", securityLevel);
		}
		return this;
	}

	/**
	 * Passing false adds nothing; it does not restrict the query to trashed tasks.
	 */
	@Override
	public TaskQueryAPI filterTrash(boolean isFilterTrash)
	{
		if (isFilterTrash)
		{
			addQuery("ISTRASH =", 0);
		}
		return this;
	}

	/**
	 * TaskClaimHelper returns the claim SQL and fills vars with its parameters; both are kept for
	 * getSql and getSqlParameters. An empty uid leaves any earlier claim settings in place.
	 */
	@Override
	public TaskQueryAPIImpl supportClaimTask(String uid)
	{
		if (!UtilString.isEmpty(uid))
		{
			Map<String, Object> vars = new HashMap<String, Object>();
			String sql = TaskClaimHelper.getInstance().claimSelectTaskSQL(uid, vars);
			this.supportClaimSQL = sql;
			this.supportClaimVars = vars;
		}
		return this;
	}

	/**
	 * Only sets a flag. getSql fetches the delegations every time it runs, and only when a target
	 * is set.
	 */
	@Override
	public TaskQueryAPIImpl supportDelegateTask()
	{
		this.supportDelegate = true;
		return this;
	}

	/**
	 * list and listPage add this ordering, descending, when the caller has set none.
	 */
	@Override
	public TaskQueryAPIImpl orderByBeginTime()
	{
		orderBy("BEGINTIME");
		return this;
	}

	@Override
	public TaskQueryAPIImpl orderByPriority()
	{
		orderBy("PRIORITY");
		return this;
	}

	@Override
	public TaskQueryAPIImpl orderByTitle()
	{
		orderBy("TASKTITLE");
		return this;
	}

	@Override
	public String getSql()
	{
		// Paging is applied only at the end of this method, after the claim and delegation
		// rewrite, so isPaging is cleared before the base SQL is built.
		super.isPaging = false;
		String sql = super.getSql();
		StringBuilder delegateSQL = new StringBuilder();
		// Cleared on each call so that placeholders from an earlier build are not carried into the
		// parameters of this one.
		this.supportDelegateVars = new HashMap<String, Object>();
		if (this.supportDelegate && !UtilString.isEmpty(target))
		{
			// These are delegations in which target is the delegate user. Each one that passes the
			// checks below adds an OR branch that matches tasks addressed to its applicant.
			List<DelegationModel> delegations = SDK.getDelegationAPI().getListOfValidByDelegateUser(target);
			if (delegations != null && !delegations.isEmpty())
			{
				// The target's own tasks always form the first branch, so with delegations present
				// the target still sees tasks addressed to itself.
				delegateSQL.append(" (TARGET=:TARGET) ");
				supportDelegateVars.put("TARGET", target);
				for (DelegationModel delegationModel : delegations)
				{
					// Skipped when the applicant is the target itself. Also skipped when the
					// applicant has company, department and role ids set and
					// checkDelegateUserIdentity rejects that identity.
					if (delegationModel.getApplicantUser().equals(target) || ((!UtilString.isEmpty(delegationModel.getApplicantCompanyId()) && !UtilString.isEmpty(delegationModel.getApplicantDeptId()) && !UtilString.isEmpty(delegationModel.getApplicantRoleId())) && !DelegationAPIManager.checkDelegateUserIdentity(delegationModel.getApplicantUser(), delegationModel.getApplicantCompanyId(), delegationModel.getApplicantDeptId(), delegationModel.getApplicantRoleId())))
					{
						continue;
					}
					// The same identity check for the delegate side, applied only when all three
					// of its ids are set.
					if ((!UtilString.isEmpty(delegationModel.getDelegateCompanyId()) && !UtilString.isEmpty(delegationModel.getDelegateDeptId()) && !UtilString.isEmpty(delegationModel.getDelegateRoleId())) && !DelegationAPIManager.checkDelegateUserIdentity(delegationModel.getDelegateUser(), delegationModel.getDelegateCompanyId(), delegationModel.getDelegateDeptId(), delegationModel.getDelegateRoleId()))
					{
						continue;
					}
					if (delegationModel.getScopeType().equals("0"))
					{
						// Scope 0 admits all of the applicant's tasks whose BEGINTIME lies between
						// the delegation's begin and end times. Keys are built from the delegation
						// id with hyphens removed, so different delegations get distinct
						// placeholders. For example, id a-1 gives :__DELEGATEUSERa1,
						// :__DELEGATEBEGINa1 and :__DELEGATEENDa1.
						String delegateUserKey = "__DELEGATEUSER" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" OR (TARGET=:").append(delegateUserKey);
						supportDelegateVars.put(delegateUserKey, delegationModel.getApplicantUser());
						// When the applicant identity is fully set, the branch also requires
						// TARGETCOMPANYID, TARGETDEPTID and TARGETROLEID to equal it. Keys come
						// from the ids themselves, so a repeated id reuses one key with the same
						// value.
						if (!UtilString.isEmpty(delegationModel.getApplicantRoleId()) && !UtilString.isEmpty(delegationModel.getApplicantCompanyId()) && !UtilString.isEmpty(delegationModel.getApplicantDeptId()))
						{
							String applicationComapnyIdKey = "__TARGETCOMPANYID" + delegationModel.getApplicantCompanyId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETCOMPANYID=:").append(applicationComapnyIdKey);
							supportDelegateVars.put(applicationComapnyIdKey, delegationModel.getApplicantCompanyId());
							String applicationDeptIdKey = "_TARGETDEPTID" + delegationModel.getApplicantDeptId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETDEPTID=:").append(applicationDeptIdKey);
							supportDelegateVars.put(applicationDeptIdKey, delegationModel.getApplicantDeptId());
							String applicationRoleIdKey = "__TARGETROLEID" + delegationModel.getApplicantRoleId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETROLEID=:").append(applicationRoleIdKey);
							supportDelegateVars.put(applicationRoleIdKey, delegationModel.getApplicantRoleId());
						}
						String delegateBeginKey = "__DELEGATEBEGIN" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME>=:").append(delegateBeginKey);
						supportDelegateVars.put(delegateBeginKey, delegationModel.getBeginTime());
						String delegateEndKey = "__DELEGATEEND" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME<=:").append(delegateEndKey);
						supportDelegateVars.put(delegateEndKey, delegationModel.getEndTime());
						delegateSQL.append(") ");
					}
					else if (delegationModel.getScopeType().equals("1"))
					{
						// Scope 1 limits the branch to process versions. Each scope resource id is
						// looked up in ProcessDefCache and replaced by the model's version id when
						// found; otherwise the resource id is used as is.
						String delegateUserKey = "__DELEGATEUSER" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" OR (TARGET=:").append(delegateUserKey).append(" AND PROCESSDEFVERID IN(");
						supportDelegateVars.put(delegateUserKey, delegationModel.getApplicantUser());
						List<DelegationScopeModel> scopeList = delegationModel.getScope();
						List<String> proDefVerIdList = new ArrayList<String>();
						for (DelegationScopeModel delegationScopeModel : scopeList)
						{
							ProcessDefinition model = ProcessDefCache.getInstance().getModel(delegationScopeModel.getResourceId());
							String versionId = delegationScopeModel.getResourceId();
							if (model != null)
							{
								versionId = model.getVersionId();
							}
							// Each version id is bound only once per delegation, even when several
							// resource ids resolve to the same version.
							if (!proDefVerIdList.contains(versionId))
							{
								String itemKey = "__DELEGATERES" + delegationScopeModel.getResourceId().replaceAll("-", "");
								delegateSQL.append(":").append(itemKey).append(",");
								supportDelegateVars.put(itemKey, versionId);
								proDefVerIdList.add(versionId);
							}
						}
						// Drops the comma after the last placeholder before the IN list is closed.
						if (delegateSQL.toString().endsWith(","))
						{
							delegateSQL.setLength(delegateSQL.length() - 1);
						}
						delegateSQL.append(")");
						if (!UtilString.isEmpty(delegationModel.getApplicantRoleId()) && !UtilString.isEmpty(delegationModel.getApplicantCompanyId()) && !UtilString.isEmpty(delegationModel.getApplicantDeptId()))
						{
							String applicationComapnyIdKey = "__TARGETCOMPANYID" + delegationModel.getApplicantCompanyId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETCOMPANYID=:").append(applicationComapnyIdKey);
							supportDelegateVars.put(applicationComapnyIdKey, delegationModel.getApplicantCompanyId());
							String applicationDeptIdKey = "_TARGETDEPTID" + delegationModel.getApplicantDeptId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETDEPTID=:").append(applicationDeptIdKey);
							supportDelegateVars.put(applicationDeptIdKey, delegationModel.getApplicantDeptId());
							String applicationRoleIdKey = "__TARGETROLEID" + delegationModel.getApplicantRoleId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETROLEID=:").append(applicationRoleIdKey);
							supportDelegateVars.put(applicationRoleIdKey, delegationModel.getApplicantRoleId());
						}
						String delegateBeginKey = "__DELEGATEBEGIN" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME>=:").append(delegateBeginKey);
						supportDelegateVars.put(delegateBeginKey, delegationModel.getBeginTime());
						String delegateEndKey = "__DELEGATEEND" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME<=:").append(delegateEndKey);
						supportDelegateVars.put(delegateEndKey, delegationModel.getEndTime());
						delegateSQL.append(") ");
					}
					else if (delegationModel.getScopeType().equals("2"))
					{
						// Scope 2 limits the branch to owner departments. Only resource ids found
						// in DepartmentCache contribute, and each department id is added once.
						String delegateUserKey = "__DELEGATEUSER" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" OR (TARGET=:").append(delegateUserKey).append(" AND OWNERDEPTID IN(");
						supportDelegateVars.put(delegateUserKey, delegationModel.getApplicantUser());
						List<DelegationScopeModel> scopeList = delegationModel.getScope();
						List<String> deptList = new ArrayList<String>();
						for (DelegationScopeModel delegationScopeModel : scopeList)
						{
							DepartmentModel departmentModel = DepartmentCache.getModel(delegationScopeModel.getResourceId());
							if (departmentModel != null && !deptList.contains(departmentModel.getId()))
							{
								String itemKey = "__DELEGATERES" + delegationScopeModel.getResourceId().replaceAll("-", "");
								delegateSQL.append(":").append(itemKey).append(",");
								supportDelegateVars.put(itemKey, departmentModel.getId());
								deptList.add(departmentModel.getId());
							}
						}
						if (delegateSQL.toString().endsWith(","))
						{
							delegateSQL.setLength(delegateSQL.length() - 1);
						}
						delegateSQL.append(")");
						if (!UtilString.isEmpty(delegationModel.getApplicantRoleId()) && !UtilString.isEmpty(delegationModel.getApplicantCompanyId()) && !UtilString.isEmpty(delegationModel.getApplicantDeptId()))
						{
							String applicationComapnyIdKey = "__TARGETCOMPANYID" + delegationModel.getApplicantCompanyId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETCOMPANYID=:").append(applicationComapnyIdKey);
							supportDelegateVars.put(applicationComapnyIdKey, delegationModel.getApplicantCompanyId());
							String applicationDeptIdKey = "_TARGETDEPTID" + delegationModel.getApplicantDeptId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETDEPTID=:").append(applicationDeptIdKey);
							supportDelegateVars.put(applicationDeptIdKey, delegationModel.getApplicantDeptId());
							String applicationRoleIdKey = "__TARGETROLEID" + delegationModel.getApplicantRoleId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETROLEID=:").append(applicationRoleIdKey);
							supportDelegateVars.put(applicationRoleIdKey, delegationModel.getApplicantRoleId());
						}
						String delegateBeginKey = "__DELEGATEBEGIN" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME>=:").append(delegateBeginKey);
						supportDelegateVars.put(delegateBeginKey, delegationModel.getBeginTime());
						String delegateEndKey = "__DELEGATEEND" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME<=:").append(delegateEndKey);
						supportDelegateVars.put(delegateEndKey, delegationModel.getEndTime());
						delegateSQL.append(") ");
					}
					else if (delegationModel.getScopeType().equals("3"))
					{
						// Scope 3 limits the branch to activities. Resource ids take the form
						// processPart|activityPart, and ids without a | are ignored.
						// UserTaskDefUtil resolves the pair, and the model's id is bound when it
						// is found, otherwise the part after |; for example X|act1 with no model
						// binds act1.
						String delegateUserKey = "__DELEGATEUSER" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" OR (TARGET=:").append(delegateUserKey).append(" AND ACTIVITYDEFID IN(");
						supportDelegateVars.put(delegateUserKey, delegationModel.getApplicantUser());
						List<DelegationScopeModel> scopeList = delegationModel.getScope();
						List<String> activityDefIdList = new ArrayList<String>();
						for (DelegationScopeModel delegationScopeModel : scopeList)
						{
							if (delegationScopeModel.getResourceId().contains("|"))
							{
								UserTaskModel userTaskModel = UserTaskDefUtil.getModel(delegationScopeModel.getResourceId().split("\\|")[0], delegationScopeModel.getResourceId().split("\\|")[1]);
								String activityDefId = delegationScopeModel.getResourceId().split("\\|")[1];
								if(userTaskModel!=null){
									activityDefId = userTaskModel.getId();
								}
								if (!activityDefIdList.contains(activityDefId))
								{
									String itemKey = "__DELEGATERES" + delegationScopeModel.getResourceId().split("\\|")[1].replaceAll("-", "");
									delegateSQL.append(":").append(itemKey).append(",");
									supportDelegateVars.put(itemKey, activityDefId);
									activityDefIdList.add(activityDefId);
								}
							}
						}
						if (delegateSQL.toString().endsWith(","))
						{
							delegateSQL.setLength(delegateSQL.length() - 1);
						}
						delegateSQL.append(")");
						if (!UtilString.isEmpty(delegationModel.getApplicantRoleId()) && !UtilString.isEmpty(delegationModel.getApplicantCompanyId()) && !UtilString.isEmpty(delegationModel.getApplicantDeptId()))
						{
							String applicationComapnyIdKey = "__TARGETCOMPANYID" + delegationModel.getApplicantCompanyId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETCOMPANYID=:").append(applicationComapnyIdKey);
							supportDelegateVars.put(applicationComapnyIdKey, delegationModel.getApplicantCompanyId());
							String applicationDeptIdKey = "_TARGETDEPTID" + delegationModel.getApplicantDeptId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETDEPTID=:").append(applicationDeptIdKey);
							supportDelegateVars.put(applicationDeptIdKey, delegationModel.getApplicantDeptId());
							String applicationRoleIdKey = "__TARGETROLEID" + delegationModel.getApplicantRoleId().replaceAll("-", "");
							delegateSQL.append(" AND TARGETROLEID=:").append(applicationRoleIdKey);
							supportDelegateVars.put(applicationRoleIdKey, delegationModel.getApplicantRoleId());
						}
						String delegateBeginKey = "__DELEGATEBEGIN" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME>=:").append(delegateBeginKey);
						supportDelegateVars.put(delegateBeginKey, delegationModel.getBeginTime());
						String delegateEndKey = "__DELEGATEEND" + delegationModel.getId().replaceAll("-", "");
						delegateSQL.append(" AND BEGINTIME<=:").append(delegateEndKey);
						supportDelegateVars.put(delegateEndKey, delegationModel.getEndTime());
						delegateSQL.append(") ");
					}
				}
			}
		}
		// From here the base SQL is merged with the claim and target conditions; delegateSQL stays
		// empty unless at least one delegation branch was started.
		StringBuilder newSql = new StringBuilder();
		if (!UtilString.isEmpty(supportClaimSQL))
		{
			// Positions come from an upper-cased copy, so keyword case in the base SQL does not
			// matter.
			int wherePoint = sql.toUpperCase().indexOf("WHERE ");
			int orderPoint = sql.toUpperCase().indexOf("ORDER BY");
			if (wherePoint == -1)
			{
				// fromPoint + 9 keeps everything up to and including the 9-character text
				// "WFC_TASK ". Any ORDER BY is cut off here and appended again after the new WHERE
				// clause.
				int fromPoint = sql.toUpperCase().indexOf("WFC_TASK ");
				String selectSQL = sql.substring(0, fromPoint + 9);
				String orderBySQL = orderPoint > 0 ? sql.substring(orderPoint) : "";
				String claimSQL = "(" + supportClaimSQL + ") ";
				String conditionSQL = "";
				// Without a target the claim condition alone becomes the WHERE clause. With a
				// target the result is WHERE (target or delegation) OR (claim).
				if (UtilString.isEmpty(target))
				{
					newSql.append(selectSQL).append(" WHERE ").append(claimSQL).append(orderBySQL);
				}
				else
				{
					if (delegateSQL.length() == 0)
					{
						conditionSQL = "TARGET=:TARGET ";
					}
					else
					{
						conditionSQL = delegateSQL.toString();
					}
					newSql.append(selectSQL).append(" WHERE ").append("(").append(conditionSQL).append(") OR (").append(claimSQL).append(") ").append(orderBySQL);
				}
			}
			else
			{
				// wherePoint + 6 keeps the text "WHERE " itself. The existing conditions are taken
				// from between WHERE and ORDER BY, or up to the end when there is no ORDER BY.
				String selectSQL = sql.substring(0, wherePoint + 6);
				String conditionSQL = new UtilString(sql).matchValue("WHERE", "ORDER BY");
				if (orderPoint == -1 && wherePoint > 0)
				{
					conditionSQL = sql.substring(sql.indexOf("WHERE") + 5);
				}
				String orderBySQL = orderPoint > 0 ? sql.substring(orderPoint) : "";
				String claimSQL = "(" + supportClaimSQL + ") ";
				// The existing filters are ANDed onto the claim branch, so claimable tasks still
				// have to satisfy them.
				if (conditionSQL.length() > 0)
				{
					claimSQL += "AND (" + conditionSQL + ") ";
				}
				if (UtilString.isEmpty(target))
				{
					newSql.append(selectSQL).append(claimSQL).append(orderBySQL);
				}
				else
				{
					// With a target the WHERE clause becomes (conditions AND target-or-delegation)
					// OR (claim AND conditions), so the builder's filters apply on both sides of
					// the OR.
					if (delegateSQL.length() == 0)
					{
						conditionSQL += " AND TARGET=:TARGET ";
					}
					else
					{
						conditionSQL += " AND (" + delegateSQL.toString() + ") ";
					}
					newSql.append(selectSQL).append("(").append(conditionSQL).append(") OR (").append(claimSQL).append(") ").append(orderBySQL);
				}
			}
		}
		else if (!UtilString.isEmpty(target))
		{
			// Without claim SQL but with a target, the target condition, or the delegation clause
			// when one was built, is ANDed to the existing conditions, or becomes the only WHERE
			// clause when there were none.
			int wherePoint = sql.toUpperCase().indexOf("WHERE ");
			int orderPoint = sql.toUpperCase().indexOf("ORDER BY");
			if (wherePoint == -1)
			{
				int fromPoint = sql.toUpperCase().indexOf("WFC_TASK ");
				String selectSQL = sql.substring(0, fromPoint + 9);
				String orderBySQL = "";
				if (orderPoint > -1)
				{
					orderBySQL = sql.substring(orderPoint);
				}
				if (delegateSQL.length() == 0)
				{
					newSql.append(selectSQL).append(" WHERE TARGET=:TARGET ").append(orderBySQL);
				}
				else
				{
					newSql.append(selectSQL).append(" WHERE ").append(delegateSQL).append(orderBySQL);
				}
			}
			else
			{
				String selectSQL = sql.substring(0, wherePoint + 6);
				String conditionSQL = "";
				String orderBySQL = "";
				if (orderPoint > -1)
				{
					conditionSQL = new UtilString(sql).matchValue("WHERE", "ORDER BY");
					orderBySQL = sql.substring(orderPoint);
				}
				else
				{
					conditionSQL = sql.substring(sql.toUpperCase().indexOf("WHERE") + 5);
				}
				// For example, the base text WHERE <conditions> ORDER BY BEGINTIME DESC becomes
				// WHERE <conditions> AND TARGET=:TARGET ORDER BY BEGINTIME DESC.
				if (delegateSQL.length() == 0)
				{
					newSql.append(selectSQL).append(conditionSQL).append(" AND TARGET=:TARGET ").append(orderBySQL);
				}
				else
				{
					newSql.append(selectSQL).append(conditionSQL).append(" AND (").append(delegateSQL).append(") ").append(orderBySQL);
				}
			}
		}
		else
		{
			// With neither claim SQL nor a target, the base SQL is used unchanged.
			newSql = new StringBuilder(sql);
		}
		// Pagination wraps the fully rewritten SQL, so the row window counts rows of the merged
		// condition.
		if (this.rowCount > 0)
		{
			return SQLPagination.getPaginitionSQL(newSql.toString(), firstRow, rowCount);
		}
		return newSql.toString();
	}

	/**
	 * Merges in a fixed order: claim, delegation, task ids, group ids, owner ids, then TARGET. A
	 * key present in two maps takes the later value. The delegation part reflects the last getSql
	 * call.
	 */
	@Override
	public Map<String, Object> getSqlParameters()
	{
		Map<String, Object> vars = super.getSqlParameters();
		if (this.supportClaimVars != null)
		{
			vars.putAll(this.supportClaimVars);
		}
		if (this.supportDelegateVars != null)
		{
			vars.putAll(this.supportDelegateVars);
		}
		if(this.taskIdsVars!=null){
			vars.putAll(this.taskIdsVars);
		}
		if(this.processGroupIdsVars!=null){
			vars.putAll(this.processGroupIdsVars);
		}
		if(this.ownerIdsVars!=null){
			vars.putAll(this.ownerIdsVars);
		}  	
		// TARGET is bound whenever a target is set. Both the plain TARGET=:TARGET condition and
		// the first delegation branch refer to it.
		if(!UtilString.isEmpty(target)){
			vars.put("TARGET", target);
		}
		return vars;
	}

	/**
	 * The base query selects every listed WFC_TASK column and adds an optimizer hint on Oracle.
	 * getSql looks for the trailing space after WFC_TASK when the SQL has no WHERE clause.
	 */
	public TaskQueryAPIImpl()
	{
		super("SELECT " + (AWSServerConf.isOracle() ? "/*+ index(t idx_t_complex)*/" : "")
				+ " ID,SCOPEID,PARENTTASKINSTID,ACTIVITYTYPE,ACTIVITYDEFID,PROCESSINSTID,PROCESSDEFID,PROCESSDEFVERID,PROCESSGROUPID,DISPATCHID,TASKTITLE,TASKSTATE,CONTROLSTATE,PRIORITY,OWNER,TARGET,CLAIMTYPE,CLAIMRESOURCEID,BEGINTIME,BEGINENGINENODE,READTIME,READSTATE,OWNERDEPTID,TARGETDEPTID,TARGETCOMPANYID,TARGETROLEID,ISMONITOR,ISASYNC,EXCEPTIONERR,IOBD,IOR,IOS,IOC,EXT1,EXT2,EXT3,EXT4,EXT5,EXT6,EXT7,EXT8,DUETIME,REMINDTIMES,DELAYTIMES,SECURITYLEVEL FROM WFC_TASK ");
	}

	/**
	 * Accepts a caller-supplied base SELECT. The claim and target rewrite in getSql locates WHERE
	 * and ORDER BY in it and, when there is no WHERE, the text "WFC_TASK ".
	 */
	public TaskQueryAPIImpl(String sql)
	{
		super(sql);
	}

}
