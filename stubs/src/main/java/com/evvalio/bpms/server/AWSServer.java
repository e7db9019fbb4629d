/*
 * Stand-in for the platform's server, which is not in this repository. The server starts with
 * the engine (AWSEngine.startup), so it reports the engine's start times; its version is the
 * setting version of server.properties.
 */
package com.evvalio.bpms.server;

import com.evvalio.bpms.server.conf.server.AWSServerConf;

public class AWSServer implements AWSServerInterface {

	private static final AWSServer INSTANCE = new AWSServer();

	public static AWSServer getInstance() {
		return INSTANCE;
	}

	public String getAWSVersion() {
		return AWSServerConf.getProperty("version");
	}

	public long getStartBeginTime() {
		return AWSEngine.getInstance().getStartBeginTime();
	}

	public long getStartEndTime() {
		return AWSEngine.getInstance().getStartEndTime();
	}

	/** The platform stops taking web requests; this stand-in serves none, so there is nothing to stop. */
	public void suspendService() {
	}
}
