/*
 * Maps typed keys and values onto binary Redis commands. Each method serializes its key and value
 * to bytes with a JdkSerializer tied to the profile's app, sends the command through the pooled
 * client and deserializes any reply the same way. The constructor reads the CC profile once, so
 * later profile changes reach only new instances. sort turns a SortQuery into SortParameters
 * through QueryUtils, copies each part that is set into Jedis SortingParams, and decodes the
 * returned elements with the value serializer.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.api.cc.RedisAPI;
import com.evvalio.sdk.local.api.cc.jedis.SortParameters;
import com.evvalio.sdk.local.api.cc.jedis.serializer.JdkSerializer;
import com.evvalio.sdk.local.api.cc.jedis.serializer.Serializer;
import com.evvalio.sdk.local.api.cc.jedis.sort.QueryUtils;
import com.evvalio.sdk.local.api.cc.jedis.sort.SortQuery;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.DefaultJedisClientConfig;
import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisPooled;
import redis.clients.jedis.params.SortingParams;

/**
 * Jedis client pool bound to one CC profile: host, port (6379 when empty), user, password and
 * database (0 when empty). close releases the pool.
 */
public class RedisAPIImpl<K, V> implements RedisAPI<K, V> {

	private final JedisPooled jedis;

	private final Serializer<K> keySerializer;

	private final Serializer<V> valueSerializer;

	public RedisAPIImpl(String id) {
		CCModel cc = CCCache.getInstance().getModel(id);
		String port = CCUtil.getString(cc, "port");
		String database = CCUtil.getString(cc, "database");
		DefaultJedisClientConfig.Builder config = DefaultJedisClientConfig.builder();
		if (!UtilString.isEmpty(CCUtil.getString(cc, "user"))) {
			config.user(CCUtil.getString(cc, "user"));
		}
		if (!UtilString.isEmpty(CCUtil.getString(cc, "password"))) {
			config.password(CCUtil.getString(cc, "password"));
		}
		// Integer.parseInt throws NumberFormatException on a non-numeric database or port value,
		// so such a profile fails here, before any pool exists.
		config.database(UtilString.isEmpty(database) ? 0 : Integer.parseInt(database));
		this.jedis = new JedisPooled(new HostAndPort(CCUtil.getString(cc, "host"), UtilString.isEmpty(port) ? 6379 : Integer.parseInt(port)), config.build());
		// values of the profile's app deserialize with that app's class loader
		this.keySerializer = new JdkSerializer<K>(cc.getAppId());
		this.valueSerializer = new JdkSerializer<V>(cc.getAppId());
	}

	@Override
	public V get(K key) {
		// Whatever the value serializer makes of the raw reply is returned as is, including the
		// reply for a key that does not exist.
		return valueSerializer.deserialize(jedis.get(keySerializer.serialize(key)));
	}

	@Override
	public void set(K key, V value) {
		jedis.set(keySerializer.serialize(key), valueSerializer.serialize(value));
	}

	@Override
	public long leftPush(K key, V value) {
		// The returned long is the list's length after the push, as Redis LPUSH reports it.
		return jedis.lpush(keySerializer.serialize(key), valueSerializer.serialize(value));
	}

	@Override
	public List<V> sort(SortQuery<K> query) {
		SortParameters params = QueryUtils.convertQuery(query);
		SortingParams sp = new SortingParams();
		if (params.getByPattern() != null) {
			sp.by(params.getByPattern());
		}
		if (params.getLimit() != null) {
			// SortingParams.limit takes ints, so the long start and count are narrowed here, for
			// example start 10 and count 20 become LIMIT 10 20.
			sp.limit((int) params.getLimit().getStart(), (int) params.getLimit().getCount());
		}
		if (params.getOrder() == SortParameters.Order.DESC) {
			sp.desc();
		}
		// Boolean.TRUE.equals treats a null alphabetic flag as false, so numeric sorting stays the
		// default.
		if (Boolean.TRUE.equals(params.isAlphabetic())) {
			sp.alpha();
		}
		// With no GET patterns the reply holds the sorted elements themselves; with patterns it
		// holds the fetched values, which values() also decodes as V.
		if (params.getGetPattern().length > 0) {
			sp.get(params.getGetPattern());
		}
		return values(jedis.sort(keySerializer.serialize(query.getKey()), sp));
	}

	/**
	 * Keeps the reply order and decodes each element with the value serializer; the list is
	 * presized to the reply length.
	 */
	private List<V> values(List<byte[]> raw) {
		List<V> list = new ArrayList<V>(raw.size());
		for (byte[] bytes : raw) {
			list.add(valueSerializer.deserialize(bytes));
		}
		return list;
	}

	@Override
	public void close() {
		// Closes the whole pool, after which no method of this instance can reach Redis.
		jedis.close();
	}
}
