/*
 * Stand-in for the platform's delegation, which is not in this repository: a plain bean. The
 * applicant hands tasks to the delegate from beginTime to endTime; scopeType "0" covers all
 * tasks, "1" processes, "2" departments and "3" activities, named by the scope.
 */
package com.evvalio.bpms.commons.security.delegation.model;

import java.sql.Timestamp;
import java.util.List;

public class DelegationModel {

	private String id;
	private String applicantUser;
	private String applicantCompanyId;
	private String applicantDeptId;
	private String applicantRoleId;
	private String delegateUser;
	private String delegateCompanyId;
	private String delegateDeptId;
	private String delegateRoleId;
	private Timestamp beginTime;
	private Timestamp endTime;
	private String delegateReason;
	private String processInstId;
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

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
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

	public List<DelegationScopeModel> getScope() {
		return scope;
	}

	public void setScope(List<DelegationScopeModel> scope) {
		this.scope = scope;
	}
}
