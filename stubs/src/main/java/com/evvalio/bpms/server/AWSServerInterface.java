/*
 * Stand-in for the platform's server interface, which is not in this repository.
 */
package com.evvalio.bpms.server;

public interface AWSServerInterface {

	String getAWSVersion();

	long getStartBeginTime();

	long getStartEndTime();

	void suspendService();
}
