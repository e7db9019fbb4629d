/*
 * Stand-in for the platform's timed SLA collection context, which is not in this repository: what
 * PushMetricDataCollector.begin hands out for one measured call; its value is the milliseconds
 * since then.
 */
package com.evvalio.bpms.commons.log.sla.collection.core;

public class SLATimeCollectionContext extends SLACollectionContext {

	private final long beginTime = System.currentTimeMillis();

	@Override
	public double getValue() {
		return System.currentTimeMillis() - beginTime;
	}
}
