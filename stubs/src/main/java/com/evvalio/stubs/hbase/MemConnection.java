/*
 * Stand-in for an HBase cluster, which cannot be had on this machine: a connection of the HBase
 * client itself (its setting hbase.client.connection.impl names this class) over tables held in
 * memory, one store for the JVM. It does what the SDK's HBaseAPI asks: the admin tells whether a
 * table exists and creates one; a table puts, gets, deletes and scans rows (the latest value of
 * each cell, rows in key order). Other calls throw UnsupportedOperationException.
 */
package com.evvalio.stubs.hbase;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.Cell;
import org.apache.hadoop.hbase.CellUtil;
import org.apache.hadoop.hbase.KeyValue;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.TableNotFoundException;
import org.apache.hadoop.hbase.client.Admin;
import org.apache.hadoop.hbase.client.BufferedMutator;
import org.apache.hadoop.hbase.client.BufferedMutatorParams;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.Delete;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.RegionLocator;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.client.TableBuilder;
import org.apache.hadoop.hbase.client.TableDescriptor;
import org.apache.hadoop.hbase.client.metrics.ScanMetrics;
import org.apache.hadoop.hbase.security.User;
import org.apache.hadoop.hbase.util.Bytes;

public class MemConnection implements Connection {

	/** Row key, family, qualifier: value. */
	private static final class Rows extends TreeMap<byte[], NavigableMap<byte[], NavigableMap<byte[], byte[]>>> {
		private static final long serialVersionUID = 1L;

		Rows() {
			super(Bytes.BYTES_COMPARATOR);
		}
	}

	private static final Map<TableName, Rows> TABLES = new ConcurrentHashMap<TableName, Rows>();

	private final Configuration conf;
	private boolean closed;

	/** The constructor that the client's ConnectionFactory calls. */
	MemConnection(Configuration conf, ExecutorService pool, User user, Map<String, byte[]> attributes) {
		this.conf = conf;
	}

	public Configuration getConfiguration() {
		return conf;
	}

	public Admin getAdmin() {
		return (Admin) Proxy.newProxyInstance(Admin.class.getClassLoader(), new Class<?>[] { Admin.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "tableExists":
				return TABLES.containsKey(args[0]);
			case "createTable":
				TABLES.putIfAbsent(((TableDescriptor) args[0]).getTableName(), new Rows());
				return null;
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	public Table getTable(TableName name) throws IOException {
		Rows rows = TABLES.get(name);
		if (rows == null) {
			throw new TableNotFoundException(name);
		}
		return new MemTable(name, rows);
	}

	public TableBuilder getTableBuilder(TableName name, ExecutorService pool) {
		throw new UnsupportedOperationException("getTableBuilder");
	}

	public BufferedMutator getBufferedMutator(TableName name) {
		throw new UnsupportedOperationException("getBufferedMutator");
	}

	public BufferedMutator getBufferedMutator(BufferedMutatorParams params) {
		throw new UnsupportedOperationException("getBufferedMutator");
	}

	public RegionLocator getRegionLocator(TableName name) {
		throw new UnsupportedOperationException("getRegionLocator");
	}

	/** No region locations are cached: nothing to clear. */
	public void clearRegionLocationCache() {
	}

	public void close() {
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}

	public void abort(String why, Throwable e) {
		closed = true;
	}

	public boolean isAborted() {
		return closed;
	}

	private final class MemTable implements Table {

		private final TableName name;
		private final Rows rows;

		MemTable(TableName name, Rows rows) {
			this.name = name;
			this.rows = rows;
		}

		public TableName getName() {
			return name;
		}

		public Configuration getConfiguration() {
			return conf;
		}

		public TableDescriptor getDescriptor() {
			throw new UnsupportedOperationException("getDescriptor");
		}

		public RegionLocator getRegionLocator() {
			throw new UnsupportedOperationException("getRegionLocator");
		}

		public void put(Put put) {
			synchronized (rows) {
				for (List<Cell> cells : put.getFamilyCellMap().values()) {
					for (Cell c : cells) {
						rows.computeIfAbsent(put.getRow(), r -> new TreeMap<byte[], NavigableMap<byte[], byte[]>>(Bytes.BYTES_COMPARATOR))
								.computeIfAbsent(CellUtil.cloneFamily(c), f -> new TreeMap<byte[], byte[]>(Bytes.BYTES_COMPARATOR))
								.put(CellUtil.cloneQualifier(c), CellUtil.cloneValue(c));
					}
				}
			}
		}

		/** A delete without families removes the row; a family delete the family; else the columns. */
		public void delete(Delete delete) {
			synchronized (rows) {
				NavigableMap<byte[], NavigableMap<byte[], byte[]>> row = rows.get(delete.getRow());
				if (row == null || delete.getFamilyCellMap().isEmpty()) {
					rows.remove(delete.getRow());
					return;
				}
				for (List<Cell> cells : delete.getFamilyCellMap().values()) {
					for (Cell c : cells) {
						NavigableMap<byte[], byte[]> family = row.get(CellUtil.cloneFamily(c));
						if (c.getType() == Cell.Type.DeleteFamily) {
							row.remove(CellUtil.cloneFamily(c));
						} else if (family != null) {
							family.remove(CellUtil.cloneQualifier(c));
						}
					}
				}
			}
		}

		public Result get(Get get) {
			synchronized (rows) {
				return result(get.getRow(), get.getFamilyMap());
			}
		}

		/** The rows from the start row (inclusive) to the stop row (exclusive) that hold asked cells. */
		public ResultScanner getScanner(Scan scan) {
			List<Result> list = new ArrayList<Result>();
			synchronized (rows) {
				for (byte[] row : rows.keySet()) {
					if (Bytes.compareTo(row, scan.getStartRow()) >= 0 && (scan.getStopRow().length == 0 || Bytes.compareTo(row, scan.getStopRow()) < 0)) {
						Result r = result(row, scan.getFamilyMap());
						if (!r.isEmpty()) {
							list.add(r);
						}
					}
				}
			}
			Iterator<Result> it = list.iterator();
			return new ResultScanner() {
				public Result next() {
					return it.hasNext() ? it.next() : null;
				}

				public void close() {
				}

				public boolean renewLease() {
					return false;
				}

				public ScanMetrics getScanMetrics() {
					return null;
				}
			};
		}

		/** The row's cells of the asked families (all when none are asked), of the asked qualifiers (all when a family names none). */
		private Result result(byte[] key, Map<byte[], NavigableSet<byte[]>> asked) {
			List<Cell> cells = new ArrayList<Cell>();
			NavigableMap<byte[], NavigableMap<byte[], byte[]>> row = rows.get(key);
			if (row != null) {
				row.forEach((family, columns) -> {
					if (asked.isEmpty() || asked.containsKey(family)) {
						NavigableSet<byte[]> qualifiers = asked.get(family);
						columns.forEach((qualifier, value) -> {
							if (qualifiers == null || qualifiers.contains(qualifier)) {
								cells.add(new KeyValue(key, family, qualifier, value));
							}
						});
					}
				});
			}
			return Result.create(cells);
		}

		public void close() {
		}
	}
}
