/*
 * Exercises the portal API on a started engine. A one-time setup builds a company, two
 * departments, a role and three users under a per-run prefix, and maps bob into the second
 * department. The tests share those users and check three areas: sessions and online status, the
 * navigation tree and how a permission filters it, and user info, password changes and task URL
 * lookups. One test changes cy's password, so no other test may rely on cy's starting password.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.commons.session.model.OnlineUserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Portal: sessions, navigation, online users.
 */
public class PortalAPITest {

	/**
	 * The prefix is built from the nanosecond clock in base 36, so the names of org objects differ
	 * from run to run and do not collide with earlier runs on the same store.
	 */
	static final String P = "pt" + Long.toString(System.nanoTime(), 36);
	static PortalAPI portal;
	/**
	 * dept is the users' home department; mapDept is the extra department bob is mapped into,
	 * which getUserInfo reports when asked for uid|department.
	 */
	static String dept, mapDept;

	@BeforeClass
	public static void start() {
		// The engine must be running before any SDK call is made; it is started with an empty
		// argument array.
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		portal = SDK.getPortalAPI();
		ORGAPI org = SDK.getORGAPI();
		String company = org.createCompany(P + "co", "");
		dept = org.createDepartment(company, P + "main", "", "", "0", "", "");
		mapDept = org.createDepartment(company, P + "other", "", "", "0", "", "");
		String role = org.createRole(P + "role", P);
		org.createUser(dept, P + "ann", "Ann", role, "pa", false);
		org.createUser(dept, P + "bob", "Bob", role, "pb", false);
		org.createUser(dept, P + "cy", "Cy", role, "pc", false);
		// Maps bob into the second department, which the user-info test reads back through the
		// uid|departmentId form.
		org.createUserMap(P + "bob", mapDept, role, false, true);
	}

	@Test
	public void sessionsAndOnlineUsers() {
		String ann = portal.createClientSession(P + "ann", "pa");
		// The PC variant also records a language, en here, which is later read back through the
		// session's UserContext.
		String bob = portal.createClientSessionByPC(P + "bob", "pb", "en", "127.0.0.1");
		assertTrue(portal.checkSession(ann) && portal.checkSession(bob));
		// An entry may carry a display name in angle brackets, and the result is keyed without it;
		// an unknown uid maps to false and is not left out.
		Map<String, Boolean> online = portal.isOnline(new String[] { P + "ann<Ann>", P + "bob", P + "zz" });
		// Copying into a TreeMap sorts the keys, so the string comparison does not depend on the
		// returned map's order.
		assertEquals("{" + P + "ann=true, " + P + "bob=true, " + P + "zz=false}", new java.util.TreeMap<String, Boolean>(online).toString());
		assertTrue(portal.getOnlineUserList().stream().map(OnlineUserModel::getUID).anyMatch((P + "bob")::equals));
		// The count is taken while both sessions are open, so closing ann's session must lower it
		// by exactly one.
		int count = portal.getOnlineUserCount();
		assertEquals("en", UserContext.fromSessionId(bob).getLanguage());
		portal.changeUserLanguages(bob, "cn");
		assertEquals("cn", UserContext.fromSessionId(bob).getLanguage());
		assertTrue(portal.closeSession(ann));
		assertFalse(portal.checkSession(ann));
		assertFalse(portal.isOnline(P + "ann"));
		assertEquals(count - 1, portal.getOnlineUserCount());
		// The login log for ann holds this test's session at index 0.
		JSONArray log = portal.queryUserLoginLog(UserContext.fromUID(P + "ann"), 5);
		assertEquals(ann, log.getJSONObject(0).getString("sessionId"));
		// A wrong password and an unknown uid are both refused with AWSForbiddenException, not
		// with a not-found error.
		assertThrows(AWSForbiddenException.class, () -> portal.createClientSession(P + "bob", "wrong"));
		assertThrows(AWSForbiddenException.class, () -> portal.createClientSession(P + "zz", "pb"));
	}

	@Test
	public void navigationFollowsPermissions() {
		UserContext ann = UserContext.fromUID(P + "ann");
		JSONArray tree = portal.queryNavTree(ann);
		JSONObject work = tree.getJSONObject(0);
		assertEquals("nav-sys-work", work.getString("id"));
		assertEquals("nav-fun-todo", work.getJSONArray("directory").getJSONObject(0).getJSONArray("function").getJSONObject(0).getString("id"));
		// Spaces around the id are tolerated, so the padded id still lists the system's
		// directories.
		assertEquals("nav-dir-task", portal.queryNavList(ann, " nav-sys-work ").getJSONObject(0).getString("id"));
		assertEquals("nav-fun-todo", portal.queryNavList(ann, "nav-dir-task").getJSONObject(0).getString("id"));
		// An empty id lists the top level, which has as many entries as the full tree.
		assertEquals(tree.size(), portal.queryNavList(ann, "").size());
		assertEquals(work.getJSONArray("directory"), portal.queryNavListBySysId(ann, "nav-sys-work"));
		// An unknown id gives an empty list, not an exception.
		assertTrue(portal.queryNavList(ann, P + "none").isEmpty());
		PermAPI perm = SDK.getPermAPI();
		String pid = perm.createPermission(P, "", "");
		perm.createPermissionList(pid, "nav", "nav-fun-todo");
		perm.createPermissionAssn("2", P + "bob", pid);
		try {
			assertTrue(portal.queryNavList(ann, "nav-dir-task").isEmpty());
			assertEquals(1, portal.queryNavList(UserContext.fromUID(P + "bob"), "nav-dir-task").size());
		} finally {
			// Removing the permission's lists in finally restores the navigation that other tests
			// see, even when an assertion fails.
			perm.removePermissionListByPerm(pid);
		}
	}

	@Test
	public void userInfoPasswordsAndPages() {
		// With a null context, getUserInfo answers a JSON string whose data object names the
		// user's home department and company.
		JSONObject info = JSON.parseObject(portal.getUserInfo(null, P + "bob")).getJSONObject("data");
		assertEquals(P + "main", info.getString("departmentName"));
		assertEquals(P + "co", info.getString("companyName"));
		assertFalse(info.getBooleanValue("closed"));
		// Appending |departmentId selects the mapped department, whose name comes back with the
		// suffix shown.
		info = JSON.parseObject(portal.getUserInfo(null, P + "bob|" + mapDept)).getJSONObject("data");
		assertEquals(P + "other(兼)", info.getString("departmentName"));
		// An unknown uid is answered with result warning, not an exception.
		assertEquals("warning", JSON.parseObject(portal.getUserInfo(null, P + "zz")).getString("result"));

		UserContext bob = UserContext.fromUID(P + "bob");
		JSONObject mobile = new JSONObject();
		mobile.put("mobile", "555");
		// The saved mobile number is read back through ORGAPI, so the change reaches the org
		// store.
		assertEquals("ok", JSON.parseObject(portal.saveUserInfo(bob, mobile)).getString("result"));
		assertEquals("555", SDK.getORGAPI().getUser(P + "bob").getMobile());
		UserContext cy = UserContext.fromUID(P + "cy");
		// A wrong old password and an empty new one are both answered with result error; only the
		// valid change succeeds, and the new password then opens a session.
		assertEquals("error", JSON.parseObject(portal.changePasswd(cy, "wrong", "pc2")).getString("result"));
		assertEquals("error", JSON.parseObject(portal.changePasswd(cy, "pc", "")).getString("result"));
		assertEquals("ok", JSON.parseObject(portal.changePasswd(cy, "pc", "pc2")).getString("result"));
		assertTrue(portal.checkSession(portal.createClientSession(P + "cy", "pc2")));

		// getTaskInstTokenUrl rejects an empty id as an illegal argument and an unknown id as not
		// found.
		assertThrows(AWSIllegalArgumentException.class, () -> portal.getTaskInstTokenUrl(""));
		assertThrows(AWSObjectNotFindException.class, () -> portal.getTaskInstTokenUrl(P + "none"));
	}
}
