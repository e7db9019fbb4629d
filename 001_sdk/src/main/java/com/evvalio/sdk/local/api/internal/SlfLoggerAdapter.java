/*
 * Adapts the SDK Logger interface to an SLF4J logger by forwarding each call, message and
 * throwable alike, to the same-named level on the wrapped instance.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.sdk.local.api.Logger;

public class SlfLoggerAdapter implements Logger {
	private org.slf4j.Logger lg;

	public SlfLoggerAdapter(org.slf4j.Logger lg,Class<?> clazz) {
		// Only the SLF4J logger is kept; the class argument is not stored.
		this.lg=lg;
	}

	@Override
	public void info(String msg) {
		lg.info(msg);
	}

	@Override
	public void debug(String msg) {
		lg.debug(msg);
	}

	@Override
	public void warn(String msg) {
		lg.warn(msg);
	}

	@Override
	public void warn(String msg, Throwable t) {
		lg.warn(msg,t);
	}
	
	@Override
	public void error(String msg) {
		lg.error(msg);
	}

	@Override
	public void debug(String msg, Throwable t) {
		lg.debug(msg,t);
	}

	@Override
	public void error(String msg, Throwable t) {
		lg.error(msg, t);
	}

	@Override
	public void trace(String msg, Throwable t) {
		lg.trace(msg,t);
		
	}
}
