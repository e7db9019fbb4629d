/*
 * Kafka deserializer that delegates to Kafka's built-in Serdes deserializer for the target class
 * given at construction; null data yields null.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import java.util.Map;

import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serdes;

public class DefDes<T> implements Deserializer<T> {

	private Class<T> type;

	public DefDes(Class<T> target) {
		this.type = target;
	}

	public void close() {
	}

	public void configure(Map<String, ?> configs, boolean isKey) {
	}

	@Override
	public T deserialize(String topic, byte[] data) {
		if (data == null)
			return null;
		// The serde is looked up on every call, and serdeFrom throws for classes without a
		// built-in Kafka serde.
		Deserializer<T> des = Serdes.serdeFrom(type).deserializer();
		return (T) des.deserialize(topic, data);
	}

}
