/*
 * Writes one audit entry through each of two channels, API and client. It then reads the whole
 * audit.log under the engine's work dir and looks for the formatted line of each entry.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.commons.security.logging.model.Level;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.sdk.local.SDK;

/**
 * Audit entries; an empty subject or ip stays empty outside a web request.
 */
public class LogAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void auditEntriesOfTwoChannels() throws Exception {
		LogAPI log = SDK.getLogAPI();
		log.audit("API", "p2plata", "ann", "update", "user:bob", "renamed", "10.0.0.7", Level.WARN);
		// An empty user and an empty ip leave nothing on either side of the "@" in the written
		// line.
		log.auditClient("p2plata", "", "login", "portal", "signed in", "", Level.INFO);
		// The file keeps entries from earlier runs, so the checks use contains rather than
		// equality.
		String text = new String(Files.readAllBytes(new File(AWSEngine.getWorkDir(), "logs/audit.log").toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("[warn][API][p2plata] ann@10.0.0.7 update user:bob: renamed"));
		assertTrue(text, text.contains("[info][CLIENT][p2plata] @ login portal: signed in"));
	}
}
