/*
 * Stand-in for the platform's helper of the same name, which is not in this repository. A claim
 * task (state 11) waits for a member of its department (claim type 1) or role (claim type 2).
 */
package com.evvalio.bpms.bpmn.engine.core.helper;

import java.util.Map;

import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.UserModel;

public class TaskClaimHelper {

	private static final TaskClaimHelper INSTANCE = new TaskClaimHelper();

	public static TaskClaimHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * The condition on WFC_TASK of the tasks the user may claim; vars receives its parameters. An
	 * unknown user may claim none.
	 */
	public String claimSelectTaskSQL(String uid, Map<String, Object> vars) {
		UserModel user = UserCache.getModel(uid);
		if (user == null) {
			return "1=2";
		}
		vars.put("CLAIMDEPTID", user.getDepartmentId());
		vars.put("CLAIMROLEID", user.getRoleId());
		return "TASKSTATE=11 AND ((CLAIMTYPE=1 AND CLAIMRESOURCEID=:CLAIMDEPTID) OR (CLAIMTYPE=2 AND CLAIMRESOURCEID=:CLAIMROLEID))";
	}
}
