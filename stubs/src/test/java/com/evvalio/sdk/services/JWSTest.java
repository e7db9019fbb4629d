/*
 * Runs every JWS client against one SoapServer started for the class on a free local port, after
 * seeding a company, a department and two users, ann (Staff) and bob (Manager). The static
 * clients, the department id and the server's record of sent messages are shared by all test
 * methods, and data one test creates stays for the others, so tests capture the sent-list size
 * before checking new entries. The helpers h, col and fault build parameter tables, compare one
 * column of a result in order, and expect a WSDKException whose message holds a given text.
 */
package com.evvalio.sdk.services;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evvalio.awf.services.WSDKException;
import com.evvalio.sdk.services.level1.session.ClientType;
import com.evvalio.stubs.ws.SoapServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** The JWS services against the replacement SOAP server; users ann (Staff) and bob (Manager). */
public class JWSTest {

	/**
	 * One server for the whole class: its stored data and its sent() list persist from test to
	 * test, since nothing resets them between methods.
	 */
	static final SoapServer server = new SoapServer();
	static String at;
	static JWS.ORG org;
	static JWS.Workflow wf;
	static JWS.Session se;
	static JWS.BO bo;
	static int dept;

	@BeforeClass
	public static void start() throws Exception {
		int port;
		// Port 0 lets the system pick a free port; the socket is closed again before server.start
		// binds that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server.start(port);
		at = "http://127.0.0.1:" + port + "/services/";
		org = JWS.ORG.create(at + "ORGService", "p1");
		wf = JWS.Workflow.create(at + "WorkflowService", "p1");
		se = JWS.Session.create(at + "SessionService", "p1");
		bo = JWS.BO.create(at + "BOService", "p1");
		// The department's parent is 0 here, as for Top in organization, while Sub passes Top's
		// id; dept is reused later for eve's account and as the last argument of
		// createProcessTaskInstance.
		dept = org.createDepartment(org.createCompany("Acme", "A", ""), "Sales", "S", "", 0, "", "");
		org.createUser(dept, "ann", "Ann", org.createRole("Staff", "G"), "1", "pa", false, "ann@acme.test",
				"5550001", "", "", "", "", "");
		org.createUser(dept, "bob", "Bob", org.createRole("Manager", "G"), "2", "pb", true, "bob@acme.test",
				"5550002", "", "", "", "", "");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Takes alternating keys and values, so h("a", "1", "b", "2") gives {a=1, b=2}; an odd count
	 * fails with ArrayIndexOutOfBoundsException, a key that is not a String fails the cast, a null
	 * key or value throws in Hashtable.put, and a repeated key keeps the last value.
	 */
	static Hashtable<String, Object> h(Object... kv) {
		Hashtable<String, Object> t = new Hashtable<>();
		for (int i = 0; i < kv.length; i += 2) {
			t.put((String) kv[i], kv[i + 1]);
		}
		return t;
	}

	/** The rows (a JSON array or a list of maps) hold the expected values under the key, in order. */
	static void col(String key, Object rows, Object... expected) {
		List<Object> values = new ArrayList<>();
		// A String result is decoded into a list by JWSUtil.de2v; any other result must already be
		// a List, or the cast fails. A row without the key adds null, so the comparison then
		// fails.
		for (Object row : rows instanceof String ? JWSUtil.de2v((String) rows) : (List<?>) rows) {
			values.add(((Map<?, ?>) row).get(key));
		}
		assertEquals(Arrays.asList(expected), values);
	}

	static void fault(String reason, ThrowingRunnable call) {
		// Any other exception type, or no exception, fails assertThrows before the message is
		// checked.
		assertThat(assertThrows(WSDKException.class, call).getMessage(), containsString(reason));
	}

	@Test
	public void wsdkAvailable() {
		assertTrue(JWS.WSDK.available(at + "wsdk"));
		// The endpoint must answer both as the bare service URL and with the ?wsdl suffix.
		assertTrue(JWS.WSDK.available(at + "wsdk?wsdl"));
	}

	@Test
	public void organization() throws Exception {
		int c1 = org.createCompany("North", "N", "first"), c2 = org.createCompany("South", "S", "");
		int top = org.createDepartment(c1, "Top", "T", "", 0, "", "");
		int sub = org.createDepartment(c1, "Sub", "U", "", top, "", "");
		int far = org.createDepartment(c2, "Far", "F", "", 0, "", "");
		int clerk = org.createRole("Clerk", "H"), boss = org.createRole("Boss", "H");
		org.createUser(sub, "cy", "Cy", clerk, "3", "pc", false, "", "", "", "", "", "", "");
		org.createUser(sub, "di", "Di", boss, "4", "pd", true, "", "", "", "", "", "", "");
		org.updateUser("cy", "Cyd", "", "cy@x.test", "", "", "", "", "", "");
		Hashtable<?, ?> cy = JWSUtil.de2h(org.getUserInfo("cy"));
		assertEquals("Cyd 3", cy.get("userName") + " " + cy.get("userNo")); // an empty userNo keeps "3"
		col("roleName", org.getRoleList("H"), "Clerk", "Boss");
		assertEquals("Boss", JWSUtil.de2h(org.getUserRoleInfo("di")).get("roleName"));
		org.setDepartmentMaster(sub, "di");
		assertEquals(true, JWSUtil.de2h(org.getUserDepartmentInfo("di")).get("isMaster"));
		// The user map adds Far's company to cy's company list, so South appears next to North
		// until the map is removed.
		int map = org.createUserMap("cy", far, boss, false);
		col("companyName", org.getUserCompanyInfo("cy"), "North", "South");
		org.removeUserMap(map);
		col("companyName", org.getUserCompanyInfo("cy"), "North");
		// A wrong old password gives false rather than a fault; after the change to "n",
		// initUserPWD must restore "pc", which is why the next change from "pc" succeeds.
		assertFalse(org.changeUserPWD("cy", "bad", "n"));
		assertTrue(org.changeUserPWD("cy", "pc", "n"));
		org.initUserPWD("cy");
		assertTrue(org.changeUserPWD("cy", "pc", "n2"));
		// Merging moves cy from Sub into Top and deletes Sub, which the fault on Sub's id then
		// confirms.
		org.mergeDepartment(sub, top);
		assertEquals(top, JWSUtil.de2h(org.getUserInfo("cy")).get("departmentId"));
		fault("no department " + sub, () -> org.getDepartmentInfo(sub));
		org.removeUser("cy");
		org.moveUser("di", far);
		org.removeDepartment(top);
		org.removeCompany(c1);
		fault("no company " + c1, () -> org.getCompanyInfo(c1));
	}

	@Test
	public void businessObjects() throws Exception {
		int pid = wf.createBOInstance("leave-1", "ann", "bo");
		int one = bo.createBOData("BO_LEAVE", h("DAYS", 3, "REASON", "flu"), pid, "ann");
		int[] two = bo.createBOData("BO_LEAVE", new Vector<>(Arrays.asList(h("DAYS", 1), h("DAYS", 5))), pid,
				"bob");
		// getBOData returns the first row of the instance with the fields ID, BINDID and
		// CREATEUSER added to the fields given.
		assertEquals(h("ID", one, "BINDID", pid, "CREATEUSER", "ann", "DAYS", 3, "REASON", "flu"),
				bo.getBOData("BO_LEAVE", pid));
		// The lowercase table name is expected to find the same rows, in insertion order: 3 from
		// the single row, then 1 and 5.
		col("DAYS", bo.getBODatas("bo_leave", pid), 3, 1, 5);
		// Only rows with DAYS above 2 match, the first row (3) and the second of the pair (5).
		col("ID", bo.getBODatasBySQL("BO_LEAVE", "BINDID = " + pid + " AND DAYS > 2"), one, two[1]);
		assertEquals(1, bo.updateBOData("BO_LEAVE", h("DAYS", 2), two[1]));
		assertEquals(1, bo.removeBOData("BO_LEAVE", one));
		col("DAYS", bo.getBODatas("BO_LEAVE", pid), 1, 2);
		bo.upFileByFiled(two[0], "doc".getBytes(), "F1", "a.txt");
		assertEquals("doc", new String(bo.downloadFileByFiled(two[0], "F1", "a.txt")));
		// After one row was removed, two rows remain bound to pid, so 2 rows are removed.
		assertEquals(2, bo.removeProcessInstanceBOData("BO_LEAVE", pid));
		int alone = bo.createBOData("BO_EXPENSE", h("AMOUNT", 12.5), "ann");
		// The condition may also start with "where".
		col("AMOUNT", bo.getBODatasBySQL("BO_EXPENSE", "where ID = " + alone), 12.5);
		// The unknown column name must appear in the fault message.
		fault("NOPE", () -> bo.createBOData("BO_LEAVE", h("NOPE", 1), "ann"));
	}

	@Test
	public void session() throws Exception {
		String sid = se.createSession("ann", "pa", "en", "127.0.0.1");
		String sid2 = se.createSession("bob", "pb", "zh", "127.0.0.1", ClientType.MOBILE);
		assertTrue(se.checkSession("ann", sid));
		// A session id only checks for the user that created it.
		assertFalse(se.checkSession("bob", sid));
		assertTrue(se.checkSession("bob", sid2));
		assertTrue(se.refreshSession(sid));
		assertTrue(se.close(sid));
		assertFalse(se.checkSession("ann", sid));
		assertFalse(se.refreshSession(sid));
		org.disabledUser("ann");
		fault("user ann is disabled", () -> se.createSession("ann", "pa", "en", ""));
		// ann is reactivated so later tests can still use her account.
		org.activateUser("ann");
	}

	@Test
	public void workflow() throws Exception {
		int p1 = wf.createProcessInstance("leave-1", "ann", "Leave");
		int p2 = wf.createProcessInstance("leave-2", "bob", "ann", "Trip", "x", "y");
		assertEquals(1, wf.getCurrentTaskCount(p1));
		assertEquals("Apply", wf.getCurrentStepName(p1));
		// One entry per variable, 1 each for a and b; the next line overwrites a, so getVariables
		// shows a=3 and b=2.
		assertArrayEquals(new int[] {1, 1}, wf.assignVariables(p1, h("a", "1", "b", "2")));
		wf.assignVariable(p1, "a", "3");
		assertEquals(h("a", "3", "b", "2"), wf.getVariables("ann", p1, 0));
		assertEquals("x", wf.getVariable("bob", p2, 0, "param1"));
		// The filter "leave" returns both leave models and not expense-1.
		col("uuid", wf.getProcessModelList("leave"), "leave-1", "leave-2");
		wf.closeProcessInstance("ann", p1, 0);
		assertTrue(wf.isClose(p1));
		col("userId", wf.getParticipantsHistoryOfProcessInstance(p1), "ann");
		// Reactivating at step 2 reopens the instance at Approve and empties the participant
		// history.
		wf.reactiveProcessInstance(p1, 2, "bob", true, "");
		assertFalse(wf.isClose(p1));
		assertEquals("Approve", wf.getCurrentStepName(p1));
		assertEquals("[]", wf.getParticipantsHistoryOfProcessInstance(p1));
		wf.resetProcessApproval(p1);
		assertEquals("Apply", wf.getCurrentStepName(p1));
		// The nested table gives BO_LEAVE's field values for the new instance; getBOData then
		// reads DAYS back as 2.
		int p3 = wf.createInstances("leave-2", "ann", "bob", "Sick", h("BO_LEAVE", h("DAYS", 2)));
		assertEquals(2, bo.getBOData("BO_LEAVE", p3).get("DAYS"));
		assertTrue(wf.notifyMessageByMail("ann", p3));
		assertEquals("bob@acme.test", server.sent().get(server.sent().size() - 1).get("to"));
		assertTrue(wf.remoteSubProcessClose(p2, "done"));
		// A second close of the same subprocess gives false, and only the first note, "done", is
		// kept as an opinion.
		assertFalse(wf.remoteSubProcessClose(p2, "again"));
		col("content", wf.getProcessOpinionList(p2), "done");
		wf.removeProcessInstances(new int[] {p2, p3});
		fault("no process instance " + p2, () -> wf.isClose(p2));
	}

	@Test
	public void workflowTask() throws Exception {
		JWS.WorkflowTask wt = JWS.WorkflowTask.create(at + "WorkflowTaskService", "p1");
		int pid = wf.createBOInstance("leave-2", "ann", "T");
		int t = wt.createProcessTaskInstance("ann", pid, 1, "ann", "Apply")[0];
		assertEquals(2, wt.getNextStepNo("ann", pid, t));
		assertEquals("bob", wt.getNextParticipants("ann", pid, t));
		assertEquals("ann", wt.getActivityParticipants("ann", pid, t, 1));
		int[] added = wt.appendProcessTaskInstance("ann", pid, t, "bob", "Look");
		assertTrue(wt.closeAppendProcessTaskInstance("bob", pid, added[0]));
		wt.suspendProcessTaskInstance(t);
		wt.resumeProcessTaskInstance(t);
		// The task is suspended again because resume reopened it.
		wt.suspendProcessTaskInstance(t); // open again after resume
		wt.saveAuditMenu(t, "Agree", 1, "fine");
		wt.saveAuditMenu(t, "Agree", 1, "good");
		wt.saveAuditMenu(t, "Note", 2, "n");
		// Saving the same title twice keeps only the later opinion, so "fine" is replaced by
		// "good".
		col("opinion", wt.getAuditMenus(t), "good", "n");
		// Both saved audit menus, Agree and Note, are appended, giving 2; the explicit opinion Why
		// follows them.
		assertEquals(2, wt.appendAuditMenuHistory("ann", pid, t));
		wt.appendOpinionHistory(pid, t, "Why", "because");
		col("title", wf.getProcessOpinionList(pid), "Agree", "Note", "Why");
		assertTrue(wt.closeProcessTaskInstance("ann", pid, t));
		// Closing an already closed task gives false.
		assertFalse(wt.closeProcessTaskInstance("ann", pid, t));
		assertTrue(wt.isClose(t));
		// The sent list already holds messages from other tests, so only entries after index n are
		// checked.
		int n = server.sent().size();
		int[] next = wt.createProcessTaskInstance("ann", pid, 0, 1, 2, "bob ann", "Approve", true, dept);
		// The true flag makes the server send one message per participant to their phone, in the
		// order listed: bob's 5550002, then ann's 5550001.
		col("to", server.sent().subList(n, n + 2), "5550002", "5550001");
		// Undoing reopens t and deletes the tasks created after it, so next[0] no longer exists.
		wt.undoTaskTranaction(t);
		assertFalse(wt.isClose(t));
		fault("no task " + next[0], () -> wt.isClose(next[0]));
		int[] cc = wt.createCCProcessTaskInstance("ann", pid, t, "ann bob", "FYI");
		// Cancelling from cc[0] deletes the other copy, cc[1].
		wt.cancelOtherProcessTaskInstance(cc[0]);
		fault("no task " + cc[1], () -> wt.isClose(cc[1]));
		wt.removeProcessTaskInstance(cc[0]);
	}

	@Test
	public void xBus() throws Exception {
		JWS.XBus x = JWS.XBus.create(at + "XBusService", "p1");
		// Names come from the models' xmt array in stored order.
		assertArrayEquals(new String[] {"me/pending/marker", "me/greeting"}, x.getXmtFileList());
		assertThat(x.getAllVariables("me/greeting"), containsString("\"id\":\"name\""));
		Properties vars = new Properties();
		vars.setProperty("id", "7");
		vars.setProperty("note", "late");
		// execute replaces each ${id} in the template with the given value.
		assertEquals("<marker><id>7</id><note>late</note></marker>", x.execute("me/pending/marker", vars));
		// With no values, the not-null variable name of me/greeting fails the require check in
		// execute, whose message is matched here.
		fault("variable name of me/greeting has no value", () -> x.execute("me/greeting"));
	}

	@Test
	public void metaData() throws Exception {
		JWS.MetaData md = JWS.MetaData.create(at + "MetaDataService", "p1");
		assertArrayEquals(new String[] {"Office", "Money"}, md.getBusinessCategoryList());
		assertArrayEquals(new String[] {"HR"}, md.getProcessGroupList("Office"));
		col("uuid", md.getProcessList("HR"), "leave-1", "leave-2");
		col("name", md.getProcessActivityList("leave-2"), "Apply", "Approve", "File");
		assertArrayEquals(new String[] {"BO_LEAVE", "BO_FILE"}, md.getProcessActivityBOList("leave-2-file"));
		col("name", md.getBOList("Money"), "BO_EXPENSE");
		col("name", md.getBOMapList("BO_LEAVE"), "DAYS", "REASON");
	}

	@Test
	public void security() throws Exception {
		JWS.Security sec = JWS.Security.create(at + "SecurityService", "p1");
		String sid = se.createSession("bob", "pb", "zh", "");
		// bob's session was created with locale zh, so his tree is expected in that language,
		// while ann's English tree for her Staff role has no Approvals entry.
		assertThat(sec.getNavTreeBySession(sid, false, ""), containsString("审批"));
		assertFalse(sec.getNavTreeByUID("ann", false, "en").contains("Approvals"));
		col("name", sec.getNavListBySession(sid, 2, "function", false, "en"), "Leave", "Approvals");
		col("name", sec.getNavListByUID("ann", 1, "", false, "en"), "Requests");
		col("name", sec.getNavListByUID("ann", 1, "function", true, "en"), "Old reports");
		assertTrue(sec.acCheck("bob", "process", "expense-1", "start"));
		assertFalse(sec.acCheck("ann", "process", "expense-1", "start"));
	}

	@Test
	public void im() throws Exception {
		JWS.IM im = JWS.IM.create(at + "IMService", "p1");
		int n = server.sent().size();
		// The mail goes to two recipients yet adds one sent entry, since the next two calls get
		// ids id+1 and id+2.
		int id = im.sendMail("ann@acme.test", "bob@acme.test; cy@x.test", "Hi", "text");
		im.sendMSNMessage("bob@live.test", "yo");
		assertEquals("5550002", im.sendShortMessage("ann", "5550002", "call").get("to"));
		col("id", server.sent().subList(n, n + 3), id, id + 1, id + 2);
		col("type", server.sent().subList(n, n + 3), "mail", "msn", "sms");
	}

	@Test
	public void taskWorklist() throws Exception {
		JWS.TaskWorklist tw = JWS.TaskWorklist.create(at + "TaskWorklist", "p1");
		// A new Staff user starts with no tasks, so the counts below cover only what this test
		// creates.
		org.createUser(dept, "eve", "Eve", org.getRoleId("Staff", "G"), "5", "pe", false, "", "", "", "", "", "",
				"");
		int pid = wf.createProcessInstance("expense-1", "eve", "Taxi");
		int eai = tw.createEAITask("Sign", "http://erp.test/1", "ann", "eve", "ERP", 1, "erp");
		// Both the expense process task and the EAI task count.
		assertEquals(2, tw.getTaskCount("eve", 0, "", ""));
		assertEquals(1, tw.getTaskCount("eve", 3, "", ""));
		assertEquals(1, tw.getTaskCount("eve", 0, "Finance", "expense-1"));
		String sid = se.createSession("eve", "pe", "en", "");
		String host = "http://portal.test";
		col("title", tw.getTaskList("eve", 0, "", "", 1, 1, host, sid), "Sign");
		// The list call with 1 yields the process task, whose id builds the expected execute URL
		// below.
		int task = (Integer) ((Map<?, ?>) JWSUtil.de2v(tw.getTaskList("eve", 1, "", "", 1)).get(0)).get("id");
		String url = host + "/taskexecute?sid=" + sid + "&processInstanceId=" + pid + "&taskInstanceId=" + task;
		// The process task gets a URL built from host, session and ids, while the EAI task keeps
		// the URL it was created with.
		col("url", tw.getTaskList("eve", 0, "", "", 0, host, sid), url, "http://erp.test/1");
		// Extra parameters are appended form-encoded, so "v w" becomes v+w.
		assertEquals(url + "&k=v+w", tw.getTaskExecuteURL("eve", pid, task, h("k", "v w"), host, sid));
		assertEquals(host + "/flowtrack?sid=" + sid + "&processInstanceId=" + pid,
				tw.getFlowTrackURL("eve", pid, host, sid));
		tw.closeEAITask(eai);
		assertEquals(1, tw.getHistoryTaskCount("eve", 3, "", ""));
		col("title", tw.getHistoryTaskList("eve", 0, "", "", 0, 5), "Sign");
		// eve's session used for ann's list is refused.
		fault("is not of user ann", () -> tw.getTaskList("ann", 0, "", "", 5, host, sid));
	}

	@Test
	public void refusals() throws Exception {
		// An empty second argument makes create fail.
		assertThrows(RuntimeException.class, () -> JWS.ORG.create(at + "ORGService", ""));
	}
}
