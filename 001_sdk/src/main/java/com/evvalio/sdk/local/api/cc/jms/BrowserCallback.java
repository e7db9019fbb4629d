package com.evvalio.sdk.local.api.cc.jms;

import javax.jms.JMSException;
import javax.jms.QueueBrowser;
import javax.jms.Session;

/**
 * @param <T>
 */
public interface BrowserCallback<T> {

	/**
	 * @param session
	 * @param browser
	 * @return a result object from working with the {@code session}, if any. The result object
	 *         will be returned to the caller.
	 * @throws javax.jms.JMSException
	 */
	T doInJms(Session session, QueueBrowser browser) throws JMSException;

}
