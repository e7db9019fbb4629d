/*
 * Stand-in for the platform's query base class of the same name, which is not in this repository.
 * It builds the SQL from the base statement, the conditions of addQuery (bound as named
 * parameters), the ORDER BY list and the paging, and counts with the same conditions.
 */
package com.evvalio.bpms.commons.query;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.commons.pagination.SQLPagination;
import com.evvalio.bpms.util.DBSql;

public abstract class AbstQuery<C, T> implements Query<C, T> {

	/**
	 * The base statement: a full SELECT, or a derived table "(...) ALIAS" whose %WHERE% marks
	 * take the conditions.
	 */
	protected String sqlStatement;
	/** When set, count runs SELECT COUNT(*) over this derived table instead of over the query. */
	protected String countSqlStatement;
	protected boolean isPaging;
	protected int firstRow;
	protected int rowCount = -1;

	private final List<String> conditions = new ArrayList<String>();
	private final Map<String, Object> parameters = new HashMap<String, Object>();
	private final StringBuilder orderBy = new StringBuilder();
	private Connection conn;

	public AbstQuery() {
	}

	public AbstQuery(String sql) {
		this.sqlStatement = sql;
	}

	public void sql(String sql) {
		this.sqlStatement = sql;
	}

	public void countSql(String sql) {
		this.countSqlStatement = sql;
	}

	@SuppressWarnings("unchecked")
	public C addQuery(String field, Object value) {
		if (value == null) {
			conditions.add(field);
			return (C) this;
		}
		String name = "Q__" + parameters.size();
		String f = field.trim();
		String u = f.toUpperCase();
		boolean hasOperator = u.endsWith("=") || u.endsWith("<") || u.endsWith(">") || u.endsWith(" LIKE");
		conditions.add(f + (hasOperator ? " :" : " = :") + name);
		parameters.put(name, value);
		return (C) this;
	}

	@SuppressWarnings("unchecked")
	public C orderBy(String field) {
		orderBy.append(orderBy.length() == 0 ? "" : ", ").append(field);
		return (C) this;
	}

	@SuppressWarnings("unchecked")
	public C asc() {
		orderBy.append(" ASC");
		return (C) this;
	}

	@SuppressWarnings("unchecked")
	public C desc() {
		orderBy.append(" DESC");
		return (C) this;
	}

	public String getOrderBy() {
		return orderBy.toString();
	}

	@SuppressWarnings("unchecked")
	public C connection(Connection conn) {
		this.conn = conn;
		return (C) this;
	}

	public Connection getConnection() {
		return conn;
	}

	public void paging(int firstRow, int rowCount) {
		this.isPaging = true;
		this.firstRow = firstRow;
		this.rowCount = rowCount;
	}

	protected String getPaginitionSQL(String newSql, int firstRow, int rowCount) {
		return SQLPagination.getPaginitionSQL(newSql, firstRow, rowCount);
	}

	public String getSql() {
		String sql = withWhere(sqlStatement.trim().startsWith("(") ? "SELECT * FROM " + sqlStatement : sqlStatement);
		if (orderBy.length() > 0) {
			sql = sql + " ORDER BY " + orderBy;
		}
		if (isPaging && rowCount > 0) {
			return getPaginitionSQL(sql, firstRow, rowCount);
		}
		return sql;
	}

	/** A copy of the bound values; callers add their own. */
	public Map<String, Object> getSqlParameters() {
		return new HashMap<String, Object>(parameters);
	}

	public long count() {
		if (conn != null) {
			return count(conn, null, null);
		}
		Connection own = DBSql.open();
		try {
			return count(own, null, null);
		} finally {
			DBSql.close(own);
		}
	}

	/**
	 * Counts the rows of the query (unpaged) on conn; with a table given, that table is replaced
	 * by archiveTable in the SQL.
	 */
	public long count(Connection conn, String table, String archiveTable) {
		String sql;
		if (countSqlStatement != null) {
			sql = "SELECT COUNT(*) AS C FROM " + withWhere(countSqlStatement);
		} else {
			boolean paging = isPaging;
			int first = firstRow;
			int rows = rowCount;
			isPaging = false;
			rowCount = -1;
			try {
				sql = "SELECT COUNT(*) AS C FROM (" + getSql() + ") CNT";
			} finally {
				isPaging = paging;
				firstRow = first;
				rowCount = rows;
			}
		}
		if (table != null) {
			sql = sql.replace(table, archiveTable);
		}
		return DBSql.getLong(conn, sql, "C", getSqlParameters());
	}

	/** The statement with the conditions in place of %WHERE%, or after it. */
	private String withWhere(String statement) {
		String where = conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions) + " ";
		return statement.contains("%WHERE%") ? statement.replace("%WHERE%", where) : statement + where;
	}
}
