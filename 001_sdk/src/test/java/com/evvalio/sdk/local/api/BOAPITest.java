/*
 * Drives records of the table BO_EV_DEMO, and of its copy target BO_EV_DEMO_COPY, through the BO
 * API. Records are created bound to process instances or to plain bind ids, then updated, read,
 * queried with conditions and paging, and copied with field mappings; form files are stored in
 * their FILES field. Each test builds its own bind ids and titles from the per-run prefix P, so
 * the rows it counts are only its own. The helpers start process instances, pull one field from a
 * list of records, read a stream as UTF-8 text and prepare a file model for FILES.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.formfile.model.FormFileModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;

/**
 * Business objects: create, read, update, remove, query, copy (BOAPI, BOQueryAPI, BOCopyAPI),
 * and the form files of their fields.
 */
public class BOAPITest {

	/**
	 * Per-run prefix: bo plus nanoTime in base 36, used in titles, field values and bind ids.
	 */
	static final String P = "bo" + Long.toString(System.nanoTime(), 36);
	static final String DEMO = "BO_EV_DEMO", COPY = "BO_EV_DEMO_COPY";
	/**
	 * Set once in start, after the engine is up, and shared by all tests.
	 */
	static BOAPI api;

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
		api = SDK.getBOAPI();
	}

	static ProcessInstance instance() {
		// Each call starts a new instance of the demo process, and its id then serves as a bind id
		// that no other test uses.
		return SDK.getProcessAPI().createProcessInstance("obj_0000000000000000000000000evdemo1", "admin", P);
	}

	static List<String> values(List<BO> bos, String field) {
		return bos.stream().map(b -> b.getString(field)).collect(Collectors.toList());
	}

	/**
	 * The try-with-resources takes ownership of the given stream and closes it whether or not the
	 * read succeeds.
	 */
	static String text(InputStream is) throws Exception {
		try (InputStream in = is) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static FormFileModel file(String boName, String boId, String name) {
		FormFileModel f = new FormFileModel();
		f.setBoName(boName);
		f.setBoId(boId);
		f.setBoItemName("FILES");
		f.setFileName(name);
		f.setCreateUser("admin");
		return f;
	}

	/**
	 * FILES holds the file names joined by @@@@; a set makes the check independent of their order.
	 */
	static HashSet<String> names(Object field) {
		return new HashSet<String>(Arrays.asList(field.toString().split("@@@@")));
	}

	@Test
	public void businessObjectsFromCreateToCopy() {
		ProcessInstance from = instance(), to = instance();
		BO a = new BO().set("TITLE", P + "a").set("AMOUNT", 12.5), b = new BO().set("TITLE", P + "b").set("AMOUNT", 3);
		api.create(DEMO, a, from.getId(), "admin");
		api.create(DEMO, b, from.getId(), "admin");
		assertEquals(1, api.update(DEMO, new BO().setId(a.getId()).set("TITLE", P + "a2")));
		// Records a and b are both bound to from, so the bulk update by bind id reports 2 rows.
		assertEquals(2, api.updateByBindId(DEMO, from.getId(), "APPLICANT", P));
		assertEquals(P + "a2", api.get(DEMO, a.getId()).getString("TITLE"));
		// AMOUNT reads back as a BigDecimal. compareTo ignores scale, so 12.5 matches whatever
		// scale the column stores it with.
		assertEquals(0, new BigDecimal("12.5").compareTo((BigDecimal) api.get(DEMO, a.getId(), "AMOUNT")));
		assertEquals(P, api.getByProcess(DEMO, from.getId(), "APPLICANT"));
		// Only b has AMOUNT below 5 (3, against 12.5 for a).
		assertEquals(Arrays.asList(P + "b"), values(api.query(DEMO).bindId(from.getId()).addQuery("AMOUNT <", 5).list(), "TITLE"));
		// Sorted by title in descending order, P+b comes before P+a2, and a page starting at 0
		// with size 1 keeps only that first one.
		assertEquals(Arrays.asList(P + "b"), values(api.query(DEMO).bindId(from.getId()).orderBy("TITLE").desc().listPage(0, 1), "TITLE"));

		// Copies every row bound to from into COPY under the instance to: TITLE is written into
		// APPLICANT, and AMOUNT is set to 99 on every copy, which reads back as the text 99.00.
		api.query(DEMO).bindId(from.getId()).copyTo(COPY, to).addMapping("TITLE", "APPLICANT").addNewData("AMOUNT", 99).exec();
		List<BO> copies = api.query(COPY).bindId(to.getId()).orderBy("APPLICANT").list();
		assertEquals(Arrays.asList(P + "a2", P + "b"), values(copies, "APPLICANT"));
		assertEquals(Arrays.asList("99.00", "99.00"), values(copies, "AMOUNT"));
		// Each copy takes its PROCESSDEFID from the target instance, not from the source rows.
		assertEquals(to.getProcessDefId(), copies.get(1).getString("PROCESSDEFID"));

		assertEquals(1, api.remove(DEMO, a.getId()));
		assertNull(api.get(DEMO, a.getId()));
		// After a was removed only b is still bound to from, so one row goes.
		assertEquals(1, api.removeByBindId(DEMO, from.getId()));
	}

	@Test
	public void createFillsDefaultsBindIdsAndCreators() {
		String raw = P + "-raw";
		BO given = new BO().set("TITLE", P + "g").set("APPLICANT", "ann");
		// An empty creator is expected to fall back to admin. The raw bind id is kept even though
		// no process instance has it.
		api.create(DEMO, given, raw, "");
		BO r = api.get(DEMO, given.getId());
		assertEquals(raw, r.getBindId());
		assertEquals("admin", r.getString("CREATEUSER"));
		assertEquals(UserContext.fromUID("admin").getCompanyModel().getId(), r.getString("ORGID"));
		assertEquals("ann", r.getString("APPLICANT"));
		// Unset fields get the table's defaults: AMOUNT zero, DUEDATE today's date with no time
		// part, ISEND 0. PROCESSDEFID stays null because the bind id is not a process.
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) r.get("AMOUNT")));
		assertEquals(UtilDate.parseTsFromDate(UtilDate.dateFormat(new Date())), r.get("DUEDATE"));
		assertEquals(0, r.get("ISEND"));
		assertNull(r.get("PROCESSDEFID"));

		ProcessInstance pi = instance();
		// The bind id already set on the record wins over the instance passed in, yet PROCESSDEFID
		// still comes from that instance.
		BO bound = new BO().setBindId(raw);
		api.create(DEMO, bound, pi, UserContext.fromUID("admin"));
		assertEquals(raw, api.get(DEMO, bound.getId()).getBindId());
		assertEquals(pi.getProcessDefId(), api.get(DEMO, bound.getId()).getString("PROCESSDEFID"));
		BO data = new BO().set("TITLE", P + "d");
		// With a null context, createDataBO still fills APPLICANT with admin.
		api.createDataBO(DEMO, data, null);
		assertEquals("admin", api.get(DEMO, data.getId()).getString("APPLICANT"));

		List<BO> batch = Arrays.asList(new BO().set("TITLE", "x"), new BO().set("TITLE", "y"), new BO().set("TITLE", "z"));
		api.create(DEMO, batch, pi.getId(), "admin");
		// A plain query over this bind lists the batch in reverse order of insertion, z before x.
		assertEquals(Arrays.asList("z", "y", "x"), values(api.query(DEMO).bindId(pi.getId()).list(), "TITLE"));
		// A creator account that does not exist makes create fail with a not-found exception.
		assertThrows(AWSObjectNotFindException.class, () -> api.create(DEMO, new BO(), raw, P + "nobody"));
	}

	@Test
	public void queryConditionsCountAndLookups() {
		String bind = P + "-q";
		// The Timestamp used as a query value below matches the row whose TITLE is that same
		// date-time text, so exactly one row counts.
		Timestamp t = UtilDate.parseTsFromDateTime("2020-01-02 03:04:05");
		api.create(DEMO, Arrays.asList(new BO().set("TITLE", "2020-01-02 03:04:05"), new BO().set("TITLE", P + "k"), new BO().set("TITLE", P + "k")), bind, "admin");
		assertEquals(1, api.query(DEMO).bindId(bind).addQuery("TITLE =", t).count());
		// One query object serves a page, a count and a full list, so paging must not narrow the
		// later calls: listPage(2, 1) gives one row, and count and list still see all three.
		BOQueryAPI paged = api.query(DEMO).bindId(bind);
		assertEquals(1, paged.listPage(2, 1).size());
		assertEquals(3, paged.count());
		assertEquals(3, paged.list().size());
		// All three rows are unfinished and were created between t, a time in the past, and one
		// minute from now.
		assertEquals(3, api.query(DEMO).bindId(bind).unfinished().createAfter(t).createBefore(new Date(System.currentTimeMillis() + 60000)).count());
		assertEquals(0, api.query(DEMO).bindId(bind).finished().count());
		BOQueryAPI sql = api.query(DEMO);
		// A raw SQL query with one placeholder. It is not limited to this bind, but arrayArgs
		// binds P+k, which only the two rows made here hold.
		sql.sql("SELECT * FROM BO_EV_DEMO WHERE TITLE=?");
		assertEquals(2, sql.arrayArgs(new Object[] { P + "k" }).list().size());
		// Both matching rows share bind, so the bind id of whichever row getByKeyField returns is
		// certain.
		assertEquals(bind, api.getByKeyField(DEMO, "TITLE", P + "k").getBindId());
		assertNull(api.getByKeyField(DEMO, "TITLE", P + "none"));
		assertNull(api.getByProcess(DEMO, P + "none", "TITLE"));
		assertEquals(3, api.updateByBindId(DEMO, bind, "AMOUNT", "7"));
		// detailByBindId reads one field of the bind's rows; after the update from the text 7,
		// AMOUNT shows two decimal places.
		assertEquals("7.00", api.query(DEMO).detailByBindId(bind, "AMOUNT").toString());
	}

	@Test
	public void copyRulesAndRefusals() throws Exception {
		ProcessInstance to = instance();
		BO src = new BO().set("TITLE", P + "c").set("APPLICANT", "ann");
		api.create(DEMO, src, P + "-c", "admin");
		// Gives the source record a form file, so that the copy below must carry it along.
		api.upFile(file(DEMO, src.getId(), "c.txt"), new ByteArrayInputStream("copied".getBytes()));
		// removeMapping drops DUEDATE from the copy, and TITLE is mapped to APPLICANT. addNewData
		// with the lower-case key applicant then overrides that mapped value with new, and TITLE
		// itself is left empty.
		api.query(DEMO).bindId(P + "-c").copyTo(COPY, to.getId()).removeMapping("DUEDATE").addMapping("TITLE", "APPLICANT").addNewData("applicant", "new").exec();
		BO copy = api.query(COPY).bindId(to.getId()).list().get(0);
		assertEquals("new", copy.getString("APPLICANT"));
		assertEquals("", copy.getString("TITLE"));
		assertNull(copy.get("DUEDATE"));
		assertEquals("c.txt", copy.getString("FILES"));
		// The copied row has its own file entry with the same content, and the source's file stays
		// readable.
		assertEquals("copied", text(api.getFile(api.getFiles(copy.getId(), "FILES").get(0).getId())));
		assertEquals("copied", text(api.getFile(api.getFiles(src.getId(), "FILES").get(0).getId())));

		// A plain bind id is accepted as the target as well as an instance.
		api.query(DEMO).bindId(P + "-c").copyTo(COPY, P + "-copy").exec();
		assertEquals(1, api.query(COPY).bindId(P + "-copy").count());
		// A source with no rows copies nothing and does not throw.
		api.query(DEMO).bindId(P + "-none").copyTo(COPY, P + "-none").exec();
		assertEquals(0, api.query(COPY).bindId(P + "-none").count());
		// An empty target is an illegal argument, while an unknown target table is forbidden.
		assertThrows(AWSIllegalArgumentException.class, () -> api.query(DEMO).copyTo(COPY, "").exec());
		assertThrows(AWSForbiddenException.class, () -> api.query(DEMO).copyTo("BO_NONE", "x").exec());
	}

	@Test
	public void formFilesKeepTheirFieldInStep() throws Exception {
		BO rec = new BO().set("TITLE", P + "f");
		api.create(DEMO, rec, P + "-f", "admin");
		FormFileModel a = file(DEMO, rec.getId(), "a.txt"), b = file(DEMO, rec.getId(), "b.txt");
		api.upFile(a, new ByteArrayInputStream("AAA".getBytes()));
		api.upFile(b, new ByteArrayInputStream("BBB".getBytes()));
		// Each upload adds its file name to the record's FILES field.
		assertEquals(new HashSet<String>(Arrays.asList("a.txt", "b.txt")), names(api.get(DEMO, rec.getId(), "FILES")));
		assertEquals("AAA", text(api.getFile(a.getId())));
		assertEquals("BBB", text(api.getFile(b.getId())));
		b.setRemark("second");
		// A null stream updates only the stored file model: the remark changes and no third file
		// is added.
		api.upFile(b, null);
		assertEquals(2, api.getFiles(rec.getId(), "FILES").size());
		assertEquals("second", api.getFiles(rec.getId(), "FILES").stream().filter(f -> f.getId().equals(b.getId())).findFirst().get().getRemark());

		// Removing a file also drops its name from FILES, leaving only b.txt.
		api.removeFile(a.getId());
		assertEquals("b.txt", api.get(DEMO, rec.getId(), "FILES"));
		// Copies the record's remaining file onto the record itself, with table and field named in
		// lower case, which brings the list back to two entries.
		api.copyFileTo(rec.getId(), "FILES", rec.getId(), "bo_ev_demo", "files", null, null);
		assertEquals(2, api.getFiles(rec.getId(), "FILES").size());
		// removeFiles deletes every file of the field and leaves FILES as an empty string.
		api.removeFiles(rec.getId(), "FILES");
		assertEquals("", api.get(DEMO, rec.getId(), "FILES"));
		assertTrue(api.getFiles(rec.getId(), "FILES").isEmpty());
	}

	@Test
	public void fileMistakesGiveTheCodesAnswers() {
		// Empty or unknown file ids and an empty file name are illegal arguments. An unknown table
		// gives not-found on upload but forbidden on copy.
		assertThrows(AWSIllegalArgumentException.class, () -> api.getFile(""));
		assertThrows(AWSIllegalArgumentException.class, () -> api.getFile(P + "none"));
		assertThrows(AWSIllegalArgumentException.class, () -> api.removeFile(P + "none"));
		assertThrows(AWSIllegalArgumentException.class, () -> api.upFile(file(DEMO, "x", ""), "!form-ui-file-", null));
		assertThrows(AWSObjectNotFindException.class, () -> api.upFile(file("BO_NONE", "x", "n.txt"), "!form-ui-file-", null));
		assertThrows(AWSIllegalArgumentException.class, () -> api.copyFileTo("x", "FILES", "", COPY, "FILES", null, null));
		assertThrows(AWSForbiddenException.class, () -> api.copyFileTo("x", "FILES", "y", "BO_NONE", "FILES", null, null));
	}
}
