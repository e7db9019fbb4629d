/*
 * Stand-in for the platform's database helper of the same name, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The first row mapped, or null when there is none.
 */
public class SingleRowExtractor<T> implements ResultSetExtractor<T> {

	private final RowMapper<T> rowMapper;

	public SingleRowExtractor(RowMapper<T> rowMapper) {
		this.rowMapper = rowMapper;
	}

	public T extractData(ResultSet rs) throws SQLException {
		return rs.next() ? rowMapper.mapRow(rs, 0) : null;
	}
}
