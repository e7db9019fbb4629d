/*
 * Creates a company, department, role and user under a per-run prefix, then adds that user to a
 * development team and removes them again through the OpenAPI handlers.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.ORGApiTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ORGAPI;

/**
 * The development team handlers of AMCApi through the OpenAPI runner.
 */
public class AMCApiTest {

	/**
	 * Prefix from the current nano time in base 36, so each run creates org entries with fresh
	 * names.
	 */
	static final String P = "ac" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ORGAPI org = SDK.getORGAPI();
		String dept = org.createDepartment(org.createCompany(P, ""), P, "", "", "0", "", "");
		org.createUser(dept, P + "ann", "Ann", org.createRole("R", P), "", false);
	}

	@Test
	public void membersThroughHandlers() throws Exception {
		assertEquals("true", call("portal.user.addDevTeamMember", "teamId", "devteam1", "uid", P + "ann").getString("data"));
		assertEquals("true", call("portal.user.removeDevTeamMember", "teamId", "devteam1", "uid", P + "ann").getString("data"));
		// An unknown team id is expected to raise AWSObjectNotFindException.
		assertThrows(AWSObjectNotFindException.class, () -> call("portal.user.addDevTeamMember", "teamId", P + "none", "uid", P + "ann"));
	}
}
