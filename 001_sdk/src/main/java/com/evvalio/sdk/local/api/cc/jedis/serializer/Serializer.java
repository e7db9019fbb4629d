package com.evvalio.sdk.local.api.cc.jedis.serializer;

import com.evvalio.sdk.local.api.cc.jedis.SerializationException;

public interface Serializer<T> {

	/**
	 * 序列化
	 * @param object
	 * @return
	 * @throws SerializationException
	 */
	byte[] serialize(T object) throws SerializationException;

	/**
	 * 反序列化
	 * @param bytes
	 * @return
	 * @throws SerializationException
	 */
	T deserialize(byte[] bytes) throws SerializationException;
}
