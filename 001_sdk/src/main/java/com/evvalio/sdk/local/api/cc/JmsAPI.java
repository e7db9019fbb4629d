/*
 * Defines a JMS messaging facade. The execute methods run a SessionCallback or ProducerCallback,
 * while send, receive, receiveSelected and sendAndReceive move javax.jms Message objects, and
 * browse and browseSelected take a BrowserCallback for a queue. Most operations come in three
 * overloads that differ only in how the target is given: omitted, as a Destination or Queue, or as
 * a String name. The setters configure destinations, delivery, session and receive settings. Every
 * execute, send, receive and browse method declares this SDK's own JmsException rather than
 * javax.jms.JMSException.
 */
package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.cc.jms.BrowserCallback;
import com.evvalio.sdk.local.api.cc.jms.DestinationResolver;
import com.evvalio.sdk.local.api.cc.jms.JmsException;
import com.evvalio.sdk.local.api.cc.jms.MessageCreator;
import com.evvalio.sdk.local.api.cc.jms.ProducerCallback;
import com.evvalio.sdk.local.api.cc.jms.SessionCallback;

import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.Queue;

public interface JmsAPI  {

	<T> T execute(SessionCallback<T> action) throws JmsException;

	<T> T execute(ProducerCallback<T> action) throws JmsException;

	<T> T execute(Destination destination, ProducerCallback<T> action) throws JmsException;

	<T> T execute(String destinationName, ProducerCallback<T> action) throws JmsException;
	
	/**
	 * send has the same three target forms as execute with a ProducerCallback: no target, a
	 * Destination, or a destination name.
	 */
	void send(MessageCreator messageCreator) throws JmsException;

	void send(Destination destination, MessageCreator messageCreator) throws JmsException;

	void send(String destinationName, MessageCreator messageCreator) throws JmsException;

	Message receive() throws JmsException;

	Message receive(Destination destination) throws JmsException;

	Message receive(String destinationName) throws JmsException;

	/**
	 * messageSelector is a JMS selector expression, so these mirror receive but only take a
	 * message that matches it.
	 */
	Message receiveSelected(String messageSelector) throws JmsException;

	Message receiveSelected(Destination destination, String messageSelector) throws JmsException;

	Message receiveSelected(String destinationName, String messageSelector) throws JmsException;

	Message sendAndReceive(MessageCreator messageCreator) throws JmsException;

	Message sendAndReceive(Destination destination, MessageCreator messageCreator) throws JmsException;

	Message sendAndReceive(String destinationName, MessageCreator messageCreator) throws JmsException;

	<T> T browse(BrowserCallback<T> action) throws JmsException;

	<T> T browse(Queue queue, BrowserCallback<T> action) throws JmsException;

	<T> T browse(String queueName, BrowserCallback<T> action) throws JmsException;

	<T> T browseSelected(String messageSelector, BrowserCallback<T> action) throws JmsException;

	<T> T browseSelected(Queue queue, String messageSelector, BrowserCallback<T> action) throws JmsException;

	<T> T browseSelected(String queueName, String messageSelector, BrowserCallback<T> action) throws JmsException;

	void setDefaultDestination(Destination destination);

	void setDestinationResolver(DestinationResolver destinationResolver);

	void setPubSubDomain(boolean pubSubDomain);

	void setPubSubNoLocal(boolean pubSubNoLocal);

	void setMessageIdEnabled(boolean messageIdEnabled);

	void setMessageTimestampEnabled(boolean messageTimestampEnabled);

	/**
	 * timeToLive, deliveryDelay and receiveTimeout are plain longs; the signatures leave their
	 * unit open.
	 */
	void setTimeToLive(long timeToLive);
	
	void setPriority(int priority);

	void setDeliveryMode(int deliveryMode);

	void setDeliveryPersistent(boolean deliveryPersistent);

	void setExplicitQosEnabled(boolean explicitQosEnabled);

	void setDeliveryDelay(long deliveryDelay);

	void setReceiveTimeout(long receiveTimeout);
	
	void setSessionTransacted(boolean sessionTransacted);
	
	void setSessionAcknowledgeMode(int sessionAcknowledgeMode);
	
}
