/*
 * Stand-in for the platform's JDBC helper, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.support.JdbcUtils;

import com.evvalio.exception.AWSDataAccessException;

public class DBUtils {

	/** The database product behind a connection. */
	public enum SUPPLY {
		H2, MYSQL, ORACLE, SQLSERVER, POSTGRESQL, DB2, OTHER
	}

	public static SUPPLY getSupply(Connection conn) {
		try {
			String product = conn.getMetaData().getDatabaseProductName().toUpperCase().replace(" ", "");
			for (SUPPLY s : SUPPLY.values()) {
				if (product.contains(s.name()) || (s == SUPPLY.SQLSERVER && product.contains("MICROSOFT"))) {
					return s;
				}
			}
			return SUPPLY.OTHER;
		} catch (SQLException e) {
			throw new AWSDataAccessException(e);
		}
	}

	/** The statement with the values bound by position. */
	public static PreparedStatement createPreparedStatement(Connection conn, String sql, Object[] params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; params != null && i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/** The column's value converted to the type by spring-jdbc; null for SQL NULL. */
	@SuppressWarnings("unchecked")
	public static <T> T getResultSetValue(ResultSet rs, int index, Class<T> type) throws SQLException {
		return (T) JdbcUtils.getResultSetValue(rs, index, type);
	}

	public static boolean supportsBatchUpdates(Connection conn) throws SQLException {
		return conn.getMetaData().supportsBatchUpdates();
	}

	public static void throwInvalidBatchSQL(String sql) {
		throw new AWSDataAccessException("Invalid batch SQL statement: " + sql);
	}

	public static void throwTranslateException(SQLException e) {
		throw new AWSDataAccessException(e.toString(), e);
	}

	public static void throwTranslateException(SQLException e, String sql, Object... args) {
		throw new AWSDataAccessException(e.toString() + " [" + sql + "]", e);
	}
}
