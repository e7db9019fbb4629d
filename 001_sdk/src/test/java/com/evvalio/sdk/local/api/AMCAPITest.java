/*
 * Starts the engine, then builds a fresh company, department, role and three users named with a
 * per-run prefix, and disables the third. The tests use these accounts to join and leave the
 * seeded team devteam1, and to check which team ids and accounts the membership calls refuse.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.apps.AppPlatformConfig;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Team membership (AMC) of the development team devteam1 of the seed data.
 */
public class AMCAPITest {

	/**
	 * Prefix of every object the class creates: am plus the current nanoTime in base 36, so the
	 * users of one run do not clash with those left by earlier runs.
	 */
	static final String P = "am" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ORGAPI org = SDK.getORGAPI();
		String dept = org.createDepartment(org.createCompany(P, ""), P, "", "", "0", "", "");
		String role = org.createRole("R", P);
		for (String u : new String[] { "ann", "bob", "cy" }) {
			org.createUser(dept, P + u, u, role, "", false);
		}
		// cy exists but is disabled, and addTeamMember is expected to reject it as an illegal
		// argument, just like the account zz, which was never created.
		org.disabledUser(P + "cy");
	}

	@Test
	public void membersJoinAndLeave() {
		AMCAPI amc = SDK.getAMCAPI();
		assertTrue(amc.addTeamMember("devteam1", P + "ann"));
		assertTrue(AppPlatformConfig.getAppTeamById("devteam1").getMembers().containsAll(java.util.Arrays.asList("admin", P + "ann")));
		assertTrue(amc.removeTeamMember("devteam1", P + "ann"));
		assertTrue(!AppPlatformConfig.getAppTeamById("devteam1").getMembers().contains(P + "ann"));
	}

	@Test
	public void badTeamsAndAccountsAreRefused() {
		AMCAPI amc = SDK.getAMCAPI();
		assertThrows(AWSIllegalArgumentException.class, () -> amc.addTeamMember("", P + "ann"));
		assertThrows(AWSObjectNotFindException.class, () -> amc.removeTeamMember(P + "team", P + "ann"));
		assertThrows(AWSIllegalArgumentException.class, () -> amc.addTeamMember("devteam1", P + "zz"));
		assertThrows(AWSIllegalArgumentException.class, () -> amc.addTeamMember("devteam1", P + "cy"));
		// admin is already a member of devteam1, as membersJoinAndLeave expects, and bob was never
		// added, so both calls are refused with the general API exception.
		assertThrows(AWSAPIException.class, () -> amc.addTeamMember("devteam1", "admin"));
		assertThrows(AWSAPIException.class, () -> amc.removeTeamMember("devteam1", P + "bob"));
	}
}
