/*
 * Stand-in for the platform's engine configuration, which is not in this repository.
 */
package com.evvalio.bpms.server;

public class AWSServerEngineConfiguration {

	public static String getBpmnEngineVersion() {
		return System.getProperty("evvalio.engine.version", "6.0");
	}
}
