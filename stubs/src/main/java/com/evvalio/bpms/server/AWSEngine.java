/*
 * Stand-in for the platform's engine, which is not in this repository. startup opens the
 * embedded database, lays the schema and loads the seed data: the files schema-*.sql, then
 * seed-*.sql, of the data folder named by the setting evvalio.data (by default stubs/data).
 */
package com.evvalio.bpms.server;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.h2.tools.RunScript;

import com.evvalio.bpms.util.DBSql;
import com.evvalio.exception.AWSException;

public class AWSEngine implements AWSEngineInterface {

	private static final AWSEngine INSTANCE = new AWSEngine();

	private long startBeginTime;
	private long startEndTime;

	public static AWSEngine getInstance() {
		return INSTANCE;
	}

	/**
	 * The data folder: the setting evvalio.data, else stubs/data seen from the working folder or
	 * its parent.
	 */
	public static File getDataDir() {
		String dir = System.getProperty("evvalio.data");
		if (dir != null) {
			return new File(dir);
		}
		File here = new File("stubs/data");
		return here.isDirectory() ? here : new File("../stubs/data");
	}

	private static File workDir;

	/**
	 * The work folder, where the stand-in writes (app copies, logs): a new temporary folder for
	 * this run.
	 */
	public static synchronized File getWorkDir() {
		if (workDir == null) {
			try {
				workDir = Files.createTempDirectory("evvalio-work").toFile();
			} catch (IOException e) {
				throw new AWSException("No work folder", e);
			}
		}
		return workDir;
	}

	public synchronized void startup(String[] args) {
		if (startEndTime != 0) {
			return;
		}
		startBeginTime = System.currentTimeMillis();
		File dir = getDataDir();
		Connection conn = DBSql.open();
		try {
			run(conn, dir, "schema-");
			run(conn, dir, "seed-");
		} catch (SQLException | IOException e) {
			throw new AWSException("The engine could not start from " + dir, e);
		} finally {
			DBSql.close(conn);
		}
		startEndTime = System.currentTimeMillis();
	}

	private static void run(Connection conn, File dir, String prefix) throws SQLException, IOException {
		File[] files = dir.listFiles((d, name) -> name.startsWith(prefix) && name.endsWith(".sql"));
		if (files == null) {
			throw new IOException("no data folder");
		}
		Arrays.sort(files);
		for (File f : files) {
			try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
				RunScript.execute(conn, r);
			}
		}
	}

	public String getProcessEngineVersion() {
		return AWSServerEngineConfiguration.getBpmnEngineVersion();
	}

	public long getStartBeginTime() {
		return startBeginTime;
	}

	public long getStartEndTime() {
		return startEndTime;
	}
}
