/*
 * Runs the bo.* OpenAPI handlers against the BO_EV_DEMO business object and checks their JSON
 * replies and, through BOAPI, the stored records. All records share a bind id built from a per-run
 * prefix, so counts of updated or removed rows cover only this test's records. The file test
 * uploads through BOAPI, then lists, downloads and removes the file through the handlers.
 */
package com.evvalio.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.commons.formfile.model.FormFileModel;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.stubs.OpenApiRunner;

/**
 * The bo.* handlers (BOApi) through the OpenAPI runner.
 */
public class BOApiTest {

	static final String P = "ba" + Long.toString(System.nanoTime(), 36);

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * kv holds names and values in turn and must have an even length.
	 */
	static String call(String name, String... kv) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			values.put(kv[i], kv[i + 1]);
		}
		return OpenApiRunner.call(name, values);
	}

	/**
	 * Reads the "data" field of a handler reply as a string, whatever its JSON type.
	 */
	static String data(String response) {
		return JSON.parseObject(response).getString("data");
	}

	@Test
	public void recordsThroughTheHandlers() throws Exception {
		String id = data(call("bo.create", "boName", "BO_EV_DEMO", "recordData", "{\"TITLE\":\"" + P + "a\",\"AMOUNT\":\"4.5\"}", "bindId", P, "uid", "admin"));
		// Two records are created in one call, so two ids come back.
		JSONArray ids = JSON.parseArray(data(call("bo.creates", "boName", "BO_EV_DEMO", "recordDatas", "[{\"TITLE\":\"" + P + "b\"},{\"TITLE\":\"" + P + "c\",\"AMOUNT\":9}]", "bindId", P)));
		assertEquals(2, ids.size());
		assertEquals("{\"data\":1}", call("bo.update", "boName", "BO_EV_DEMO", "recordData", "{\"ID\":\"" + id + "\",\"TITLE\":\"" + P + "a2\"}"));
		// The field is set on every record with the bind id: a, b and c, giving 3.
		assertEquals("{\"data\":3}", call("bo.field.update", "boName", "BO_EV_DEMO", "bindId", P, "fieldName", "APPLICANT", "value", "ann"));
		// bo.get returns the record as a JSON string inside data, hence the escaped quotes.
		assertTrue(call("bo.get", "boName", "BO_EV_DEMO", "boId", id).contains("\\\"TITLE\\\":\\\"" + P + "a2\\\""));
		// The stored 4.5 is returned as "4.50".
		assertEquals("{\"data\":\"4.50\"}", call("bo.value.get", "boName", "BO_EV_DEMO", "boId", id, "fieldName", "AMOUNT"));
		// Only a2 (4.5) and c (9) pass AMOUNT > 1, since b has no amount; TITLE DESC puts the c
		// title before a2, and rowCount 1 keeps only c.
		JSONArray rows = JSON.parseArray(data(call("bo.query", "boName", "BO_EV_DEMO", "querys", "[[\"BINDID =\",\"" + P + "\"],[\"AMOUNT >\",\"1\"]]", "orderBy", "TITLE DESC",
				"firstRow", "0", "rowCount", "1")));
		assertEquals(P + "c", rows.getJSONObject(0).getString("TITLE"));
		assertEquals("ann", rows.getJSONObject(0).getString("APPLICANT"));
		assertEquals("{\"data\":1}", call("bo.remove", "boName", "BO_EV_DEMO", "boId", id));
		// After one record was removed, the bind id still has b and c, so 2.
		assertEquals("{\"data\":2}", call("bo.remove.bindId", "boName", "BO_EV_DEMO", "bindId", P));
		String dataBO = data(call("bo.data.create", "boName", "BO_EV_DEMO", "recordData", "{\"TITLE\":\"" + P + "d\"}"));
		// No uid is passed here, and the creator is expected to be admin.
		assertEquals("admin", SDK.getBOAPI().get("BO_EV_DEMO", dataBO).getString("CREATEUSER"));
	}

	@Test
	public void filesThroughTheHandlers() throws Exception {
		BO rec = new BO().set("TITLE", P + "f");
		SDK.getBOAPI().create("BO_EV_DEMO", rec, P + "f", "admin");
		FormFileModel f = new FormFileModel();
		f.setBoName("BO_EV_DEMO");
		f.setBoId(rec.getId());
		f.setBoItemName("FILES");
		f.setFileName("h.txt");
		// upFile gives the model the id used by the handler calls below.
		SDK.getBOAPI().upFile(f, new ByteArrayInputStream("hello".getBytes()));
		assertTrue(call("bo.files.get", "boId", rec.getId(), "fieldName", "FILES").contains("\"fileName\":\"h.txt\""));
		String down = call("bo.file.down", "fileId", f.getId());
		// The download reply holds the content in Base64 along with the file name.
		assertTrue(down, down.contains("\"content\":\"" + Base64.getEncoder().encodeToString("hello".getBytes()) + "\"") && down.contains("\"name\":\"h.txt\""));
		call("bo.file.remove", "fileId", f.getId());
		// After removal the FILES field reads as an empty string.
		assertEquals("{\"data\":\"\"}", call("bo.value.get", "boName", "BO_EV_DEMO", "boId", rec.getId(), "fieldName", "FILES"));
		// Downloading a removed file, or removing an unknown id, raises
		// AWSIllegalArgumentException.
		assertThrows(AWSIllegalArgumentException.class, () -> call("bo.file.down", "fileId", f.getId()));
		assertThrows(AWSIllegalArgumentException.class, () -> call("bo.file.remove", "fileId", P + "none"));
	}
}
