/*
 * Listener for one Kafka consumer record at a time, also given an Acknowledgment.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import org.apache.kafka.clients.consumer.ConsumerRecord;

public interface AcknowledgingMessageListener<K, V> extends GenericAcknowledgingMessageListener<ConsumerRecord<K, V>> {

}
