/*
 * Stand-in for the platform's thread pool, which is not in this repository: a JDK pool of daemon
 * threads.
 */
package com.evvalio.bpms.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadMgr {

	private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "evvalio-worker");
		t.setDaemon(true);
		return t;
	});

	public static <T> Future<T> submit(Callable<T> task) {
		return POOL.submit(task);
	}
}
