/*
 * Renders form pages for a new process instance with BO records attached, and builds form and
 * track URLs from their parts. The engine, the FormAPI and the admin context are set once; the
 * page test creates its own process and records, and the URL test needs none of them.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Forms (FormAPI): the pages show the BO records put in, the URLs the values given.
 */
public class FormAPITest {

	static FormAPI form;
	static UserContext admin;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		form = SDK.getFormAPI();
		admin = UserContext.fromUID("admin");
	}

	@Test
	public void formPagesShowTheRecordsPutIn() {
		// The instance gives the records and pages a process id to bind to.
		ProcessInstance p = SDK.getProcessAPI().createProcessInstance("obj_0000000000000000000000000evdemo1", "admin", "f");
		BO first = new BO().set("TITLE", "fa first").set("AMOUNT", 5), second = new BO().set("TITLE", "fa second");
		SDK.getBOAPI().create("BO_EV_DEMO", first, p.getId(), "admin");
		// This record is bound to another id, so it only shows when asked for by its own id.
		SDK.getBOAPI().create("BO_EV_DEMO", second, "fa-other", "admin");
		// With no BO id, the page shows the record of the process instance; AMOUNT 5 renders with
		// two decimals.
		String page = form.getFormPage(admin, p.getId(), null, 1, 1, "form-ev-demo", null);
		assertTrue(page, page.contains("<input name=\"TITLE\" value=\"fa first\">") && page.contains("value=\"5.00\">"));
		// The main page opened with 2 renders the field read-only.
		page = form.getDWFormMainPage(admin, p.getId(), 2);
		assertTrue(page, page.contains("value=\"fa first\" readonly>"));
		// Passing a BO id shows that record, even though it belongs to another id.
		page = form.getFormPage(admin, p.getId(), null, 1, 1, "form-ev-demo", second.getId());
		assertTrue(page, page.contains("value=\"fa second\">"));
		// An unknown form definition throws AWSObjectNotFindException.
		assertThrows(AWSObjectNotFindException.class, () -> form.getFormPage(admin, p.getId(), null, 1, 1, "form-none", null));
	}

	@Test
	public void urlsFromTheirParts() {
		// The trailing slash of the base is not doubled, and every given part is appended in
		// order.
		assertEquals("http://h/portal/r/w?sid=s&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=p&openState=1&taskInstId=t&formDefId=f&boId=b&lang=en&displayToolbar=false",
				form.getFormURL("http://h/portal/", "s", "p", "t", 1, "f", "b", "en", false));
		// Empty base gives "./w"; the text "null", empty and null parts are left out, and a null
		// open state becomes 2.
		assertEquals("./w?sid=s&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=p&openState=2&displayToolbar=true",
				form.getFormURL("", "s", "p", "null", (Integer) null, "", null, null));
		// A null base also gives "./w", and this URL always carries open state 0.
		assertEquals("./w?sid=s&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=p&openState=0&formDefId=f&displayToolbar=true", form.getDWFormURL(null, "s", "p", "f"));
		// Without a flag the track URL adds supportCanvas=true and an empty formInfo.
		assertEquals("h/r/w?sid=s&cmd=CLIENT_BPM_FORM_TRACK_OPEN&processInstId=p&supportCanvas=true&formInfo=", form.getFormTrackURL("h", "s", "p"));
		// An empty formInfo is left out, and "h/" gets no doubled slash.
		assertEquals("h/r/w?sid=s&cmd=CLIENT_BPM_FORM_TRACK_OPEN&processInstId=p&supportCanvas=false", form.getFormTrackURL("h/", "s", "p", false, ""));
	}
}
