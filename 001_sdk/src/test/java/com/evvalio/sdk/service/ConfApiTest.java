package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * C4: the conf.* handlers through the OpenAPI runner.
 */
public class ConfApiTest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	static String call(String name) throws Exception {
		return OpenApiRunner.call(name, Collections.<String, String> emptyMap());
	}

	@Test
	public void confHostDatabaseAndProperties() throws Exception {
		assertEquals("{\"data\":\"evvalio-local\"}", call("conf.host.name"));
		assertEquals("{\"data\":\"mysql\"}", call("conf.host.db.provider"));
		assertEquals("{\"data\":20}", call("conf.lineSize.default"));
		assertEquals("{\"data\":\"http://127.0.0.1:8088/portal\"}", call("conf.portal.url"));
		assertEquals("{\"data\":\"6.0\"}", OpenApiRunner.call("conf.server.prop", Collections.singletonMap("name", "version")));
		assertEquals("{\"data\":\"1\"}", OpenApiRunner.call("conf.portal.prop", Collections.singletonMap("name", "security.pwdDefault")));
	}
}
