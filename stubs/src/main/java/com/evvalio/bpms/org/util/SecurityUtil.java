/*
 * Stand-in for the platform's organization security helper, which is not in this repository.
 */
package com.evvalio.bpms.org.util;

import com.evvalio.bpms.commons.security.ac.AccessControlAPI;
import com.evvalio.bpms.commons.security.ac.model.CompanyACCM;
import com.evvalio.bpms.server.UserContext;

public class SecurityUtil {

	/** Whether the user may visit the company (access control of the company resource). */
	public static boolean hasCompanySec(UserContext uc, String companyId) {
		return AccessControlAPI.getInstance().havingPermission(uc, CompanyACCM.resourceType, companyId, CompanyACCM.VISIT.getType(), true);
	}
}
