/*
 * Checks each startup path against one engine started before all tests. Runner tests swap
 * System.out, and System.in, for in-memory streams, restore them in finally, then search the
 * captured text for a JSON fragment. The rewrite test writes two files into a fixed folder and
 * removes them after.
 */
package com.evvalio.sdk.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.sdk.local.api.ORGAPI;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The starts of the README: the SDK example, the OpenAPI runner (one call, and calls from standard
 * input) and service.util.Test.main.
 */
public class StartsTest {

	@BeforeClass
	public static void start() {
		// Runs once before any test, so the engine is up for every test in the class.
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void sdkExampleCreatesADepartmentAndAUserAndReadsTheUserBack() {
		ORGAPI org = SDK.getORGAPI();
		String deptId = org.createDepartment("company1", "Starts", "ST01", "", "0", "", "");
		// The user is created inside the department just made, so the assertion below can reach
		// the department's name through the user's department id.
		org.createUser(deptId, "starts-ann", "Ann", "role1", "secret", false);
		UserModel ann = org.getUser("starts-ann");
		assertEquals("Ann", ann.getUserName());
		assertEquals("Starts", org.getDepartmentById(ann.getDepartmentId()).getName());
	}

	@Test
	public void runnerPrintsTheResponseOfTheMappedHandler() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			OpenApiRunner.main(new String[] { "org.user.get", "uid=admin" });
		} finally {
			System.setOut(out);
		}
		assertTrue(bytes.toString(), bytes.toString().contains("\"uid\":\"admin\""));
	}

	@Test
	public void runnerWithoutArgumentsTakesCallsThatShareOneEngineFromStandardInput() throws Exception {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		// The second line reads back the role the first line created; it can only find it if both
		// lines run against the same engine.
		System.setIn(new ByteArrayInputStream(("org.role.create 'name=Starts Staff' categoryName=Starts\n"
				+ "org.role.get.name 'name=Starts Staff' categoryName=Starts\n").getBytes(StandardCharsets.UTF_8)));
		try {
			OpenApiRunner.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		assertTrue(bytes.toString(), bytes.toString().contains("\"name\":\"Starts Staff\""));
	}

	@Test
	public void serviceSourceRewriteAddsWebParamToEachParameter() throws Exception {
		File dir = new File("/opt/aws-dev/6.0/aws-sdk/src/com/evvalio/sdk/service");
		boolean made = !dir.exists();
		// Skips, rather than fails, when the fixed folder can neither be found nor created.
		Assume.assumeTrue("the folder of service.util.Test can be written", dir.isDirectory() || dir.mkdirs());
		File process = new File(dir, "ProcessApi.java");
		File task = new File(dir, "TaskApi.java");
		// Skips if either file already exists, so only files this test writes get deleted
		// afterwards.
		Assume.assumeFalse("no ProcessApi.java or TaskApi.java of its own is overwritten", process.exists() || task.exists());
		try {
			Files.write(process.toPath(), "public void a(String id, Map<String, Object> vars) {".getBytes(StandardCharsets.UTF_8));
			Files.write(task.toPath(), "public void b(final String taskId) {".getBytes(StandardCharsets.UTF_8));
			com.evvalio.sdk.service.util.Test.main(new String[0]);
			assertEquals("public void a(@WebParam(name = \"id\") String id , @WebParam(name = \"vars\") Map<String, Object> vars){",
					new String(Files.readAllBytes(process.toPath()), StandardCharsets.UTF_8));
			assertEquals("public void b(@WebParam(name = \"taskId\") final String taskId){",
					new String(Files.readAllBytes(task.toPath()), StandardCharsets.UTF_8));
		} finally {
			process.delete();
			task.delete();
			if (made) {
				// Walks up from the folder, deleting each level while its path still starts with
				// the root prefix; a folder that is not empty stays, because delete fails on it.
				for (File d = dir; d.getPath().startsWith("/opt/aws-dev"); d = d.getParentFile()) {
					d.delete();
				}
			}
		}
	}
}
