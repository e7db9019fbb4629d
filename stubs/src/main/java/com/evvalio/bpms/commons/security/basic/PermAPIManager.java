/*
 * Stand-in for the platform's permission manager, which is not in this repository. A permission is
 * a named set of resources (its lists: resource type and id) given to roles (assignment type "1")
 * and users (type "2"). A resource that no list names is open to everybody; a resource that lists
 * name is open to the users given one of those permissions and to the super masters. The data is
 * kept in memory.
 */
package com.evvalio.bpms.commons.security.basic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.security.ac.AccessControlAPI;
import com.evvalio.bpms.commons.security.ac.model.AccessControlModel;
import com.evvalio.bpms.commons.security.basic.model.PermissionListModel;
import com.evvalio.bpms.commons.security.mgtgrade.util.GradeSecurityUtil;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSObjectNotFindException;

public class PermAPIManager {

	/** A grant of a permission to a role ("1") or a user ("2"). */
	public static class Assignment {
		public String id;
		public String assnType;
		public String assnId;
		public String permId;
	}

	private static final PermAPIManager INSTANCE = new PermAPIManager();

	/** permission id -> {name, desc, category id} */
	private final Map<String, String[]> perms = new LinkedHashMap<String, String[]>();
	private final Map<String, PermissionListModel> lists = new LinkedHashMap<String, PermissionListModel>();
	private final Map<String, Assignment> assns = new LinkedHashMap<String, Assignment>();

	public static PermAPIManager getInstance() {
		return INSTANCE;
	}

	public synchronized String createPermission(String name, String desc, String permCategoryId) {
		String id = UUID.randomUUID().toString();
		perms.put(id, new String[] { name, desc, permCategoryId });
		return id;
	}

	public synchronized boolean existPermission(String permId) {
		return perms.containsKey(permId);
	}

	public synchronized String createPermissionList(String permId, String type, String targetId) {
		checkPermission(permId);
		String id = UUID.randomUUID().toString();
		lists.put(id, new PermissionListModel(id, permId, type, targetId));
		return id;
	}

	public synchronized String createPermissionAssn(String assnType, String assnId, String permId) {
		checkPermission(permId);
		Assignment a = new Assignment();
		a.id = UUID.randomUUID().toString();
		a.assnType = assnType;
		a.assnId = assnId;
		a.permId = permId;
		assns.put(a.id, a);
		return a.id;
	}

	public synchronized List<Assignment> getAssignments() {
		return new ArrayList<Assignment>(assns.values());
	}

	public synchronized void removePermission(String permId) {
		perms.remove(permId);
	}

	public synchronized void removePermissionList(String permListId) {
		lists.remove(permListId);
	}

	public synchronized void removePermissionListByPerm(String permId) {
		lists.values().removeIf(l -> l.getPermId().equals(permId));
	}

	public synchronized void removePermissionAssnByPerm(String permId) {
		assns.values().removeIf(a -> a.permId.equals(permId));
	}

	public synchronized void removePermissionAssnByRole(String roleId) {
		assns.values().removeIf(a -> "1".equals(a.assnType) && a.assnId.equals(roleId));
	}

	public synchronized void removePermissionAssnByUser(String userId) {
		assns.values().removeIf(a -> "2".equals(a.assnType) && a.assnId.equals(userId));
	}

	/** Whether the permission is given to the user, or to a role of one of the user's posts. */
	public synchronized boolean havingUserInPermission(String userId, String permId) {
		if (!perms.containsKey(permId)) {
			return false;
		}
		for (Assignment a : assns.values()) {
			if (a.permId.equals(permId) && ("2".equals(a.assnType) && a.assnId.equals(userId) || "1".equals(a.assnType) && AccessControlAPI.isAssigned(userId, "role", a.assnId))) {
				return true;
			}
		}
		return false;
	}

	/** Whether the user may use the resource (a navigation entry, a process, ...). */
	public synchronized boolean havingModelPermission(String userId, String resourceId) {
		if (GradeSecurityUtil.isSuperMaster(userId)) {
			return true;
		}
		boolean listed = false;
		for (PermissionListModel l : lists.values()) {
			if (l.getResourceId().equals(resourceId)) {
				listed = true;
				if (havingUserInPermission(userId, l.getPermId())) {
					return true;
				}
			}
		}
		return !listed;
	}

	public boolean checkProcessStartOfUser(String userId, String processDefVerId) {
		return havingModelPermission(userId, processDefVerId);
	}

	/**
	 * Whether the permission covers the BO (a list with resource id boId) and is given to the user.
	 * The lists come from bufferData when it holds the permission. The instance and task bring no
	 * rule of their own here.
	 */
	public boolean havingBoModelPermission(UserContext me, String boId, String permId, ProcessInstance pi, TaskInstance ti, Map<String, List<PermissionListModel>> bufferData) {
		return havingBoPermission(me, permId, bufferData, l -> boId.equals(l.getResourceId()));
	}

	/** The same for one item of the BO: a list with resource type boId and resource id itemId. */
	public boolean havingBoItemModelPermission(UserContext me, String boId, String itemId, String permId, ProcessInstance pi, TaskInstance ti,
			Map<String, List<PermissionListModel>> bufferData) {
		return havingBoPermission(me, permId, bufferData, l -> boId.equals(l.getResourceType()) && itemId.equals(l.getResourceId()));
	}

	/** The same for any item of the BO: a list with resource type boId. */
	public boolean havingBoItemModelPermission(UserContext me, String boId, String permId, ProcessInstance pi, TaskInstance ti,
			Map<String, List<PermissionListModel>> bufferData) {
		return havingBoPermission(me, permId, bufferData, l -> boId.equals(l.getResourceType()));
	}

	private synchronized boolean havingBoPermission(UserContext me, String permId, Map<String, List<PermissionListModel>> bufferData, Predicate<PermissionListModel> covers) {
		List<PermissionListModel> permLists = bufferData != null ? bufferData.get(permId) : null;
		if (permLists == null) {
			permLists = new ArrayList<PermissionListModel>();
			for (PermissionListModel l : lists.values()) {
				if (l.getPermId().equals(permId)) {
					permLists.add(l);
				}
			}
		}
		return permLists.stream().anyMatch(covers) && (GradeSecurityUtil.isSuperMaster(me.getUID()) || havingUserInPermission(me.getUID(), permId));
	}

	/** Whether the user's security level reaches the level. */
	public boolean havingDocumentLayerPermission(String userId, String level) {
		UserModel user = UserCache.getModel(userId);
		return user != null && user.getSecurityLevel() >= Integer.parseInt(level.trim());
	}

	/** The users who may use the navigation entry. */
	public List<UserModel> getUserListByNavMenu(String navId) {
		return UserCache.getCache().list(u -> havingModelPermission(u.getUID(), navId));
	}

	/** The users that the access control entries of the resource name. */
	public List<UserModel> getUserListByAC(String resourceId, String resourceType) {
		return UserCache.getCache().list(u -> hasAC(u, resourceType, resourceId, null));
	}

	/** The users that the entries of the resource with the access mode name. */
	public List<UserModel> getUserListByAC(String resourceId, String resourceType, int accessMode) {
		return UserCache.getCache().list(u -> hasAC(u, resourceType, resourceId, accessMode));
	}

	/** BPA model in a department ("" or null: the user's own): the department is one of the user's, and the model is open to the user. */
	public boolean havingBPAOrgModelPermission(String userId, String departmentId, String permCode) {
		return GradeSecurityUtil.isSuperMaster(userId)
				|| (departmentId == null || departmentId.isEmpty() || AccessControlAPI.isAssigned(userId, "department", departmentId)) && havingModelPermission(userId, permCode);
	}

	/** BPA model category: open to the user. */
	public boolean havingBPAProcessModelPermission(String userId, String code, String permCode) {
		return havingModelPermission(userId, permCode);
	}

	private synchronized void checkPermission(String permId) {
		if (!perms.containsKey(permId)) {
			throw new AWSObjectNotFindException("权限[" + permId + "]不存在");
		}
	}

	private static boolean hasAC(UserModel u, String resourceType, String resourceId, Integer accessMode) {
		for (Iterator<AccessControlModel> it = AccessControlAPI.getInstance().getListByResource(resourceType, resourceId); it.hasNext();) {
			AccessControlModel ac = it.next();
			if ((accessMode == null || ac.getAccessMode() == accessMode) && AccessControlAPI.isAssigned(u.getUID(), ac.getAssignmentType(), ac.getAssignmentId())) {
				return true;
			}
		}
		return false;
	}
}
