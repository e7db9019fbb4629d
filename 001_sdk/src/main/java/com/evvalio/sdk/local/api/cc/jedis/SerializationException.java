/*
 * Unchecked exception carrying a message and the underlying serializer or deserializer failure.
 */
package com.evvalio.sdk.local.api.cc.jedis;

/**
 * 序列化或反序列化失败
 */
public class SerializationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SerializationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
