/*
 * Settings read by a consuming container: the topics fixed at construction, a listener set
 * afterwards, and a fixed poll timeout.
 */
package com.evvalio.sdk.local.api.cc.kafka;

/**
 * 消费容器的属性：订阅的topic、消息监听器及poll的超时
 */
public class ContainerProperties {

	private final String[] topics;

	/**
	 * Null until set; KafkaAPIImpl's container reads it on every dispatch.
	 */
	private KafkaDataListener<?> messageListener;

	/**
	 * 1000 ms with no setter; each poll gets this timeout, so an idle poll returns about once a
	 * second and rechecks whether to keep running.
	 */
	private final long pollTimeout = 1000;

	/**
	 * @param topics 订阅的topic
	 */
	public ContainerProperties(String... topics) {
		this.topics = topics;
	}

	public String[] getTopics() {
		return topics;
	}

	/**
	 * @param messageListener MessageListener、AcknowledgingMessageListener、BatchMessageListener或BatchAcknowledgingMessageListener
	 */
	public void setMessageListener(KafkaDataListener<?> messageListener) {
		this.messageListener = messageListener;
	}

	public KafkaDataListener<?> getMessageListener() {
		return messageListener;
	}

	public long getPollTimeout() {
		return pollTimeout;
	}
}
