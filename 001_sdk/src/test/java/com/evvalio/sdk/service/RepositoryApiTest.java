/*
 * Reads the demo process definition through the repository handlers and manages a URL form model.
 * The data helper returns the data field as a string, so the caller parses object results again.
 * The first test checks the definition's name and version id, a user task, the BPMN text and a
 * decoded SVG diagram, then creates, reads, updates and deletes a URL form. The second checks the
 * not-found errors for an unknown process id and an empty one.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The repository.* handlers of RepositoryApi through the OpenAPI runner.
 */
public class RepositoryApiTest {

	/**
	 * Id of the preloaded demo process definition, whose name reads Demo process.
	 */
	private static final String DEMO = "obj_0000000000000000000000000evdemo1";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	private static String data(String mapping, String... keyValues) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			values.put(keyValues[i], keyValues[i + 1]);
		}
		return JSON.parseObject(OpenApiRunner.call(mapping, values)).getString("data");
	}

	@Test
	public void handlersServeTheProcessItsUserTasksDiagramAndUrlForms() throws Exception {
		assertEquals("Demo process", JSON.parseObject(data("repository.process.get", "processDefId", DEMO)).getString("name"));
		// Asking for the version id of this definition returns the same id.
		assertEquals(DEMO, data("repository.processVerId.get", "processDefId", DEMO));
		assertEquals("Fill in", JSON.parseObject(data("repository.usertask.get", "processDefId", DEMO, "userTaskDefId", "obj_00000000000000000000000000000002")).getString("name"));
		assertTrue(data("repository.bpmn.get", "processDefId", DEMO).contains("<userTask id=\"obj_00000000000000000000000000000003\" name=\"Approve\"/>"));
		// diagramType 1 returns Base64, which is decoded as UTF-8 text to check that the SVG holds
		// both task names.
		String svg = new String(Base64.getDecoder().decode(data("repository.diagram.get", "processDefId", DEMO, "diagramType", "1")), StandardCharsets.UTF_8);
		assertTrue(svg, svg.startsWith("<svg") && svg.contains(">Fill in<") && svg.contains(">Approve<"));

		String sid = SDK.getPortalAPI().createClientSession("admin", "1");
		String form = data("repository.formmodel.url.create", "sid", sid, "appId", "com.evvalio.apps.xwj", "categoryName", "loaded", "title", "Api link", "url",
				"http://127.0.0.1/api");
		// Only a pc url was given, so the mobile url comes back empty.
		assertEquals("{\"pc\":\"http://127.0.0.1/api\",\"mobile\":\"\"}", data("repository.formurl.get", "formId", form));
		// Results arrive as strings through data, so the boolean is compared as text.
		assertEquals("true", data("repository.formmodel.url.update", "formModelDefId", form, "url", "http://127.0.0.1/moved"));
		assertEquals("{\"pc\":\"http://127.0.0.1/moved\",\"mobile\":\"\"}", data("repository.formurl.get", "formId", form));
		assertEquals("true", data("repository.formmodel.url.delete", "formModelDefId", form));
		// Deleting a second time reports false instead of throwing.
		assertEquals("false", data("repository.formmodel.url.delete", "formModelDefId", form));
	}

	@Test
	public void anUnknownOrEmptyProcessIdIsRefused() throws Exception {
		try {
			data("repository.bpmn.get", "processDefId", "obj_loadedNone");
			fail();
		} catch (AWSObjectNotFindException e) {
			assertEquals("流程定义不存在。processDefId:obj_loadedNone", e.getMessage());
		}
		try {
			data("repository.diagramUrl.get", "processDefId", "", "diagramType", "0", "sid", "");
			fail();
		} catch (AWSObjectNotFindException e) {
			// With an empty id, the message ends right at the colon.
			assertEquals("流程定义不存在。processDefId:", e.getMessage());
		}
	}
}
