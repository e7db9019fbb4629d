/*
 * Listener contract whose onMessage receives only the data, with no acknowledgment handle.
 */
package com.evvalio.sdk.local.api.cc.kafka;

public interface GenericMessageListener<T> extends KafkaDataListener<T> {

	void onMessage(T data);
}
