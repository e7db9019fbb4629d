/*
 * Stand-in for the platform's SLA collection data DAO (per minute), which is not in this repository. Metric
 * collection does not run on this machine, so there is no data: every query is empty.
 */
package com.evvalio.bpms.commons.log.sla.dao;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfMinute;

public class SLACollectionDataMDao {

	public List<SLACollectionDataOfMinute> queryByMetricId(String metricId) {
		return new ArrayList<SLACollectionDataOfMinute>();
	}

	public List<SLACollectionDataOfMinute> queryByMetricId(String instName, String metricId) {
		return new ArrayList<SLACollectionDataOfMinute>();
	}

	public List<SLACollectionDataOfMinute> queryByTime(String time) {
		return new ArrayList<SLACollectionDataOfMinute>();
	}
}
