/*
 * Stand-in for the platform's DAO factory of the users' data-window profiles, which is not in this
 * repository. Those profiles are user profiles, kept by UserProfileAPIManager.
 */
package com.evvalio.bpms.dw.design.dao;

import com.evvalio.bpms.commons.userprofile.UserProfileAPIManager;

public class DWUserProfileDaoFactory {

	public static UserProfileAPIManager createDWUserProfileDao() {
		return UserProfileAPIManager.getInstance();
	}
}
