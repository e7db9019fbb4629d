/*
 * Stand-in for the platform's password history cache, which is not in this repository: the
 * passwords each account had, in stored form, newest first, in memory.
 */
package com.evvalio.bpms.org.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.org.model.UserPwdCycleModel;

public class UserPwdCycleCache {

	private static final Map<String, List<UserPwdCycleModel>> PWDS = new HashMap<String, List<UserPwdCycleModel>>();

	public static synchronized List<UserPwdCycleModel> getCurrentPwds(String uid) {
		List<UserPwdCycleModel> list = PWDS.get(uid);
		return list == null ? new ArrayList<UserPwdCycleModel>() : new ArrayList<UserPwdCycleModel>(list);
	}

	public static synchronized void addPwd(String uid, String password) {
		PWDS.computeIfAbsent(uid, k -> new ArrayList<UserPwdCycleModel>()).add(0, new UserPwdCycleModel(password));
	}
}
