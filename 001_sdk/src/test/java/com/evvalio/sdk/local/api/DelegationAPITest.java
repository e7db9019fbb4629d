/*
 * Creates delegations between three fresh users, follows them through reads, a delegate change, an
 * end-time change and removal, then checks that failing writes throw AWSAPIException. Users are
 * made once in startup under a per-run prefix, and delegation builds each model from short user
 * names and millisecond bounds.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.commons.security.delegation.model.DelegationModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Delegation of tasks.
 */
public class DelegationAPITest {

	/**
	 * A base-36 nanoTime suffix gives each run new names, so users and delegations left by earlier
	 * runs do not interfere.
	 */
	static final String P = "dl" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ORGAPI org = SDK.getORGAPI();
		String dept = org.createDepartment(org.createCompany(P, ""), P, "", "", "0", "", "");
		String role = org.createRole("R", P);
		// Each user ID is the prefix plus the short name, the form delegation expects.
		for (String u : new String[] { "ann", "bob", "cy" }) {
			org.createUser(dept, P + u, u, role, "", false);
		}
	}

	static DelegationModel delegation(String from, String to, long begin, long end) {
		DelegationModel d = new DelegationModel();
		d.setApplicantUser(P + from);
		d.setDelegateUser(P + to);
		d.setBeginTime(new Timestamp(begin));
		d.setEndTime(new Timestamp(end));
		d.setScopeType("0");
		return d;
	}

	@Test
	public void delegationsFromCreateToRemove() {
		DelegationAPI api = SDK.getDelegationAPI();
		long now = System.currentTimeMillis();
		// The window began a minute ago and ends in an hour, so both delegations are valid now.
		DelegationModel toBob = delegation("ann", "bob", now - 60000, now + 3600000);
		DelegationModel toCy = delegation("ann", "cy", now - 60000, now + 3600000);
		api.create(toBob);
		api.create(toCy);
		assertEquals(2, api.getListByApplicantUser(P + "ann").size());
		// create fills in the model's id, which later calls use.
		assertEquals(toBob.getId(), api.getListOfValidByDelegateUser(P + "bob").get(0).getId());
		api.changeDelegateUser(toBob.getId(), P + "cy");
		assertEquals(P + "cy", api.getModel(toBob.getId()).getDelegateUser());
		// After the change, cy is the delegate of both.
		assertEquals(2, api.getListOfValidByDelegateUser(P + "cy").size());
		// Moving the end to one second ago makes toCy no longer valid, leaving one.
		api.changeEndtime(toCy.getId(), new Date(now - 1000));
		assertEquals(1, api.getListOfValidByDelegateUser(P + "cy").size());
		api.remove(toCy.getId());
		assertNull(api.getModel(toCy.getId()));
		assertEquals(1, api.getListByApplicantUser(P + "ann").size());
	}

	@Test
	public void writesWrapTheirErrors() {
		DelegationAPI api = SDK.getDelegationAPI();
		// A missing id is reported with AWSObjectNotFindException as the wrapped cause.
		AWSAPIException e = assertThrows(AWSAPIException.class, () -> api.remove(P + "none"));
		assertTrue(e.getCause() instanceof AWSObjectNotFindException);
		// The delegate zz was never created, so create fails.
		assertThrows(AWSAPIException.class, () -> api.create(delegation("ann", "zz", 1, 2)));
		assertThrows(AWSAPIException.class, () -> api.changeEndtime(P + "none", new Date()));
		// A read for an unknown user gives an empty list instead of throwing.
		assertTrue(api.getListByApplicantUser(P + "zz").isEmpty());
	}
}
