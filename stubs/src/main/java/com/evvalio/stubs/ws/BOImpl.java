/*
 * Stand-in for the platform's web services: the BO service of the replacement SOAP server. Rows
 * live in the H2 table of their BO model (columns ID, BINDID for the process instance, CREATEUSER
 * and the model's fields) and come back as JSON objects keyed by column name.
 */
package com.evvalio.stubs.ws;


import com.evvalio.sdk.services.level0.bo.BO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.bo.BO", serviceName = "BO",
		portName = "BOPort", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class BOImpl implements BO {

	private final Store store;
	/** Uploaded files by row id, field and file name. */
	private final Map<String, byte[]> files = new HashMap<>();

	BOImpl(Store store) {
		this.store = store;
	}

	public int createBOData(String boTableName, String recordData, int processInstanceId, String createUser) {
		store.instance(processInstanceId);
		return store.insertRow(boTableName, JSONObject.fromObject(recordData), processInstanceId, createUser);
	}

	public int createBODataAlone(String boTableName, String recordData, String createUser) {
		return store.insertRow(boTableName, JSONObject.fromObject(recordData), 0, createUser);
	}

	public List<Integer> createBODatas(String boTableName, String recordDatas, int processInstanceId,
			String createUser) {
		store.instance(processInstanceId);
		return insertRows(boTableName, recordDatas, processInstanceId, createUser);
	}

	public List<Integer> createBODatasAlone(String boTableName, String recordDatas, String createUser) {
		return insertRows(boTableName, recordDatas, 0, createUser);
	}

	private List<Integer> insertRows(String boTableName, String recordDatas, int bindId, String createUser) {
		List<Integer> ids = new ArrayList<>();
		for (Object record : JSONArray.fromObject(recordDatas)) {
			ids.add(store.insertRow(boTableName, (JSONObject) record, bindId, createUser));
		}
		return ids;
	}

	/** The first row of the process instance, or {} where it has none. */
	public String getBOData(String boTableName, int processInstanceId) {
		JSONArray rows = getRows(boTableName, processInstanceId);
		return rows.isEmpty() ? "{}" : rows.getString(0);
	}

	public String getBODatas(String boTableName, int processInstanceId) {
		return getRows(boTableName, processInstanceId).toString();
	}

	private JSONArray getRows(String boTableName, int processInstanceId) {
		return store.query("SELECT * FROM " + store.table(boTableName) + " WHERE BINDID = ? ORDER BY ID",
				processInstanceId);
	}

	/** whereSql is a condition on the BO's columns, with or without the word WHERE. */
	public String getBODatasBySQL(String boTableName, String whereSql) {
		String where = whereSql == null || whereSql.trim().isEmpty() ? ""
				: whereSql.trim().regionMatches(true, 0, "WHERE", 0, 5) ? " " + whereSql : " WHERE " + whereSql;
		return store.query("SELECT * FROM " + store.table(boTableName) + where).toString();
	}

	public int updateBOData(String boTableName, String recordData, int boId) {
		JSONObject record = JSONObject.fromObject(recordData);
		StringBuilder sql = new StringBuilder("UPDATE " + store.table(boTableName) + " SET ID = ID");
		List<Object> values = new ArrayList<>();
		for (Object key : record.keySet()) {
			sql.append(", ").append(Store.name((String) key)).append(" = ?");
			values.add(record.get(key));
		}
		values.add(boId);
		return store.update(sql + " WHERE ID = ?", values.toArray());
	}

	public int removeBOData(String boTableName, int boId) {
		return store.update("DELETE FROM " + store.table(boTableName) + " WHERE ID = ?", boId);
	}

	public int removeProcessInstanceBOData(String boTableName, int processInstanceId) {
		return store.update("DELETE FROM " + store.table(boTableName) + " WHERE BINDID = ?",
				processInstanceId);
	}

	public void upFileByFiled(int boId, byte[] bytes, String fieldUUID, String fileName) {
		for (Object bo : store.models.getJSONArray("bos")) {
			if (!store.query("SELECT ID FROM " + ((JSONObject) bo).getString("name") + " WHERE ID = ?", boId)
					.isEmpty()) {
				files.put(boId + "/" + fieldUUID + "/" + fileName, bytes);
				return;
			}
		}
		throw new IllegalArgumentException("no BO row " + boId);
	}

	public byte[] downloadFileByFiled(int boId, String fieldUUID, String fileName) {
		byte[] bytes = files.get(boId + "/" + fieldUUID + "/" + fileName);
		Store.require(bytes != null, "no file " + fileName + " in field " + fieldUUID + " of BO row " + boId);
		return bytes;
	}
}
