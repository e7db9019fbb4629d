/*
 * Sends the same named arguments to three loadtest handlers and checks the JSON replies: one
 * returns an empty object, one joins arg1 and arg2 with a dash, and one binds a JSON model and
 * returns it under model.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The loadtest.* handlers: arguments bound by parameter name and handed back.
 */
public class LoadTestApiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void argumentsComeBack() throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		values.put("arg1", "abc");
		values.put("arg2", "5");
		assertEquals("{}", OpenApiRunner.call("loadtest.api.arg.simple", values));
		assertEquals("{\"data\":\"abc-5\"}", OpenApiRunner.call("loadtest.api.arg.simple.return", values));
		// Added only after the first two calls. The model's arg2 is a number, while the plain arg2
		// stays the string 5.
		values.put("loadTestModel", "{\"arg1\":\"x\",\"arg2\":2,\"args\":[\"p\",\"q\"]}");
		assertEquals("{\"model\":{\"arg1\":\"x\",\"arg2\":2,\"args\":[\"p\",\"q\"]}}", OpenApiRunner.call("loadtest.api.arg.complex.return", values));
	}
}
