/*
 * Exercises the app API on the installed app XWJ and on an id that no app has. It reads the app's
 * context, its installed and active flags, its typed properties and an i18n value, writes
 * properties, and appends to the app log, whose file under the app path it reads back. The engine
 * starts once before all tests. Each property write that succeeds is undone in a finally block, so
 * the seeded values (maxDays 30, enabled true) hold for the other tests.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.SDK;

/**
 * App context, properties, app logs and i18n values.
 */
public class AppAPITest {

	static final String XWJ = "com.evvalio.apps.xwj";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void contextPropertiesLogsAndI18nOfApps() throws Exception {
		AppAPI api = SDK.getAppAPI();
		AppContext xwj = api.getAppContext(XWJ);
		assertEquals("行政办公", xwj.getName());
		assertTrue(api.isInstalled(XWJ) && api.isActive(xwj));
		// options holds a JSON object and cities a JSON array, and the typed getters return them
		// as fastjson values; here maxDays is 30 and the city at index 1 is the second entry.
		assertEquals(30, api.getPropertyJSONObjectValue(XWJ, "options").getIntValue("maxDays"));
		assertEquals("上海", api.getPropertyJSONArrayValue(XWJ, "cities").getString(1));
		assertEquals("09:00-17:00", api.getProperty("com.evvalio.apps.addons.workcalendar", "workTime"));
		Map<String, String> values = new LinkedHashMap<String, String>();
		values.put("enabled", "false");
		values.put("options", "{\"maxDays\":7}");
		// Both keys are written in one call; options is given as JSON text and reads back below as
		// an object whose maxDays is 7.
		api.setProperties(XWJ, values);
		try {
			assertFalse(api.getPropertyBooleanValue(XWJ, "enabled", true));
			assertEquals(7, api.getPropertyJSONObjectValue(XWJ, "options").getIntValue("maxDays"));
		} finally {
			// Restores the seeded values even if an assertion above failed, because the other
			// tests read them.
			api.setProperty(XWJ, "enabled", "true");
			api.setProperty(XWJ, "options", "{\"maxDays\":30}");
		}
		assertTrue(api.getPropertyBooleanValue(XWJ, "enabled", false));
		// info and err return the line they log. The expected endings show the level in brackets
		// and show err appending its cause in square brackets after the message.
		assertTrue(api.info(xwj, "p2plata info").endsWith("[INFO] p2plata info"));
		assertTrue(api.err(xwj, "p2plata err", "no disk").endsWith("[ERR] p2plata err [no disk]"));
		String log = new String(Files.readAllBytes(new File(xwj.getPath(), "logs/app.log").toPath()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("p2plata info") && log.contains("p2plata err [no disk]"));
		assertEquals("Online", api.i18NValue("_bpm.portal", "en", "在线"));
	}

	@Test
	public void unknownAppGivesNoContextNoPropertyAndIgnoresWrites() {
		AppAPI api = SDK.getAppAPI();
		assertNull(api.getAppContext("p2plata.none"));
		assertFalse(api.isInstalled("p2plata.none") || api.isActive("p2plata.none"));
		assertFalse(api.isInstalled((AppContext) null) || api.isActive((AppContext) null));
		// A property of an unknown app reads as an empty string rather than null, and the write
		// below is expected to pass without throwing.
		assertEquals("", api.getProperty("p2plata.none", "enabled"));
		assertFalse(api.hasProperty("p2plata.none", "enabled"));
		api.setProperty("p2plata.none", "enabled", "x");
		// Outside a request no app or user context is bound, so both are null.
		assertNull(api.getCurrentAppContext());
		assertNull(api.getUserContext());
	}

	@Test
	public void typedPropertyReadsFallBackToTheDefaultAndUndeclaredWritesAreRefused() {
		AppAPI api = SDK.getAppAPI();
		assertTrue(api.hasProperty(XWJ, "cities") && !api.hasProperty(XWJ, "p2plata"));
		// An undeclared property falls back to the given default. The declared options, which
		// holds JSON, reads as false rather than the default.
		assertTrue(api.getPropertyBooleanValue(XWJ, "p2plata", true));
		assertFalse(api.getPropertyBooleanValue(XWJ, "options", true));
		JSONObject dflt = new JSONObject();
		// The check compares by identity: the very default object comes back because cities holds
		// an array, not an object.
		assertTrue(api.getPropertyJSONObjectValue(XWJ, "cities", dflt) == dflt);
		assertNull(api.getPropertyJSONObjectValue(XWJ, "p2plata"));
		JSONArray none = new JSONArray();
		assertTrue(api.getPropertyJSONArrayValue(XWJ, "p2plata", none) == none);
		try {
			// Writing a property the app never declared throws, and the message names the key;
			// hasProperty stays false afterwards, so nothing was stored.
			api.setProperty(XWJ, "p2plata", "1");
			fail();
		} catch (AWSAPIException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("应用属性未定义：p2plata"));
		}
		assertFalse(api.hasProperty(XWJ, "p2plata"));
	}
}
