/*
 * Stand-in for the platform's database helper of the same name, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Maps a row to a RowMap keyed by column label.
 */
public class ColumnRowMapRowMapper implements RowMapper<RowMap> {

	public RowMap mapRow(ResultSet rs, int rowNum) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		RowMap row = new RowMap();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			row.put(md.getColumnLabel(i), rs.getObject(i));
		}
		return row;
	}
}
