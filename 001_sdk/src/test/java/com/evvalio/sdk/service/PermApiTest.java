/*
 * Sets up two users, ann and bob, with different roles in a fresh company, then tests two
 * permission paths through the handlers. First a named permission tied to a nav resource is
 * assigned to ann alone and later withdrawn. Then an access-control grant on a resource is given
 * to bob, checked, listed and removed.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.ORGApiTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ORGAPI;

/**
 * The perm.* handlers of PermApi through the OpenAPI runner.
 */
public class PermApiTest {

	/**
	 * A base-36 nanoTime prefix keeps nav and resource ids from earlier runs from matching.
	 */
	static final String P = "pe" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ORGAPI org = SDK.getORGAPI();
		String dept = org.createDepartment(org.createCompany(P, ""), P, "", "", "0", "", "");
		org.createUser(dept, P + "ann", "Ann", org.createRole("R", P), "", false);
		org.createUser(dept, P + "bob", "Bob", org.createRole("R2", P), "", false);
	}

	@Test
	public void permissionsAndAccessControlThroughHandlers() throws Exception {
		String perm = call("perm.create", "name", "menu", "desc", "", "categoryName", "c").getString("data");
		call("perm.resource.create", "permissionId", perm, "resourceType", "nav", "resourceId", P + "nav");
		call("perm.assignment.create", "assignmentType", "2", "assignmentId", P + "ann", "permissionId", perm);
		assertTrue(call("perm.nav.check", "uid", P + "ann", "navId", P + "nav").getBooleanValue("data"));
		assertFalse(call("perm.nav.check", "uid", P + "bob", "navId", P + "nav").getBooleanValue("data"));
		// Removing all of ann's assignments takes away the nav access she was given above.
		call("perm.assignment.remove.user", "uid", P + "ann");
		assertFalse(call("perm.nav.check", "uid", P + "ann", "navId", P + "nav").getBooleanValue("data"));
		// The built-in admin uid passes the system administrator check.
		assertTrue(call("perm.systemAdministrator.check", "uid", "admin").getBooleanValue("data"));

		// Kept in one array so the second append sends exactly the same grant.
		String[] grant = { "resourceId", P + "res", "resourceType", "platform.company", "accessMode", "1", "assignmentId", P + "bob", "assignmentType", "user" };
		assertTrue(call("perm.ac.append", grant).getBooleanValue("data"));
		// the same grant again adds nothing: 0 reads as false
		assertFalse(call("perm.ac.append", grant).getBooleanValue("data"));
		// bob holds the grant, while ann, who is not named in it, fails the same check.
		assertTrue(call("perm.ac.check", "uid", P + "bob", "resourceType", "platform.company", "resourceId", P + "res", "accessMode", "1").getBooleanValue("data"));
		assertFalse(call("perm.ac.check", "uid", P + "ann", "resourceType", "platform.company", "resourceId", P + "res", "accessMode", "1").getBooleanValue("data"));
		assertEquals(P + "bob", call("perm.ac.list.resource", "resourceType", "platform.company", "resourceId", P + "res").getJSONArray("data").getJSONObject(0).getString("assignmentId"));
		// Only mode 1 was granted, so the mode 2 list is empty.
		assertTrue(call("perm.ac.list.resource.access", "resourceType", "platform.company", "resourceId", P + "res", "accessMode", "2").getJSONArray("data").isEmpty());
		assertEquals(1, call("perm.ac.list", "uid", P + "bob", "resourceType", "platform.company", "accessMode", "1").getJSONArray("data").size());
		call("perm.ac.remove", "resourceType", "platform.company", "resourceId", P + "res");
		// Once the grants on the resource are removed, this call for mode 1 reports false.
		assertFalse(call("perm.ac.setAC", "resourceType", "platform.company", "resourceId", P + "res", "accessMode", "1").getBooleanValue("data"));
	}
}
