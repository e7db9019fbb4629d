/*
 * Callback that receives connection status as one of three integer codes.
 */
package com.evvalio.sdk.local.api.cc.zookeeper;

public interface StateListener {
	final static int DISCONNECTED = 0;
	final static int CONNECTED = 1;
	final static int RECONNECTED = 2;
	void stateChanged(int status);
}
