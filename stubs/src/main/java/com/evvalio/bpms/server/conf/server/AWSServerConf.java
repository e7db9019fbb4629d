/*
 * Stand-in for the platform's server configuration, which is not in this repository. The values
 * come from server.properties in the data folder (AWSEngine.getDataDir()); the database flags
 * follow the setting databaseProvider, the OS flags the JVM's os.name.
 */
package com.evvalio.bpms.server.conf.server;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import com.evvalio.bpms.server.AWSEngine;

public class AWSServerConf {

	private static Properties props;

	/** The properties of a file of the data folder, as UTF-8 text. */
	public static Properties load(String fileName) {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(new File(AWSEngine.getDataDir(), fileName).toPath(), StandardCharsets.UTF_8)) {
			p.load(r);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return p;
	}

	/** A setting of server.properties, or "" when it is not set. */
	public static synchronized String getProperty(String key) {
		if (props == null) {
			props = load("server.properties");
		}
		return props.getProperty(key, "").trim();
	}

	public static String getInstanceName() {
		return getProperty("instanceName");
	}

	public static String getIp() {
		return getProperty("ip");
	}

	public static int getPort() {
		return Integer.parseInt(getProperty("port"));
	}

	public static String getDatabaseProvider() {
		return getProperty("databaseProvider");
	}

	public static boolean isOracle() {
		return "oracle".equalsIgnoreCase(getDatabaseProvider());
	}

	public static boolean isSQLServer() {
		return "sqlserver".equalsIgnoreCase(getDatabaseProvider());
	}

	public static boolean isMySQL() {
		return "mysql".equalsIgnoreCase(getDatabaseProvider());
	}

	public static boolean isDB2() {
		return "db2".equalsIgnoreCase(getDatabaseProvider());
	}

	public static boolean isSybase() {
		return "sybase".equalsIgnoreCase(getDatabaseProvider());
	}

	public static boolean isDM() {
		return "dm".equalsIgnoreCase(getDatabaseProvider());
	}

	public static boolean isInformix() {
		return "informix".equalsIgnoreCase(getDatabaseProvider());
	}

	public static int getDefaultPageLineSize() {
		return Integer.parseInt(getProperty("defaultPageLineSize"));
	}

	/** The milliseconds a session may stay idle and still count as online. */
	public static long getMainServerSessionIdleTime() {
		return Long.parseLong(getProperty("sessionIdleTime")) * 60 * 1000;
	}

	/** Whether this server is set to run in a cluster. */
	public static boolean isClusterService() {
		return Boolean.parseBoolean(getProperty("clusterService"));
	}

	private static String os() {
		return System.getProperty("os.name").toLowerCase();
	}

	public static boolean isWindowsOS() {
		return os().startsWith("windows");
	}

	public static boolean isLinuxOS() {
		return os().startsWith("linux");
	}

	/** Any other system (AIX, Solaris, macOS...). */
	public static boolean isUnixOS() {
		return !isWindowsOS() && !isLinuxOS();
	}
}
