/*
 * Callback converting one HBase Result and its row index into T.
 */
package com.evvalio.sdk.local.api.cc.hbase;

import org.apache.hadoop.hbase.client.Result;

/**
 * 将一行（Result）映射为对象
 * @param <T>
 */
public interface RowMapper<T> {

	T mapRow(Result result, int rowNum) throws Exception;

}
