/*
 * Callbacks for send outcomes, where onSuccess receives the record metadata and onError receives
 * the exception, plus the isInterestedInSuccess flag query.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import org.apache.kafka.clients.producer.RecordMetadata;

public interface ProducerListener<K, V> {

	void onSuccess(String topic, Integer partition, K key, V value, RecordMetadata recordMetadata);

	void onError(String topic, Integer partition, K key, V value, Exception exception);

	boolean isInterestedInSuccess();

}
