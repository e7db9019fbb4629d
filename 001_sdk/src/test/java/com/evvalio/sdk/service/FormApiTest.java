/*
 * Creates an instance of the demo process as admin, stores one BO_EV_DEMO record bound to it and
 * opens a client session. It then checks the form handlers: form.page renders the record's value
 * with a toolbar, form.dw.mainpage in open state 2 renders it read-only, form.url builds the open
 * link from its parameters, and an unknown session fails with a not-found error.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.BOApiTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * The form.* handlers (FormApi) through the OpenAPI runner.
 */
public class FormApiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void formPagesAndUrls() throws Exception {
		String p = SDK.getProcessAPI().createProcessInstance("obj_0000000000000000000000000evdemo1", "admin", "fh").getId();
		call("bo.create", "boName", "BO_EV_DEMO", "recordData", "{\"TITLE\":\"fh one\"}", "bindId", p);
		String sid = SDK.getPortalAPI().createClientSession("admin", "1");
		String page = call("form.page", "sid", sid, "processInstId", p, "openState", "1", "currentPage", "1", "formDefId", "form-ev-demo");
		// The page arrives inside JSON, so HTML quotes appear escaped; the page text is the
		// assertion message, so a failure shows it.
		assertTrue(page, page.contains("value=\\\"fh one\\\">") && page.contains("class=\\\"toolbar\\\""));
		assertTrue(call("form.dw.mainpage", "sid", sid, "processInstId", p, "openState", "2").contains("value=\\\"fh one\\\" readonly>"));
		assertEquals("{\"data\":\"./w?sid=s&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=" + p + "&openState=0&taskInstId=t&displayToolbar=true\"}",
				call("form.url", "sid", "s", "processInstId", p, "taskInstId", "t"));
		assertThrows(AWSObjectNotFindException.class, () -> call("form.page", "sid", "fh-none", "processInstId", p, "openState", "1"));
	}
}
