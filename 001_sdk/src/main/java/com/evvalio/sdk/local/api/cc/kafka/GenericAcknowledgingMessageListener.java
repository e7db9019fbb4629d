/*
 * Listener contract whose onMessage receives the data together with an Acknowledgment.
 */
package com.evvalio.sdk.local.api.cc.kafka;

public interface GenericAcknowledgingMessageListener<T> extends KafkaDataListener<T> {

	void onMessage(T data, Acknowledgment acknowledgment);
}
