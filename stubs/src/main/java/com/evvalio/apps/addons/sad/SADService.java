/*
 * Stand-in for the platform's partitioned-data (SAD) app, which is not in this repository. A
 * partition is kept in memory: created in state 0 with the next index; executing it creates its
 * archive tables (WFA_<table>_<index>, empty copies of the history tables that exist) in the
 * embedded database and sets state 1; removing it drops them. A process or task instance belongs
 * to the executed partition whose archive table holds its row. Only local partitions (ccId empty
 * or "_local") can be executed.
 */
package com.evvalio.apps.addons.sad;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSDataAccessException;

public class SADService {

	/** History table and archive table prefix. */
	private static final String[][] TABLES = { { "WFC_PROCESS", "WFA_PROCESS" }, { "WFH_TASK", "WFA_TASK" }, { "WFH_TRANSITION", "WFA_TRANSITION" },
			{ "WFH_VAR", "WFA_VAR" }, { "WFH_COMMENT", "WFA_COMMENT" }, { "WFH_FORMSNAPSHOT", "WFA_FORMSNAPSHOT" }, { "WFH_FORMPRINT", "WFA_FORMPRINT" },
			{ "WFH_URLTOKEN", "WFA_URLTOKEN" } };

	private static final Map<String, Map<String, Object>> PARTITIONS = new LinkedHashMap<String, Map<String, Object>>();
	private static int lastIndex;

	public static synchronized ResponseObject createPartition(AppContext source, Map<String, Object> params) {
		Map<String, Object> p = new LinkedHashMap<String, Object>();
		p.put("id", UUIDGener.getObjectId());
		p.put("partitionIndex", String.valueOf(++lastIndex));
		p.put("subject", params.get("memo"));
		p.put("rangeType", params.get("rangeType"));
		p.put("rangeValue", params.get("rangeValue"));
		p.put("memo", params.get("memo"));
		p.put("optUser", params.get("optUser"));
		p.put("dataPolicy", params.get("dataPolicy"));
		p.put("ccId", params.get("ccId") == null ? "" : params.get("ccId"));
		p.put("partitionState", 0);
		PARTITIONS.put((String) p.get("id"), p);
		return ResponseObject.newOkResponse().put("id", p.get("id"));
	}

	/** The partition, or no partition (null) for an unknown id. */
	public static synchronized ResponseObject getPartition(AppContext source, Map<String, Object> params) {
		Map<String, Object> p = PARTITIONS.get((String) params.get("id"));
		return ResponseObject.newOkResponse().put("partition", p == null ? null : new LinkedHashMap<String, Object>(p));
	}

	public static synchronized ResponseObject listPartitions(AppContext source, Map<String, Object> params) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : PARTITIONS.values()) {
			list.add(new LinkedHashMap<String, Object>(p));
		}
		return ResponseObject.newOkResponse().put("list", list);
	}

	public static synchronized ResponseObject executePartition(AppContext source, Map<String, Object> params) {
		Map<String, Object> p = PARTITIONS.get((String) params.get("id"));
		if (p == null) {
			return ResponseObject.newErrResponse("数据分表不存在：" + params.get("id"));
		}
		if (!isLocal(p)) {
			return ResponseObject.newErrResponse("数据分表的数据源不可用：" + p.get("ccId"));
		}
		Connection conn = DBSql.open();
		try {
			for (String[] t : TABLES) {
				if (exists(conn, t[0])) {
					DBSql.update(conn, "CREATE TABLE IF NOT EXISTS " + t[1] + "_" + p.get("partitionIndex") + " AS SELECT * FROM " + t[0] + " WHERE 1=0");
				}
			}
		} finally {
			DBSql.close(conn);
		}
		p.put("partitionState", 1);
		return ResponseObject.newOkResponse();
	}

	public static synchronized ResponseObject removePartition(AppContext source, Map<String, Object> params) {
		Map<String, Object> p = PARTITIONS.remove((String) params.get("id"));
		if (p == null) {
			return ResponseObject.newErrResponse("数据分表不存在：" + params.get("id"));
		}
		if (isLocal(p)) {
			for (String[] t : TABLES) {
				DBSql.update("DROP TABLE IF EXISTS " + t[1] + "_" + p.get("partitionIndex"));
			}
		}
		return ResponseObject.newOkResponse();
	}

	/** Spreading the partition links to the other nodes has no effect on this single node. */
	public static synchronized ResponseObject reloadGlobalLinkOfPartition(AppContext source, Map<String, Object> params) {
		if (!PARTITIONS.containsKey((String) params.get("id"))) {
			return ResponseObject.newErrResponse("数据分表不存在：" + params.get("id"));
		}
		return ResponseObject.newOkResponse();
	}

	public static ResponseObject queryPartitionIndexByProcessInstId(AppContext source, Map<String, Object> params) {
		return ResponseObject.newOkResponse().put("index", findIndex("WFA_PROCESS", (String) params.get("processInstId")));
	}

	public static ResponseObject queryPartitionIndexByTaskInstId(AppContext source, Map<String, Object> params) {
		return ResponseObject.newOkResponse().put("index", findIndex("WFA_TASK", (String) params.get("taskInstId")));
	}

	/** The index of the executed partition whose archive table holds the row, or "". */
	private static synchronized String findIndex(String prefix, String id) {
		if (!UtilString.isEmpty(id)) {
			Connection conn = DBSql.open();
			try {
				for (Map<String, Object> p : PARTITIONS.values()) {
					String table = prefix + "_" + p.get("partitionIndex");
					if (Integer.valueOf(1).equals(p.get("partitionState")) && exists(conn, table)
							&& DBSql.getObject(conn, "SELECT COUNT(*) FROM " + table + " WHERE ID=?", (rs, i) -> rs.getLong(1), id) > 0) {
						return (String) p.get("partitionIndex");
					}
				}
			} finally {
				DBSql.close(conn);
			}
		}
		return "";
	}

	private static boolean isLocal(Map<String, Object> p) {
		return UtilString.isEmpty((String) p.get("ccId")) || "_local".equals(p.get("ccId"));
	}

	private static boolean exists(Connection conn, String table) {
		try (ResultSet rs = conn.getMetaData().getTables(null, null, table, null)) {
			return rs.next();
		} catch (SQLException e) {
			throw new AWSDataAccessException(e);
		}
	}
}
