/*
 * Unchecked wrapper whose message copies that of its cause.
 */
package com.evvalio.sdk.local.api.cc.jms;

/**
 * JMS操作失败，包装JMSException
 */
public class JmsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JmsException(Throwable cause) {
		// A null cause gives a null message.
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
