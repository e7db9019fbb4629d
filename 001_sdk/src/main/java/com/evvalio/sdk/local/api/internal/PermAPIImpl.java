/*
 * Exposes access-control and permission operations by forwarding each call to the AccessControlAPI
 * or PermAPIManager singletons. Only a few methods add logic of their own. isAc tests a
 * mode-filtered list for entries. removeAC deletes a resource's entries one at a time through a
 * DAO. The BO permission overloads without a bufferData map pass null to the manager. Several
 * differently named checks share one manager method: navigation menu, mobile app and mobile policy
 * all call havingModelPermission.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.resource.plugin.profile.ACPluginProfile;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.commons.security.ac.AccessControlAPI;
import com.evvalio.bpms.commons.security.ac.dao.AccessControlDaoFactory;
import com.evvalio.bpms.commons.security.ac.model.AccessControlModel;
import com.evvalio.bpms.commons.security.basic.PermAPIManager;
import com.evvalio.bpms.commons.security.basic.model.PermissionListModel;
import com.evvalio.bpms.commons.security.mgtgrade.util.GradeSecurityUtil;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.sdk.local.api.PermAPI;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 权限模块
 */
public class PermAPIImpl implements PermAPI {


	@Override
	public int appendACResource(String resourceId, String appId, int acAccessMode, String assnId, String category) {
		// Returns the int result of AccessControlAPI.appendACResource unchanged.
		return AccessControlAPI.getInstance().appendACResource(resourceId, appId,acAccessMode,assnId,category);
	}
	
	@Override
	public String createPermission(String name, String desc, String permCategoryId) {
		// The create methods return the String that PermAPIManager produces, and the remove
		// methods return nothing.
		return PermAPIManager.getInstance().createPermission(name, desc, permCategoryId);
	}

	@Override
	public String createPermissionList(String permId, String type, String targetId) {
		return PermAPIManager.getInstance().createPermissionList(permId, type, targetId);
	}

	@Override
	public String createPermissionAssn(String assnType, String assnId, String permId) {
		return PermAPIManager.getInstance().createPermissionAssn(assnType, assnId, permId);
	}

	@Override
	public void removePermission(String permId) {
		PermAPIManager.getInstance().removePermission(permId);
	}

	@Override
	public void removePermissionList(String permListId) {
		PermAPIManager.getInstance().removePermissionList(permListId);
	}

	@Override
	public void removePermissionListByPerm(String permId) {
		PermAPIManager.getInstance().removePermissionListByPerm(permId);
	}

	@Override
	public void removePermissionAssnByPerm(String permId) {
		PermAPIManager.getInstance().removePermissionAssnByPerm(permId);
	}

	@Override
	public void removePermissionAssnByRole(String roleId) {
		PermAPIManager.getInstance().removePermissionAssnByRole(roleId);
	}

	@Override
	public void removePermissionAssnByUser(String userId) {
		PermAPIManager.getInstance().removePermissionAssnByUser(userId);
	}

	@Override
	public boolean isSystemAdministrator(String userId) {
		// The system-administrator check goes to GradeSecurityUtil.isSuperMaster rather than to
		// either of the manager singletons.
		return GradeSecurityUtil.isSuperMaster(userId);
	}
	
	@Override
	public ACPluginProfile getACProfile(String resourceType){
		return AccessControlAPI.getInstance().getProfile(resourceType);
	}
	
	@Override
	public List<AccessControlModel> getACListByResource(String resourceType, String resourceId) {
		// AccessControlAPI returns an iterator here, which Cache.iteratorToList turns into a List.
		// The three-argument overload below returns the manager's list directly.
		return Cache.iteratorToList(AccessControlAPI.getInstance().getListByResource(resourceType, resourceId));
	}
	
	@Override
	public boolean isAc(String resourceType, String resourceId,int accessMode){
		// Uses the mode-filtered overload, so it returns true only when at least one entry matches
		// the given accessMode.
		if(getACListByResource(resourceType,resourceId,accessMode).size()>0)
			return true;
		return false;
	}
	
	@Override
	public void removeAC(String resourceType, String resourceId) {
		// Entries are read from the same iterator that getListByResource returns. Each one is then
		// deleted by its _id through the DAO, not through AccessControlAPI.
		Iterator<AccessControlModel> it=AccessControlAPI.getInstance().getListByResource(resourceType, resourceId);
		while (it.hasNext()) {
			AccessControlModel ac = it.next();
			// A new DAO is obtained from AccessControlDaoFactory for every entry deleted.
			AccessControlDaoFactory.creatAccessControl().delete(ac._id);
		}
	}
	@Override
	public List<AccessControlModel> getACListByResource(String resourceType,
			String resourceId, int acAccessMode) {
		return AccessControlAPI.getInstance().getAccessModelListByResource(resourceType, resourceId, acAccessMode);
	}

	@Override
	public List<AccessControlModel> getACResourceList(String userId, String resourceType, int acAccessMode) {
		return AccessControlAPI.getInstance().getACResourceList(userId, resourceType, acAccessMode);
	}

	@Override
	public boolean havingACPermission(String userId, String resourceType, String resourceId, int acAccessMode) {
		return AccessControlAPI.getInstance().havingPermission(userId, resourceType, resourceId, acAccessMode);
	}

	@Override
	public boolean havingACPermission(String userId, String resourceType, String resourceId, int acAccessMode,
			boolean isCheckProfileOwner) {
		// The extra isCheckProfileOwner flag is forwarded as given. The four-argument overload
		// above calls a havingPermission variant without it.
		return AccessControlAPI.getInstance().havingPermission(userId, resourceType, resourceId, acAccessMode, isCheckProfileOwner);
	}

	@Override
	public boolean havingUserInPermission(String userId, String pid) {
		return PermAPIManager.getInstance().havingUserInPermission(userId, pid);
	}

	@Override
	public boolean havingNavMenuPermission(String userId, String navId) {
		return PermAPIManager.getInstance().havingModelPermission(userId, navId);
	}

	@Override
	public boolean havingStartProcessPermission(String userId, String processId) {
		return PermAPIManager.getInstance().checkProcessStartOfUser(userId, processId);
	}

	@Override
	public boolean havingBoModelPermission(UserContext me, String boId, String permId,
     ProcessInstance pi, TaskInstance ti){		
		// Passes null as the last argument in place of a bufferData map. The overloads that take
		// bufferData forward the caller's map instead.
		return PermAPIManager.getInstance().havingBoModelPermission(me, boId, permId, pi, ti,null);
	}

	@Override
	public boolean havingBoItemModelPermission(UserContext me, String boId, String itemId, String permId,
			ProcessInstance pi, TaskInstance ti) {
		return PermAPIManager.getInstance().havingBoItemModelPermission(me, boId, itemId, permId, pi, ti,null);
	}

	@Override
	public boolean havingBoItemModelPermission(UserContext me, String boId, String permId,
    ProcessInstance pi, TaskInstance ti) {		
		// This overload has no itemId and calls the manager's matching havingBoItemModelPermission
		// signature without one.
		return PermAPIManager.getInstance().havingBoItemModelPermission(me, boId, permId, pi, ti,null);
	}
	
	@Override
	public boolean havingBoModelPermission(UserContext me, String boId, String permId, ProcessInstance pi,
			TaskInstance ti, Map<String, List<PermissionListModel>> bufferData) {
		return PermAPIManager.getInstance().havingBoModelPermission(me, boId, permId, pi, ti, bufferData);
	}

	@Override
	public boolean havingBoItemModelPermission(UserContext me, String boId, String itemId, String permId,
			ProcessInstance pi, TaskInstance ti, Map<String, List<PermissionListModel>> bufferData) {
		return PermAPIManager.getInstance().havingBoItemModelPermission(me, boId, itemId, permId, pi, ti, bufferData);
	}

	@Override
	public boolean havingBoItemModelPermission(UserContext me, String boId, String permId, ProcessInstance pi,
       TaskInstance ti, Map<String, List<PermissionListModel>> bufferData) {		
		return PermAPIManager.getInstance().havingBoItemModelPermission(me, boId, permId, pi, ti, bufferData);
	}

	@Override
	public boolean havingMobileAppPermission(String userId, String navId) {
		// Runs the same havingModelPermission check as havingNavMenuPermission, with navId as the
		// id.
		return PermAPIManager.getInstance().havingModelPermission(userId, navId);
	}

	@Override
	public boolean havingMobilePolicyPermission(String userId, String pid) {
		return PermAPIManager.getInstance().havingModelPermission(userId, pid);
	}

	@Override
	public boolean havingSecurityLevel(String userId, String level) {
		// The level string goes to havingDocumentLayerPermission.
		return PermAPIManager.getInstance().havingDocumentLayerPermission(userId, level);
	}

	@Override
	public List<UserModel> getUserListByNavMenu(String navId) {
		return PermAPIManager.getInstance().getUserListByNavMenu(navId);
	}

	@Override
	public List<UserModel> getUserListByAC(String resourceId, String resourceType) {
		// Both getUserListByAC overloads take resourceId before resourceType, the reverse of the
		// getACListByResource argument order.
		return PermAPIManager.getInstance().getUserListByAC(resourceId, resourceType);
	}

	@Override
	public List<UserModel> getUserListByAC(String resourceId, String resourceType, int accessMode) {
		return PermAPIManager.getInstance().getUserListByAC(resourceId, resourceType, accessMode);
	}

	@Override
	public boolean havingBPAOrgPermission(String userId, String pid, String level) {
		return PermAPIManager.getInstance().havingBPAOrgModelPermission(userId, pid, level);
	}

	@Override
	public boolean havingBPAProcessPermission(String userId, String pid, String level) {
		return PermAPIManager.getInstance().havingBPAProcessModelPermission(userId, pid, level);
	}
}
