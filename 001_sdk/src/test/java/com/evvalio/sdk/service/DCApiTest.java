/*
 * Uploads a file through dc.upfile and downloads it again through dc.downfile. It then checks that
 * a group containing parent-path segments is refused and that a missing file's name appears in the
 * error. Each call shares one fixed set of location pairs, so upload and download meet at the same
 * place.
 */
package com.evvalio.sdk.service;

import static com.evvalio.sdk.service.BOApiTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;

/**
 * The dc.* handlers (DCApi) through the OpenAPI runner.
 */
public class DCApiTest {

	/**
	 * The group carries System.nanoTime(), so each run writes under a fresh group and cannot read
	 * files left by an earlier run.
	 */
	static final String[] AT = { "appId", "p2bo.api", "repositoryName", "r", "group", "g" + System.nanoTime(), "file", "f" };

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Appends one key and value after the shared pairs on a copy, leaving AT unchanged for the
	 * other calls.
	 */
	static String[] at(String key, String value) {
		String[] r = Arrays.copyOf(AT, AT.length + 2);
		r[AT.length] = key;
		r[AT.length + 1] = value;
		return r;
	}

	@Test
	public void documentCenterFilesUpAndDown() throws Exception {
		call("dc.upfile", at("uf", "{\"name\":\"a.txt\",\"content\":\"aGVsbG8=\"}"));
		assertEquals("{\"data\":{\"content\":\"aGVsbG8=\",\"name\":\"a.txt\"}}", call("dc.downfile", at("fileName", "a.txt")));
	}

	@Test
	public void parentPathsAndMissingFiles() throws Exception {
		assertThrows(AWSIllegalArgumentException.class, () -> call("dc.downfile", "appId", "p2bo.api", "group", "g/../..", "file", "f", "fileName", "a.txt"));
		RuntimeException e = assertThrows(RuntimeException.class, () -> call("dc.downfile", at("fileName", "none.txt")));
		assertTrue(e.getMessage().contains("none.txt"));
	}
}
