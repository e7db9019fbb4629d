/*
 * Checks that the rule.at handler fills @uid and @processInstId in a script from the parameters of
 * the call. The engine is started once for the class before any test runs.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.BOApiTest.call;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;

/**
 * The rule.at handler (RuleApi) through the OpenAPI runner.
 */
public class RuleApiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void atScriptsForUserAndInstance() throws Exception {
		String p = SDK.getProcessAPI().createProcessInstance("obj_0000000000000000000000000evdemo1", "admin", "rh").getId();
		assertEquals("{\"data\":\"admin " + p + "\"}", call("rule.at", "script", "@uid @processInstId", "uid", "admin", "processInstId", p));
		// Neither uid nor a task id is passed here, so both tokens come out empty and only the
		// space between them is left.
		assertEquals("{\"data\":\" \"}", call("rule.at", "script", "@uid @taskInstId"));
	}
}
