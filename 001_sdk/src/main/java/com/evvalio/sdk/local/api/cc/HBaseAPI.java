package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.cc.hbase.ConnectionCallback;
import com.evvalio.sdk.local.api.cc.hbase.ResultsExtractor;
import com.evvalio.sdk.local.api.cc.hbase.RowMapper;
import com.evvalio.sdk.local.api.cc.hbase.TableCallback;

import java.util.List;

import org.apache.hadoop.hbase.HColumnDescriptor;
import org.apache.hadoop.hbase.HTableDescriptor;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Scan;

/**
 * The get overloads narrow step by step: a whole row, then one column family, then one qualifier
 * within that family. The documented result is null when no row is found, so callers must check
 * for null rather than expect an exception.
 */
public interface HBaseAPI {

	/** 建表命令 */
	void createTable(HTableDescriptor descriptor, HColumnDescriptor ...hColumnDescriptors);
	/**
	 * Execute a callback for cluster connection.
	 */
	void execute(ConnectionCallback callback);
	/**
	 * Could be used to execute a callback for table specified.
	 */
	<T> T execute(String tableName, TableCallback<T> action);
	/**
	 * Helper getting a specific row using RowMapper.
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param rowKey row key to retrieve
	 * @param mapper RowMapper
	 * @return null if no row found, otherwise mapped object.
	 */
	<T> T get(String tableName, Object rowKey, RowMapper<T> mapper);
	/**
	 * Helper getting a specific row using RowMapper.
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param rowKey row key to retrieve
	 * @param familyName row column family
	 * @param mapper RowMapper
	 * @return null if no row found, otherwise mapped object.
	 */
	<T> T get(String tableName, Object rowKey, String familyName, RowMapper<T> mapper);
	/**
	 * Helper getting a specific row using RowMapper.
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param rowKey row key to retrieve
	 * @param familyName row column family
	 * @param qName row column family colum Qualifier
	 * @param mapper RowMapper
	 * @return null if no row found, otherwise mapped object.
	 */
	<T> T get(String tableName, Object rowKey, String familyName, String qName, RowMapper<T> mapper);
	/**
	 * Helper finding rows using a {@link Scan} and returning them using a RowMapper
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param familyName row column family
	 * @param mapper RowMapper
	 * @return Multi rows found by the scan
	 */
	<T> List<T> find(String tableName, String familyName, RowMapper<T> mapper);
	/**
	 * Helper finding rows using a {@link Scan} and returning them using a RowMapper
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param familyName row column family
	 * @param qName row column family colum Qualifier
	 * @param mapper RowMapper
	 * @return Multi rows found by the scan
	 */
	<T> List<T> find(String tableName, String familyName, String qName, RowMapper<T> mapper);
	/**
	 * 根据Scan查询
	 * @param tableName
	 * @param scan
	 * @param mapper
	 * @return
	 */
	<T> List<T> find(String tableName, Scan scan, RowMapper<T> mapper);
	/**
	 * Helper finding rows using a {@link Scan} and returning them using a ResultsExtractor
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param scan plain scan defining rows to find
	 * @param extractor implementation for ResultsExtractor
	 * @return implementation specific return object
	 */
	<T> T find(String tableName, Scan scan, ResultsExtractor<T> extractor);
	/**
	 * Helper finding rows using a {@link Scan} and returning them using a ResultsExtractor
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param familyName rows column familyName
	 * @param extractor implementation for ResultsExtractor
	 * @return implementation specific return object
	 */
	<T> T find(String tableName, String familyName, ResultsExtractor<T> extractor);
	/**
	 * Helper finding rows using a {@link Scan} and returning them using a ResultsExtractor
	 *
	 * @param <T> The expected return entity, like a java bean.
	 * @param tableName table Name
	 * @param familyName rows column familyName
	 * @param qName rows column qualifier
	 * @param extractor implementation for ResultsExtractor
	 * @return implementation specific return object
	 */
	<T> T find(String tableName, String familyName, String qName, ResultsExtractor<T> extractor);
	/**
	 * 保存数据
	 * @param tableName
	 * @param data
	 */
	void put(String tableName, Put data);
	/**
	 * 删除数据
	 * @param tableName 表名
	 * @param rowKey
	 * @param familyName 列族
	 */
	void delete(String tableName,Object rowKey,String familyName);
	/**
	 * 删除数据
	 * @param tableName 表名
	 * @param rowKey
	 * @param familyName 列族
	 * @param qName 列描述
	 */
	void delete(String tableName,Object rowKey,String familyName,String qName);
}
