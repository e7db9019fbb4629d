/*
 * Stand-in for the platform's BO record, which is not in this repository: the fields of one row of
 * a BO table, by name without regard to case. The system fields are columns too: ID, BINDID (the
 * owning process instance), ORGID, CREATEUSER, CREATEDATE, UPDATEDATE, PROCESSDEFID, ISEND.
 */
package com.evvalio.bpms.bo.engine;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;

public class BO {

	private final Map<String, Object> data = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

	public Object get(String name) {
		return data.get(name);
	}

	/** The value converted to type, such as String.class or Integer.class. */
	public <T> T get(String name, Class<T> type) {
		return TypeUtils.castToJavaBean(data.get(name), type);
	}

	/** The value as text; null when it is null. */
	public String getString(String name) {
		Object v = data.get(name);
		return v == null ? null : v.toString();
	}

	public BO set(String name, Object value) {
		data.remove(name);
		data.put(name, value);
		return this;
	}

	public BO setAll(Map<String, ?> values) {
		if (values != null) {
			for (Map.Entry<String, ?> e : values.entrySet()) {
				set(e.getKey(), e.getValue());
			}
		}
		return this;
	}

	public Object remove(String name) {
		return data.remove(name);
	}

	public boolean containsKey(String name) {
		return data.containsKey(name);
	}

	/** A copy of the fields. */
	public Map<String, Object> asMap() {
		return new LinkedHashMap<String, Object>(data);
	}

	public String toJson() {
		return JSON.toJSONString(data);
	}

	public String getId() {
		return getString("ID");
	}

	public BO setId(String id) {
		return set("ID", id);
	}

	public String getBindId() {
		return getString("BINDID");
	}

	public BO setBindId(String bindId) {
		return set("BINDID", bindId);
	}

	public BO setOrgId(String orgId) {
		return set("ORGID", orgId);
	}

	public BO setCreateUser(String uid) {
		return set("CREATEUSER", uid);
	}

	public BO setCreateDate(Timestamp date) {
		return set("CREATEDATE", date);
	}

	public BO setUpdateDate(Timestamp date) {
		return set("UPDATEDATE", date);
	}

	public BO setProcessDefId(String processDefId) {
		return set("PROCESSDEFID", processDefId);
	}

	/** ISEND is stored as 1 for a finished record, 0 for one not finished. */
	public BO setEnd(boolean end) {
		return set("ISEND", end ? 1 : 0);
	}
}
