/*
 * Listener that receives one Kafka consumer record per onMessage call, with no acknowledgment.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import org.apache.kafka.clients.consumer.ConsumerRecord;

public interface MessageListener<K, V> extends GenericMessageListener<ConsumerRecord<K, V>> {

}
