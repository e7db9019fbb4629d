/*
 * Starts the local engine once for the class, then calls the conf.server.prop handler through the
 * OpenAPI runner with a single name argument and compares the exact JSON reply.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The conf.* handlers through the OpenAPI runner.
 */
public class ConfApiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void serverPropertyThroughTheHandler() throws Exception {
		assertEquals("{\"data\":\"6.0\"}", OpenApiRunner.call("conf.server.prop", Collections.singletonMap("name", "version")));
	}
}
