package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.server.conf.portal.LanguageModel;
import com.evvalio.sdk.local.SDK;

/**
 * The platform's facts from the engine, the server and the portal settings.
 */
public class PlatformAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void nodesAndStartTimes() {
		PlatformAPI p = SDK.getPlatformAPI();
		String nodes = JSON.toJSONString(p.getAWSNodes());
		assertTrue(nodes, nodes.contains("\"id\":\"evvalio-local\"") && nodes.contains("\"port\":8088"));
		long begin = p.getAWSEngine().getStartBeginTime();
		assertTrue(begin > 0 && begin <= p.getAWSEngine().getStartEndTime());
		assertEquals(begin, p.getAWSServer().getStartBeginTime());
	}

	/** Without a licence (the stand-in's Quota) only the default language is offered and no cluster. */
	@Test
	public void withoutLicenceOnlyTheDefaultLanguageAndNoCluster() {
		assertEquals(3, SDK.getConfAPI().getPortalProperty("languages").split(",").length);
		List<LanguageModel> langs = SDK.getPlatformAPI().getlanguages();
		assertEquals(1, langs.size());
		assertEquals("cn", langs.get(0).getName());
		assertFalse(SDK.getPlatformAPI().isCluster());
	}
}
