/*
 * Stand-in for the platform's SLA metric collector, which is not in this repository.
 */
package com.evvalio.bpms.commons.log.sla.collection.core.collector;

import java.sql.Timestamp;

import com.evvalio.bpms.commons.log.sla.collection.core.SLACollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.SLATimeCollectionContext;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.util.DBSql;

public class PushMetricDataCollector {

	private static final PushMetricDataCollector INSTANCE = new PushMetricDataCollector();

	public static PushMetricDataCollector getInstance() {
		return INSTANCE;
	}

	public SLATimeCollectionContext begin() {
		return new SLATimeCollectionContext();
	}

	/** Keeps one measurement of the metric: this server instance, the time and the context's value. */
	public void collection(SLACollectionContext ctx, String metric, String appId, String resourceId, String info, Throwable e) {
		DBSql.update("INSERT INTO SYS_SLA_DATA (INSTNAME, METRICID, COLLECTTIME, TAKEVALUE) VALUES (?, ?, ?, ?)", AWSServerConf.getInstanceName(), metric,
				new Timestamp(System.currentTimeMillis()), ctx.getValue());
	}
}
