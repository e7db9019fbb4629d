/*
 * Stand-in for the platform's scheduled job DAO, which is not in this repository: it writes to
 * AWSScheduleCache, the store of the jobs.
 */
package com.evvalio.bpms.schedule.dao;

import com.evvalio.bpms.schedule.cache.AWSScheduleCache;
import com.evvalio.bpms.schedule.model.AWSScheduleModel;
import com.evvalio.bpms.util.UUIDGener;

public class AWSScheduleDao {

	/** Stores a new job under a new id. */
	public void create(AWSScheduleModel model) {
		model.setId(UUIDGener.getUUID());
		AWSScheduleCache.getInstance().put(model);
	}

	public void remove(String id) {
		AWSScheduleCache.getInstance().remove(id);
	}
}
