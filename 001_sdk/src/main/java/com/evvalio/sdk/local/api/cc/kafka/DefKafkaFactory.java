/*
 * Builds Kafka producers and consumers from a configuration model looked up by profile id in
 * CCCache. Each create call reads the model afresh and passes the bootstrap servers and serializer
 * class names through the rule API's executeAtScript. It then fills a Properties object and merges
 * in extra properties stored under "rp" for consumers or "sp" for producers. The serializer and
 * deserializer instances given to the constructor are passed to the Kafka client constructors
 * alongside those properties.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;

import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;

public class DefKafkaFactory<K, V> implements KafkaFactory<K, V> {

	private String profileId = null;

	private Serializer<K> keySerializer;

	private Serializer<V> valueSerializer;

	private Deserializer<K> keyDeserializer;

	private Deserializer<V> valueDeserializer;

	public DefKafkaFactory(String profileId, Serializer<K> keySerializer, Serializer<V> valueSerializer,
			Deserializer<K> keyDeserializer, Deserializer<V> valueDeserializer) {

		this.profileId = profileId;
		this.keySerializer = keySerializer;
		this.valueSerializer = valueSerializer;
		this.keyDeserializer = keyDeserializer;
		this.valueDeserializer = valueDeserializer;
	}

	@Override
	public String getProfileId() {
		return profileId;
	}

	@Override
	public Producer<K, V> createProducer() {
		return createKafkaProducer();
	}

	@Override
	public Consumer<K, V> createConsumer() {
		return createKafkaConsumer();
	}

	/**
	 * Reads a raw string from the model and evaluates it with executeAtScript before use.
	 */
	private String getString(CCModel cc, String key) {
		return SDK.getRuleAPI().executeAtScript(cc.getString(key));
	}

	/**
	 * Follows the "rp" entry enable.auto.commit: a missing or empty value means true, and
	 * otherwise Boolean.parseBoolean decides, so anything other than "true" (ignoring case) gives
	 * false.
	 */
	@Override
	public boolean isAutoCommit() {
		CCModel cc = CCCache.getInstance().getModel(profileId);
		Map<String, String> extprops = CCUtil.getDiyData(cc, "rp");
		String auto = extprops.get("enable.auto.commit");
		return UtilString.isEmpty(auto) ? true : Boolean.parseBoolean(auto);

	}

	protected Consumer<K, V> createKafkaConsumer() {
		CCModel cc = CCCache.getInstance().getModel(profileId);

		String bootstrapServers = this.getString(cc, "bootstrap.servers");
		// The model's key.serializer and value.serializer entries are used as the consumer's
		// key.deserializer and value.deserializer class names.
		String keySerializer = this.getString(cc, "key.serializer");
		String valueSerializer = this.getString(cc, "value.serializer");

		Properties props = new Properties();

		props.put("bootstrap.servers", bootstrapServers);

		if (!UtilString.isEmpty(keySerializer)) {
			props.put("key.deserializer", keySerializer);
		}
		if (!UtilString.isEmpty(valueSerializer)) {
			props.put("value.deserializer", valueSerializer);
		}

		// The profile id serves as the consumer group id unless "rp" supplies group.id, because
		// putAll runs afterwards and overwrites it.
		props.put("group.id", profileId);

		Map<String, String> extprops = CCUtil.getDiyData(cc, "rp");
		props.putAll(extprops);

		KafkaConsumer<K, V> consumer = new KafkaConsumer<K, V>(props, this.keyDeserializer, this.valueDeserializer);

		return consumer;

	}

	protected Producer<K, V> createKafkaProducer() {

		CCModel cc = CCCache.getInstance().getModel(profileId);

		String bootstrapServers = this.getString(cc, "bootstrap.servers");
		String keySerializer = this.getString(cc, "key.serializer");
		String valueSerializer = this.getString(cc, "value.serializer");

		Properties props = new Properties();
		props.put("bootstrap.servers", bootstrapServers);

		// An empty but non-null class name adds no entry at all; only a null name falls back to
		// DefSer.
		if (!UtilString.isEmpty(keySerializer)) {
			props.put("key.serializer", keySerializer);
		} else {
			if (keySerializer == null) {
				props.put("key.serializer", DefSer.class);
			}
		}
		if (!UtilString.isEmpty(valueSerializer)) {
			props.put("value.serializer", valueSerializer);
		} else {
			if (valueSerializer == null) {
				props.put("value.serializer", DefSer.class);
			}
		}

		// putAll runs last, so "sp" entries override the bootstrap servers and serializer names
		// set above.
		Map<String, String> extprops = CCUtil.getDiyData(cc, "sp");
		props.putAll(extprops);

		org.apache.kafka.clients.producer.Producer<K, V> producer = new KafkaProducer<K, V>(props, this.keySerializer,
				this.valueSerializer);

		return producer;
	}

}
