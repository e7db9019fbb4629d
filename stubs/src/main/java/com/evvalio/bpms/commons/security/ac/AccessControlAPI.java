/*
 * Stand-in for the platform's access control (AC) API, which is not in this repository. An access
 * mode on a resource is open to everybody while no entry grants it; once entries grant it, it is
 * open to the users they name and to the super masters. The profiles of the resource types come
 * from ac-profiles.json of the data folder (a JSON array of ACPluginProfile).
 */
package com.evvalio.bpms.commons.security.ac;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.evvalio.apps.resource.plugin.profile.ACPluginProfile;
import com.evvalio.bpms.commons.security.ac.dao.AccessControlDaoFactory;
import com.evvalio.bpms.commons.security.ac.model.AccessControlModel;
import com.evvalio.bpms.commons.security.mgtgrade.util.GradeSecurityUtil;
import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.cache.UserMapCache;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.bpms.server.UserContext;

public class AccessControlAPI {

	private static final AccessControlAPI INSTANCE = new AccessControlAPI();

	public static AccessControlAPI getInstance() {
		return INSTANCE;
	}

	/** Grants the access mode; 1 when added, 0 when the same grant was there. */
	public int appendACResource(String resourceId, String resourceType, int accessMode, String assignmentId, String assignmentType) {
		for (AccessControlModel ac : getAccessModelListByResource(resourceType, resourceId, accessMode)) {
			if (ac.getAssignmentType().equals(assignmentType) && ac.getAssignmentId().equals(assignmentId)) {
				return 0;
			}
		}
		return AccessControlDaoFactory.creatAccessControl().insert(new AccessControlModel(resourceType, resourceId, accessMode, assignmentType, assignmentId));
	}

	/** The profile of a resource type, or null when no app declares it. */
	public ACPluginProfile getProfile(String resourceType) {
		File file = new File(AWSEngine.getDataDir(), "ac-profiles.json");
		try {
			for (ACPluginProfile p : JSON.parseArray(FileUtils.readFileToString(file, StandardCharsets.UTF_8), ACPluginProfile.class)) {
				if (p.getResourceType().equals(resourceType)) {
					return p;
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return null;
	}

	public Iterator<AccessControlModel> getListByResource(String resourceType, String resourceId) {
		return AccessControlDaoFactory.creatAccessControl().list(ac -> ac.getResourceType().equals(resourceType) && ac.getResourceId().equals(resourceId)).iterator();
	}

	public List<AccessControlModel> getAccessModelListByResource(String resourceType, String resourceId, int accessMode) {
		return AccessControlDaoFactory.creatAccessControl().list(ac -> ac.getResourceType().equals(resourceType) && ac.getResourceId().equals(resourceId) && ac.getAccessMode() == accessMode);
	}

	/** The entries of a resource type and access mode that name the user. */
	public List<AccessControlModel> getACResourceList(String userId, String resourceType, int accessMode) {
		return AccessControlDaoFactory.creatAccessControl().list(ac -> ac.getResourceType().equals(resourceType) && ac.getAccessMode() == accessMode && isAssigned(userId, ac.getAssignmentType(), ac.getAssignmentId()));
	}

	public boolean havingPermission(String userId, String resourceType, String resourceId, int accessMode) {
		return havingPermission(userId, resourceType, resourceId, accessMode, true);
	}

	/** The stand-in knows no owners of profiles, so isCheckProfileOwner changes nothing. */
	public boolean havingPermission(String userId, String resourceType, String resourceId, int accessMode, boolean isCheckProfileOwner) {
		if (GradeSecurityUtil.isSuperMaster(userId)) {
			return true;
		}
		List<AccessControlModel> list = getAccessModelListByResource(resourceType, resourceId, accessMode);
		for (AccessControlModel ac : list) {
			if (isAssigned(userId, ac.getAssignmentType(), ac.getAssignmentId())) {
				return true;
			}
		}
		return list.isEmpty();
	}

	public boolean havingPermission(UserContext me, String resourceType, String resourceId, int accessMode, boolean isCheckProfileOwner) {
		return havingPermission(me.getUID(), resourceType, resourceId, accessMode, isCheckProfileOwner);
	}

	/**
	 * Whether the user is the assignment: the account itself ("user"), or the role, department or
	 * company ("role", "department", "company") of its main post or of a concurrent post.
	 */
	public static boolean isAssigned(String uid, String assignmentType, String assignmentId) {
		UserModel user = UserCache.getModel(uid);
		if (user == null) {
			return false;
		}
		if ("user".equals(assignmentType)) {
			return uid.equals(assignmentId);
		}
		List<String[]> posts = new ArrayList<String[]>();
		posts.add(new String[] { user.getDepartmentId(), user.getRoleId() });
		for (UserMapModel map : UserMapCache.getMapListOfUser(uid)) {
			posts.add(new String[] { map.getDepartmentId(), map.getRoleId() });
		}
		for (String[] post : posts) {
			DepartmentModel dept = DepartmentCache.getModel(post[0]);
			if ("role".equals(assignmentType) && assignmentId.equals(post[1]) || "department".equals(assignmentType) && assignmentId.equals(post[0])
					|| "company".equals(assignmentType) && dept != null && assignmentId.equals(dept.getCompanyId())) {
				return true;
			}
		}
		return false;
	}
}
