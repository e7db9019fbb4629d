/*
 * Drives the organization handlers through the OpenAPI runner and reads the results back through
 * them. The static call helper pairs its varargs into a map, runs the mapping and parses the reply
 * with fastjson; DelegationApiTest, PermApiTest and PortalApiTest import it. The first test builds
 * a company with a department and a sub-department, two roles, two users, an extra mapping and a
 * team, then checks lookups and counts. The second checks that partial updates keep the fields
 * that were not sent and that bad or unknown ids are refused.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The org.* handlers of ORGApi through the OpenAPI runner.
 */
public class ORGApiTest {

	/**
	 * A prefix built from base-36 nanoTime keeps names, uids and role categories distinct across
	 * runs.
	 */
	static final String P = "oa" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * A trailing key without a value throws ArrayIndexOutOfBoundsException; a repeated key keeps
	 * its last value.
	 */
	static JSONObject call(String mapping, String... keyValues) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			values.put(keyValues[i], keyValues[i + 1]);
		}
		return JSON.parseObject(OpenApiRunner.call(mapping, values));
	}

	@Test
	public void organizationThroughHandlers() throws Exception {
		String company = call("org.company.create", "name", P + "co", "no", "C9").getString("data");
		String sales = call("org.department.create", "companyId", company, "name", "Sales", "pid", "0").getString("data");
		String support = call("org.department.create", "companyId", company, "name", "Support", "pid", sales).getString("data");
		String staff = call("org.role.create", "name", "Staff", "categoryName", P).getString("data");
		String lead = call("org.role.create", "name", "Lead", "categoryName", P).getString("data");
		call("org.user.create", "departmentId", sales, "uid", P + "ann", "userName", "Ann", "roleId", staff, "email", "ann@x");
		call("org.user.create", "departmentId", support, "uid", P + "bob", "userName", "Bob", "roleId", lead, "isManager", "true");
		// The mapping gives ann a second place in Support as Lead. That is why Support lists two
		// users and why the Sales count with sub-departments reaches 3: ann in Sales, bob in
		// Support, and ann's mapping in Support.
		call("org.map.create", "uid", P + "ann", "departmentId", support, "roleId", lead, "isShow", "true");
		String team = call("org.team.create", "name", "Team", "uid", P + "ann").getString("data");
		call("org.team.member.add", "teamId", team, "userList", P + "ann " + P + "bob");

		assertEquals("Support", call("org.department.get", "id", support).getJSONObject("data").getString("name"));
		assertEquals(support, call("org.departments.get.sub", "id", sales).getJSONArray("data").getJSONObject(0).getString("id"));
		assertEquals(P + "co", call("org.company.get.user", "uid", P + "bob").getJSONObject("data").getString("name"));
		JSONArray users = call("org.users.all.get.department", "departmentId", support).getJSONArray("data");
		// bob, whose own department is Support, is listed before ann, who is only mapped there.
		assertEquals(P + "bob " + P + "ann", users.getJSONObject(0).getString("uid") + " " + users.getJSONObject(1).getString("uid"));
		assertEquals(3, call("org.user.count.department", "departmentId", sales, "containSubDept", "true").getIntValue("data"));
		assertEquals(lead, call("org.role.get.name", "name", "Lead", "categoryName", P).getJSONObject("data").getString("id"));
		assertEquals(2, call("org.team.members.get", "teamId", team).getJSONArray("data").size());
		assertEquals(team, call("org.team.get", "uid", P + "bob").getJSONArray("data").getJSONObject(0).getString("id"));
		// isManager made bob a manager in Support, his own department, so the same check for Sales
		// is false.
		assertTrue(call("org.user.manager.check", "uid", P + "bob", "departmentId", support).getBooleanValue("data"));
		assertFalse(call("org.user.manager.check", "uid", P + "bob", "departmentId", sales).getBooleanValue("data"));
	}

	@Test
	public void updatesKeepWhatIsLeftOut() throws Exception {
		String company = call("org.company.create", "name", P).getString("data");
		String dept = call("org.department.create", "companyId", company, "name", P, "pid", "0", "zone", "z1").getString("data");
		String role = call("org.role.create", "name", "R", "categoryName", P + "c").getString("data");
		call("org.user.create", "departmentId", dept, "uid", P + "cy", "userName", "Cy", "roleId", role, "email", "cy@x");
		// The first update sets security level 3. The second leaves the level out and sends email
		// as NOUPDATE. The read-back shows the level and the original email kept, while the name
		// and mobile change.
		call("org.user.update", "uid", P + "cy", "userName", "Cy", "securityLevel", "3");
		call("org.user.update", "uid", P + "cy", "userName", "Cy2", "mobileNo", "777", "email", "NOUPDATE");
		JSONObject cy = call("org.user.get", "uid", P + "cy").getJSONObject("data");
		assertEquals("Cy2 777 cy@x 3", cy.getString("userName") + " " + cy.getString("mobile") + " " + cy.getString("email") + " " + cy.getString("securityLevel"));
		assertEquals(dept, cy.getString("departmentId"));
		call("org.department.update", "id", dept, "name", P + "2");
		JSONObject d = call("org.department.get", "id", dept).getJSONObject("data");
		// Updating only the name keeps the zone z1 that was set at creation.
		assertEquals(P + "2 z1", d.getString("name") + " " + d.getString("zone"));
		// A blank uid or an empty userName is an argument error. A well-formed uid that does not
		// exist is a not-found error, for update and for password init alike.
		assertThrows(AWSIllegalArgumentException.class, () -> call("org.user.update", "uid", " ", "userName", "x"));
		assertThrows(AWSIllegalArgumentException.class, () -> call("org.user.update", "uid", P + "cy", "userName", ""));
		assertThrows(AWSObjectNotFindException.class, () -> call("org.user.update", "uid", P + "zz", "userName", "x"));
		assertThrows(AWSObjectNotFindException.class, () -> call("org.user.pwd.init", "uid", P + "zz"));
		assertThrows(AWSIllegalArgumentException.class, () -> call("org.department.update", "id", ""));
		call("org.user.remove", "uid", P + "cy");
		// After removal the lookup returns no data field rather than throwing.
		assertEquals(null, call("org.user.get", "uid", P + "cy").get("data"));
	}
}
