/*
 * Calls the app.* OpenAPI handlers by name and checks their JSON replies: app details and
 * dependencies, the active check, properties, warning logs and translated strings. The property
 * change is reverted through AppAPI in a finally block, so the app keeps its earlier value for
 * other tests.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The app.* handlers through the OpenAPI runner.
 */
public class AppApiTest {

	static final String XWJ = "com.evvalio.apps.xwj";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * kv holds names and values in turn, so it must have an even length; an odd one makes kv[i +
	 * 1] run past the end.
	 */
	static String call(String name, String... kv) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			values.put(kv[i], kv[i + 1]);
		}
		return OpenApiRunner.call(name, values);
	}

	@Test
	public void appContextPropertiesLogsAndI18n() throws Exception {
		String app = call("app.get", "appId", XWJ);
		assertTrue(app, app.contains("\"name\":\"行政办公\"") && app.contains("\"depend\":{\"appId\":\"_bpm.platform\"")
				&& app.contains("\"deploymentSystem\":{\"menus\":[{\"name\":\"出差申请\""));
		assertTrue(call("app.get", "appId", "com.evvalio.apps.dict").contains("\"requires\":[\"_bpm.platform\"]"));
		assertEquals("{\"data\":true}", call("app.active.check", "appId", XWJ));
		call("app.prop.set", "appId", XWJ, "name", "cities", "value", "[\"广州\"]");
		try {
			// The reply carries the stored value as a JSON string, so its inner quotes come back
			// escaped.
			assertEquals("{\"data\":\"[\\\"广州\\\"]\"}", call("app.prop.get", "appId", XWJ, "name", "cities"));
		} finally {
			SDK.getAppAPI().setProperty(XWJ, "cities", "[\"北京\",\"上海\"]");
		}
		call("app.warn.solution.log", "appId", XWJ, "msg", "p2plata slow", "solution", "add memory");
		// The warning is expected in logs/app.log under the app's own path, read here as UTF-8.
		String log = new String(Files.readAllBytes(new File(SDK.getAppAPI().getAppContext(XWJ).getPath(), "logs/app.log").toPath()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("[WARN] p2plata slow [add memory]"));
		assertEquals("{\"data\":\"Offline\"}", call("app.i18n", "appId", "_bpm.portal", "lang", "en", "key", "离线"));
	}

	@Test
	public void unknownAppAndSessionLanguage() throws Exception {
		// An unknown app gives an empty JSON object rather than an error.
		assertEquals("{}", call("app.get", "appId", "p2plata.none"));
		String sid = SDK.getPortalAPI().createClientSession("admin", "1");
		// The language is taken from the session created above instead of a lang argument.
		assertEquals("{\"data\":\"在线\"}", call("app.i18n.sid", "appId", "_bpm.portal", "sid", sid, "key", "在线"));
	}
}
