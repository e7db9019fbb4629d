/*
 * Calls platform handlers that take no arguments and compares their JSON with the local
 * single-node setup: one node, version 6.0 for both server and engine, consistent start times, and
 * one default language.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The platform.* handlers through the OpenAPI runner.
 */
public class PlatformApiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Each handler here is called with an empty argument map.
	 */
	static String call(String name) throws Exception {
		return OpenApiRunner.call(name, Collections.<String, String> emptyMap());
	}

	@Test
	public void platformNodesVersionsTimesAndLanguages() throws Exception {
		assertEquals("{\"data\":[{\"name\":\"evvalio-local\",\"port\":8088}]}", call("platform.nodes.get"));
		assertEquals("{\"data\":\"6.0\"}", call("platform.server.version"));
		assertEquals("{\"data\":\"6.0\"}", call("platform.engine.version"));
		long begin = JSON.parseObject(call("platform.engine.start.begintime")).getLongValue("data");
		// The engine's start begin time must be positive and no later than its end time, and the
		// server's begin time must equal the engine's.
		assertTrue(begin > 0 && begin <= JSON.parseObject(call("platform.engine.start.engtime")).getLongValue("data"));
		assertEquals(begin, JSON.parseObject(call("platform.server.start.begintime")).getLongValue("data"));
		assertEquals("{\"data\":[{\"default\":true,\"name\":\"cn\",\"title\":\"简体中文\"}]}", call("platform.langs"));
		assertEquals("{\"data\":\"简体中文\"}", call("platform.default.langtitle"));
	}
}
