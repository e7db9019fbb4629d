/*
 * Stand-in for the platform's SLA collection data DAO (per day), which is not in this repository:
 * the pushes that PushMetricDataCollector keeps, grouped by metric and day (yyyy-MM-dd).
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.util.List;

import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfDay;

public class SLACollectionDataDDao {

	private static final String DAY = "yyyy-MM-dd";

	public List<SLACollectionDataOfDay> queryByMetricId(String metricId) {
		return SLACollectionDataMDao.query(SLACollectionDataOfDay::new, DAY, "METRICID=?", metricId);
	}

	public List<SLACollectionDataOfDay> queryByMetricId(String instName, String metricId) {
		return SLACollectionDataMDao.query(SLACollectionDataOfDay::new, DAY, "INSTNAME=? AND METRICID=?", instName, metricId);
	}

	public List<SLACollectionDataOfDay> queryByTime(String time) {
		return SLACollectionDataMDao.query(SLACollectionDataOfDay::new, DAY, "%s=?", time);
	}
}
