package com.evvalio.sdk.local.api.cc.kafka;

/**
 * 消费容器的属性：订阅的topic、消息监听器及poll的超时
 */
public class ContainerProperties {

	private final String[] topics;

	private KafkaDataListener<?> messageListener;

	private long pollTimeout = 1000;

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

	/**
	 * @param pollTimeout 毫秒，默认1000
	 */
	public void setPollTimeout(long pollTimeout) {
		this.pollTimeout = pollTimeout;
	}

	public long getPollTimeout() {
		return pollTimeout;
	}
}
