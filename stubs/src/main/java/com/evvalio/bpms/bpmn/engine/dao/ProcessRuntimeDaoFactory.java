/*
 * Stand-in for the platform's runtime DAO factory, which is not in this repository. Its DAOs keep
 * process and task instances in the tables WFC_PROCESS, WFC_TASK and WFH_TASK of the stand-in's
 * database: a bean property is the column of the same name in capitals, a boolean property x the
 * column ISX; columns a bean lacks are left as they are.
 */
package com.evvalio.bpms.bpmn.engine.dao;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.evvalio.bpms.commons.database.ColumnRowMapRowMapper;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.exception.AWSDataAccessException;

public class ProcessRuntimeDaoFactory {

	private static final Map<String, Set<String>> COLUMNS = new ConcurrentHashMap<String, Set<String>>();

	public static ProcessInstanceDao createProcessInstance() {
		return new ProcessInstanceDao();
	}

	public static TaskInstanceDao createTaskInstance() {
		return new TaskInstanceDao();
	}

	/** The rows of the SQL (named :NAME parameters) as beans; a null conn opens one of its own. */
	public static <T> List<T> query(Connection conn, String sql, Map<String, ?> params, Class<T> type) {
		List<RowMap> rows;
		if (conn == null) {
			rows = DBSql.getMaps(sql, params);
		} else {
			rows = DBSql.query(conn, sql, params, new ColumnRowMapRowMapper());
		}
		List<T> list = new ArrayList<T>();
		for (RowMap row : rows) {
			list.add(toBean(row, type));
		}
		return list;
	}

	public static <T> T first(String sql, Class<T> type, Object... args) {
		List<RowMap> rows = DBSql.getMaps(sql, args);
		return rows.isEmpty() ? null : toBean(rows.get(0), type);
	}

	public static void insert(String table, Object bean) {
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (PropertyDescriptor pd : properties(bean.getClass())) {
			if (columns(table).contains(column(pd))) {
				cols.append(values.isEmpty() ? "" : ",").append(column(pd));
				marks.append(values.isEmpty() ? "?" : ",?");
				values.add(read(pd, bean));
			}
		}
		DBSql.update("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")", values.toArray());
	}

	static void update(String table, Object bean) {
		StringBuilder sets = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		Object id = null;
		for (PropertyDescriptor pd : properties(bean.getClass())) {
			if (column(pd).equals("ID")) {
				id = read(pd, bean);
			} else if (columns(table).contains(column(pd))) {
				sets.append(values.isEmpty() ? "" : ",").append(column(pd)).append("=?");
				values.add(read(pd, bean));
			}
		}
		values.add(id);
		DBSql.update("UPDATE " + table + " SET " + sets + " WHERE ID=?", values.toArray());
	}

	/** The column names of a table, in capitals. */
	static Set<String> columns(String table) {
		Set<String> cols = COLUMNS.get(table);
		if (cols == null) {
			final Set<String> found = new HashSet<String>();
			DBSql.query("SELECT * FROM " + table + " WHERE 1=2", rs -> {
				ResultSetMetaData md = rs.getMetaData();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					found.add(md.getColumnLabel(i).toUpperCase());
				}
			});
			cols = found;
			COLUMNS.put(table, cols);
		}
		return cols;
	}

	private static <T> T toBean(RowMap row, Class<T> type) {
		try {
			T bean = type.getDeclaredConstructor().newInstance();
			for (PropertyDescriptor pd : properties(type)) {
				Object v = row.get(column(pd));
				Class<?> t = pd.getPropertyType();
				if (v == null) {
					continue;
				} else if (t == boolean.class) {
					v = ((Number) v).intValue() != 0;
				} else if (t == int.class) {
					v = ((Number) v).intValue();
				} else if (t == String.class) {
					v = v.toString();
				}
				pd.getWriteMethod().invoke(bean, v);
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new AWSDataAccessException(e.getMessage(), e);
		}
	}

	private static Object read(PropertyDescriptor pd, Object bean) {
		try {
			Object v = pd.getReadMethod().invoke(bean);
			return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v;
		} catch (ReflectiveOperationException e) {
			throw new AWSDataAccessException(e.getMessage(), e);
		}
	}

	private static String column(PropertyDescriptor pd) {
		String name = pd.getName().toUpperCase();
		return pd.getPropertyType() == boolean.class ? "IS" + name : name;
	}

	private static List<PropertyDescriptor> properties(Class<?> type) {
		List<PropertyDescriptor> list = new ArrayList<PropertyDescriptor>();
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				if (pd.getReadMethod() != null && pd.getWriteMethod() != null) {
					list.add(pd);
				}
			}
		} catch (IntrospectionException e) {
			throw new AWSDataAccessException(e.getMessage(), e);
		}
		return list;
	}
}
