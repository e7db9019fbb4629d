/*
 * Mutable record of one delegation: the applicant user with company, department and role ids, the
 * delegate with the same four, the period it runs for, a reason and a process instance, and a
 * scope type with its list of scope entries. Each field is set on its own, and none is checked
 * against another.
 */
package com.evvalio.sdk.service.model;

import java.util.Date;
import java.util.List;

/**
 * Service-side delegation. ModelUtil copies it to and from the platform delegation model, so the
 * property names are the same on both sides.
 */
public class DelegationModel {
	private String id;
	private String applicantUser;
	private String applicantCompanyId;
	private String applicantDeptId;
	private String applicantRoleId;
	/**
	 * Mirrors the four applicant fields one for one; nothing ties a delegate id to the applicant
	 * ids.
	 */
	private String delegateUser;
	private String delegateCompanyId;
	private String delegateDeptId;
	private String delegateRoleId;
	/**
	 * Both ends are Date objects kept by reference, and nothing here checks that beginTime comes
	 * before endTime.
	 */
	private Date beginTime;
	private Date endTime;
	private String delegateReason;
	private String processInstId;
	/**
	 * A string, not an enum, so any value is accepted; it sits beside the scope list, but the
	 * class never compares the two.
	 */
	private String scopeType;
	private List<DelegationScopeModel> scope;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApplicantUser() {
		return applicantUser;
	}

	public void setApplicantUser(String applicantUser) {
		this.applicantUser = applicantUser;
	}

	public String getApplicantCompanyId() {
		return applicantCompanyId;
	}

	public void setApplicantCompanyId(String applicantCompanyId) {
		this.applicantCompanyId = applicantCompanyId;
	}

	public String getApplicantDeptId() {
		return applicantDeptId;
	}

	public void setApplicantDeptId(String applicantDeptId) {
		this.applicantDeptId = applicantDeptId;
	}

	public String getApplicantRoleId() {
		return applicantRoleId;
	}

	public void setApplicantRoleId(String applicantRoleId) {
		this.applicantRoleId = applicantRoleId;
	}

	public String getDelegateUser() {
		return delegateUser;
	}

	public void setDelegateUser(String delegateUser) {
		this.delegateUser = delegateUser;
	}

	public String getDelegateCompanyId() {
		return delegateCompanyId;
	}

	public void setDelegateCompanyId(String delegateCompanyId) {
		this.delegateCompanyId = delegateCompanyId;
	}

	public String getDelegateDeptId() {
		return delegateDeptId;
	}

	public void setDelegateDeptId(String delegateDeptId) {
		this.delegateDeptId = delegateDeptId;
	}

	public String getDelegateRoleId() {
		return delegateRoleId;
	}

	public void setDelegateRoleId(String delegateRoleId) {
		this.delegateRoleId = delegateRoleId;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getDelegateReason() {
		return delegateReason;
	}

	public void setDelegateReason(String delegateReason) {
		this.delegateReason = delegateReason;
	}

	public String getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public String getScopeType() {
		return scopeType;
	}

	public void setScopeType(String scopeType) {
		this.scopeType = scopeType;
	}

	/**
	 * Returns null until setScope is called, not an empty list.
	 */
	public List<DelegationScopeModel> getScope() {
		return scope;
	}

	/**
	 * Stores the caller's list itself; adding to it afterwards changes this delegation's scope.
	 */
	public void setScope(List<DelegationScopeModel> scope) {
		this.scope = scope;
	}
}
