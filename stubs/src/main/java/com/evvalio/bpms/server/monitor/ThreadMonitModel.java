/*
 * Stand-in for the platform's thread monitor model, which is not in this repository: a running
 * thread (id, name, state).
 */
package com.evvalio.bpms.server.monitor;

public class ThreadMonitModel {

	private final long id;
	private final String name;
	private final String state;

	public ThreadMonitModel(Thread t) {
		this.id = t.getId();
		this.name = t.getName();
		this.state = t.getState().name();
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getState() {
		return state;
	}
}
