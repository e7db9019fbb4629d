/*
 * Contract for a source of Kafka producers and consumers tied to a profile id, plus an auto-commit
 * flag.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.producer.Producer;

public interface KafkaFactory<K, V> {

	String getProfileId();

	Producer<K, V> createProducer();

	boolean isAutoCommit();

	Consumer<K, V> createConsumer();

}
