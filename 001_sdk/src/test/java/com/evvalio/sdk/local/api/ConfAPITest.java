/*
 * Reads a server property after engine startup and checks that an unknown key gives an empty
 * string, not null.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;

/**
 * Configuration values of the server and the portal.
 */
public class ConfAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void serverPropertyAndAMissingKey() {
		ConfAPI c = SDK.getConfAPI();
		assertEquals("8088", c.getServerProperty("port"));
		assertEquals("", c.getServerProperty("p2plata.none"));
	}
}
