/*
 * Stand-in for the platform's thread monitor model, which is not in this repository: a running
 * thread, by its name.
 */
package com.evvalio.bpms.server.monitor;

public class ThreadMonitModel {

	private final String name;

	public ThreadMonitModel(Thread t) {
		this.name = t.getName();
	}

	public String getName() {
		return name;
	}
}
