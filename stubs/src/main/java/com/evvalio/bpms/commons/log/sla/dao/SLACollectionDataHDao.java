/*
 * Stand-in for the platform's SLA collection data DAO (per hour), which is not in this repository:
 * the pushes that PushMetricDataCollector keeps, grouped by metric and hour (yyyy-MM-dd HH).
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.util.List;

import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfHour;

public class SLACollectionDataHDao {

	private static final String HOUR = "yyyy-MM-dd HH";

	public List<SLACollectionDataOfHour> queryByMetricId(String metricId) {
		return SLACollectionDataMDao.query(SLACollectionDataOfHour::new, HOUR, "METRICID=?", metricId);
	}

	public List<SLACollectionDataOfHour> queryByMetricId(String instName, String metricId) {
		return SLACollectionDataMDao.query(SLACollectionDataOfHour::new, HOUR, "INSTNAME=? AND METRICID=?", instName, metricId);
	}

	public List<SLACollectionDataOfHour> queryByTime(String time) {
		return SLACollectionDataMDao.query(SLACollectionDataOfHour::new, HOUR, "%s=?", time);
	}
}
