/*
 * Stand-in for the platform's SLA metric collector, which is not in this repository.
 */
package com.evvalio.bpms.commons.log.sla.collection.core.collector;

import com.evvalio.bpms.commons.log.sla.collection.core.SLACollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.SLATimeCollectionContext;

public class PushMetricDataCollector {

	private static final PushMetricDataCollector INSTANCE = new PushMetricDataCollector();

	public static PushMetricDataCollector getInstance() {
		return INSTANCE;
	}

	public SLATimeCollectionContext begin() {
		return new SLATimeCollectionContext();
	}

	/**
	 * Pushes one measurement to the platform's SLA metrics. A metric push has no effect on this
	 * machine: nothing is sent.
	 */
	public void collection(SLACollectionContext ctx, String metric, String appId, String resourceId, String info, Throwable e) {
	}
}
