package com.evvalio.sdk.local.api.cc.jms;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

public interface DestinationResolver {

	/**
	 * 解析JMS Destination名称
	 * @param session
	 * @param destinationName
	 * @param pubSubDomain
	 * @return
	 * @throws javax.jms.JMSException
	 */
	Destination resolveDestinationName(Session session, String destinationName, boolean pubSubDomain)
			throws JMSException;
}
