/*
 * Acknowledging listener whose data is a whole list of Kafka consumer records delivered at once.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;

public interface BatchAcknowledgingMessageListener<K, V>
		extends GenericAcknowledgingMessageListener<List<ConsumerRecord<K, V>>> {

}
