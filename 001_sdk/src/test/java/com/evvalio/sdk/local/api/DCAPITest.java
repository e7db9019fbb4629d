/*
 * Writes, reads and copies document-center files, then checks a missing file and encryption round
 * trips. context builds the addressing object each call needs, and read drains and closes the
 * stream.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.SDK;

/**
 * Document center files (DCAPI), in the folder of the setting evvalio.dc.
 */
public class DCAPITest {

	/**
	 * Set once after startup and shared by both tests.
	 */
	static DCAPI dc;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		dc = SDK.getDCAPI();
	}

	static DCContext context(String repository, String group, String fileName) {
		// Only repository, group and file name vary; the app and the "f" segment are fixed, giving
		// the path app/repository/group/f/file seen in the first test.
		return new DCContext(null, dc.getDCProfile("p2bo.app", repository), "p2bo.app", group, "f", fileName);
	}

	static String read(DCContext c) throws Exception {
		try (InputStream in = dc.read(c)) {
			return new String(in.readAllBytes());
		}
	}

	@Test
	public void filesLandInTheSettingsFolderAndReadBack() throws Exception {
		// The setting is saved and restored in finally, so other tests see the folder they had
		// before.
		String old = System.getProperty("evvalio.dc");
		System.setProperty("evvalio.dc", tmp.getRoot().getPath());
		try {
			DCContext two = context("r1", "g2", "two.txt"), copy = context("r2", "g3", "copy.txt");
			assertTrue(dc.write(new ByteArrayInputStream("two".getBytes()), two));
			assertTrue(new File(tmp.getRoot(), "p2bo.app/r1/g2/f/two.txt").isFile());
			assertEquals("two", read(two));
			assertTrue(dc.copyDCFile(two, copy));
			assertEquals("two", read(copy));
		} finally {
			if (old == null) {
				System.clearProperty("evvalio.dc");
			} else {
				System.setProperty("evvalio.dc", old);
			}
		}
	}

	@Test
	public void missingFilesAndCiphers() {
		DCContext missing = context("r1", "none", "none.txt");
		// A missing file reads as null, and the reason, naming the file, is left on the context.
		assertNull(dc.read(missing));
		assertTrue(missing.getDCMessage().getMessage().contains("none.txt"));
		assertFalse(dc.copyDCFile(missing, context("r1", "none2", "x.txt")));
		byte[] sealed = dc.encrypt("secret".getBytes(), "pw");
		assertArrayEquals("secret".getBytes(), dc.decrypt(sealed, "pw"));
		// Bytes never sealed with encrypt are refused with AWSAPIException.
		assertThrows(AWSAPIException.class, () -> dc.decrypt("secret".getBytes(), "pw"));
	}
}
