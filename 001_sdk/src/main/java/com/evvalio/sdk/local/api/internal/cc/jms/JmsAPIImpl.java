/*
 * Each public call wraps its work in a lambda and passes it to the private execute. execute opens
 * a connection from the cached factory, starts it when asked, creates one session, runs the
 * lambda, commits if the session is transacted, and closes the session and the connection on every
 * path. Producers, consumers and browsers made inside a call are closed in finally blocks before
 * their session. The delivery, QoS and session settings are plain fields shared by all calls and
 * read each time one runs, so a setter changes every later operation on this instance.
 */
package com.evvalio.sdk.local.api.internal.cc.jms;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.api.cc.JmsAPI;
import com.evvalio.sdk.local.api.cc.jms.BrowserCallback;
import com.evvalio.sdk.local.api.cc.jms.DestinationResolver;
import com.evvalio.sdk.local.api.cc.jms.JmsException;
import com.evvalio.sdk.local.api.cc.jms.MessageCreator;
import com.evvalio.sdk.local.api.cc.jms.ProducerCallback;
import com.evvalio.sdk.local.api.cc.jms.SessionCallback;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * JMS access for one CC profile. The ConnectionFactory is looked up once over JNDI:
 * initialContextFactory and url of the profile, with its extra settings as further environment,
 * under the name connectionFactory ("ConnectionFactory" when empty); user and password, when set,
 * open the connections. Every operation opens its own connection and session and closes them
 * before returning. Destination names are resolved by the DestinationResolver when one is set,
 * else as a queue, or a topic in the pub/sub domain. A receive timeout of 0 waits without end and
 * -1 does not wait.
 */
public class JmsAPIImpl implements JmsAPI {

	/**
	 * Only the profile object is kept; user and password are read from it again for every
	 * connection.
	 */
	private final CCModel cc;

	/**
	 * Stays null until the first operation, then is reused by every later one.
	 */
	private ConnectionFactory connectionFactory;

	/**
	 * Used by the overloads that take no destination. It is null until set, and the browse
	 * overloads cast it to Queue, so it must be a queue for them.
	 */
	private Destination defaultDestination;

	private DestinationResolver destinationResolver;

	/**
	 * Decides topic or queue when a name is resolved and when a temporary reply destination is
	 * made, and whether consumers are created with the noLocal flag.
	 */
	private boolean pubSubDomain = false;

	/**
	 * Read only when pubSubDomain is true.
	 */
	private boolean pubSubNoLocal = false;

	/**
	 * Only a false value reaches the producer, as a hint that message IDs need not be generated.
	 */
	private boolean messageIdEnabled = true;

	private boolean messageTimestampEnabled = true;

	/**
	 * This, priority and deliveryMode take effect only when explicitQosEnabled is set; otherwise
	 * the producer's own defaults apply.
	 */
	private long timeToLive = Message.DEFAULT_TIME_TO_LIVE;

	private int priority = Message.DEFAULT_PRIORITY;

	private int deliveryMode = DeliveryMode.PERSISTENT;

	private boolean explicitQosEnabled = false;

	/**
	 * -1, or any negative value, leaves the producer's delivery delay untouched.
	 */
	private long deliveryDelay = -1;

	/**
	 * Selects the receive variant in doReceive: negative, zero or a positive wait in milliseconds.
	 */
	private long receiveTimeout = 0;

	/**
	 * Applies to every operation except sendAndReceive, which always passes false.
	 */
	private boolean sessionTransacted = false;

	/**
	 * With CLIENT_ACKNOWLEDGE, doReceive acknowledges each message itself; JMS ignores this mode
	 * for transacted sessions.
	 */
	private int sessionAcknowledgeMode = Session.AUTO_ACKNOWLEDGE;

	public JmsAPIImpl(String id) {
		this.cc = CCCache.getInstance().getModel(id);
	}

	/**
	 * Being synchronized means concurrent first calls do only one JNDI lookup. A failed lookup
	 * leaves the field null, so the next call tries again.
	 */
	private synchronized ConnectionFactory getConnectionFactory() {
		if (connectionFactory == null) {
			Hashtable<String, Object> env = new Hashtable<String, Object>();
			env.put(Context.INITIAL_CONTEXT_FACTORY, CCUtil.getString(cc, "initialContextFactory"));
			env.put(Context.PROVIDER_URL, CCUtil.getString(cc, "url"));
			// The extra settings go in after the two standard keys, so an entry with the same key
			// replaces them.
			env.putAll(CCUtil.getDiyData(cc));
			String name = CCUtil.getString(cc, "connectionFactory");
			try {
				InitialContext ctx = new InitialContext(env);
				try {
					connectionFactory = (ConnectionFactory) ctx.lookup(UtilString.isEmpty(name) ? "ConnectionFactory" : name);
				} finally {
					// The context is closed right after the lookup; the factory it returned is
					// used on its own afterwards.
					ctx.close();
				}
			} catch (NamingException e) {
				throw new JmsException(e);
			}
		}
		return connectionFactory;
	}

	/**
	 * A transacted session is committed when the action returns; startConnection is needed to
	 * receive.
	 */
	private <T> T execute(SessionCallback<T> action, boolean startConnection, boolean transacted) throws JmsException {
		// Kept outside the try so the finally block can close whatever connection was opened, even
		// when the session or callback fails.
		Connection con = null;
		try {
			String user = CCUtil.getString(cc, "user");
			// Without a user the factory's default identity is used, and the password is not read
			// at all.
			con = UtilString.isEmpty(user) ? getConnectionFactory().createConnection() : getConnectionFactory().createConnection(user, CCUtil.getString(cc, "password"));
			if (startConnection) {
				// Consumers get no messages from a stopped connection, so receive and reply paths
				// pass true; sending works without it.
				con.start();
			}
			Session session = con.createSession(transacted, sessionAcknowledgeMode);
			try {
				T result = action.doInJms(session);
				if (transacted) {
					// The commit runs only after the action returns normally; if the action
					// throws, the session is closed uncommitted, which under JMS rolls the work
					// back.
					session.commit();
				}
				return result;
			} finally {
				session.close();
			}
		} catch (JMSException e) {
			// Only JMSException is wrapped; runtime exceptions from a callback pass through
			// unchanged, after the same cleanup.
			throw new JmsException(e);
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (JMSException e) {
					// A failure to close is only printed, so it neither hides the result nor
					// replaces an exception already in flight.
					e.printStackTrace();
				}
			}
		}
	}

	private Destination resolve(Session session, String destinationName, boolean pubSub) throws JMSException {
		if (destinationResolver != null) {
			// A resolver, once set, replaces the default naming for every call that resolves a
			// name.
			return destinationResolver.resolveDestinationName(session, destinationName, pubSub);
		}
		// The provider builds these destinations from the name on this session; nothing is looked
		// up over JNDI.
		return pubSub ? session.createTopic(destinationName) : session.createQueue(destinationName);
	}

	private MessageProducer createProducer(Session session, Destination destination) throws JMSException {
		MessageProducer producer = session.createProducer(destination);
		// The setter is called only to turn something off; otherwise the provider's defaults
		// stand.
		if (!messageIdEnabled) {
			producer.setDisableMessageID(true);
		}
		if (!messageTimestampEnabled) {
			producer.setDisableMessageTimestamp(true);
		}
		if (deliveryDelay >= 0) {
			producer.setDeliveryDelay(deliveryDelay);
		}
		return producer;
	}

	/**
	 * Without explicit QoS the producer's own delivery mode, priority and time to live apply.
	 */
	private void doSend(MessageProducer producer, Message message) throws JMSException {
		if (explicitQosEnabled) {
			// With the field defaults this sends PERSISTENT, priority 4 and time to live 0, which
			// means the message never expires.
			producer.send(message, deliveryMode, priority, timeToLive);
		} else {
			producer.send(message);
		}
	}

	private void doSend(Session session, Destination destination, MessageCreator messageCreator) throws JMSException {
		// Each send gets its own producer, closed right after, so producer settings never carry
		// over between calls.
		MessageProducer producer = createProducer(session, destination);
		try {
			doSend(producer, messageCreator.createMessage(session));
		} finally {
			producer.close();
		}
	}

	private Message doReceive(MessageConsumer consumer) throws JMSException {
		// -1 returns at once with null if nothing is waiting, 0 blocks until a message comes, and
		// 5000 waits up to 5000 ms and then returns null.
		Message message = receiveTimeout < 0 ? consumer.receiveNoWait() : receiveTimeout == 0 ? consumer.receive() : consumer.receive(receiveTimeout);
		// The null check covers the no-wait and timed cases that end without a message.
		if (message != null && sessionAcknowledgeMode == Session.CLIENT_ACKNOWLEDGE) {
			message.acknowledge();
		}
		return message;
	}

	private Message doReceive(Session session, Destination destination, String messageSelector) throws JMSException {
		// A null selector passed through here accepts every message.
		MessageConsumer consumer = pubSubDomain ? session.createConsumer(destination, messageSelector, pubSubNoLocal) : session.createConsumer(destination, messageSelector);
		try {
			return doReceive(consumer);
		} finally {
			consumer.close();
		}
	}

	@Override
	public <T> T execute(SessionCallback<T> action) throws JmsException {
		// The connection is not started, so consumers created in this callback receive nothing; it
		// suits sending or other session work.
		return execute(action, false, sessionTransacted);
	}

	@Override
	public <T> T execute(ProducerCallback<T> action) throws JmsException {
		// With no default destination the producer has none, and the callback must name a
		// destination on each send.
		return execute(defaultDestination, action);
	}

	@Override
	public <T> T execute(final Destination destination, final ProducerCallback<T> action) throws JmsException {
		return execute(session -> {
			MessageProducer producer = createProducer(session, destination);
			try {
				return action.doInJms(session, producer);
			} finally {
				producer.close();
			}
		}, false, sessionTransacted);
	}

	@Override
	public <T> T execute(final String destinationName, final ProducerCallback<T> action) throws JmsException {
		return execute(session -> {
			// The name is resolved within the same session that creates the producer.
			MessageProducer producer = createProducer(session, resolve(session, destinationName, pubSubDomain));
			try {
				return action.doInJms(session, producer);
			} finally {
				producer.close();
			}
		}, false, sessionTransacted);
	}

	@Override
	public void send(MessageCreator messageCreator) throws JmsException {
		send(defaultDestination, messageCreator);
	}

	@Override
	public void send(final Destination destination, final MessageCreator messageCreator) throws JmsException {
		execute(session -> {
			doSend(session, destination, messageCreator);
			return null;
		}, false, sessionTransacted);
	}

	@Override
	public void send(final String destinationName, final MessageCreator messageCreator) throws JmsException {
		execute(session -> {
			doSend(session, resolve(session, destinationName, pubSubDomain), messageCreator);
			return null;
		}, false, sessionTransacted);
	}

	@Override
	public Message receive() throws JmsException {
		// A null selector receives any message from the default destination.
		return receiveSelected((String) null);
	}

	@Override
	public Message receive(Destination destination) throws JmsException {
		return receiveSelected(destination, null);
	}

	@Override
	public Message receive(String destinationName) throws JmsException {
		return receiveSelected(destinationName, null);
	}

	@Override
	public Message receiveSelected(String messageSelector) throws JmsException {
		return receiveSelected(defaultDestination, messageSelector);
	}

	@Override
	public Message receiveSelected(final Destination destination, final String messageSelector) throws JmsException {
		// true starts the connection so the consumer can get messages; in a transacted session the
		// receipt becomes final only at the commit in execute.
		return execute(session -> doReceive(session, destination, messageSelector), true, sessionTransacted);
	}

	@Override
	public Message receiveSelected(final String destinationName, final String messageSelector) throws JmsException {
		return execute(session -> doReceive(session, resolve(session, destinationName, pubSubDomain), messageSelector), true, sessionTransacted);
	}

	@Override
	public Message sendAndReceive(MessageCreator messageCreator) throws JmsException {
		return sendAndReceive(defaultDestination, messageCreator);
	}

	/**
	 * The request carries a temporary destination as JMSReplyTo, and the reply is awaited there.
	 * The session is never transacted here, or the request would not leave before the reply is
	 * awaited.
	 */
	@Override
	public Message sendAndReceive(final Destination destination, final MessageCreator messageCreator) throws JmsException {
		return execute(session -> doSendAndReceive(session, destination, messageCreator), true, false);
	}

	@Override
	public Message sendAndReceive(final String destinationName, final MessageCreator messageCreator) throws JmsException {
		return execute(session -> doSendAndReceive(session, resolve(session, destinationName, pubSubDomain), messageCreator), true, false);
	}

	private Message doSendAndReceive(Session session, Destination destination, MessageCreator messageCreator) throws JMSException {
		// The temporary destination lasts only as long as this call's connection, which execute
		// closes right after, so a reply that comes later cannot be received here.
		Destination replyTo = pubSubDomain ? session.createTemporaryTopic() : session.createTemporaryQueue();
		// The consumer exists before the request goes out, so a reply published to a temporary
		// topic is not lost before anyone listens.
		MessageConsumer consumer = session.createConsumer(replyTo);
		try {
			Message request = messageCreator.createMessage(session);
			request.setJMSReplyTo(replyTo);
			MessageProducer producer = createProducer(session, destination);
			try {
				doSend(producer, request);
			} finally {
				producer.close();
			}
			// Waits under receiveTimeout, so with the default 0 this blocks until a reply arrives.
			return doReceive(consumer);
		} finally {
			consumer.close();
		}
	}

	@Override
	public <T> T browse(BrowserCallback<T> action) throws JmsException {
		// The cast fails with ClassCastException when the default destination is a topic; a null
		// default passes the cast.
		return browseSelected((Queue) defaultDestination, null, action);
	}

	@Override
	public <T> T browse(Queue queue, BrowserCallback<T> action) throws JmsException {
		return browseSelected(queue, null, action);
	}

	@Override
	public <T> T browse(String queueName, BrowserCallback<T> action) throws JmsException {
		return browseSelected(queueName, null, action);
	}

	@Override
	public <T> T browseSelected(String messageSelector, BrowserCallback<T> action) throws JmsException {
		return browseSelected((Queue) defaultDestination, messageSelector, action);
	}

	@Override
	public <T> T browseSelected(final Queue queue, final String messageSelector, final BrowserCallback<T> action) throws JmsException {
		// The browser exists only while the callback runs, so its enumeration must be read inside
		// the callback.
		return execute(session -> doBrowse(session, queue, messageSelector, action), true, sessionTransacted);
	}

	/**
	 * The name is always resolved as a queue, also in the pub/sub domain.
	 */
	@Override
	public <T> T browseSelected(final String queueName, final String messageSelector, final BrowserCallback<T> action) throws JmsException {
		return execute(session -> doBrowse(session, (Queue) resolve(session, queueName, false), messageSelector, action), true, sessionTransacted);
	}

	private <T> T doBrowse(Session session, Queue queue, String messageSelector, BrowserCallback<T> action) throws JMSException {
		// Browsing leaves the messages on the queue; a null selector shows them all.
		QueueBrowser browser = session.createBrowser(queue, messageSelector);
		try {
			return action.doInJms(session, browser);
		} finally {
			browser.close();
		}
	}

	@Override
	public void setDefaultDestination(Destination destination) {
		// This and the setters below only store values, which each later operation reads when it
		// runs.
		this.defaultDestination = destination;
	}

	@Override
	public void setDestinationResolver(DestinationResolver destinationResolver) {
		this.destinationResolver = destinationResolver;
	}

	@Override
	public void setPubSubDomain(boolean pubSubDomain) {
		this.pubSubDomain = pubSubDomain;
	}

	@Override
	public void setPubSubNoLocal(boolean pubSubNoLocal) {
		this.pubSubNoLocal = pubSubNoLocal;
	}

	@Override
	public void setMessageIdEnabled(boolean messageIdEnabled) {
		this.messageIdEnabled = messageIdEnabled;
	}

	@Override
	public void setMessageTimestampEnabled(boolean messageTimestampEnabled) {
		this.messageTimestampEnabled = messageTimestampEnabled;
	}

	@Override
	public void setTimeToLive(long timeToLive) {
		this.timeToLive = timeToLive;
	}

	@Override
	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	@Override
	public void setDeliveryPersistent(boolean deliveryPersistent) {
		// Overwrites any value given to setDeliveryMode; it has effect only with explicit QoS.
		this.deliveryMode = deliveryPersistent ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT;
	}

	@Override
	public void setExplicitQosEnabled(boolean explicitQosEnabled) {
		this.explicitQosEnabled = explicitQosEnabled;
	}

	@Override
	public void setDeliveryDelay(long deliveryDelay) {
		// A negative value makes createProducer leave the delay at the provider's default again.
		this.deliveryDelay = deliveryDelay;
	}

	@Override
	public void setReceiveTimeout(long receiveTimeout) {
		// Any negative value, not only -1, makes doReceive use receiveNoWait.
		this.receiveTimeout = receiveTimeout;
	}

	@Override
	public void setSessionTransacted(boolean sessionTransacted) {
		this.sessionTransacted = sessionTransacted;
	}

	@Override
	public void setSessionAcknowledgeMode(int sessionAcknowledgeMode) {
		// With CLIENT_ACKNOWLEDGE, doReceive acknowledges each message as soon as it is received.
		this.sessionAcknowledgeMode = sessionAcknowledgeMode;
	}
}
