/*
 * Stand-in for the platform's database helper of the same name, which is not in this repository.
 */
package com.evvalio.bpms.commons.database;

import java.sql.Timestamp;
import java.util.TreeMap;

/**
 * One row, column name to value; names are matched without regard to case and kept as the
 * database gives them.
 */
public class RowMap extends TreeMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public RowMap() {
		super(String.CASE_INSENSITIVE_ORDER);
	}

	public String getString(String name) {
		Object v = get(name);
		return v == null ? "" : v.toString();
	}

	public int getInt(String name) {
		Object v = get(name);
		return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
	}

	public long getLong(String name) {
		Object v = get(name);
		return v == null ? 0L : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
	}

	public Timestamp getTimestamp(String name) {
		Object v = get(name);
		return v == null || v instanceof Timestamp ? (Timestamp) v : Timestamp.valueOf(v.toString());
	}
}
