/*
 * Drives the SAD app's partitions through SADAPI: creating, executing, locating archived process
 * instances and removing them. It also covers a partition whose data source is a second
 * connection, and the refusals when a source is missing or the app is stopped. Tests insert
 * archive rows directly into a partition's tables, named by SADUtil.toArchiveTable from a base
 * table and the partition index. Each test removes the partitions it creates, and the remote test
 * restores the data source URL in a finally block.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.util.SADUtil;

/**
 * Partitioned data: partitions of the SAD app, and the archive table that holds an instance.
 */
public class SADAPITest {

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Collects the id of each partition currently listed, for membership checks before and after
	 * removal.
	 */
	private static List<Object> ids() {
		List<Object> ids = new ArrayList<Object>();
		for (Map<String, Object> p : SDK.getSADAPI().listPartitions()) {
			ids.add(p.get("id"));
		}
		return ids;
	}

	@Test
	public void partitionsAreCreatedExecutedFoundByArchivedInstanceAndRemoved() {
		SADAPI api = SDK.getSADAPI();
		String local = api.createPartition("year", "2001", "sadtest-2001", "admin", 1, "");
		// The last argument names the data source; both "" and "_local" are expected to create
		// partitions listed together.
		String other = api.createPartition("year", "2002", "sadtest-2002", "admin", 2, "_local");
		assertTrue(ids().containsAll(java.util.Arrays.asList(local, other)));
		// A new partition has state 0 and moves to 1 only after executePartition.
		assertEquals(0, api.getPartition(local).get("partitionState"));
		api.executePartition(local, "admin");
		Map<String, Object> p = api.getPartition(local);
		assertEquals(1, p.get("partitionState"));
		assertEquals("2001", p.get("rangeValue"));
		String index = (String) p.get("partitionIndex");
		// the platform archives an instance by moving its row into the partition's table
		DBSql.update("INSERT INTO " + SADUtil.toArchiveTable("WFC_PROCESS", index) + " (ID, PROCESSTITLE) VALUES (?, ?)", "sadtest-inst", "Archived");
		// The instance is found through its row in the archive table, so the inserted row alone
		// lets both the index and the partition id resolve.
		assertEquals(index, api.queryPartitionIndexByProcessInstId("sadtest-inst"));
		assertEquals(local, api.queryPartitionIdByProcessInstId("sadtest-inst"));
		// getByProcess runs the query against the archive table that holds the instance, so
		// WFC_PROCESS in the SQL reads the archived title.
		assertEquals("Archived", SADUtil.getByProcess("sadtest-inst", "SELECT PROCESSTITLE FROM WFC_PROCESS WHERE ID=?", "WFC_PROCESS", (rs, i) -> rs.getString(1), new Object[] { "sadtest-inst" }));
		// For an unknown instance the index lookup gives an empty string while the id lookup gives
		// null.
		assertEquals("", api.queryPartitionIndexByProcessInstId("sadtest-none"));
		assertNull(api.queryPartitionIdByProcessInstId("sadtest-none"));
		assertFalse(SADUtil.isArchive("sadtest-none"));
		api.reloadGlobalLinkOfPartition(local);
		api.removePartition(local);
		api.removePartition(other);
		assertFalse(ids().contains(local) || ids().contains(other));
		// Once its partition is removed, the archived row no longer resolves to any index.
		assertEquals("", api.queryPartitionIndexByProcessInstId("sadtest-inst"));
	}

	@Test
	public void aRemotePartitionIsCountedOnItsOwnConnectionAndLeavesTheQueryLocal() throws Exception {
		SADAPI api = SDK.getSADAPI();
		// "rds" makes this partition remote; its connection properties come from the CCCache model
		// of that name.
		String remote = api.createPartition("year", "2005", "sadtest-2005", "admin", 1, "rds");
		String index = (String) api.getPartition(remote).get("partitionIndex");
		// The props map is changed in place, so the original URL is kept to put back in the
		// finally block.
		Map<String, String> rds = CCCache.getInstance().getModel("rds").getProps();
		String url = rds.get("url");
		Connection local = DBSql.open();
		try {
			// the remote source is this database under another connection
			rds.put("url", local.getMetaData().getURL());
			for (String table : new String[] { "WFC_PROCESS", "WFH_TASK" }) {
				// WHERE 1=0 copies only the structure of the live table, so each archive table
				// starts empty before its one test row.
				DBSql.update("CREATE TABLE " + SADUtil.toArchiveTable(table, index) + " AS SELECT * FROM " + table + " WHERE 1=0");
				DBSql.update("INSERT INTO " + SADUtil.toArchiveTable(table, index) + " (ID) VALUES (?)", "sadtest-remote");
			}
			ProcessQueryAPI processes = SDK.getProcessQueryAPI().partition(new String[] { remote });
			// Restricting the query to the partition counts just the single archive row.
			assertEquals(1, processes.count());
			// partition(null) clears the restriction, so the count falls back to the unpartitioned
			// query.
			assertEquals(SDK.getProcessQueryAPI().count(), processes.partition(null).count());
			HistoryTaskQueryAPI tasks = SDK.getHistoryTaskQueryAPI().partition(new String[] { remote });
			assertEquals(1, tasks.count());
			assertEquals(SDK.getHistoryTaskQueryAPI().count(), tasks.partition(null).count());
		} finally {
			rds.put("url", url);
			DBSql.close(local);
			api.removePartition(remote);
		}
	}

	@Test
	public void refusedPartitionsAndTheAppStopped() {
		SADAPI api = SDK.getSADAPI();
		// "remoteDb" has no usable source, so executing the partition is refused with a message
		// naming it.
		String remote = api.createPartition("year", "2003", "sadtest-2003", "admin", 1, "remoteDb");
		try {
			api.executePartition(remote, "admin");
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("数据分表的数据源不可用：remoteDb", e.getMessage());
		}
		api.removePartition(remote);
		try {
			// Removing the same partition twice is refused, with the message carrying the
			// partition id.
			api.removePartition(remote);
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("数据分表不存在：" + remote, e.getMessage());
		}
		AppContext sad = SDK.getAppAPI().getAppContext("com.evvalio.apps.addons.sad");
		// With the app stopped, reads return empty results, while createPartition is refused with
		// AWSForbiddenException.
		sad.setRuntimeState("STOPPED");
		try {
			assertFalse(api.isSupportSAD());
			assertTrue(api.listPartitions().isEmpty());
			assertTrue(api.getPartition(remote).isEmpty());
			assertEquals("", api.queryPartitionIndexByTaskInstId("sadtest-task"));
			api.createPartition("year", "2004", "sadtest-2004", "admin", 1, "");
			fail();
		} catch (AWSForbiddenException e) {
			assertEquals("SAD流程实例分库分表服务暂不可用", e.getMessage());
		} finally {
			// The app is set back to ACTIVE even on failure, since the other tests need partitions
			// available.
			sad.setRuntimeState("ACTIVE");
		}
	}
}
