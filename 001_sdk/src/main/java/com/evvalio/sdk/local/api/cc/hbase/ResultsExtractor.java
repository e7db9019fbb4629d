/*
 * Single-method callback turning a whole HBase ResultScanner into one value of type T.
 */
package com.evvalio.sdk.local.api.cc.hbase;

import org.apache.hadoop.hbase.client.ResultScanner;

/**
 * 从扫描结果中取得数据，须在返回前读完
 * @param <T>
 */
public interface ResultsExtractor<T> {

	T extractData(ResultScanner results) throws Exception;

}
