/*
 * Builds a throwaway company, department, role and three users once. It then drives the delegation
 * handlers in a fixed order: create one delegation by user and one by role, read them back through
 * the SDK and the handlers, move the first to another delegate, cut the second's end time short
 * and remove the first. Each count depends on the step before it. The test ends with argument
 * errors and an error for an id that was already removed.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.ORGApiTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.commons.security.delegation.model.DelegationModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ORGAPI;

/**
 * The delegation.* handlers of DelegationApi through the OpenAPI runner.
 */
public class DelegationApiTest {

	/**
	 * A base-36 nanoTime suffix keeps user ids and names unique across runs, so the counts below
	 * see only this run's delegations.
	 */
	static final String P = "de" + Long.toString(System.nanoTime(), 36);
	static String company, dept, role;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ORGAPI org = SDK.getORGAPI();
		company = org.createCompany(P, "");
		dept = org.createDepartment(company, P, "", "", "0", "", "");
		role = org.createRole("R", P);
		for (String u : new String[] { "ann", "bob", "cy" }) {
			org.createUser(dept, P + u, u, role, "", false);
		}
	}

	@Test
	public void delegationsThroughHandlers() throws Exception {
		// The end time lies 3600000 ms, one hour, ahead, so both delegations are valid right after
		// creation.
		String now = String.valueOf(System.currentTimeMillis()), later = String.valueOf(System.currentTimeMillis() + 3600000);
		String id = call("delegation.create", "applicantUser", P + "ann", "delegateUser", P + "bob", "beginTime", now, "endTime", later,
				"delegateReason", "leave", "scopeType", "1", "scope", "[{\"resourceId\":\"proc1\"}]").getString("data");
		DelegationModel d = SDK.getDelegationAPI().getModel(id);
		assertEquals("leave 1 proc1", d.getDelegateReason() + " " + d.getScopeType() + " " + d.getScope().get(0).getResourceId());
		String byRole = call("delegation.create.by.role", "applicantUser", P + "ann", "applicantCompanyId", company, "applicantDeptId", dept, "applicantRoleId", role,
				"delegateUser", P + "cy", "delegateCompanyId", company, "delegateDeptId", dept, "delegateRoleId", role, "beginTime", now, "endTime", later, "delegateReason", "r").getString("data");
		d = SDK.getDelegationAPI().getModel(byRole);
		assertEquals(company + dept + role + company + dept + role, d.getApplicantCompanyId() + d.getApplicantDeptId() + d.getApplicantRoleId() + d.getDelegateCompanyId() + d.getDelegateDeptId() + d.getDelegateRoleId());
		assertEquals(id, call("delegation.valid.get", "uid", P + "bob").getJSONArray("data").getJSONObject(0).getString("id"));
		// ann is the applicant of both delegations, hence 2.
		assertEquals(2, call("delegation.get", "uid", P + "ann").getJSONArray("data").size());
		assertEquals(P + "bob", call("delegation.get", "id", id).getJSONObject("data").getString("delegateUser"));
		call("delegation.user.change", "id", id, "uid", P + "cy");
		// After the user change, cy is the delegate of both delegations, so 2.
		assertEquals(2, call("delegation.valid.get", "uid", P + "cy").getJSONArray("data").size());
		// Setting the by-role end time to now drops it from the valid list, leaving 1.
		call("delegation.endtime.change", "id", byRole, "endTime", now);
		assertEquals(1, call("delegation.valid.get", "uid", P + "cy").getJSONArray("data").size());
		call("delegation.remove", "id", id);
		assertTrue(call("delegation.valid.get", "uid", P + "cy").getJSONArray("data").isEmpty());

		// Begin and end of 0 are refused with a message naming beginTime, an end of -1 gives a
		// message naming endTime, and removing the same id twice raises the API exception.
		AWSIllegalArgumentException e = assertThrows(AWSIllegalArgumentException.class, () -> call("delegation.create", "applicantUser", P + "ann", "delegateUser", P + "bob", "beginTime", "0", "endTime", "0"));
		assertTrue(e.getMessage().contains("beginTime"));
		e = assertThrows(AWSIllegalArgumentException.class, () -> call("delegation.create", "applicantUser", P + "ann", "delegateUser", P + "bob", "beginTime", now, "endTime", "-1"));
		assertTrue(e.getMessage().contains("endTime"));
		assertThrows(AWSAPIException.class, () -> call("delegation.remove", "id", id));
	}
}
