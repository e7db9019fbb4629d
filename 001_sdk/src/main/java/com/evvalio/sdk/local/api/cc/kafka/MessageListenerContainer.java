/*
 * Lifecycle contract with start, stop and a running-state query.
 */
package com.evvalio.sdk.local.api.cc.kafka;

public interface MessageListenerContainer {

	void start();

	boolean isRunning();

	void stop();

}
