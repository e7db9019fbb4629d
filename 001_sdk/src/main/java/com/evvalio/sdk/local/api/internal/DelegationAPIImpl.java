/*
 * Manages work delegations by forwarding each call to the DelegationAPIManager singleton. Calls
 * that change data (create, remove, changing the delegate user and changing the end time) wrap
 * every exception in AWSAPIException. The lookups pass results and exceptions through unchanged.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.security.delegation.DelegationAPIManager;
import com.evvalio.bpms.commons.security.delegation.model.DelegationModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.api.DelegationAPI;

import java.util.Date;
import java.util.List;

public class DelegationAPIImpl implements DelegationAPI {

	@Override
	public void create(DelegationModel dmodel) throws AWSAPIException {
		try {
			// Any exception from the manager, including runtime exceptions, becomes an
			// AWSAPIException with the original as its cause.
			DelegationAPIManager.getInstance().create(dmodel);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void remove(String delegationId) throws AWSAPIException {
		try {
			DelegationAPIManager.getInstance().remove(delegationId);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void changeDelegateUser(String delegationId, String newDelegateUserId) throws AWSAPIException {
		try {
			// Changes only the delegate user id; the overload below also passes company,
			// department and role ids for both the applicant and the delegate.
			DelegationAPIManager.getInstance().changeDelegateUser(delegationId, newDelegateUserId);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void changeDelegateUser(String delegationId, String newDelegateUserId, 
			String applicantCompanyId, String applicantDeptId,String applicantRoleId, 
			String delegateCompanyId,String delegateDeptId,String delegateRoleId) throws AWSAPIException {
		try {
			DelegationAPIManager.getInstance().changeDelegateUser(delegationId, newDelegateUserId,
					applicantCompanyId, applicantDeptId,applicantRoleId, 
					delegateCompanyId,delegateDeptId,delegateRoleId);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void changeEndtime(String delegationId, Date value) throws AWSAPIException {
		try {
			// The new end time is passed to the manager unchanged, including null.
			DelegationAPIManager.getInstance().changeEndtime(delegationId, value);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}

	}

	@Override
	public DelegationModel getModel(String delegationId) {
		// Unlike the changing methods, the lookups do not wrap exceptions, so runtime errors from
		// the manager reach the caller directly.
		return DelegationAPIManager.getInstance().getModel(delegationId);
	}

	@Override
	public List<DelegationModel> getListByApplicantUser(String applicantUserId) {
		return DelegationAPIManager.getInstance().getListByApplicantUser(applicantUserId);
	}

	@Override
	public List<DelegationModel> getListOfValidByDelegateUser(String delegateUserId) {
		// Restricted by its name to valid delegations; which ones count as valid is decided by the
		// manager.
		return DelegationAPIManager.getInstance().getListOfValidByDelegateUser(delegateUserId);
	}
}
