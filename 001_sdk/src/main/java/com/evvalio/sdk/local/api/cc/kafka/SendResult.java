/*
 * Immutable pair describing a successful send: the ProducerRecord as sent and the RecordMetadata
 * from the broker.
 */
package com.evvalio.sdk.local.api.cc.kafka;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;

/**
 * 发送结果：发送的记录及服务器返回的元数据（分区、位移）
 */
public class SendResult<K, V> {

	private final ProducerRecord<K, V> producerRecord;

	private final RecordMetadata recordMetadata;

	/**
	 * KafkaAPIImpl builds one only when the send callback reports no exception, from its own
	 * record and the callback's metadata.
	 */
	public SendResult(ProducerRecord<K, V> producerRecord, RecordMetadata recordMetadata) {
		this.producerRecord = producerRecord;
		this.recordMetadata = recordMetadata;
	}

	public ProducerRecord<K, V> getProducerRecord() {
		return producerRecord;
	}

	public RecordMetadata getRecordMetadata() {
		return recordMetadata;
	}
}
