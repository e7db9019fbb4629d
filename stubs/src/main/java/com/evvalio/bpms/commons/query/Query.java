/*
 * Stand-in for the platform's query interface of the same name, which is not in this repository.
 * C is the caller's own query type (so filters chain), T the type of a result row.
 */
package com.evvalio.bpms.commons.query;

import java.sql.Connection;
import java.util.List;

public interface Query<C, T> {

	/**
	 * Adds a condition. With a value, field is a column with its operator ("TITLE =", "TIME <=",
	 * "EXT1 LIKE"; a bare column means "="), and the value is bound. With a null value, field is
	 * a whole condition taken as it is.
	 */
	C addQuery(String field, Object value);

	/** Adds a column to the ORDER BY list; asc and desc set the direction of the last one. */
	C orderBy(String field);

	C asc();

	C desc();

	/** Runs the query on this connection instead of one of its own. */
	C connection(Connection conn);

	Connection getConnection();

	long count();

	/** Replaces the base statement that the conditions are added to. */
	void sql(String sql);

	List<T> list();

	List<T> listPage(int firstRow, int rowCount);
}
