/*
 * Holds the criteria of a process instance search as JavaBean properties. Each private field has a
 * public getter and setter that read and write it directly, with no checks, defaults or copies.
 * Flags are primitive booleans, so a flag never touched reads false. The four ordering properties
 * are Boolean wrappers, so one never touched reads null, which stays distinct from an explicit
 * false. Lists, dates and the query map are held by reference and shared with whoever set or read
 * them, and only the query map has a JAXB type adapter, declared on its getter.
 */
package com.evvalio.sdk.service.model;

import com.evvalio.sdk.adapter.MapAdapter;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The conditions of a process instance query. ProcessApi turns each field into the call of the
 * ProcessQueryAPI method of the same name, so a field is a method name and its type is the type
 * of that method's argument: a set value (or a true boolean) applies the condition, query holds
 * extra field conditions, and an xxxASC field orders by xxx (true ascending, false descending).
 * The class must have no other fields.
 */
public class ProcessQueryModel {
	/**
	 * Null until set; an empty list is kept as an empty list, not turned into null, so a reader of
	 * the model sees the two as different values.
	 */
	private List<String> ids;
	private List<String> keys;
	private String processDefId;
	private String processDefVerId;
	private String parentProcessInstId;
	/**
	 * A primitive flag cannot hold an unset state: false is both its default and its cleared
	 * value.
	 */
	private boolean subProcess;
	private String processProfileId;
	private String parentTaskInstId;
	private String processGroupId;
	private List<String> processGroupIds;
	private List<String> noneProcessGroupIds;
	/**
	 * This flag and the next three state flags are independent fields, and nothing in this class
	 * stops several of them being true at once.
	 */
	private boolean activeProcess;
	private boolean suspendedProcess;
	private boolean terminatedProcess;
	private boolean canceledProcess;
	/**
	 * finished and unfinished can both be set true, as can started and unStarted below; the model
	 * keeps whatever pair of values it is given.
	 */
	private boolean finished;
	private boolean unfinished;
	private boolean started;
	private boolean unStarted;
	private String createBy;
	/**
	 * process and nonProcess are likewise two separate flags, not one value with two states.
	 */
	private boolean process;
	private boolean nonProcess;
	private boolean existSubProcess;
	/**
	 * The four Date bounds are the caller's mutable Date objects, so changing such an object after
	 * its setter runs changes this query as well.
	 */
	private Date createdBefore;
	private Date createdAfter;
	private Date finishedBefore;
	private Date finishedAfter;
	/**
	 * remark and remarkLike are separate fields, as are title and titleLike, so both members of a
	 * pair can be set at once.
	 */
	private String remark;
	private String remarkLike;
	private String title;
	private String titleLike;
	/**
	 * These four upper-case names stay exactly as written when getters such as getIOBD are read as
	 * bean properties, because JavaBeans leaves a name unchanged when its first two letters are
	 * both capitals.
	 */
	private String IOBD;
	private String IOR;
	private String IOS;
	private String IOC;
	private boolean remindProcess;
	/**
	 * String keys with values of any type; the map is held as given, null included, without a
	 * copy.
	 */
	private Map<String, Object> query;
	/**
	 * This is a Boolean wrapper, unlike the flags above, so null marks an order that was never
	 * chosen and false stays a distinct, explicit choice.
	 */
	private Boolean orderByCreateTimeASC;
	private Boolean orderByStartTimeASC;
	private Boolean orderByProcessDefIdASC;
	private Boolean orderByProcessDefVerIdASC;

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this model.
	 */
	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public List<String> getKeys() {
		return keys;
	}

	public void setKeys(List<String> keys) {
		this.keys = keys;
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

	public String getParentProcessInstId() {
		return parentProcessInstId;
	}

	public void setParentProcessInstId(String parentProcessInstId) {
		this.parentProcessInstId = parentProcessInstId;
	}

	public boolean isSubProcess() {
		return subProcess;
	}

	public void setSubProcess(boolean subProcess) {
		this.subProcess = subProcess;
	}

	public String getProcessProfileId() {
		return processProfileId;
	}

	public void setProcessProfileId(String processProfileId) {
		this.processProfileId = processProfileId;
	}

	public String getParentTaskInstId() {
		return parentTaskInstId;
	}

	public void setParentTaskInstId(String parentTaskInstId) {
		this.parentTaskInstId = parentTaskInstId;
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

	public boolean isActiveProcess() {
		return activeProcess;
	}

	public void setActiveProcess(boolean activeProcess) {
		this.activeProcess = activeProcess;
	}

	public boolean isSuspendedProcess() {
		return suspendedProcess;
	}

	public void setSuspendedProcess(boolean suspendedProcess) {
		this.suspendedProcess = suspendedProcess;
	}

	public boolean isTerminatedProcess() {
		return terminatedProcess;
	}

	public void setTerminatedProcess(boolean terminatedProcess) {
		this.terminatedProcess = terminatedProcess;
	}

	public boolean isCanceledProcess() {
		return canceledProcess;
	}

	public void setCanceledProcess(boolean canceledProcess) {
		this.canceledProcess = canceledProcess;
	}

	/**
	 * Primitive flags use the is prefix, which JavaBeans accepts only for primitive boolean; the
	 * wrapper-typed order properties below therefore use get.
	 */
	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean isUnfinished() {
		return unfinished;
	}

	public void setUnfinished(boolean unfinished) {
		this.unfinished = unfinished;
	}

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	public boolean isUnStarted() {
		return unStarted;
	}

	public void setUnStarted(boolean unStarted) {
		this.unStarted = unStarted;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public boolean isProcess() {
		return process;
	}

	public void setProcess(boolean process) {
		this.process = process;
	}

	public boolean isNonProcess() {
		return nonProcess;
	}

	public void setNonProcess(boolean nonProcess) {
		this.nonProcess = nonProcess;
	}

	public boolean isExistSubProcess() {
		return existSubProcess;
	}

	public void setExistSubProcess(boolean existSubProcess) {
		this.existSubProcess = existSubProcess;
	}

	/**
	 * Returns the stored Date, not a copy, so calling setTime on it moves this bound.
	 */
	public Date getCreatedBefore() {
		return createdBefore;
	}

	public void setCreatedBefore(Date createdBefore) {
		this.createdBefore = createdBefore;
	}

	public Date getCreatedAfter() {
		return createdAfter;
	}

	public void setCreatedAfter(Date createdAfter) {
		this.createdAfter = createdAfter;
	}

	public Date getFinishedBefore() {
		return finishedBefore;
	}

	public void setFinishedBefore(Date finishedBefore) {
		this.finishedBefore = finishedBefore;
	}

	public Date getFinishedAfter() {
		return finishedAfter;
	}

	public void setFinishedAfter(Date finishedAfter) {
		this.finishedAfter = finishedAfter;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemarkLike() {
		return remarkLike;
	}

	public void setRemarkLike(String remarkLike) {
		this.remarkLike = remarkLike;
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

	public boolean isRemindProcess() {
		return remindProcess;
	}

	public void setRemindProcess(boolean remindProcess) {
		this.remindProcess = remindProcess;
	}

	/**
	 * The adapter goes on the getter because JAXB by default binds public getter and setter pairs,
	 * not private fields; MapAdapter then stands between the Map<String, Object> and its XML form.
	 */
	@XmlJavaTypeAdapter(MapAdapter.class)
	public Map<String, Object> getQuery() {
		return query;
	}

	public void setQuery(Map<String, Object> query) {
		this.query = query;
	}

	/**
	 * Returns null when no order was set, and assigning that straight to a primitive boolean
	 * unboxes it and throws NullPointerException.
	 */
	public Boolean getOrderByCreateTimeASC() {
		return orderByCreateTimeASC;
	}

	public void setOrderByCreateTimeASC(Boolean orderByCreateTimeASC) {
		this.orderByCreateTimeASC = orderByCreateTimeASC;
	}

	public Boolean getOrderByStartTimeASC() {
		return orderByStartTimeASC;
	}

	public void setOrderByStartTimeASC(Boolean orderByStartTimeASC) {
		this.orderByStartTimeASC = orderByStartTimeASC;
	}

	public Boolean getOrderByProcessDefIdASC() {
		return orderByProcessDefIdASC;
	}

	public void setOrderByProcessDefIdASC(Boolean orderByProcessDefIdASC) {
		this.orderByProcessDefIdASC = orderByProcessDefIdASC;
	}

	public Boolean getOrderByProcessDefVerIdASC() {
		return orderByProcessDefVerIdASC;
	}

	public void setOrderByProcessDefVerIdASC(Boolean orderByProcessDefVerIdASC) {
		// Passing null returns this property to its unset state, a state the primitive flags above
		// do not have.
		this.orderByProcessDefVerIdASC = orderByProcessDefVerIdASC;
	}
}
