/*
 * Stand-in for the platform's SLA collection data DAO (per hour), which is not in this repository. Metric
 * collection does not run on this machine, so there is no data: every query is empty.
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfHour;

public class SLACollectionDataHDao {

	public List<SLACollectionDataOfHour> queryByMetricId(String metricId) {
		return new ArrayList<SLACollectionDataOfHour>();
	}

	public List<SLACollectionDataOfHour> queryByMetricId(String instName, String metricId) {
		return new ArrayList<SLACollectionDataOfHour>();
	}

	public List<SLACollectionDataOfHour> queryByTime(String time) {
		return new ArrayList<SLACollectionDataOfHour>();
	}
}
