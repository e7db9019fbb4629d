/*
 * Stand-in for the platform's SQL paging helper of the same name, which is not in this repository.
 * The stand-in database is H2, which pages with LIMIT and OFFSET whatever the supply named.
 */
package com.evvalio.bpms.commons.pagination;

public class SQLPagination {

	/** The SQL limited to rowCount rows from row firstRow (counted from 0). */
	public static String getPaginitionSQL(String sql, int firstRow, int rowCount) {
		return sql + " LIMIT " + rowCount + " OFFSET " + Math.max(firstRow, 0);
	}

	public static String getPaginitionSQL(String supply, String sql, int firstRow, int rowCount) {
		return getPaginitionSQL(sql, firstRow, rowCount);
	}
}
