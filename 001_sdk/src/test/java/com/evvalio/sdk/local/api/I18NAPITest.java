/*
 * Writes i18n keys into an app's metadata.xml, reads them back through I18NAPI and AppAPI, and
 * removes them with a comma-separated list. Each write or removal answers with the JSON in OK; an
 * unknown file name is refused with AWSObjectNotFindException.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * I18n resources of an app, written into its files and read back.
 */
public class I18NAPITest {

	static final String XWJ = "com.evvalio.apps.xwj";
	/**
	 * The reply of a successful write or removal.
	 */
	static final String OK = "{\"result\":\"ok\",\"msg\":\"\"}";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void setFindAndRemoveResources() {
		I18NAPI i18n = SDK.getI18NAPI();
		// Platform resources are found the same way as app ones.
		assertEquals("在线", i18n.findValues("_bpm.portal", "在线").getString("cn"));
		assertEquals(OK, i18n.setRes(XWJ, "metadata.xml", "p2plata.a", Collections.singletonMap("cn", "出差")));
		assertEquals(OK, i18n.setRes(XWJ, "metadata.xml", "p2plata.b", Collections.singletonMap("cn", "报销")));
		assertEquals("出差", i18n.findValues(XWJ, "p2plata.a").getString("cn"));
		// Values written through I18NAPI are also visible through AppAPI.
		assertEquals("报销", SDK.getAppAPI().i18NValue(XWJ, "cn", "p2plata.b"));
		// One call removes several keys separated by commas.
		assertEquals(OK, i18n.removeRes(XWJ, "metadata.xml", "p2plata.a,p2plata.b"));
		assertTrue(i18n.findValues(XWJ, "p2plata.a").isEmpty() && i18n.findValues(XWJ, "p2plata.b").isEmpty());
	}

	/** A key with quotes and spaces is found again; a rewrite keeps only the platform's languages (no licence: cn). */
	@Test
	public void rewriteOfAQuotedKeyKeepsThePlatformLanguages() {
		I18NAPI i18n = SDK.getI18NAPI();
		// Apostrophe, double quotes and spaces check that the key is kept intact through write,
		// read and removal.
		String key = "p2plata it's \"q\"";
		i18n.setRes(XWJ, "metadata.xml", key, Collections.singletonMap("cn", "一"));
		Map<String, String> res = new LinkedHashMap<String, String>();
		res.put("cn", "二");
		res.put("en", "two");
		i18n.setRes(XWJ, "metadata.xml", key, res);
		assertEquals("{\"cn\":\"二\"}", i18n.findValues(XWJ, key).toJSONString());
		// Listing a key that does not exist still gives OK, and the other key is removed.
		assertEquals(OK, i18n.removeRes(XWJ, "metadata.xml", key + ",p2plata.none"));
		assertTrue(i18n.findValues(XWJ, key).isEmpty());
	}

	@Test
	public void unknownFileIsRefused() {
		I18NAPI i18n = SDK.getI18NAPI();
		try {
			i18n.setRes(XWJ, "p2plata.xml", "k", Collections.singletonMap("cn", "v"));
			fail();
		} catch (AWSObjectNotFindException e) {
			// The message names the refused file.
			assertEquals("文件不存在：p2plata.xml", e.getMessage());
		}
	}
}
