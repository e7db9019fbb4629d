/*
 * Stand-in for the platform's database helper of the same name, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RowMapperResultSetExtractor<T> implements ResultSetExtractor<List<T>> {

	private final RowMapper<T> rowMapper;

	public RowMapperResultSetExtractor(RowMapper<T> rowMapper) {
		this.rowMapper = rowMapper;
	}

	public List<T> extractData(ResultSet rs) throws SQLException {
		List<T> list = new ArrayList<T>();
		int i = 0;
		while (rs.next()) {
			list.add(rowMapper.mapRow(rs, i++));
		}
		return list;
	}
}
