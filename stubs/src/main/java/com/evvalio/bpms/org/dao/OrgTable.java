/*
 * Part of the stand-in for the platform's organization store, which is not in this repository: the
 * rows of one table of the embedded database as beans of one class. Each field of the class is a
 * column of the same name in upper case (or the name given to it), the key is the column ID.
 */
package com.evvalio.bpms.org.dao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UtilString;

public class OrgTable<T> {

	private final String table;
	private final Class<T> type;
	private final Map<Field, String> columns = new LinkedHashMap<Field, String>();
	private Field key;

	/** renames: "field=COLUMN" for a field whose column has another name. */
	public OrgTable(String table, Class<T> type, String... renames) {
		this.table = table;
		this.type = type;
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					columns.put(f, f.getName().toUpperCase());
				}
			}
		}
		for (Map.Entry<Field, String> e : columns.entrySet()) {
			for (String r : renames) {
				if (r.startsWith(e.getKey().getName() + "=")) {
					e.setValue(r.substring(r.indexOf('=') + 1));
				}
			}
			if (e.getValue().equals("ID")) {
				key = e.getKey();
			}
		}
	}

	/** Inserts the bean; a bean without key gets a new one first. */
	public int insert(T bean) {
		if (UtilString.isEmpty((String) read(key, bean))) {
			write(key, bean, UUID.randomUUID().toString());
		}
		StringBuilder marks = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (Field f : columns.keySet()) {
			marks.append(marks.length() == 0 ? "?" : ",?");
			values.add(read(f, bean));
		}
		return DBSql.update("INSERT INTO " + table + " (" + String.join(",", columns.values()) + ") VALUES (" + marks + ")", values.toArray());
	}

	/** Writes every column of the row with the bean's key; the number of rows changed. */
	public int update(T bean) {
		StringBuilder sets = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (Map.Entry<Field, String> e : columns.entrySet()) {
			sets.append(sets.length() == 0 ? "" : ",").append(e.getValue()).append("=?");
			values.add(read(e.getKey(), bean));
		}
		values.add(read(key, bean));
		return DBSql.update("UPDATE " + table + " SET " + sets + " WHERE ID=?", values.toArray());
	}

	/** Sets one column of the rows that match the condition; the number of rows changed. */
	public int set(String column, Object value, String where, Object... args) {
		Object[] values = new Object[args.length + 1];
		values[0] = value;
		System.arraycopy(args, 0, values, 1, args.length);
		return DBSql.update("UPDATE " + table + " SET " + column + "=? WHERE " + where, values);
	}

	public int delete(String id) {
		return DBSql.update("DELETE FROM " + table + " WHERE ID=?", id);
	}

	public T get(String id) {
		List<T> list = query("ID=?", id);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The rows that match the condition (SQL with ? parameters), in ORDERINDEX order where the table has one. */
	public List<T> query(String where, Object... args) {
		String order = columns.containsValue("ORDERINDEX") ? " ORDER BY ORDERINDEX" : "";
		return DBSql.query("SELECT * FROM " + table + " WHERE " + where + order, (ResultSet rs, int rowNum) -> {
			T bean;
			try {
				bean = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			for (Map.Entry<Field, String> e : columns.entrySet()) {
				Object v = rs.getObject(e.getValue());
				Class<?> t = e.getKey().getType();
				if (v instanceof Number && (t == int.class || t == Integer.class)) {
					v = ((Number) v).intValue();
				} else if (v instanceof Number && (t == long.class || t == Long.class)) {
					v = ((Number) v).longValue();
				}
				if (v != null || !t.isPrimitive()) {
					write(e.getKey(), bean, v);
				}
			}
			return bean;
		}, args);
	}

	/** The highest value of a number column among the rows that match, 0 when none. */
	public int max(String column, String where, Object... args) {
		return DBSql.getInt("SELECT MAX(" + column + ") FROM " + table + " WHERE " + where, args);
	}

	private static Object read(Field f, Object bean) {
		try {
			return f.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void write(Field f, Object bean, Object v) {
		try {
			f.set(bean, v);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
