/*
 * Listener that receives a list of Kafka consumer records per onMessage call, with no
 * acknowledgment.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;

public interface BatchMessageListener<K, V> extends GenericMessageListener<List<ConsumerRecord<K, V>>> {

}
