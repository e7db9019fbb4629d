/*
 * Stand-in for the platform's grade security helper, which is not in this repository. The super
 * masters (system administrators) are the accounts named by the setting evvalio.superMasters
 * (comma-separated, by default "admin").
 */
package com.evvalio.bpms.commons.security.mgtgrade.util;

import java.util.Arrays;

public class GradeSecurityUtil {

	public static boolean isSuperMaster(String uid) {
		return Arrays.asList(System.getProperty("evvalio.superMasters", "admin").split("\\s*,\\s*")).contains(uid);
	}
}
