/*
 * Creates two users with passwords in a fresh company, then tests the session, online-status and
 * navigation handlers. ann gets a plain session and bob a device session marked mobile. The online
 * checks, the online list and the session log all see them; closing ann's session takes her
 * offline, and a wrong password is forbidden. The navigation and user-info checks follow.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.ORGApiTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ORGAPI;

/**
 * The portal.* handlers of PortalApi through the OpenAPI runner.
 */
public class PortalApiTest {

	static final String P = "pa" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ORGAPI org = SDK.getORGAPI();
		String dept = org.createDepartment(org.createCompany(P, ""), P + "dept", "", "", "0", "", "");
		String role = org.createRole("R", P);
		// The fifth argument matches the pwd sent to the session handlers below.
		org.createUser(dept, P + "ann", "Ann", role, "pa", false);
		org.createUser(dept, P + "bob", "Bob", role, "pb", false);
	}

	@Test
	public void sessionsNavigationAndOnlineUsers() throws Exception {
		String ann = call("portal.session.create", "uid", P + "ann", "pwd", "pa").getString("data");
		String bob = call("portal.session.createDevice", "uid", P + "bob", "pwd", "pb", "lang", "en", "userIp", "127.0.0.1", "deviceType", "mobile").getString("data");
		assertTrue(call("portal.session.check", "sid", ann).getBooleanValue("data"));
		// uids is comma separated, and an unknown uid maps to false rather than being left out.
		JSONObject online = call("portal.user.onlines.check", "uids", P + "ann," + P + "bob," + P + "zz").getJSONObject("data");
		assertEquals("true true false", online.get(P + "ann") + " " + online.get(P + "bob") + " " + online.get(P + "zz"));
		assertTrue(call("portal.user.onlines").getJSONArray("data").stream().anyMatch(u -> bob.equals(((JSONObject) u).getString("sessionId"))));
		// The first log entry for bob carries the device type given to createDevice.
		assertEquals("mobile", call("portal.session.log", "uid", P + "bob", "top", "500").getJSONArray("data").getJSONObject(0).getString("device"));
		assertTrue(call("portal.session.close", "sid", ann).getBooleanValue("data"));
		assertFalse(call("portal.user.online.check", "uid", P + "ann").getBooleanValue("data"));
		assertThrows(AWSForbiddenException.class, () -> call("portal.session.create", "uid", P + "ann", "pwd", "bad"));

		assertEquals("nav-dir-task", call("portal.nav.get", "uid", P + "ann").getJSONArray("data").getJSONObject(0).getJSONArray("directory").getJSONObject(0).getString("id"));
		// This handler's data is itself a JSON string, so it is parsed a second time; the same
		// holds for portal.user.info, whose inner object sits under a second data key.
		assertEquals("nav-fun-todo", JSON.parseArray(call("portal.nav.get.sub", "uid", P + "ann", "parentId", "nav-dir-task").getString("data")).getJSONObject(0).getString("id"));
		JSONObject info = JSON.parseObject(call("portal.user.info", "uid", P + "bob").getString("data")).getJSONObject("data");
		assertEquals(P + "dept true", info.getString("departmentName") + " " + info.getBoolean("online"));
	}
}
