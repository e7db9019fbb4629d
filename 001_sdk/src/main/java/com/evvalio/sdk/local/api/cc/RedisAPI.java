package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.cc.jedis.sort.SortQuery;

import java.io.Closeable;
import java.util.List;

/**
 * REDIS接口。键和值经Serializer转为字节，默认采用JdkSerializer（使用CC所属应用的ClassLoader）
 */
public interface RedisAPI<K, V> extends Closeable {

	/**
	 * @return 键不存在时返回null
	 */
	V get(K key);

	void set(K key, V value);

	/**
	 * 在列表头部加入值
	 * @return 加入后列表的长度
	 */
	long leftPush(K key, V value);

	/**
	 * 对列表或集合排序，返回排序后的值（有GET模式时为取得的值）
	 * @see com.evvalio.sdk.local.api.cc.jedis.sort.SortQueryBuilder
	 */
	List<V> sort(SortQuery<K> query);

	/**
	 * Redeclared without IOException.
	 */
	@Override
	void close();
}
