/*
 * Adapts a RowMapper into a ResultsExtractor by iterating the scanner to its end and collecting
 * each mapped row into a raw ArrayList.
 */
package com.evvalio.sdk.local.api.cc.hbase;

import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;

/**
 * 用RowMapper逐行映射扫描结果，行号从0开始；结果为RowMapper所映射对象的List
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RowMapperResultsExtractor implements ResultsExtractor<List> {

	private final RowMapper<?> rowMapper;

	public RowMapperResultsExtractor(RowMapper<?> rowMapper) {
		this.rowMapper = rowMapper;
	}

	@Override
	public List extractData(ResultScanner results) throws Exception {
		List rs = new ArrayList();
		int rowNum = 0;
		for (Result result : results) {
			// rowNum++ passes the current index and then advances it, so three rows are mapped
			// with 0, 1 and 2; an empty scanner gives an empty list, and a mapper exception ends
			// the loop.
			rs.add(this.rowMapper.mapRow(result, rowNum++));
		}
		return rs;
	}
}
