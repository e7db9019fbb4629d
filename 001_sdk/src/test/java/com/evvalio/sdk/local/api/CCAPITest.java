/*
 * Checks the connector APIs returned by SDK.getCCAPI() against live local endpoints: the JDBC
 * helper and raw connection of the profile "rds", an HTTP client talking to an embedded JDK
 * server, native processes, two XML request getters, and three getters that refuse. The engine is
 * booted once per class, so all tests share it and its database; each test creates its own table
 * name (CC_RDS, CC_RULE, CC_DB) so they never clash. The fails helper wraps each call that must
 * throw and checks its type and, when given, its exact message.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.bpms.cc.CCException;
import com.evvalio.bpms.commons.database.BatchPreparedStatementSetter;
import com.evvalio.bpms.commons.database.DBUtils;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.cc.Credentials;
import com.evvalio.sdk.local.api.cc.ExecResult;
import com.evvalio.sdk.local.api.cc.HttpAPI;
import com.evvalio.sdk.local.api.cc.NativeCallAPI;
import com.evvalio.sdk.local.api.cc.RDSAPI;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * RDS, DB adapter, HTTP, native commands, JDE, SAP, Spark, Hadoop and Storm through
 * SDK.getCCAPI(): the database is the in-memory H2 of the profile "rds", HTTP goes to the JDK's
 * server on a free port.
 */
public class CCAPITest {

	@BeforeClass
	public static void start() {
		// Starts the engine with no arguments before any SDK getter is used; every test in the
		// class then runs against that one engine.
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Lets lambdas that throw checked exceptions be handed to fails, which Runnable or Supplier
	 * would not allow.
	 */
	interface Call {
		Object run() throws Exception;
	}

	/**
	 * Because fail throws AssertionError inside the try, the catch also sees it; isInstance then
	 * fails with "no <type>" as its text, so a call that does not throw still fails the test. A
	 * null message skips the exact message check.
	 */
	static void fails(Class<? extends Throwable> type, String message, Call call) {
		try {
			call.run();
			fail("no " + type.getSimpleName());
		} catch (Throwable e) {
			assertTrue(e.toString(), type.isInstance(e));
			if (message != null) {
				assertEquals(message, e.getMessage());
			}
		}
	}

	@Test
	public void rdsWritesRowsAndReadsThemBack() {
		RDSAPI rds = SDK.getCCAPI().getRDSAPI("rds");
		rds.update("CREATE TABLE CC_RDS (ID INT PRIMARY KEY, NAME VARCHAR(20))");
		List<String> names = Arrays.asList("pen", "ink");
		// The test expects setValues once for each index below getBatchSize: i = 0 and 1 give the
		// rows (1, pen) and (2, ink), and each insert counts one row.
		int[] counts = rds.batch("INSERT INTO CC_RDS VALUES (?, ?)", new BatchPreparedStatementSetter() {
			public void setValues(java.sql.PreparedStatement ps, int i) throws java.sql.SQLException {
				ps.setInt(1, i + 1);
				ps.setString(2, names.get(i));
			}

			public int getBatchSize() {
				return names.size();
			}
		});
		assertArrayEquals(new int[] { 1, 1 }, counts);
		List<RowMap> rows = rds.getMaps("SELECT ID, NAME FROM CC_RDS ORDER BY ID");
		// The query names ID and NAME but the lookups use lower case, so the test expects RowMap
		// to match labels regardless of case.
		assertEquals("pen", rows.get(0).getString("name"));
		assertEquals(2, rows.get(1).getInt("id"));
		// The trailing argument binds to the single ? placeholder.
		assertEquals("ink", rds.getString("SELECT NAME FROM CC_RDS WHERE ID = ?", 2));
		assertEquals(DBUtils.SUPPLY.H2, rds.getSupply());
		// An unknown profile name throws CCException, and the exact message is checked.
		fails(CCException.class, "模型[cc-none]不存在", () -> SDK.getCCAPI().getRDSAPI("cc-none"));
	}

	@Test
	public void rdsRules() {
		// The profile ftp exists but is not a JDBC one, so it is refused with its own message.
		fails(CCException.class, "模型[FTP服务(ftp)]不是jdbc", () -> SDK.getCCAPI().getRDSAPI("ftp"));
		RDSAPI rds = SDK.getCCAPI().getRDSAPI("rds");
		// Plain statements run as one batch: the CREATE counts 0 rows and each INSERT 1.
		assertArrayEquals(new int[] { 0, 1, 1 }, rds.batch(new String[] { "CREATE TABLE CC_RULE (ID INT PRIMARY KEY)", "INSERT INTO CC_RULE VALUES (1)", "INSERT INTO CC_RULE VALUES (2)" }));
		// no row: "", 0 and null
		assertEquals("", rds.getString("SELECT ID FROM CC_RULE WHERE ID = 9"));
		assertEquals(0, rds.getInt("SELECT ID FROM CC_RULE WHERE ID = 9"));
		assertNull(rds.getMap("SELECT ID FROM CC_RULE WHERE ID = 9"));
		// work a callback leaves uncommitted is committed when its connection is given back
		rds.execute(conn -> {
			conn.setAutoCommit(false);
			return conn.createStatement().executeUpdate("INSERT INTO CC_RULE VALUES (3)");
		});
		// Rows 1, 2 and 3 are now present, so the insert left uncommitted by the callback was
		// kept.
		assertEquals(3, rds.getInt("SELECT COUNT(*) FROM CC_RULE"));
		// and rolled back when the callback fails
		fails(AWSDataAccessException.class, null, () -> rds.execute(conn -> {
			conn.setAutoCommit(false);
			conn.createStatement().executeUpdate("INSERT INTO CC_RULE VALUES (4)");
			// ID 1 already exists, so this second insert breaks the primary key after row 4 was
			// written in the same transaction.
			return conn.createStatement().executeUpdate("INSERT INTO CC_RULE VALUES (1)");
		}));
		// Still three rows: row 4 was undone along with the failure.
		assertEquals(3, rds.getInt("SELECT COUNT(*) FROM CC_RULE"));
		// The limit stays on this rds object, so only one of the three rows comes back.
		rds.setMaxRows(1);
		assertEquals(1, rds.getMaps("SELECT ID FROM CC_RULE").size());
		// a failing statement gives its connection back too
		fails(AWSDataAccessException.class, null, () -> rds.update("INSERT INTO CC_RULE VALUES (1)"));
		assertTrue(rds.getTrace().isEmpty());
	}

	@Test
	public void dbAdapterOpensAConnectionOfTheProfile() throws Exception {
		// open() hands back a plain JDBC connection the caller must close; try-with-resources
		// closes the statement first, then the connection.
		try (Connection conn = SDK.getCCAPI().getDBAPI("rds").open(); Statement st = conn.createStatement()) {
			st.executeUpdate("CREATE TABLE CC_DB (NAME VARCHAR(20))");
			assertEquals(2, st.executeUpdate("INSERT INTO CC_DB VALUES ('red'), ('blue')"));
			ResultSet rs = st.executeQuery("SELECT NAME FROM CC_DB ORDER BY NAME");
			// ORDER BY NAME puts blue before red; the && chain stops at the first mismatch.
			assertTrue(rs.next() && "blue".equals(rs.getString(1)) && rs.next() && "red".equals(rs.getString(1)));
		}
	}

	/** The server answers with the method, the query, the body and the user it knows. */
	private static HttpServer http() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		HttpHandler echo = ex -> {
			// getQuery and getPrincipal print as null when absent, and an empty body leaves two
			// spaces, so a bare GET echoes "GET null  null".
			byte[] body = (ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + " "
					+ ex.getPrincipal()).getBytes(StandardCharsets.UTF_8);
			// The "/echo" context also matches longer paths, so "/echo/none" reaches this handler
			// and gets a 404 with the same echoed body.
			ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("/none") ? 404 : 200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		};
		server.createContext("/echo", echo);
		// Only the user ann with password pw passes the "cc" realm; the principal then echoes as
		// cc:ann.
		server.createContext("/basic", echo).setAuthenticator(new BasicAuthenticator("cc") {
			public boolean checkCredentials(String user, String password) {
				return "ann".equals(user) && "pw".equals(password);
			}
		});
		// Started before returning so the caller can send at once; each test stops it in its
		// finally block.
		server.start();
		return server;
	}

	@Test
	public void httpGetsAndPostsToTheServer() throws Exception {
		HttpServer server = http();
		String at = "http://127.0.0.1:" + server.getAddress().getPort();
		try (HttpAPI api = SDK.getCCAPI().getHttpAPI()) {
			// The server echoes the decoded query, so the non-ASCII value comes back unescaped.
			assertEquals("GET a=1&b=二  null", api.query("a", "1").query("b", "二").get(at + "/echo"));
			// The form goes out URL-encoded in UTF-8 and the raw body keeps that encoding, while
			// the query is null.
			assertEquals("POST null x=1&y=%E4%BA%8C null", api.bodyForm(new String[][] { { "x", "1" }, { "y", "二" } }).post(at + "/echo"));
			// A 404 raises HttpResponseException; the expected message carries the echoed body in
			// the reason-phrase slot.
			fails(HttpResponseException.class, "status code: 404, reason phrase: GET null  null", () -> api.get(at + "/echo/none"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void httpRules() throws Exception {
		HttpServer server = http();
		String at = "http://127.0.0.1:" + server.getAddress().getPort();
		try (HttpAPI api = SDK.getCCAPI().getHttpAPI()) {
			// query and form of one request are not sent again with the next
			api.query("q", "1").get(at + "/echo");
			assertEquals("GET null  null", api.get(at + "/echo"));
			// basic credentials answer the server's challenge
			fails(HttpResponseException.class, null, () -> api.get(at + "/basic"));
			// setCredentials returns the API itself, so the call chains.
			assertEquals("GET null  cc:ann", api.setCredentials(Credentials.getBasic("ann", "pw")).get(at + "/basic"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void nativeCommandGivesItsOutputLinesAndExitValue() throws Exception {
		NativeCallAPI nc = SDK.getCCAPI().getNativeCallAPI();
		// The Java literal yields the format %s\n, which printf repeats for each argument,
		// printing two lines.
		ExecResult r = nc.exec("printf", new String[] { "%s\\n", "one", "two words" });
		assertEquals(Arrays.asList("one", "two words"), Arrays.asList(r.getOutput().toArray()));
		assertEquals(0, r.getExitValue());
		assertFalse(r.isFailure());
		// stderr is kept apart from the output lines, and a nonzero exit marks the result as a
		// failure.
		r = nc.exec("sh", new String[] { "-c", "echo bad >&2; exit 3" });
		assertEquals(3, r.getExitValue());
		assertTrue(r.isFailure());
		assertEquals("bad\n", r.getErr());
	}

	@Test
	public void nativeCommandRules() throws Exception {
		NativeCallAPI nc = SDK.getCCAPI().getNativeCallAPI();
		File dir = Files.createTempDirectory("cc").toFile();
		nc.setWorkingDirectory(dir);
		// The temp path is compared in canonical form, since the process reports the directory
		// with links resolved; peek gives the first line.
		assertEquals(dir.getCanonicalPath(), nc.exec("pwd").getOutput().peek());
		// The expected exit value stays on this instance: exit 3 now counts as success, and true,
		// which exits 0, counts as a failure.
		nc.setExitValue(3);
		assertFalse(nc.exec("sh", new String[] { "-c", "exit 3" }).isFailure());
		assertTrue(nc.exec("true").isFailure());
		// A command that cannot be started surfaces as a RuntimeException.
		fails(RuntimeException.class, null, () -> nc.exec("cc-no-such-command"));
		dir.delete();
	}

	@Test
	public void jdeAndSapAnswerTheRequest() throws Exception {
		CCAPI cc = SDK.getCCAPI();
		// The reply is expected to repeat the call and its params and add a returnCode of 0;
		// contains allows more content after it.
		String jde = cc.getJDEAPI("jde").execute("<jdeRequest type=\"callmethod\"><callMethod name=\"GetItem\"><params><param name=\"a\">1</param><param name=\"b\">2</param></params></callMethod></jdeRequest>");
		assertTrue(jde, jde.contains("<jdeResponse type=\"callmethod\"><callMethod name=\"GetItem\"><params><param name=\"a\">1</param><param name=\"b\">2</param></params><returnCode code=\"0\"/>"));
		// The reply repeats the element under the same prefix and namespace, with ".Response"
		// appended to its name.
		String sap = cc.getSAPAPI("sap").execute("<rfc:BAPI_GET xmlns:rfc=\"urn:rfc\"><A>1</A><B>2</B></rfc:BAPI_GET>");
		assertTrue(sap, sap.contains("<rfc:BAPI_GET.Response xmlns:rfc=\"urn:rfc\"><A>1</A><B>2</B></rfc:BAPI_GET.Response>"));
	}

	@Test
	public void sparkHadoopAndStormComeSoon() {
		// All three getters throw AWSForbiddenException with the same message.
		fails(AWSForbiddenException.class, "come soon", () -> SDK.getCCAPI().getSparkAPI("spark"));
		fails(AWSForbiddenException.class, "come soon", () -> SDK.getCCAPI().getHadoopAPI("hadoop"));
		fails(AWSForbiddenException.class, "come soon", () -> SDK.getCCAPI().getStormAPI("storm"));
	}
}
