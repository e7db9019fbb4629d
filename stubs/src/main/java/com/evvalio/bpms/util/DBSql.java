/*
 * Stand-in for the platform's SQL helper, which is not in this repository. It runs the SQL it is
 * handed, as given, on the stand-in's embedded H2 database (URL in the setting evvalio.db.url).
 * Parameters are bound by position (?) or, with a Map, by name (:NAME).
 */
package com.evvalio.bpms.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.commons.database.BatchPreparedStatementSetter;
import com.evvalio.bpms.commons.database.ColumnRowMapRowMapper;
import com.evvalio.bpms.commons.database.JQueryParser;
import com.evvalio.bpms.commons.database.ResultSetHandler;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.commons.database.RowMapper;
import com.evvalio.bpms.commons.database.RowMapperResultSetExtractor;
import com.evvalio.exception.AWSDataAccessException;

public class DBSql {

	private static String url() {
		return System.getProperty("evvalio.db.url", "jdbc:h2:mem:evvalio;DB_CLOSE_DELAY=-1;MODE=MySQL");
	}

	public static Connection open() {
		try {
			return DriverManager.getConnection(url(), "sa", "");
		} catch (SQLException e) {
			throw new AWSDataAccessException(e);
		}
	}

	public static void close(Connection conn) {
		try {
			if (conn != null) {
				if (!conn.getAutoCommit()) {
					conn.setAutoCommit(true);
				}
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static int update(String sql, Object... args) {
		Connection conn = open();
		try {
			return update(conn, sql, args);
		} finally {
			close(conn);
		}
	}

	public static int update(Connection conn, String sql, Object... args) {
		try (PreparedStatement ps = prepare(conn, sql, args)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new AWSDataAccessException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	public static int[] batch(Connection conn, String sql, BatchPreparedStatementSetter setter) {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < setter.getBatchSize(); i++) {
				setter.setValues(ps, i);
				ps.addBatch();
			}
			return ps.executeBatch();
		} catch (SQLException e) {
			throw new AWSDataAccessException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	/**
	 * Inserts each row with the statement of getInsertStatement, binding the row's values in
	 * column order.
	 */
	public static void batchUpdate(String sql, List<Map<String, ?>> rows) {
		Connection conn = open();
		try {
			for (Map<String, ?> row : rows) {
				update(conn, sql, row.values().toArray());
			}
		} finally {
			close(conn);
		}
	}

	public static String getInsertStatement(String table, Map<String, ?> row) {
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (String col : row.keySet()) {
			cols.append(cols.length() == 0 ? "" : ",").append(col);
			marks.append(marks.length() == 0 ? "?" : ",?");
		}
		return "INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")";
	}

	public static <T> List<T> query(String sql, RowMapper<T> rowMapper, Object... args) {
		Connection conn = open();
		try {
			return query(conn, sql, rowMapper, args);
		} finally {
			close(conn);
		}
	}

	public static <T> List<T> query(Connection conn, String sql, RowMapper<T> rowMapper, Object... args) {
		try (PreparedStatement ps = prepare(conn, sql, args); ResultSet rs = ps.executeQuery()) {
			return new RowMapperResultSetExtractor<T>(rowMapper).extractData(rs);
		} catch (SQLException e) {
			throw new AWSDataAccessException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	public static <T> List<T> query(Connection conn, String sql, Map<String, ?> params, RowMapper<T> rowMapper) {
		return query(conn, named(sql, params), rowMapper, values(sql, params));
	}

	public static void query(String sql, ResultSetHandler handler, Object... args) {
		Connection conn = open();
		try (PreparedStatement ps = prepare(conn, sql, args); ResultSet rs = ps.executeQuery()) {
			handler.handle(rs);
		} catch (SQLException e) {
			throw new AWSDataAccessException(e.getMessage() + " [" + sql + "]", e);
		} finally {
			close(conn);
		}
	}

	public static <T> T getObject(Connection conn, String sql, RowMapper<T> rowMapper, Object... args) {
		List<T> list = query(conn, sql, rowMapper, args);
		return list.isEmpty() ? null : list.get(0);
	}

	public static <T> T getObject(String sql, RowMapper<T> rowMapper, Object... args) {
		List<T> list = query(sql, rowMapper, args);
		return list.isEmpty() ? null : list.get(0);
	}

	public static List<RowMap> getMaps(String sql, Object... args) {
		return query(sql, new ColumnRowMapRowMapper(), args);
	}

	public static List<RowMap> getMaps(String sql, Map<String, ?> params) {
		return getMaps(named(sql, params), values(sql, params));
	}

	public static RowMap getMap(String sql, Object... args) {
		return getObject(sql, new ColumnRowMapRowMapper(), args);
	}

	public static String getString(String sql, Object... args) {
		Object v = first(sql, args);
		return v == null ? "" : v.toString();
	}

	public static String getString(String sql, String column, Map<String, ?> params) {
		Object v = column(getMaps(named(sql, params), values(sql, params)), column);
		return v == null ? "" : v.toString();
	}

	public static int getInt(String sql, Object... args) {
		Object v = first(sql, args);
		return v == null ? 0 : ((Number) v).intValue();
	}

	public static int getInt(String sql, String column, Map<String, ?> params) {
		Object v = column(getMaps(named(sql, params), values(sql, params)), column);
		return v == null ? 0 : ((Number) v).intValue();
	}

	public static long getLong(Connection conn, String sql, String column, Map<String, ?> params) {
		Object v = column(query(conn, named(sql, params), new ColumnRowMapRowMapper(), values(sql, params)), column);
		return v == null ? 0L : ((Number) v).longValue();
	}

	/** This DBSql pushes no SLA metrics: nothing to stop. */
	public static void stopSLA() {
	}

	/** This DBSql pushes no SLA metrics: nothing to clear. */
	public static void stopClear() {
	}

	private static Object first(String sql, Object... args) {
		List<RowMap> rows = getMaps(sql, args);
		return rows.isEmpty() || rows.get(0).isEmpty() ? null : rows.get(0).values().iterator().next();
	}

	private static Object column(List<RowMap> rows, String column) {
		return rows.isEmpty() ? null : rows.get(0).get(column);
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object... args) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; args != null && i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}

	/** The SQL with each :NAME outside quotes turned into ?. */
	public static String named(String sql, Map<String, ?> params) {
		return new JQueryParser(sql, null).getPreparedSql();
	}

	/** The values of the :NAME parameters, in the order they appear. */
	public static Object[] values(String sql, Map<String, ?> params) {
		List<Object> values = new ArrayList<Object>();
		for (String name : new JQueryParser(sql, null).getParaNames()) {
			values.add(params.containsKey(name) ? params.get(name) : params.get(name.toUpperCase()));
		}
		return values.toArray();
	}
}
