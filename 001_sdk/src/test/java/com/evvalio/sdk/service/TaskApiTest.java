/*
 * Drives the task handlers end to end through call, against a four-node definition (start, the
 * user tasks Write and Check, end) that is built once in start. Each test starts its own
 * instances, so the tests share only the users and defId. One test takes a single task through
 * query, delegation, completion, history and rollback. Another checks which query model flags
 * narrow the results, and a third checks the answer given for an unknown task.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.local.api.ProcessAPITest.id;
import static com.evvalio.sdk.service.ProcessApiTest.call;
import static com.evvalio.sdk.service.ProcessApiTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessAPITest;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;

/**
 * The task.* handlers of TaskApi through the OpenAPI runner.
 */
public class TaskApiTest {

	/**
	 * Id of the definition built in start; started uses it, and so do the history counts that
	 * filter on processDefId.
	 */
	private static String defId;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		ProcessAPITest.users("engh", "ann", "bob");
		defId = ProcessAPITest.define("Engine task handlers", new NoneStartEventLoader(id(1), "start"), new UserTaskLoader(id(2), "Write"),
				new UserTaskLoader(id(3), "Check"), new NoneEndEventLoader(id(4), "end"));
	}

	/** A started instance of the user with that title; its id. */
	private static String started(String uid, String title) {
		ProcessInstance pi = SDK.getProcessAPI().createProcessInstance(defId, uid, title);
		// Starting is what produces the first user task, Write, which the tests then look up by
		// process instance id.
		SDK.getProcessAPI().start(pi);
		return pi.getId();
	}

	private static JSONObject first(String response) {
		// Takes the first element of the data array in the response, so a query that finds nothing
		// fails the test at this point.
		return JSON.parseObject(response).getJSONArray("data").getJSONObject(0);
	}

	@Test
	public void taskHandlersCompleteAndQueryTasks() throws Exception {
		String pid = started("engh-ann", "Handled");
		String write = first(call("task.query", "tqm", "{\"target\":\"engh-ann\",\"processInstId\":\"" + pid + "\"}")).getString("id");
		// After the delegation bob holds Write, which is why bob completes it and why the history
		// query for bob finds it.
		call("task.delegate", "taskInstId", write, "uid", "engh-ann", "targetUID", "engh-bob", "delegateReason", "away");
		JSONObject done = data(call("task.complete", "taskInstId", write, "uid", "engh-bob", "vars", "{\"ok\":true}"));
		// Check still lies ahead, so completing Write does not end the instance.
		assertFalse(done.getBooleanValue("isProcessEnd"));
		assertEquals(write, done.getJSONArray("historyTasks").getJSONObject(0).getString("id"));
		String check = done.getJSONArray("activeTasks").getJSONObject(0).getString("id");
		assertEquals(write, first(call("task.history.query", "tqm", "{\"target\":\"engh-bob\",\"processInstId\":\"" + pid + "\"}")).getString("id"));
		// Rolls Check back to Write; the assertion shows that the new task goes to engh-bob, who
		// completed Write, and not to engh-ann, who asked for the rollback.
		JSONObject back = data(call("task.rollback", "taskInstId", check, "targetActivityId", id(2), "uid", "engh-ann", "rollbackReason", "again"));
		assertEquals(id(2) + " engh-bob", back.getString("activityDefId") + " " + back.getString("target"));
		// After the rollback only the new Write task is active, and history holds two tasks: the
		// completed Write and the rolled-back Check.
		assertEquals("{\"data\":1}", call("task.count", "tqm", "{\"processInstId\":\"" + pid + "\"}"));
		assertEquals("{\"data\":2}", call("task.history.count", "tqm", "{\"processInstId\":\"" + pid + "\"}"));
	}

	@Test
	public void taskQueryModelFlagsNarrowTheTaskQuery() throws Exception {
		started("engh-ann", "Flags one");
		String two = started("engh-ann", "Flags two");
		// At this point the second instance has exactly one active task, Write.
		String task = SDK.getTaskQueryAPI().processInstId(two).list().get(0).getId();
		// Suspended, the task still counts for ann in the next count, and it is the only match
		// once suspendedTask is set.
		call("task.suspend", "taskInstId", task);
		assertEquals("{\"data\":2}", call("task.count", "tqm", "{\"target\":\"engh-ann\",\"titleLike\":\"Flags %\"}"));
		assertEquals(task, first(call("task.query", "tqm", "{\"titleLike\":\"Flags %\",\"suspendedTask\":true}")).getString("id"));
		String dept = SDK.getORGAPI().getUser("engh-bob").getDepartmentId();
		// The claim task gets bob's department, which is what lets the supportClaimTask query for
		// bob find it.
		String claim = SDK.getTaskAPI().createUserClaimTaskInstance(two, task, "engh-ann", id(3), 1, dept, "Flags claim").getId();
		assertEquals(claim, first(call("task.query", "tqm", "{\"supportClaimTask\":\"engh-bob\",\"titleLike\":\"Flags %\"}")).getString("id"));
		// History counts come out equal with and without suspendedTask, so that flag does not
		// narrow the history count.
		assertEquals(call("task.history.count", "tqm", "{\"processDefId\":\"" + defId + "\"}"),
				call("task.history.count", "tqm", "{\"processDefId\":\"" + defId + "\",\"suspendedTask\":true}"));
	}

	@Test
	public void harmlessMistakesGetTheCodesOwnAnswer() throws Exception {
		// An id that matches no task gets an empty object back, not an error.
		assertEquals("{}", call("task.get", "taskInstId", "engh-unknown"));
	}
}
