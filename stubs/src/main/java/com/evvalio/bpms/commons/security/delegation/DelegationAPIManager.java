/*
 * Stand-in for the platform's delegation manager, which is not in this repository: the one store
 * of the delegations, in memory.
 */
package com.evvalio.bpms.commons.security.delegation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.evvalio.bpms.commons.security.delegation.model.DelegationModel;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.cache.UserMapCache;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.exception.AWSObjectNotFindException;

public class DelegationAPIManager {

	private static final DelegationAPIManager INSTANCE = new DelegationAPIManager();

	private final Map<String, DelegationModel> store = new LinkedHashMap<String, DelegationModel>();

	public static DelegationAPIManager getInstance() {
		return INSTANCE;
	}

	/** Stores the delegation under a new id (set on the model); both users must exist. */
	public synchronized void create(DelegationModel model) {
		checkUser(model.getApplicantUser());
		checkUser(model.getDelegateUser());
		model.setId(UUID.randomUUID().toString());
		store.put(model.getId(), model);
	}

	public synchronized void remove(String id) {
		if (store.remove(id) == null) {
			throw new AWSObjectNotFindException("委托[" + id + "]不存在");
		}
	}

	public synchronized void changeDelegateUser(String id, String delegateUser) {
		checkUser(delegateUser);
		find(id).setDelegateUser(delegateUser);
	}

	public synchronized void changeDelegateUser(String id, String delegateUser, String applicantCompanyId, String applicantDeptId, String applicantRoleId,
			String delegateCompanyId, String delegateDeptId, String delegateRoleId) {
		changeDelegateUser(id, delegateUser);
		DelegationModel model = find(id);
		model.setApplicantCompanyId(applicantCompanyId);
		model.setApplicantDeptId(applicantDeptId);
		model.setApplicantRoleId(applicantRoleId);
		model.setDelegateCompanyId(delegateCompanyId);
		model.setDelegateDeptId(delegateDeptId);
		model.setDelegateRoleId(delegateRoleId);
	}

	public synchronized void changeEndtime(String id, Date endTime) {
		find(id).setEndTime(new Timestamp(endTime.getTime()));
	}

	public synchronized DelegationModel getModel(String id) {
		return store.get(id);
	}

	public synchronized List<DelegationModel> getListByApplicantUser(String applicantUser) {
		List<DelegationModel> list = new ArrayList<DelegationModel>();
		for (DelegationModel m : store.values()) {
			if (m.getApplicantUser().equals(applicantUser)) {
				list.add(m);
			}
		}
		return list;
	}

	/** The delegations to the user whose time span holds the present. */
	public synchronized List<DelegationModel> getListOfValidByDelegateUser(String delegateUser) {
		long now = System.currentTimeMillis();
		List<DelegationModel> list = new ArrayList<DelegationModel>();
		for (DelegationModel m : store.values()) {
			if (m.getDelegateUser().equals(delegateUser) && m.getBeginTime().getTime() <= now && now <= m.getEndTime().getTime()) {
				list.add(m);
			}
		}
		return list;
	}

	/** Whether the user holds the post (company, department, role) as main or concurrent post. */
	public static boolean checkDelegateUserIdentity(String uid, String companyId, String deptId, String roleId) {
		UserModel user = UserCache.getModel(uid);
		DepartmentModel dept = DepartmentCache.getModel(deptId);
		if (user == null || dept == null || !dept.getCompanyId().equals(companyId)) {
			return false;
		}
		if (deptId.equals(user.getDepartmentId()) && roleId.equals(user.getRoleId())) {
			return true;
		}
		for (UserMapModel map : UserMapCache.getMapListOfUser(uid)) {
			if (deptId.equals(map.getDepartmentId()) && roleId.equals(map.getRoleId())) {
				return true;
			}
		}
		return false;
	}

	private DelegationModel find(String id) {
		DelegationModel model = store.get(id);
		if (model == null) {
			throw new AWSObjectNotFindException("委托[" + id + "]不存在");
		}
		return model;
	}

	private static void checkUser(String uid) {
		if (uid == null || UserCache.getModel(uid) == null) {
			throw new AWSObjectNotFindException("账户[" + uid + "]不存在");
		}
	}
}
