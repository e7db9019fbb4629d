/*
 * Callback given an HBase Table, returning T and free to throw any Throwable.
 */
package com.evvalio.sdk.local.api.cc.hbase;

import org.apache.hadoop.hbase.client.Table;

/**
 * 使用一个HBase表的回调
 * @param <T>
 */
public interface TableCallback<T> {

	T doInTable(Table table) throws Throwable;

}
