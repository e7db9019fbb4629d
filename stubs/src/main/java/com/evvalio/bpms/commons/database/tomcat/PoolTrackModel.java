/*
 * Stand-in for the platform's record of a borrowed pool connection, which is not in this
 * repository: which thread holds it since when.
 */
package com.evvalio.bpms.commons.database.tomcat;

public class PoolTrackModel {

	private final String threadName;
	private final long borrowTime;

	public PoolTrackModel(String threadName, long borrowTime) {
		this.threadName = threadName;
		this.borrowTime = borrowTime;
	}

	public String getThreadName() {
		return threadName;
	}

	public long getBorrowTime() {
		return borrowTime;
	}
}
