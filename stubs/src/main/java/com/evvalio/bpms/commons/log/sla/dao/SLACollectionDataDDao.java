/*
 * Stand-in for the platform's SLA collection data DAO (per day), which is not in this repository. Metric
 * collection does not run on this machine, so there is no data: every query is empty.
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfDay;

public class SLACollectionDataDDao {

	public List<SLACollectionDataOfDay> queryByMetricId(String metricId) {
		return new ArrayList<SLACollectionDataOfDay>();
	}

	public List<SLACollectionDataOfDay> queryByMetricId(String instName, String metricId) {
		return new ArrayList<SLACollectionDataOfDay>();
	}

	public List<SLACollectionDataOfDay> queryByTime(String time) {
		return new ArrayList<SLACollectionDataOfDay>();
	}
}
