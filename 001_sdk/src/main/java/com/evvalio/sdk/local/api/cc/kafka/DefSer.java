/*
 * Kafka serializer that picks Kafka's built-in Serdes serializer from each value's runtime class,
 * returning null for null data.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import java.util.Map;

import org.apache.kafka.common.serialization.Serdes;
import org.apache.kafka.common.serialization.Serializer;

public class DefSer implements Serializer<Object> {

	public void close() {
	}

	public void configure(Map<String, ?> configs, boolean isKey) {
	}

	@Override
	public byte[] serialize(String topic, Object data) {
		if (data == null)
			return null;
		// Because the lookup happens per call, values of mixed types work, provided Kafka has a
		// built-in serde for each type.
		Serializer serializer = Serdes.serdeFrom(data.getClass()).serializer();
		return serializer.serialize(topic, data);
	}

}
