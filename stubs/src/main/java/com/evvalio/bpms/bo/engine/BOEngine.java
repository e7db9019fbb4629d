/*
 * Stand-in for the platform's BO engine, which is not in this repository. The records of a BO are
 * the rows of the H2 table of its entity name: the system columns of BO and a column for each
 * field that is not VIRTUAL. Work runs on the context's connection, or on a connection of its own.
 */
package com.evvalio.bpms.bo.engine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.commons.query.AbstQuery;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSIllegalArgumentException;

public class BOEngine {

	/**
	 * The lookups that callers chain straight onto query(...). The query itself is the SDK's
	 * BOQueryAPIImpl, made by class name since the SDK is built after the stand-in.
	 */
	public interface Lookup {

		BO detailById(String id);

		Object detailByField(String id, String fieldName);

		BO detailByBindId(String bindId);
	}

	private static final List<String> SYSTEM_COLUMNS = Arrays.asList("ID", "ORGID", "BINDID", "CREATEDATE", "CREATEUSER", "UPDATEDATE", "PROCESSDEFID", "ISEND");

	private final BOContext context;

	private BOEngine(BOContext context) {
		this.context = context;
	}

	public static BOEngine newInstance(BOContext context) {
		return new BOEngine(context);
	}

	public BOContext getBOContext() {
		return context;
	}

	/** Inserts the record; an empty ID gets a new one, written back to bo. */
	public int create(BO bo) {
		return create(Collections.singletonList(bo))[0];
	}

	public int[] create(final List<BO> bos) {
		Connection conn = connection();
		try {
			int[] r = new int[bos.size()];
			Timestamp now = new Timestamp(System.currentTimeMillis());
			for (int i = 0; i < r.length; i++) {
				BO bo = bos.get(i);
				if (bo.getId() == null || bo.getId().isEmpty()) {
					bo.setId(UUIDGener.getUUID());
				}
				if (bo.get("CREATEDATE") == null) {
					bo.setCreateDate(now);
				}
				if (bo.get("UPDATEDATE") == null) {
					bo.setUpdateDate(now);
				}
				Map<String, Object> row = row(bo);
				r[i] = DBSql.update(conn, DBSql.getInsertStatement(context.getEntityName(), row), row.values().toArray());
			}
			return r;
		} finally {
			release(conn);
		}
	}

	/** Writes the fields that bo holds to the record of its ID; UPDATEDATE becomes now unless given. */
	public int update(BO bo) {
		String id = bo.getId();
		if (id == null || id.isEmpty()) {
			throw new AWSIllegalArgumentException("ID", "EMPT");
		}
		Map<String, Object> row = row(bo);
		row.remove("ID");
		if (row.get("UPDATEDATE") == null) {
			row.put("UPDATEDATE", new Timestamp(System.currentTimeMillis()));
		}
		List<Object> values = new ArrayList<Object>(row.values());
		values.add(id);
		return update("UPDATE " + context.getEntityName() + " SET " + String.join("=?,", row.keySet()) + "=? WHERE ID=?", values.toArray());
	}

	/** Sets one field of every record bound to bindId. */
	public int update(String bindId, String fieldName, Object value) {
		Map<String, Object> row = row(new BO().set(fieldName, value));
		if (row.isEmpty()) {
			throw new AWSIllegalArgumentException(fieldName, "is no field of BO " + context.getEntityName());
		}
		String column = row.keySet().iterator().next();
		return update("UPDATE " + context.getEntityName() + " SET " + column + "=?, UPDATEDATE=? WHERE BINDID=?", row.get(column), new Timestamp(System.currentTimeMillis()), bindId);
	}

	public int delete(String id) {
		return update("DELETE FROM " + context.getEntityName() + " WHERE ID=?", id);
	}

	public int deleteByBindId(String bindId) {
		return update("DELETE FROM " + context.getEntityName() + " WHERE BINDID=?", bindId);
	}

	public <Q extends Lookup> Q query() {
		return query(context.isLoadBigText());
	}

	/** A query over the BO's table, the SDK's BOQueryAPI. */
	@SuppressWarnings("unchecked")
	public <Q extends Lookup> Q query(boolean loadBigText) {
		context.loadBigText(loadBigText);
		try {
			final Object q = Class.forName("com.evvalio.sdk.local.api.internal.BOQueryAPIImpl").getConstructor(BOEngine.class).newInstance(this);
			((AbstQuery<?, ?>) q).sql("SELECT * FROM " + context.getEntityName());
			((AbstQuery<?, ?>) q).connection(context.getConnection());
			Class<?> api = Class.forName("com.evvalio.sdk.local.api.BOQueryAPI");
			return (Q) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] { api, Lookup.class }, (proxy, method, args) -> {
				try {
					return q.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(q, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			});
		} catch (ReflectiveOperationException e) {
			throw new AWSException(e);
		}
	}

	/**
	 * The value in the form its column holds: text for a TEXT field (a date written as its
	 * component shows it), a number for NUMBER, a timestamp for DATE. Every caller passes a null
	 * format, and query (a query condition) only with TEXT fields.
	 */
	private Object getItemValue(Object value, BOItemModel item, String format, boolean query) {
		if (value == null) {
			return null;
		}
		if ("TEXT".equals(item.getColumnType())) {
			if (value instanceof Date) {
				return new SimpleDateFormat("AWSUI.Date".equals(item.getComponentId()) ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format((Date) value);
			}
			return value.toString();
		}
		if (value instanceof Number || value instanceof Date) {
			return value;
		}
		String text = value.toString().trim();
		if ("NUMBER".equals(item.getColumnType())) {
			return text.isEmpty() ? null : new BigDecimal(text);
		}
		if ("DATE".equals(item.getColumnType())) {
			return text.isEmpty() ? null : text.indexOf(' ') == -1 ? UtilDate.parseTsFromDate(text) : UtilDate.parseTsFromDateTime(text);
		}
		return value;
	}

	/** The fields of bo that are columns of the table, with their stored values. */
	private Map<String, Object> row(BO bo) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : bo.asMap().entrySet()) {
			String name = e.getKey().toUpperCase();
			BOItemModel item = BOCache.getInstance().getBOItemModelByItemName(context.getBoModel(), name);
			if (SYSTEM_COLUMNS.contains(name)) {
				row.put(name, e.getValue());
			} else if (item != null && !"VIRTUAL".equals(item.getPersistenceType())) {
				row.put(name, getItemValue(e.getValue(), item, null, false));
			}
		}
		return row;
	}

	private int update(String sql, Object... args) {
		Connection conn = connection();
		try {
			return DBSql.update(conn, sql, args);
		} finally {
			release(conn);
		}
	}

	private Connection connection() {
		return context.getConnection() != null ? context.getConnection() : DBSql.open();
	}

	private void release(Connection conn) {
		if (conn != context.getConnection()) {
			DBSql.close(conn);
		}
	}
}
