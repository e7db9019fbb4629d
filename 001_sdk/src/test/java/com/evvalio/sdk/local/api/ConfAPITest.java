package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;

/**
 * A2: configuration values of the server and the portal.
 */
public class ConfAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void serverAndPortalValues() {
		ConfAPI c = SDK.getConfAPI();
		assertEquals("evvalio-local", c.getInstanceName());
		assertEquals("127.0.0.1", c.getInstanceIp());
		assertEquals("mysql", c.getDatabaseProvider());
		assertTrue(c.isMySQL());
		assertFalse(c.isOracle() || c.isSQLServer() || c.isDB2() || c.isSybase() || c.isDM());
		assertEquals(20, c.getDefaultPageLineSize());
		assertEquals("8088", c.getServerProperty("port"));
		assertEquals("", c.getServerProperty("p2plata.none"));
		assertEquals("/portal", c.getPortalLocation());
		assertEquals("http://127.0.0.1:8088/mobile", c.getMobileUrl());
		assertEquals("32", c.getPortalProperty("security.maxPwdLength"));
		assertNotNull(c.getPlatform().getAWSServer());
	}
}
