/*
 * Every send overload funnels into the five-argument sendTopic, which builds a ProducerRecord,
 * hands it to the shared producer and returns a CompletableFuture-based ListenableFuture completed
 * from the producer callback. The fluent listener, topic and autoFlush setters store state that
 * every later send reads, so they take effect only for sends made after them. Consumption goes
 * through ListenerContainer, which starts polling threads and routes records by listener kind,
 * while execute(ConsumerCallback) lends a short-lived consumer. close touches only the producer.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.sdk.local.api.cc.KafkaAPI;
import com.evvalio.sdk.local.api.cc.kafka.AcknowledgingMessageListener;
import com.evvalio.sdk.local.api.cc.kafka.Acknowledgment;
import com.evvalio.sdk.local.api.cc.kafka.BatchAcknowledgingMessageListener;
import com.evvalio.sdk.local.api.cc.kafka.BatchMessageListener;
import com.evvalio.sdk.local.api.cc.kafka.ContainerProperties;
import com.evvalio.sdk.local.api.cc.kafka.DefKafkaFactory;
import com.evvalio.sdk.local.api.cc.kafka.GenericAcknowledgingMessageListener;
import com.evvalio.sdk.local.api.cc.kafka.KafkaDataListener;
import com.evvalio.sdk.local.api.cc.kafka.KafkaFactory;
import com.evvalio.sdk.local.api.cc.kafka.MessageListener;
import com.evvalio.sdk.local.api.cc.kafka.MessageListenerContainer;
import com.evvalio.sdk.local.api.cc.kafka.ProducerListener;
import com.evvalio.sdk.local.api.cc.kafka.SendResult;
import com.evvalio.sdk.local.api.cc.util.concurrent.ListenableFuture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.Metric;
import org.apache.kafka.common.MetricName;
import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.errors.WakeupException;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;

/**
 * Kafka access over DefKafkaFactory for one CC profile. One producer is created on first use and
 * kept until close. Each consume starts its own consumers, one thread each, in the consumer group
 * named by the profile id; they run until the container is stopped.
 */
public class KafkaAPIImpl<K, V> implements KafkaAPI<K, V> {

	/**
	 * Builds producers and consumers for the profile, and also reports the profile id and whether
	 * its consumers auto-commit.
	 */
	private final KafkaFactory<K, V> factory;

	/**
	 * Created lazily by producer(); close sets it back to null, so the next send creates a new
	 * producer.
	 */
	private Producer<K, V> producer;

	private ProducerListener<K, V> producerListener;

	/**
	 * Default topic for the send overloads that take none; null until topic() is called.
	 */
	private String topic;

	/**
	 * When true, each send blocks in flush before returning.
	 */
	private boolean autoFlush;

	/**
	 * String serializers for the producer and String deserializers for the consumer.
	 */
	@SuppressWarnings("unchecked")
	public KafkaAPIImpl(String id) {
		// The casts are unchecked, so this constructor fits K and V of String only: the String
		// serializers receive whatever keys and values are sent.
		this(id, (Serializer<K>) new StringSerializer(), (Serializer<V>) new StringSerializer(), (Deserializer<K>) new StringDeserializer(), (Deserializer<V>) new StringDeserializer());
	}

	/**
	 * The consumer takes its deserializers from the profile.
	 */
	public KafkaAPIImpl(String id, Serializer<K> keySerializer, Serializer<V> valueSerializer) {
		this(id, keySerializer, valueSerializer, null, null);
	}

	/**
	 * The producer takes its serializers from the profile.
	 */
	public KafkaAPIImpl(String id, Deserializer<K> keyDeserializer, Deserializer<V> valueDeserializer) {
		this(id, null, null, keyDeserializer, valueDeserializer);
	}

	private KafkaAPIImpl(String id, Serializer<K> keySerializer, Serializer<V> valueSerializer, Deserializer<K> keyDeserializer, Deserializer<V> valueDeserializer) {
		this.factory = new DefKafkaFactory<K, V>(id, keySerializer, valueSerializer, keyDeserializer, valueDeserializer);
	}

	/**
	 * synchronized so that concurrent first sends share one producer instead of each creating its
	 * own.
	 */
	private synchronized Producer<K, V> producer() {
		if (producer == null) {
			producer = factory.createProducer();
		}
		return producer;
	}

	@Override
	public KafkaAPI<K, V> listener(ProducerListener<K, V> producerListener) {
		this.producerListener = producerListener;
		return this;
	}

	@Override
	public KafkaAPI<K, V> topic(String topic) {
		this.topic = topic;
		return this;
	}

	@Override
	public KafkaAPI<K, V> autoFlush(boolean autoFlush) {
		this.autoFlush = autoFlush;
		return this;
	}

	@Override
	public ListenableFuture<SendResult<K, V>> send(V data) {
		// Uses the default topic; null partition and timestamp leave the choice to the producer's
		// partitioner and its clock.
		return sendTopic(topic, null, null, null, data);
	}

	@Override
	public ListenableFuture<SendResult<K, V>> send(K key, V data) {
		return sendTopic(topic, null, null, key, data);
	}

	@Override
	public ListenableFuture<SendResult<K, V>> send(Integer partition, K key, V data) {
		return sendTopic(topic, partition, null, key, data);
	}

	@Override
	public ListenableFuture<SendResult<K, V>> send(Integer partition, Long timestamp, K key, V data) {
		return sendTopic(topic, partition, timestamp, key, data);
	}

	@Override
	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, V data) {
		return sendTopic(topic, null, null, null, data);
	}

	@Override
	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, K key, V data) {
		return sendTopic(topic, null, null, key, data);
	}

	@Override
	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, Integer partition, K key, V data) {
		return sendTopic(topic, partition, null, key, data);
	}

	/**
	 * The future completes when the broker acknowledges the record, or fails with the producer's
	 * exception; the listener hears of it before the future completes.
	 */
	@Override
	public ListenableFuture<SendResult<K, V>> sendTopic(String topic, Integer partition, Long timestamp, K key, V data) {
		// A null topic, as when send is used before topic() is set, makes the ProducerRecord
		// constructor throw.
		final ProducerRecord<K, V> record = new ProducerRecord<K, V>(topic, partition, timestamp, key, data);
		final SendFuture<SendResult<K, V>> future = new SendFuture<SendResult<K, V>>();
		// The callback runs on the producer's I/O thread, not on the caller's, so listener work
		// done there delays the callbacks of other sends.
		producer().send(record, (metadata, exception) -> {
			if (exception == null) {
				// onSuccess is skipped unless the listener asks for it, while onError has no such
				// check; either way the listener runs before the future completes.
				if (producerListener != null && producerListener.isInterestedInSuccess()) {
					producerListener.onSuccess(record.topic(), record.partition(), record.key(), record.value(), metadata);
				}
				future.complete(new SendResult<K, V>(record, metadata));
			} else {
				if (producerListener != null) {
					producerListener.onError(record.topic(), record.partition(), record.key(), record.value(), exception);
				}
				future.completeExceptionally(exception);
			}
		});
		// Flushing here blocks until this record and every earlier buffered one have completed.
		if (autoFlush) {
			flush();
		}
		return future;
	}

	@Override
	public List<PartitionInfo> partitionsFor(String topic) {
		return producer().partitionsFor(topic);
	}

	@Override
	public Map<MetricName, ? extends Metric> metrics() {
		return producer().metrics();
	}

	@Override
	public <T> T execute(ProducerCallback<K, V, T> callback) {
		// The callback gets the shared producer, which stays owned by this object; closing it
		// inside the callback would leave a closed producer in the field for later sends.
		return callback.doInKafka(producer());
	}

	@Override
	public void flush() {
		producer().flush();
	}

	/**
	 * Closes the producer; running containers keep going until stopped.
	 */
	@Override
	public synchronized void close() {
		// The null check makes a second close do nothing.
		if (producer != null) {
			producer.close();
			producer = null;
		}
	}

	@Override
	public MessageListenerContainer consume(ContainerProperties kafkaProperties) {
		// One consumer on one thread.
		return consume(kafkaProperties, 1);
	}

	/**
	 * The container is started before it is returned.
	 */
	@Override
	public MessageListenerContainer consume(ContainerProperties kafkaProperties, int concurrency) {
		// concurrency sets how many consumers and threads start; zero or less starts none, yet
		// isRunning still reports true.
		ListenerContainer<K, V> container = new ListenerContainer<K, V>(factory, kafkaProperties, concurrency);
		container.start();
		return container;
	}

	/**
	 * The consumer is closed once the callback returns.
	 */
	@Override
	public void execute(ConsumerCallback<K, V> callback) {
		// A fresh consumer per call, so nothing is shared with any running container.
		Consumer<K, V> consumer = factory.createConsumer();
		try {
			callback.doInKafka(consumer);
		} finally {
			consumer.close();
		}
	}

	/**
	 * Adds only the ListenableFuture marker to CompletableFuture, which already implements Future
	 * and CompletionStage.
	 */
	private static class SendFuture<T> extends CompletableFuture<T> implements ListenableFuture<T> {
	}

	/**
	 * Polls the topics on concurrency threads and hands the records to the listener by its kind:
	 * batch listeners get each poll's records at once, the others one record at a time. An
	 * acknowledging listener commits by calling acknowledge; for the others, offsets are committed
	 * after each poll unless the consumer commits on its own (enable.auto.commit).
	 */
	private static class ListenerContainer<K, V> implements MessageListenerContainer {

		private final KafkaFactory<K, V> factory;

		private final ContainerProperties properties;

		private final int concurrency;

		/**
		 * Consumers of the current run, kept so that stop can wake each one; each is closed by its
		 * own polling thread, not here.
		 */
		private final List<Consumer<K, V>> consumers = new ArrayList<Consumer<K, V>>();

		/**
		 * volatile so the polling threads see stop clearing it without taking the lock.
		 */
		private volatile boolean running;

		ListenerContainer(KafkaFactory<K, V> factory, ContainerProperties properties, int concurrency) {
			this.factory = factory;
			this.properties = properties;
			this.concurrency = concurrency;
		}

		@Override
		public synchronized void start() {
			// A second start while running does nothing; after stop, start creates a fresh set of
			// consumers and threads.
			if (running) {
				return;
			}
			running = true;
			// Read once per start and shared by every thread of this run.
			boolean autoCommit = factory.isAutoCommit();
			for (int i = 0; i < concurrency; i++) {
				Consumer<K, V> consumer = factory.createConsumer();
				consumers.add(consumer);
				// Threads are named kafka-<profile id>-<index>, e.g. kafka-orders-0 and
				// kafka-orders-1 for a profile orders with concurrency 2.
				Thread t = new Thread(() -> poll(consumer, autoCommit), "kafka-" + factory.getProfileId() + "-" + i);
				// Daemon threads do not keep the JVM alive once only they remain.
				t.setDaemon(true);
				t.start();
			}
		}

		private void poll(Consumer<K, V> consumer, boolean autoCommit) {
			try {
				// Subscribing on the polling thread keeps all use of this consumer on one thread,
				// as KafkaConsumer requires for every call except wakeup.
				consumer.subscribe(Arrays.asList(properties.getTopics()));
				while (running) {
					// Returns empty after the poll timeout when nothing arrives, so the loop
					// rechecks running at least that often.
					ConsumerRecords<K, V> records = consumer.poll(Duration.ofMillis(properties.getPollTimeout()));
					if (!records.isEmpty()) {
						dispatch(consumer, records, autoCommit);
					}
				}
			} catch (WakeupException e) {
				// stop() wakes the consumer up to end the poll
			} finally {
				// Any other exception from poll, the listener or a commit also ends the loop and
				// this thread; the consumer is closed here in every case.
				consumer.close();
			}
		}

		@SuppressWarnings("unchecked")
		private void dispatch(Consumer<K, V> consumer, ConsumerRecords<K, V> records, boolean autoCommit) {
			// Fetched again for each poll, so the listener currently set on the properties is the
			// one used.
			KafkaDataListener<?> listener = properties.getMessageListener();
			if (listener instanceof BatchAcknowledgingMessageListener || listener instanceof BatchMessageListener) {
				// Collects the records of every partition into one list, in the order
				// ConsumerRecords iterates them.
				List<ConsumerRecord<K, V>> list = new ArrayList<ConsumerRecord<K, V>>();
				for (ConsumerRecord<K, V> record : records) {
					list.add(record);
				}
				// For the batch acknowledging kind, acknowledge calls commitSync without
				// arguments, committing the positions reached by the last poll, that is, the whole
				// batch.
				if (listener instanceof BatchAcknowledgingMessageListener) {
					((BatchAcknowledgingMessageListener<K, V>) listener).onMessage(list, () -> consumer.commitSync());
				} else {
					((BatchMessageListener<K, V>) listener).onMessage(list);
				}
			} else {
				for (ConsumerRecord<K, V> record : records) {
					// The acknowledging check is made per record; any listener that is neither a
					// batch nor an acknowledging kind is used as a MessageListener.
					if (listener instanceof AcknowledgingMessageListener) {
						// Commits only this record's partition, at offset + 1, the next offset to
						// read: a record at offset 41 commits 42. A record whose ack is never
						// called is not committed by this path.
						Acknowledgment ack = () -> consumer.commitSync(Collections.singletonMap(new TopicPartition(record.topic(), record.partition()), new OffsetAndMetadata(record.offset() + 1)));
						((AcknowledgingMessageListener<K, V>) listener).onMessage(record, ack);
					} else {
						((MessageListener<K, V>) listener).onMessage(record);
					}
				}
			}
			// After the whole poll is handled, commits its positions unless the consumer
			// auto-commits or the listener is a GenericAcknowledgingMessageListener that commits
			// through its acknowledgments.
			if (!autoCommit && !(listener instanceof GenericAcknowledgingMessageListener)) {
				consumer.commitSync();
			}
		}

		@Override
		public boolean isRunning() {
			return running;
		}

		/**
		 * Each consumer leaves its poll and closes on its own thread.
		 */
		@Override
		public synchronized void stop() {
			// Clearing running first lets a poll that returns normally leave the loop as well.
			running = false;
			for (Consumer<K, V> consumer : consumers) {
				// wakeup is the one consumer call allowed from another thread; it makes a blocked
				// poll or commit throw WakeupException on the polling thread.
				consumer.wakeup();
			}
			// Only drops the references; the consumers may still be closing on their own threads
			// when stop returns.
			consumers.clear();
		}
	}
}
