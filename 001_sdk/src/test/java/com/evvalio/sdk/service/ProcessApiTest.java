/*
 * Defines two processes once and creates engs users through ProcessAPITest. One process runs
 * start, user task and end; the other is started by a message, then has a task and a catch for a
 * second message. The first test runs an instance through create, start, variables, suspend and
 * resume, queries, terminate and delete. The second starts instances by message, completes the
 * task through the SDK and continues with a correlated message. call returns the raw response, and
 * data unwraps its data object.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.local.api.ProcessAPITest.define;
import static com.evvalio.sdk.local.api.ProcessAPITest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessAPITest;
import com.evvalio.sdk.local.api.model.MessageIntermediateCatchEventLoader;
import com.evvalio.sdk.local.api.model.MessageStartEventLoader;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The process.* handlers of ProcessApi and MessageEvtApi through the OpenAPI runner.
 */
public class ProcessApiTest {

	/**
	 * Definition id of the plain process, set once in start and used by the first test.
	 */
	private static String defId;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		// The prefix and name here give the engs-ann uid that the handlers act as below.
		ProcessAPITest.users("engs", "ann");
		defId = define("Engine handlers", new NoneStartEventLoader(id(1), "start"), new UserTaskLoader(id(2), "Fill"), new NoneEndEventLoader(id(3), "end"));
		define("Engine handler message", new MessageStartEventLoader(id(1), "engs-order"), new UserTaskLoader(id(2), "Pack"),
				new MessageIntermediateCatchEventLoader(id(3), "engs-paid"), new NoneEndEventLoader(id(4), "end"));
	}

	/** The response of the mapping called with the key value pairs. */
	static String call(String mapping, String... kv) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			values.put(kv[i], kv[i + 1]);
		}
		return OpenApiRunner.call(mapping, values);
	}

	/**
	 * Parses the response and returns its data object; the result is null when data is absent.
	 */
	static JSONObject data(String response) {
		return JSON.parseObject(response).getJSONObject("data");
	}

	@Test
	public void processHandlersRunAnInstance() throws Exception {
		String id = data(call("process.create", "processDefId", defId, "uid", "engs-ann", "title", "Handled")).getString("id");
		call("process.start", "processInstId", id);
		call("process.vars.set", "processInstId", id, "vars", "{\"n\":2,\"s\":\"x\"}");
		assertEquals(JSON.parseObject("{\"n\":2,\"s\":\"x\"}"), data(call("process.vars.get", "processInstId", id)));
		assertEquals("{\"data\":true}", call("process.suspend", "processInstId", id));
		// pqm is a query model sent as JSON; filtering on this id and on suspended state counts 1
		// while the instance is suspended.
		assertEquals("{\"data\":1}", call("process.count", "pqm", "{\"ids\":[\"" + id + "\"],\"suspendedProcess\":true}"));
		assertEquals("{\"data\":true}", call("process.resume", "processInstId", id));
		String list = call("process.query", "pqm", "{\"ids\":[\"" + id + "\"],\"activeProcess\":true,\"started\":true}");
		assertEquals("Handled", JSON.parseObject(list).getJSONArray("data").getJSONObject(0).getString("processTitle"));
		// The instance waits at its single user task, so it has one active task.
		assertEquals("{\"data\":1}", call("process.activeTask.count", "processInstId", id));
		call("process.terminate", "processInstId", id, "uid", "engs-ann");
		assertEquals("{\"data\":true}", call("process.end.check", "processInstId", id));
		assertEquals("{\"data\":true}", call("process.delete", "processInstId", id, "uid", "engs-ann"));
		// After delete, the instance lookup yields an empty object.
		assertEquals("{}", call("process.inst.get", "processInstId", id));
	}

	@Test
	public void messageHandlersStartAndContinueInstances() throws Exception {
		// Starting by message returns an empty object, and the data JSON becomes process
		// variables, read back by business key.
		assertEquals("{}", call("message.process.start", "messageName", "engs-order", "processBusinessKey", "engs-msg-1", "data",
				"{\"amount\":5,\"lines\":[{\"sku\":\"a1\"}]}"));
		JSONObject vars = data(call("process.vars.get.businessKey", "processBusinessKey", "engs-msg-1"));
		assertEquals("5 a1", vars.getIntValue("amount") + " " + vars.getJSONArray("lines").getJSONObject(0).getString("sku"));
		String pack = SDK.getTaskQueryAPI().processBusinessKey("engs-msg-1").list().get(0).getId();
		SDK.getTaskAPI().completeTask(pack, "engs-ann");
		// corelation carries the business key, so the paid message reaches the instance waiting at
		// the catch; the instance then ends, and the message data adds the paid variable.
		call("message.send", "messageName", "engs-paid", "corelation", "engs-msg-1", "data", "{\"paid\":true}");
		assertEquals("{\"data\":true}", call("process.end.check.businessKey", "processBusinessKey", "engs-msg-1"));
		assertEquals(true, data(call("process.vars.get.businessKey", "processBusinessKey", "engs-msg-1")).get("paid"));

		call("message.process.start", "messageName", "engs-order", "processBusinessKey", "engs-msg-2");
		// Without data, the instance starts with no variables.
		assertEquals("{\"data\":{}}", call("process.vars.get.businessKey", "processBusinessKey", "engs-msg-2"));
		try {
			// data must be a JSON object, so an array is refused with exactly this message.
			call("message.process.start", "messageName", "engs-order", "processBusinessKey", "engs-msg-3", "data", "[1]");
			fail();
		} catch (AWSIllegalArgumentException e) {
			assertEquals("[[1]]格式不正确，需要json对象", e.getMessage());
		}
		try {
			// The Pack task of engs-msg-2 is still open, so no waiting catch matches and a
			// not-found error is raised.
			call("message.send", "messageName", "engs-paid", "corelation", "engs-msg-2");
			fail();
		} catch (AWSObjectNotFindException e) {
		}
	}
}
