/*
 * Sets up a company, a department, role R with user ann and role R2 with user bob, all under a
 * per-run prefix. It then checks nav menu permissions, access control entries on resources, access
 * modes, system administrators and business object item permissions. The two tests use different
 * resource names and permission ids, so they do not affect each other.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.sdk.local.SDK;

/**
 * Permissions and access-control checks.
 */
public class PermAPITest {

	static final String P = "pm" + Long.toString(System.nanoTime(), 36);
	static PermAPI perm;
	static String role;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		perm = SDK.getPermAPI();
		ORGAPI org = SDK.getORGAPI();
		String dept = org.createDepartment(org.createCompany(P, ""), P, "", "", "0", "", "");
		role = org.createRole("R", P);
		org.createUser(dept, P + "ann", "Ann", role, "", false);
		org.createUser(dept, P + "bob", "Bob", org.createRole("R2", P), "", false);
	}

	@Test
	public void permissionsAndAccessControl() {
		String nav = P + "nav";
		// Before any permission lists this menu, every user can open it.
		assertTrue(perm.havingNavMenuPermission(P + "bob", nav));
		// createPermission returns the id that the list item and the assignment refer to. Here
		// assignment type "1" is used with a role id, and "2" is used with a user id further down.
		String pid = perm.createPermission("menu", "", "cat");
		perm.createPermissionList(pid, "nav", nav);
		perm.createPermissionAssn("1", role, pid);
		assertTrue(perm.havingNavMenuPermission(P + "ann", nav));
		// Once the menu belongs to a permission, users without an assignment, such as bob with R2,
		// lose access.
		assertFalse(perm.havingNavMenuPermission(P + "bob", nav));
		assertTrue(perm.havingUserInPermission(P + "ann", pid));
		// admin is listed among the users of the menu along with ann.
		assertTrue(perm.getUserListByNavMenu(nav).stream().map(UserModel::getUID).collect(Collectors.toSet()).containsAll(Arrays.asList(P + "ann", "admin")));

		String res = P + "res";
		// The resource is given to bob with mode 1 and to ann's role with mode 2, so ann fails the
		// mode 1 check below.
		assertEquals(1, perm.appendACResource(res, "platform.company", 1, P + "bob", "user"));
		perm.appendACResource(res, "platform.company", 2, role, "role");
		assertTrue(perm.havingACPermission(P + "bob", "platform.company", res, 1));
		assertFalse(perm.havingACPermission(P + "ann", "platform.company", res, 1));
		assertEquals(new HashSet<String>(Arrays.asList(P + "bob", P + "ann")),
				perm.getUserListByAC(res, "platform.company").stream().map(UserModel::getUID).collect(Collectors.toSet()));
		// ann reaches exactly one resource with mode 2, through her role.
		assertEquals(1, perm.getACResourceList(P + "ann", "platform.company", 2).size());
		assertEquals("单位", perm.getACProfile("platform.company").getResourceName());
	}

	@Test
	public void accessModesRemovalAndAdministrators() {
		String res = P + "modes";
		// isAc is true only for a mode that an entry was appended with.
		assertFalse(perm.isAc("platform.company", res, 1));
		perm.appendACResource(res, "platform.company", 2, P + "ann", "user");
		assertFalse(perm.isAc("platform.company", res, 1));
		assertTrue(perm.isAc("platform.company", res, 2));
		assertEquals(1, perm.getACListByResource("platform.company", res).size());
		// Removes every entry of the resource.
		perm.removeAC("platform.company", res);
		assertTrue(perm.getACListByResource("platform.company", res).isEmpty());
		assertTrue(perm.isSystemAdministrator("admin"));
		assertFalse(perm.isSystemAdministrator(P + "ann"));

		String pid = perm.createPermission("bo", "", "cat");
		perm.createPermissionList(pid, "bo1", P + "item");
		perm.createPermissionAssn("2", P + "ann", pid);
		UserContext ann = UserContext.fromUID(P + "ann");
		// The last two arguments are passed as null.
		assertTrue(perm.havingBoItemModelPermission(ann, "bo1", P + "item", pid, null, null));
		assertFalse(perm.havingBoItemModelPermission(UserContext.fromUID(P + "bob"), "bo1", P + "item", pid, null, null));
		// Removing ann's assignments takes away the item permission she had.
		perm.removePermissionAssnByUser(P + "ann");
		assertFalse(perm.havingBoItemModelPermission(ann, "bo1", P + "item", pid, null, null));
	}
}
