/*
 * Stand-in for the platform's engine interface, which is not in this repository.
 */
package com.evvalio.bpms.server;

public interface AWSEngineInterface {

	void startup(String[] args);

	String getProcessEngineVersion();

	long getStartBeginTime();

	long getStartEndTime();
}
