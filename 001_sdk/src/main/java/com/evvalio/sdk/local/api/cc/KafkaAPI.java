/*
 * Declares a generic Kafka client for keys K and values V. topic, listener and autoFlush return
 * the API for chaining, send and sendTopic return a ListenableFuture of SendResult, and consume
 * builds a MessageListenerContainer from ContainerProperties. The nested ProducerCallback and
 * ConsumerCallback interfaces expose the raw Kafka Producer and Consumer through the two execute
 * overloads.
 */
package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.cc.kafka.ContainerProperties;
import com.evvalio.sdk.local.api.cc.kafka.MessageListenerContainer;
import com.evvalio.sdk.local.api.cc.kafka.ProducerListener;
import com.evvalio.sdk.local.api.cc.kafka.SendResult;
import com.evvalio.sdk.local.api.cc.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.common.Metric;
import org.apache.kafka.common.MetricName;
import org.apache.kafka.common.PartitionInfo;

/**
 * 高级消息服务接口API
 */
public interface KafkaAPI<K, V> extends Closeable {

	/**
	 * 用于执行producer的callback接口
	 */
	interface ProducerCallback<K, V, T> {

		/**
		 * 在Kafka中用kafka producer执行操作
		 * 
		 * @param producer the producer to use
		 * @return a result object or {@code null}
		 */
		T doInKafka(Producer<K, V> producer);

	}

	/**
	 * 用于执行 consumer的callback接口
	 */
	interface ConsumerCallback<K, V> {

		/**
		 * 在Kafka中用kafka consumer执行操作
		 * 
		 * @param consumer the consumer to use
		 */
		void doInKafka(Consumer<K, V> consumer);

	}

	/**
	 * Overriding close without a throws clause means callers need not catch the IOException that
	 * Closeable declares.
	 */
	@Override
	void close();

	KafkaAPI<K, V> listener(ProducerListener<K, V> producerListener);

	/**
	 * 创建时设置发送到那个topic
	 * @param topic
	 * @return
	 */
	public KafkaAPI<K, V> topic(String topic);

	public KafkaAPI<K, V> autoFlush(boolean autoFlush);

	public ListenableFuture<SendResult<K, V>> send(V data);

	public ListenableFuture<SendResult<K, V>> send(K key, V data);

	/**
	 * partition and timestamp are boxed Integer and Long, so callers may pass null.
	 */
	public ListenableFuture<SendResult<K, V>> send(Integer partition, K key, V data);

	public ListenableFuture<SendResult<K, V>> send(Integer partition, Long timestamp, K key, V data);

	public List<PartitionInfo> partitionsFor(String topic);

	/**
	 * sendTopic takes the topic on each call, unlike send, which has no topic parameter.
	 */
	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, V data);

	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, K key, V data);

	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, Integer partition, K key, V data);

	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, Integer partition, Long timestamp, K key,
			V data);

	public Map<MetricName, ? extends Metric> metrics();

	public <T> T execute(ProducerCallback<K, V, T> callback);

	public void flush();

	MessageListenerContainer consume(ContainerProperties kafkaProperties);

	MessageListenerContainer consume(ContainerProperties kafkaProperties, int concurrency);

	/**
	 * Unlike the producer form, this execute returns nothing, so any result must leave through the
	 * callback itself.
	 */
	void execute(ConsumerCallback<K, V> callback);
}
