/*
 * Callback handed an open HBase Connection; it may throw any Throwable.
 */
package com.evvalio.sdk.local.api.cc.hbase;

import org.apache.hadoop.hbase.client.Connection;

/**
 * 使用HBase集群连接的回调，连接由调用方打开并关闭
 */
public interface ConnectionCallback {

	void doInConnection(Connection conn) throws Throwable;

}
