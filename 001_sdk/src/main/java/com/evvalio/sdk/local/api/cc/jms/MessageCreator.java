/*
 * Callback that builds a JMS Message from the Session it is given.
 */
package com.evvalio.sdk.local.api.cc.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

public interface MessageCreator {

	/**
	 * @param session
	 * @return
	 * @throws JMSException
	 */
	Message createMessage(Session session) throws JMSException;

}
