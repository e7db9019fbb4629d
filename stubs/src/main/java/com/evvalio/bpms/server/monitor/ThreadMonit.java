/*
 * Stand-in for the platform's thread monitor, which is not in this repository: the threads that
 * run in this JVM now.
 */
package com.evvalio.bpms.server.monitor;

import java.util.ArrayList;
import java.util.List;

public class ThreadMonit {

	public static List<ThreadMonitModel> getRuns() {
		List<ThreadMonitModel> list = new ArrayList<ThreadMonitModel>();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			list.add(new ThreadMonitModel(t));
		}
		return list;
	}
}
