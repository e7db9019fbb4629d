/*
 * Callback given a MongoDatabase and returning T; it declares no checked exceptions.
 */
package com.evvalio.sdk.local.api.cc.mongo;

import com.mongodb.client.MongoDatabase;

/**
 * 使用CC中配置的数据库的回调
 * @param <T>
 */
public interface DbCallback<T> {

	T doInDB(MongoDatabase db);

}
