/*
 * Stand-in for the platform class of the same name, which is not in this repository. A performer
 * value names a user in a position: "uid|departmentId|roleId" (the role may be left out; the
 * user's own is taken then). The department is the user's own, or that of one of the user's
 * part-time positions (user maps). A plain uid is no performer value.
 */
package com.evvalio.bpms.bpmn.engine.performer;

import com.evvalio.bpms.org.cache.DepartmentCache;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.cache.UserMapCache;
import com.evvalio.bpms.org.model.DepartmentModel;
import com.evvalio.bpms.org.model.UserMapModel;
import com.evvalio.bpms.org.model.UserModel;

public class HumanPerformerUserModel {

	private UserModel userModel;
	private UserMapModel userMapModel;
	private String deptId = "";
	private String roleId = "";
	private String companyId = "";

	public HumanPerformerUserModel(String value) {
		String[] parts = value == null ? new String[0] : value.split("\\|");
		UserModel user = parts.length < 2 ? null : UserCache.getModel(parts[0]);
		DepartmentModel dept = parts.length < 2 ? null : DepartmentCache.getModel(parts[1]);
		if (user == null || dept == null) {
			return;
		}
		if (!dept.getId().equals(user.getDepartmentId())) {
			for (UserMapModel map : UserMapCache.getMapListOfUser(user.getUID())) {
				if (dept.getId().equals(map.getDepartmentId())) {
					userMapModel = map;
				}
			}
			if (userMapModel == null) {
				return;
			}
		}
		userModel = user;
		deptId = dept.getId();
		companyId = dept.getCompanyId();
		roleId = parts.length > 2 ? parts[2] : user.getRoleId();
	}

	public boolean isValid() {
		return userModel != null;
	}

	public UserModel getUserModel() {
		return userModel;
	}

	/** The part-time position the value names; null for the user's own department. */
	public UserMapModel getUserMapModel() {
		return userMapModel;
	}

	public String getUID() {
		return userModel == null ? "" : userModel.getUID();
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getRoleId() {
		return roleId;
	}
}
