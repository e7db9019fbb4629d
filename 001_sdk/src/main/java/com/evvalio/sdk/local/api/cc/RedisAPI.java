package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.cc.jedis.serializer.Serializer;
import com.evvalio.sdk.local.api.cc.jedis.sort.SortQuery;

import java.io.Closeable;
import java.util.List;

/**
 * REDIS接口。键和值经Serializer转为字节，默认采用JdkSerializer（使用CC所属应用的ClassLoader）
 */
public interface RedisAPI<K, V> extends Closeable {

	/**
	 * 设置键的序列化方式
	 */
	RedisAPI<K, V> keySerializer(Serializer<K> serializer);

	/**
	 * 设置值的序列化方式
	 */
	RedisAPI<K, V> valueSerializer(Serializer<V> serializer);

	/**
	 * @return 键不存在时返回null
	 */
	V get(K key);

	void set(K key, V value);

	/**
	 * 设置值及其有效期
	 * @param seconds 有效期（秒）
	 */
	void set(K key, V value, long seconds);

	/**
	 * @return 键存在并被删除时返回true
	 */
	boolean delete(K key);

	boolean hasKey(K key);

	/**
	 * @return 键不存在时返回false
	 */
	boolean expire(K key, long seconds);

	/**
	 * 在列表头部加入值
	 * @return 加入后列表的长度
	 */
	long leftPush(K key, V value);

	/**
	 * 列表中从start到end（含，-1为最后一个）的值
	 */
	List<V> range(K key, long start, long end);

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
