/*
 * Holds the criteria of a task search as JavaBean properties. Each private field is reached
 * through a getter that returns it and a setter that overwrites it, with no checks or copies.
 * Condition flags are primitive booleans and read false until set. read, taskState, priority and
 * the four ordering properties are wrappers, so each reads null until set and can be told apart
 * from false or 0. Lists, dates and the query map are held by reference and shared with whoever
 * supplied or fetched them, and only the query map has a JAXB type adapter, declared on its
 * getter.
 */
package com.evvalio.sdk.service.model;

import com.evvalio.sdk.adapter.MapAdapter;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The conditions of a task query, used for both the active and the history tasks. TaskApi turns
 * each field into the call of the TaskQueryAPI or HistoryTaskQueryAPI method of the same name, so a
 * field is a method name and its type is the type of that method's argument (taskState and
 * priority go to int arguments, owners to owner(List)): a set value (or a true boolean) applies the
 * condition, query holds extra field conditions, and an xxxASC field orders by xxx (true ascending,
 * false descending). A condition that only one of the two query APIs has fails on the other. The
 * class must have no other fields.
 */
public class TaskQueryModel {
	/**
	 * Null until set; an empty list is kept as given rather than turned into null.
	 */
	private List<String> ids;
	private String processGroupId;
	/**
	 * processGroupIds and noneProcessGroupIds are two separate lists, and nothing here stops one
	 * id appearing in both or processGroupId being set alongside them.
	 */
	private List<String> processGroupIds;
	private List<String> noneProcessGroupIds;
	private String parentTaskInstId;
	private String scopeId;
	private String activityDefId;
	private String processInstId;
	private String processBusinessKey;
	private String processDefId;
	private String processDefVerId;
	/**
	 * title and titleLike are separate fields, so both can be set at once; the same holds for each
	 * ext field and its Like partner below.
	 */
	private String title;
	private String titleLike;
	private String activityType;
	/**
	 * userTask, nonUserTask and eaiTask are independent flags, and any combination, including all
	 * three true, is stored as given.
	 */
	private boolean userTask;
	private boolean nonUserTask;
	private boolean eaiTask;
	/**
	 * The eight state flags from activeTask to terminatedTask are each a separate primitive
	 * boolean, so several can be true together and none can express an unset state apart from
	 * false.
	 */
	private boolean activeTask;
	private boolean suspendedTask;
	private boolean erroredTask;
	private boolean completedTask;
	private boolean canceledTask;
	private boolean compensatedTask;
	private boolean deletedTask;
	private boolean terminatedTask;
	/**
	 * userTaskOfWorking and userTaskOfNotification are likewise two separate flags.
	 */
	private boolean userTaskOfWorking;
	private boolean userTaskOfNotification;
	/**
	 * controlState is a String while taskState just below is an Integer; the class does not relate
	 * the two.
	 */
	private String controlState;
	/**
	 * An Integer, not the int that TaskInstance uses, so null means no state was chosen; a value
	 * such as 0 is then a real condition, not a default.
	 */
	private Integer taskState;
	private String target;
	/**
	 * The plural name holds a list of owners, stored as the caller's List with no copy.
	 */
	private List<String> owners;
	/**
	 * The three claimTo strings and claimToAdministrator are separate fields, and each can be set
	 * without the others.
	 */
	private String claimToDepartment;
	private String claimToRole;
	private String claimToTeam;
	private boolean claimToAdministrator;
	/**
	 * An Integer for the same reason as taskState: null leaves priority out, while 0 is kept as 0.
	 */
	private Integer priority;
	/**
	 * beginBefore and beginAfter are mutable Date objects kept by reference; nothing checks that
	 * one lies before the other.
	 */
	private Date beginBefore;
	private Date beginAfter;
	/**
	 * A Boolean wrapper with three states (null when never set, true, or false), so false here is
	 * an explicit choice.
	 */
	private Boolean read;
	private boolean monitorTask;
	private boolean asyncTask;
	private boolean remindTask;
	private boolean delayTask;
	/**
	 * beginEngineNodeTask and endEngineNodeTask are plain strings stored as given.
	 */
	private String beginEngineNodeTask;
	private String endEngineNodeTask;
	/**
	 * These four upper-case names stay exactly as written when their getters are read as bean
	 * properties, since JavaBeans leaves a name unchanged when its first two letters are capitals.
	 */
	private String IOBD;
	private String IOR;
	private String IOS;
	private String IOC;
	/**
	 * There are six ext slots, each with a Like partner, against the two ext fields that
	 * TaskInstance carries.
	 */
	private String ext1;
	private String ext1Like;
	private String ext2;
	private String ext2Like;
	private String ext3;
	private String ext3Like;
	private String ext4;
	private String ext4Like;
	private String ext5;
	private String ext5Like;
	private String ext6;
	private String ext6Like;
	/**
	 * supportClaimTask is a String while supportDelegateTask below is a boolean; each keeps its
	 * own type.
	 */
	private String supportClaimTask;
	private boolean supportDelegateTask;
	/**
	 * String keys with values of any type, held by reference; null is accepted.
	 */
	private Map<String, Object> query;
	/**
	 * Ordering properties are Boolean wrappers, so null leaves an order unchosen and false remains
	 * a distinct value.
	 */
	private Boolean orderByBeginTimeASC;
	private Boolean orderByEndTimeASC;
	private Boolean orderByPriorityASC;
	private Boolean orderByTitleASC;

	/**
	 * Returns the stored list itself, so edits through the result change this model.
	 */
	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public String getProcessGroupId() {
		return processGroupId;
	}

	public void setProcessGroupId(String processGroupId) {
		this.processGroupId = processGroupId;
	}

	public List<String> getProcessGroupIds() {
		return processGroupIds;
	}

	public void setProcessGroupIds(List<String> processGroupIds) {
		this.processGroupIds = processGroupIds;
	}

	public List<String> getNoneProcessGroupIds() {
		return noneProcessGroupIds;
	}

	public void setNoneProcessGroupIds(List<String> noneProcessGroupIds) {
		this.noneProcessGroupIds = noneProcessGroupIds;
	}

	public String getParentTaskInstId() {
		return parentTaskInstId;
	}

	public void setParentTaskInstId(String parentTaskInstId) {
		this.parentTaskInstId = parentTaskInstId;
	}

	public String getScopeId() {
		return scopeId;
	}

	public void setScopeId(String scopeId) {
		this.scopeId = scopeId;
	}

	public String getActivityDefId() {
		return activityDefId;
	}

	public void setActivityDefId(String activityDefId) {
		this.activityDefId = activityDefId;
	}

	public String getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public String getProcessBusinessKey() {
		return processBusinessKey;
	}

	public void setProcessBusinessKey(String processBusinessKey) {
		this.processBusinessKey = processBusinessKey;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleLike() {
		return titleLike;
	}

	public void setTitleLike(String titleLike) {
		this.titleLike = titleLike;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public boolean isUserTask() {
		return userTask;
	}

	public void setUserTask(boolean userTask) {
		this.userTask = userTask;
	}

	public boolean isNonUserTask() {
		return nonUserTask;
	}

	public void setNonUserTask(boolean nonUserTask) {
		this.nonUserTask = nonUserTask;
	}

	public boolean isEaiTask() {
		return eaiTask;
	}

	public void setEaiTask(boolean eaiTask) {
		this.eaiTask = eaiTask;
	}

	public boolean isActiveTask() {
		return activeTask;
	}

	public void setActiveTask(boolean activeTask) {
		this.activeTask = activeTask;
	}

	public boolean isSuspendedTask() {
		return suspendedTask;
	}

	public void setSuspendedTask(boolean suspendedTask) {
		this.suspendedTask = suspendedTask;
	}

	public boolean isErroredTask() {
		return erroredTask;
	}

	public void setErroredTask(boolean erroredTask) {
		this.erroredTask = erroredTask;
	}

	public boolean isCompletedTask() {
		return completedTask;
	}

	public void setCompletedTask(boolean completedTask) {
		this.completedTask = completedTask;
	}

	public boolean isCanceledTask() {
		return canceledTask;
	}

	public void setCanceledTask(boolean canceledTask) {
		this.canceledTask = canceledTask;
	}

	public boolean isCompensatedTask() {
		return compensatedTask;
	}

	public void setCompensatedTask(boolean compensatedTask) {
		this.compensatedTask = compensatedTask;
	}

	public boolean isDeletedTask() {
		return deletedTask;
	}

	public void setDeletedTask(boolean deletedTask) {
		this.deletedTask = deletedTask;
	}

	public boolean isTerminatedTask() {
		return terminatedTask;
	}

	public void setTerminatedTask(boolean terminatedTask) {
		this.terminatedTask = terminatedTask;
	}

	public boolean isUserTaskOfWorking() {
		return userTaskOfWorking;
	}

	public void setUserTaskOfWorking(boolean userTaskOfWorking) {
		this.userTaskOfWorking = userTaskOfWorking;
	}

	public boolean isUserTaskOfNotification() {
		return userTaskOfNotification;
	}

	public void setUserTaskOfNotification(boolean userTaskOfNotification) {
		this.userTaskOfNotification = userTaskOfNotification;
	}

	public String getControlState() {
		return controlState;
	}

	public void setControlState(String controlState) {
		this.controlState = controlState;
	}

	/**
	 * Returns null when no state was set, and assigning that to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getTaskState() {
		return taskState;
	}

	public void setTaskState(Integer taskState) {
		this.taskState = taskState;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public List<String> getOwners() {
		return owners;
	}

	public void setOwners(List<String> owners) {
		this.owners = owners;
	}

	public String getClaimToDepartment() {
		return claimToDepartment;
	}

	public void setClaimToDepartment(String claimToDepartment) {
		this.claimToDepartment = claimToDepartment;
	}

	public String getClaimToRole() {
		return claimToRole;
	}

	public void setClaimToRole(String claimToRole) {
		this.claimToRole = claimToRole;
	}

	public String getClaimToTeam() {
		return claimToTeam;
	}

	public void setClaimToTeam(String claimToTeam) {
		this.claimToTeam = claimToTeam;
	}

	public boolean isClaimToAdministrator() {
		return claimToAdministrator;
	}

	public void setClaimToAdministrator(boolean claimToAdministrator) {
		this.claimToAdministrator = claimToAdministrator;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	/**
	 * Returns the stored Date, not a copy, so calling setTime on it moves this bound.
	 */
	public Date getBeginBefore() {
		return beginBefore;
	}

	public void setBeginBefore(Date beginBefore) {
		this.beginBefore = beginBefore;
	}

	public Date getBeginAfter() {
		return beginAfter;
	}

	public void setBeginAfter(Date beginAfter) {
		this.beginAfter = beginAfter;
	}

	/**
	 * Named getRead rather than isRead because JavaBeans allows the is prefix only for primitive
	 * boolean, and read is a Boolean wrapper.
	 */
	public Boolean getRead() {
		return read;
	}

	public void setRead(Boolean read) {
		this.read = read;
	}

	public boolean isMonitorTask() {
		return monitorTask;
	}

	public void setMonitorTask(boolean monitorTask) {
		this.monitorTask = monitorTask;
	}

	public boolean isAsyncTask() {
		return asyncTask;
	}

	public void setAsyncTask(boolean asyncTask) {
		this.asyncTask = asyncTask;
	}

	public boolean isRemindTask() {
		return remindTask;
	}

	public void setRemindTask(boolean remindTask) {
		this.remindTask = remindTask;
	}

	public boolean isDelayTask() {
		return delayTask;
	}

	public void setDelayTask(boolean delayTask) {
		this.delayTask = delayTask;
	}

	public String getBeginEngineNodeTask() {
		return beginEngineNodeTask;
	}

	public void setBeginEngineNodeTask(String beginEngineNodeTask) {
		this.beginEngineNodeTask = beginEngineNodeTask;
	}

	public String getEndEngineNodeTask() {
		return endEngineNodeTask;
	}

	public void setEndEngineNodeTask(String endEngineNodeTask) {
		this.endEngineNodeTask = endEngineNodeTask;
	}

	public String getIOBD() {
		return IOBD;
	}

	public void setIOBD(String IOBD) {
		this.IOBD = IOBD;
	}

	public String getIOR() {
		return IOR;
	}

	public void setIOR(String IOR) {
		this.IOR = IOR;
	}

	public String getIOS() {
		return IOS;
	}

	public void setIOS(String IOS) {
		this.IOS = IOS;
	}

	public String getIOC() {
		return IOC;
	}

	public void setIOC(String IOC) {
		this.IOC = IOC;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt1Like() {
		return ext1Like;
	}

	public void setExt1Like(String ext1Like) {
		this.ext1Like = ext1Like;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt2Like() {
		return ext2Like;
	}

	public void setExt2Like(String ext2Like) {
		this.ext2Like = ext2Like;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt3Like() {
		return ext3Like;
	}

	public void setExt3Like(String ext3Like) {
		this.ext3Like = ext3Like;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExt4Like() {
		return ext4Like;
	}

	public void setExt4Like(String ext4Like) {
		this.ext4Like = ext4Like;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public String getExt5Like() {
		return ext5Like;
	}

	public void setExt5Like(String ext5Like) {
		this.ext5Like = ext5Like;
	}

	public String getExt6() {
		return ext6;
	}

	public void setExt6(String ext6) {
		this.ext6 = ext6;
	}

	public String getExt6Like() {
		return ext6Like;
	}

	public void setExt6Like(String ext6Like) {
		this.ext6Like = ext6Like;
	}

	public String getSupportClaimTask() {
		return supportClaimTask;
	}

	public void setSupportClaimTask(String supportClaimTask) {
		this.supportClaimTask = supportClaimTask;
	}

	public boolean isSupportDelegateTask() {
		return supportDelegateTask;
	}

	public void setSupportDelegateTask(boolean supportDelegateTask) {
		this.supportDelegateTask = supportDelegateTask;
	}

	/**
	 * The adapter is on the getter because JAXB by default binds public getter and setter pairs;
	 * MapAdapter then stands between the Map<String, Object> and its XML form.
	 */
	@XmlJavaTypeAdapter(MapAdapter.class)
	public Map<String, Object> getQuery() {
		return query;
	}

	public void setQuery(Map<String, Object> query) {
		this.query = query;
	}

	/**
	 * Returns null when no order was chosen, and unboxing that into a boolean throws
	 * NullPointerException.
	 */
	public Boolean getOrderByBeginTimeASC() {
		return orderByBeginTimeASC;
	}

	public void setOrderByBeginTimeASC(Boolean orderByBeginTimeASC) {
		this.orderByBeginTimeASC = orderByBeginTimeASC;
	}

	public Boolean getOrderByEndTimeASC() {
		return orderByEndTimeASC;
	}

	public void setOrderByEndTimeASC(Boolean orderByEndTimeASC) {
		this.orderByEndTimeASC = orderByEndTimeASC;
	}

	public Boolean getOrderByPriorityASC() {
		return orderByPriorityASC;
	}

	public void setOrderByPriorityASC(Boolean orderByPriorityASC) {
		this.orderByPriorityASC = orderByPriorityASC;
	}

	public Boolean getOrderByTitleASC() {
		return orderByTitleASC;
	}

	/**
	 * Passing null returns this order to its unset state, which the primitive flags of this class
	 * cannot reach.
	 */
	public void setOrderByTitleASC(Boolean orderByTitleASC) {
		this.orderByTitleASC = orderByTitleASC;
	}
}
